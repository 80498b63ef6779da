package com.elvavex.zrlpa.helper;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs work off the main thread, one task after another on a shared background thread.
 */
public class AsyncHandler {

    private static final HandlerThread THREAD = new HandlerThread("AsyncHandler");
    private static final Handler HANDLER;

    static {
        THREAD.start();
        HANDLER = new Handler(THREAD.getLooper());
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
