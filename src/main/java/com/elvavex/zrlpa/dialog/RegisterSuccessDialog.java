/*
 * Holder for a builder of a brief, non-cancellable dialog that closes itself. Showing starts a
 * half-second timer, and when the timer finishes it dismisses the dialog. Dismissal cancels the
 * timer and then notifies the optional listener, so the listener learns of the close whether the
 * timer or something else caused it.
 */
package com.elvavex.zrlpa.dialog;

import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialogFragment;

public class RegisterSuccessDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        /**
         * The total time and the tick interval are both 500 ms, so onTick does nothing and
         * onFinish runs about 0.5 s after start.
         */
        private CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };

        private DialogDismissListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.layout_register_toast_bg);
            setAnimStyle(R.style.IOSAnimStyle);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    countDownTimer.start();
                }
            });
            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    // Cancelling stops a pending finish from calling dismiss again after the
                    // dialog has already closed early.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if(mListener != null){
                        mListener.onDismiss();
                    }
                }
            });
        }

        public Builder setOnDialogDismissListener(DialogDismissListener listener){
            this.mListener = listener;
            return this;
        }
    }

    public interface DialogDismissListener{
        void onDismiss();
    }
}
