/*
 * Builds a bottom sheet for choosing a payment method, WX, ALI or BALANCE, and reports the choice
 * through onClickListener.onConfirm. The balance passed to the constructor decides whether the
 * balance option is shown. Each row click checks its own box and clears the other two. The confirm
 * button reads the boxes when it is tapped.
 */
package com.elvavex.zrlpa.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;

/**
 * 选择支付方式BottomSheetBuilder
 */
public class ChoosePaymentMethodDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Balance shown in the sheet; a negative value hides the balance option and preselects WX.
     */
    private double mBalance;
    private onClickListener mListener;

    public ChoosePaymentMethodDialogBuilder(Context context, double balance) {
        super(context);
        mBalance = balance;
    }

    @Override
    protected View buildView() {
        View rootView = View.inflate(mContext, R.layout.dialog_choose_payment_method, null);
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_325));
        rootView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        });

        TextView tvBalance = rootView.findViewById(R.id.tv_balance);
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        CheckBox cbBalance = rootView.findViewById(R.id.cb_balance);
        CheckBox cbWx = rootView.findViewById(R.id.cb_wx);
        CheckBox cbAli = rootView.findViewById(R.id.cb_ali);
        Group group = rootView.findViewById(R.id.group);
        FrameLayout flBalance = rootView.findViewById(R.id.fl_balance);
        FrameLayout flWx = rootView.findViewById(R.id.fl_wx);
        FrameLayout flAli = rootView.findViewById(R.id.fl_ali);
        // With a negative balance, group is hidden and WX is preselected, so confirm works at
        // once. With a balance of 0 or more, the balance row is shown and clickable, and this code
        // checks nothing.
        if (mBalance < 0) {
            group.setVisibility(View.GONE);
            cbWx.setChecked(true);
        } else {
            group.setVisibility(View.VISIBLE);
            // Plain double concatenation, so 12 shows as ¥12.0 and 12.5 as ¥12.5.
            tvBalance.setText("¥" + mBalance);
            flBalance.setOnClickListener(v -> {
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
            });
        }
        // Row clicks check their own box and clear the other two, so these handlers leave at most
        // one of the three checked.
        flWx.setOnClickListener(v -> {
            cbWx.setChecked(true);
            cbBalance.setChecked(false);
            cbAli.setChecked(false);
        });
        flAli.setOnClickListener(v -> {
            cbAli.setChecked(true);
            cbWx.setChecked(false);
            cbBalance.setChecked(false);
        });

        // Confirm never dismisses the sheet, and does nothing when no box is checked or no
        // listener is set. If several boxes were checked, BALANCE wins over WX, then ALI.
        tvConfirm.setOnClickListener(v -> {
            if (cbBalance.isChecked() || cbAli.isChecked() || cbWx.isChecked()) {
                if (mListener != null) {
                    if (cbBalance.isChecked()) {
                        mListener.onConfirm(PaymentMethod.BALANCE);
                    } else if (cbWx.isChecked()) {
                        mListener.onConfirm(PaymentMethod.WX);
                    } else if (cbAli.isChecked()) {
                        mListener.onConfirm(PaymentMethod.ALI);
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Must be set before confirm is tapped for the choice to be reported.
     */
    public void setonClickListener(onClickListener listener) {
        mListener = listener;
    }

    public interface onClickListener {
        void onConfirm(PaymentMethod paymentMethod);
    }

    public enum PaymentMethod {
        /**
         * 微信支付
         */
        WX,
        /**
         * 支付宝支付
         */
        ALI,

        /**
         * 余额支付
         */
        BALANCE
    }
}
