/*
 * Shows a loading dialog while a request runs: onStart builds or reuses one for the activity and
 * shows it, and onEnd dismisses it if it is still showing. The activity and the dialog are both
 * held weakly, so this listener does not keep them alive. If the activity is gone, onStart does
 * nothing; if the dialog is gone, onEnd does nothing.
 */
package com.elvavex.zrlpa.http;

import android.app.Activity;

import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

import java.lang.ref.WeakReference;

public class RxLoadingDialogListener implements RxHttpDialogListener {

    private WeakReference<Activity> weakReference;
    private WeakReference<BaseDialog> mLoadingDialogReference;

    public RxLoadingDialogListener(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    @Override
    public void onStart() {
        Activity activity = weakReference.get();
        if (activity != null) {
            // Reused across repeated onStart calls while it is still reachable.
            BaseDialog dialog = mLoadingDialogReference != null ? mLoadingDialogReference.get() : null;
            if (dialog == null) {
                dialog = new LoadingDialogBuilder.Builder(activity).create();
                mLoadingDialogReference = new WeakReference<>(dialog);
            }
            // The dialog may still be built for a finishing activity, but it is shown only while
            // the activity is not finishing, since a window cannot be attached to a closing
            // screen.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onEnd() {
        BaseDialog dialog = mLoadingDialogReference != null ? mLoadingDialogReference.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
