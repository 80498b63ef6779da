// Stand-in for com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils (the Polyv SDK's copy of
// blankj utilcode, not served): shows Android toasts.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
