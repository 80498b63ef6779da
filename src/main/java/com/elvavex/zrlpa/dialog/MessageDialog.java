/*
 * Builds a message dialog with an optional title and cancel and confirm buttons on top of
 * BaseDialog.Builder. The constructor inflates dialog_message, looks up the five views and
 * registers the builder as the click listener of both buttons. The setters write straight to those
 * views, so they work before or after show(). A click first dismisses the dialog if auto-dismiss
 * is on, then passes the built dialog to the OnListener for the button pressed.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * A message with a title, a cancel and a confirm button. Each button dismisses the dialog
 * (unless setAutoDismiss(false)) and reports to the listener.
 */
public final class MessageDialog {

    /**
     * Returns Builder from each inherited setter through the self type, so BaseDialog settings and
     * the setters here can be chained.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        /**
         * May stay null; clicks then only dismiss the dialog.
         */
        private OnListener mListener;
        /**
         * True by default, so each button closes the dialog before the listener hears of it.
         */
        private boolean mAutoDismiss = true;

        public Builder(Context context) {
            super(context);
            // The content view must be set first: findViewById returns null until it is, and the
            // lookups below would fail.
            setContentView(R.layout.dialog_message);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            // A single handler serves both buttons; onClick tells them apart by identity.
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // A null or empty title hides the title view, so the message sits at the top;
            // setTitle("") leaves it GONE.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        /**
         * Hides the cancel button, leaving only confirm.
         */
        public Builder setCancelGone() {
            mCancelView.setVisibility(View.GONE);
            // The divider next to cancel is hidden with it, so confirm stands alone.
            mLineView.setVisibility(View.GONE);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * With false the buttons only report; the listener dismisses the dialog itself.
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the listener runs, but getDialog still returns it
            // because the builder keeps its reference.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            // Views are compared by identity; a click from any other view dismisses without
            // calling the listener.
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
