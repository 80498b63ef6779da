/*
 * Holder for a builder of a fragment-backed dialog that collects a refund reason. Cancel dismisses
 * the dialog. Refund passes the trimmed reason to the listener without dismissing, so the caller
 * decides when to close it. An empty field arrives as an empty string.
 */
package com.elvavex.zrlpa.dialog;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialogFragment;

public class RefundDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {

        private OnClickListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_refund);
            setAnimStyle(R.style.IOSAnimStyle);
            // These lookups come right after setContentView because they search the layout it has
            // just set.
            final EditText etText = (EditText) findViewById(R.id.et_text);
            final TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
            final TextView tvRefund = (TextView) findViewById(R.id.tv_refund);
            tvCancel.setOnClickListener(v -> {
                dismiss();
            });
            tvRefund.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRefund(etText.getText().toString().trim());
                }
            });
        }

        public Builder setOnClickListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnClickListener {
        void onRefund(String reason);
    }
}
