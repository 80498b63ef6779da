/*
 * Shows a centred network-failure dialog whose retry button calls a listener the caller sets.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

public class NetDisconnectDialog {

    public interface OnClickListener {
        void reTryConnection();
    }

    public final static class Builder extends BaseDialog.Builder<NetDisconnectDialog.Builder> {

        /**
         * May stay null; it is read only at tap time, so it can be set any time before the user
         * taps retry.
         */
        private OnClickListener onClickListener;


        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_net_fail);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            // Retry does not dismiss the dialog, so it stays open after the callback unless the
            // caller closes it.
            findViewById(R.id.tv_reTry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onClickListener) {
                        onClickListener.reTryConnection();
                    }
                }
            });

        }


        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        /**
         * Returns void, unlike the builder-style setters elsewhere, so it cannot be chained.
         */
        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}
