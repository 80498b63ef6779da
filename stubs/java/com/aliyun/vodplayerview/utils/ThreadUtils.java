// Stand-in for com.aliyun.vodplayerview.utils.ThreadUtils (Aliyun player view kit, not served):
// runs work on the main thread.
package com.aliyun.vodplayerview.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
