// Stand-in for com.easefun.polyv.foundationsdk.log.PolyvCommonLog (Polyv live SDK, not served):
// writes to Android's log.
package com.easefun.polyv.foundationsdk.log;

import android.util.Log;

public class PolyvCommonLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void exception(Throwable e) {
        Log.w("Polyv", e);
    }
}
