package com.elvavex.zrlpa.http;

import android.app.Activity;

import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

import java.lang.ref.WeakReference;

public class RxLoadingDialogListener implements RxHttpDialogListener {

    /**
     * Weak reference so a pending request does not keep a finished activity alive.
     */
    private WeakReference<Activity> weakReference;
    private BaseDialog mLoadingDialog;

    public RxLoadingDialogListener(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onStart() {
        Activity activity = weakReference.get();
        if (activity != null) {
            // Built once and reused across repeated onStart calls.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialogBuilder.Builder(activity).create();
            }
            // Showing a dialog on a finishing activity would fail, so it is skipped.
            if (!activity.isFinishing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onEnd() {
        // Does not need the activity, so the dialog is still dismissed after the activity is
        // collected.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
