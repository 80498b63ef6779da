// Stand-in for com.easefun.polyv.thirdpart.blankj.utilcode.util.ActivityUtils (the Polyv SDK's copy
// of blankj utilcode, not served): starts an activity from the application context.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(Utils.getApp(), clz));
    }
}
