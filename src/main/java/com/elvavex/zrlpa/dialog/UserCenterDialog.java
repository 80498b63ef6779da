/*
 * Provides a Builder for a two-button dialog on top of BaseDialogFragment.Builder, with IOS-style
 * animation. Cancel dismisses the dialog itself; confirm does not dismiss but hands the dialog to
 * an OnClickListener, which must close it if needed.
 */
package com.elvavex.zrlpa.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialogFragment;

public class UserCenterDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private UserCenterDialog.OnClickListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_user_center);
            setAnimStyle(R.style.IOSAnimStyle);

            findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                // Dismisses only when a dialog exists and is showing, so a repeated tap after
                // dismissal does nothing.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            });



            // mListener is read at click time, so setOnClickListener can be called after the
            // constructor wires this button; with no listener, confirm does nothing.
            findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(getDialog());
                }
            });


        }

        public Builder setOnClickListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog);
    }
}
