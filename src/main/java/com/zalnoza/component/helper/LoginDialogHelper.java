/*
 * Keeps one shared reference to the current login dialog and a flag that the user has gone to the
 * login page. Callers get the single instance from getInstance, register each new dialog with
 * setLoginDialog, and close it with dismissLoginDialog; once the flag is set, the next dialog
 * registered is dismissed if it is showing, and the flag is cleared.
 */
package com.zalnoza.component.helper;

import android.app.Dialog;

public class LoginDialogHelper {
    private static LoginDialogHelper mInstance = null;
    private boolean isAtLoginPage = false;
    private Dialog loginDialog;

    private LoginDialogHelper() {
    }

    public static LoginDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (LoginDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new LoginDialogHelper();
                }
            }
        }
        return mInstance;
    }

    public void setLoginDialog(Dialog loginDialog) {
        // Closes any previously registered dialog that is still showing before replacing it.
        dismissLoginDialog();
        this.loginDialog = loginDialog;

        if (isAtLoginPage) {
            isAtLoginPage = false;
            dismissLoginDialog();
        }
    }

    public boolean isAtLoginPage() {
        return isAtLoginPage;
    }

    public void setAtLoginPage(boolean atLoginPage) {
        isAtLoginPage = atLoginPage;
    }

    /**
     * 关闭弹窗
     * 和 标记用户是否在登录页面，为下次关闭登录弹窗做准备
     *
     * @param isToLoginPage 是否登录页面
     */
    public void dismissLoginDialog(boolean isToLoginPage) {
        isAtLoginPage = isToLoginPage;
        dismissLoginDialog();
    }

    public void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
