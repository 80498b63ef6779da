/*
 * Builds a message dialog without a title, with cancel and confirm buttons, on top of
 * BaseDialog.Builder. The constructor inflates dialog_message_without_title, finds the three text
 * views and makes the builder the click handler of both buttons. A click dismisses the dialog and
 * then tells the listener which button it was, passing the built dialog.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * A message without a title, with a cancel and a confirm button; each button dismisses the
 * dialog and reports to the listener.
 */
public final class MessageWithoutTitleDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * Optional; when null a click only dismisses the dialog.
         */
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            // Set before findViewById, which returns null until the builder has a content view.
            setContentView(R.layout.dialog_message_without_title);
            setAnimStyle(R.style.IOSAnimStyle);

            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first on each click and cannot be turned off here, so the listener
            // always gets a dialog that is already closing.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Which callback runs depends on the identity of the clicked view.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
