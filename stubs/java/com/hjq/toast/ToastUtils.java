// Stand-in for the hjq Toast library: shows text as a real Android Toast, from any thread, one at a time.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows the text; a newer toast replaces one still showing. Empty text shows nothing. */
    public static void show(CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
        if (TextUtils.isEmpty(text)) return;
        Runnable show = () -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    /** Shows a string resource; an id that names none is shown as a number. */
    public static void show(int id) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
        try {
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }
}
