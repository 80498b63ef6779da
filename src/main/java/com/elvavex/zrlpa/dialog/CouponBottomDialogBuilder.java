/*
 * Builds a bottom sheet that lists coupons in a vertical RecyclerView through
 * CouponBottomDialogAdapter, with a close icon that dismisses the sheet.
 */
package com.elvavex.zrlpa.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.function.payment.CouponBottomDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券BottomSheetBuilder
 */
public class CouponBottomDialogBuilder extends BaseBottomSheetBuilder {

    /**
     * Filled by the constructor with five strings, "a0" to "a4", which buildView hands to the
     * adapter as its data.
     */
    private List<String> mList = new ArrayList<>();
    public CouponBottomDialogBuilder(Context context) {
        super(context);
        for (int i = 0; i < 5; i++) {
            mList.add("a" + i);
        }
    }

    @Override
    protected View buildView() {
        // 填充底部弹窗布局
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(mContext, R.layout.dialog_coupon_bottom_sheet, null);
        ImageView ivCancel = dialogView.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        RecyclerView rvCoupon = dialogView.findViewById(R.id.rv_coupon);
        // One coupon per row, stacked vertically.
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        CouponBottomDialogAdapter mAdapter = new CouponBottomDialogAdapter(R.layout.item_coupon_bottom_dialog);
        rvCoupon.setAdapter(mAdapter);
        // Data is given after the adapter is attached; setNewData replaces the adapter's contents
        // with mList.
        mAdapter.setNewData(mList);
        return dialogView;
    }
}
