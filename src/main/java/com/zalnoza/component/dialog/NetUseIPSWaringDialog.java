/*
 * Warns about playing video over mobile data. The ipsType passed to the Builder picks one of two
 * message and button texts, either a data-cost warning or a prompt that settings forbid mobile
 * data. Both buttons go to a caller-set listener, and continue hands ipsType back so the caller
 * can tell which case the user confirmed.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.base.BaseDialog;

/**
 * <pre>
 *     desc   : 当使用流量播放视频时候的Dialog
 * </pre>
 */
public class NetUseIPSWaringDialog {
    /**
     * Compared against ipsType only in the constructor; any value other than WARING_IPS_TYPE gets
     * the settings prompt.
     */
    public static int WARING_IPS_TYPE = 1;
    public static int WARING_IPS_ERROR_TYPE = 2;

    public interface OnClickListener {
        void closeVideo();

        void continueView(int ipsType);
    }

    public final static class Builder extends BaseDialog.Builder<NetUseIPSWaringDialog.Builder>
            implements View.OnClickListener {

        private OnClickListener onClickListener;

        /**
         * Kept so the continue tap can report which message was shown.
         */
        private int ipsType;

        public Builder(Context context, int ipsType) {
            super(context);
            this.ipsType = ipsType;
            setContentView(R.layout.layout_net_use_ips_waring);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            findViewById(R.id.tv_close_video).setOnClickListener(this);
            findViewById(R.id.tv_view_continue).setOnClickListener(this);
            TextView tvHint = findViewById(R.id.tv_net_hint);
            TextView tvViewContinue = findViewById(R.id.tv_view_continue);
            // Example: Builder(ctx, 2) shows the settings prompt with "前往设置" on the continue
            // button; Builder(ctx, 1) shows the data-cost text with "任性观看".
            if (ipsType == WARING_IPS_TYPE) {
                tvHint.setText("您正在使用非wifi网络\n播放将消耗流量费用");
                tvViewContinue.setText("任性观看");
            } else {
                tvHint.setText("您当前设置不允许使用移动流量，\n 是否前往设置使用移动流量播放？");
                tvViewContinue.setText("前往设置");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // This branch does not dismiss, so the dialog stays open after closeVideo unless
                // the listener closes it.
                case R.id.tv_close_video:
                    if (onClickListener != null) {
                        onClickListener.closeVideo();
                    }
                    break;
                case R.id.tv_view_continue:
                    // Dismissal happens before the callback and even when no listener is set.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.continueView(ipsType);
                    }
                    break;
            }
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}
