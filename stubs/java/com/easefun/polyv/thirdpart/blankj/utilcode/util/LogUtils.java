// Stand-in for com.easefun.polyv.thirdpart.blankj.utilcode.util.LogUtils (the Polyv SDK's copy of
// blankj utilcode, not served): logs JSON text.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void json(String json) {
        Log.d("LogUtils", String.valueOf(json));
    }
}
