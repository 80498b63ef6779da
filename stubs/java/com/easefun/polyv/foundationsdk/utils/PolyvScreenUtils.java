// Stand-in for com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils (Polyv live SDK, not
// served): works out the player height from the screen width and a ratio, and keeps it.
package com.easefun.polyv.foundationsdk.utils;

import android.content.Context;

public class PolyvScreenUtils {
    private static int sHeight;

    public static int generateHeightByRatio(Context context, float ratio) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        sHeight = (int) (Math.min(w, h) * ratio);
        return sHeight;
    }

    public static int getHeight() {
        return sHeight;
    }
}
