// Part of the stand-in for the Polyv SDK's copy of blankj utilcode (com.easefun.polyv.thirdpart,
// not served): finds the running application for the helpers that need a context.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.app.Application;

final class Utils {
    private Utils() {
    }

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
