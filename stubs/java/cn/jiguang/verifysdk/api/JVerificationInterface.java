// Stand-in for cn.jiguang.verifysdk.api.JVerificationInterface (JVerification one-click login, a
// sign-in service, not served): the service is unavailable. Init never succeeds, verification is
// never enabled, and a login attempt reports failure, so the app uses its own login screens.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Result code of a login attempt that could not be made. */
    public static final int CODE_UNAVAILABLE = 6001;

    private static boolean sDebugMode;
    private static JVerifyUIConfig sUIConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_UNAVAILABLE,
                "one-click login is not available", null, null));
    }
}
