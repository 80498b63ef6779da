/*
 * Builds a fixed-height bottom sheet for picking order coupons from a response that holds
 * available and unavailable lists. buildView creates one adapter per list and swaps them into a
 * single RecyclerView when either title is tapped. show seeds the available adapter with the
 * current selection before opening the sheet. The submit button passes that adapter's selection
 * back through SelectCouponListener. show and submit rely on the adapters and on mDialog, so
 * buildView must run first.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.DialogPaySelectCouponBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.entity.response.CreateOrderCouponResponseEntity;
import com.elvavex.zrlpa.function.payment.adapter.SelectCouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCouponDialogBuilder extends BaseBottomSheetBuilder {

    private final CreateOrderCouponResponseEntity entity;
    private SelectCouponListener listener;
    private SelectCouponAdapter enabledCouponAdapter;
    private SelectCouponAdapter banCouponAdapter;

    public PaySelectCouponDialogBuilder(Context context, CreateOrderCouponResponseEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    protected View buildView() {
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_select_coupon, null);
        DialogPaySelectCouponBinding binding = DialogPaySelectCouponBinding.bind(view);

        //初始化title
        binding.tvCanUse.setText("可用优惠券  (" + entity.getAvailableList().size() + ")");
        binding.tvBanUse.setText("不可用优惠券  (" + entity.getUnavailableList().size() + ")");
        // These lambdas read the adapter fields only when clicked, so it works that the fields are
        // assigned further down.
        binding.tvBanUse.setOnClickListener(v -> {
            binding.tabLayout.setCurrentItem(1,true,true);
            binding.rvCoupon.setAdapter(banCouponAdapter);
        });
        binding.tvCanUse.setOnClickListener(v -> {
            binding.tabLayout.setCurrentItem(0,true,true);
            binding.rvCoupon.setAdapter(enabledCouponAdapter);
        });
        //取消
        binding.ivClose.setOnClickListener(v -> mDialog.dismiss());

        //设置列表数据
        enabledCouponAdapter = new SelectCouponAdapter(entity.getAvailableList(), new ArrayList<>());
        // Only the available list gets a selection list; the unavailable adapter is given null.
        banCouponAdapter = new SelectCouponAdapter(entity.getUnavailableList(),null);

        // An empty list gets a placeholder view instead of showing a blank list; each list is
        // checked separately.
        if (entity.getAvailableList().size()==0){
            EmptyListDataHelper.setEmptyAdapter(enabledCouponAdapter, mContext, "暂无优惠券", R.drawable.ic_empty_coupon, null);

        }
        if (entity.getUnavailableList().size()==0){
            EmptyListDataHelper.setEmptyAdapter(banCouponAdapter, mContext, "暂无优惠券", R.drawable.ic_empty_coupon, null);
        }

        binding.rvCoupon.setAdapter(enabledCouponAdapter);

        //设置提交按钮
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, submit does nothing and the sheet stays open.
                if (listener != null) {
                    listener.select(enabledCouponAdapter.getSelectList());
                    mDialog.dismiss();
                }
            }
        });
        return view;
    }

    public void setListener(SelectCouponListener listener) {
        this.listener = listener;
    }

    public void show(List<CreateOrderCouponResponseEntity.AvailableListBean> selectCoupons) {
        // Replaces the selection and refreshes the list, so coupons chosen earlier show as
        // selected when the sheet reopens.
        enabledCouponAdapter.setSelectList(selectCoupons);
        enabledCouponAdapter.notifyDataSetChanged();
        mDialog.show();
    }

    public interface SelectCouponListener {
        void select(List<CreateOrderCouponResponseEntity.AvailableListBean> listBean);
    }

}
