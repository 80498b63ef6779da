// Stand-in for com.tencent.smtt.sdk.QbSdk (Tencent X5 / TBS, not served): the X5 kernel is not
// available, so initialisation always reports that it did not load; the web view stand-in uses
// Android's own WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    private static boolean sDownloadWithoutWifi;

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean downloadWithoutWifi) {
        sDownloadWithoutWifi = downloadWithoutWifi;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: true when the X5 kernel loaded; here always false. */
        void onViewInitFinished(boolean isX5Core);
    }
}
