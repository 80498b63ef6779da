/*
 * Binds coupon list rows: each row shows name, validity range, spending condition, face value and
 * a remark that can be expanded, and its look depends on the adapter-wide type set through
 * setType. The adapter itself is the click listener for the detail text and the arrow. convert
 * stores the row's holder as the view tag so onClick can find which row to expand or collapse.
 * Every bind resets the row to collapsed, so expansion is not kept across scrolling.
 */
package com.zalnoza.component.function.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseHolder;
import com.elvavex.zrlpa.databinding.ItemMyCouponBinding;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponResponseEntity.ListBean, BaseHolder<ItemMyCouponBinding>>
        implements View.OnClickListener {

    /**
     * Shared by every row: 0 shows the use button and red condition text, while 1 and 2 hide the
     * button and swap in a state icon and the overdue background. setType does not refresh rows
     * that are already drawn.
     */
    int type = 0;

    public CouponAdapter(List<CouponResponseEntity.ListBean> data) {
        super(R.layout.item_my_coupon, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_show_detail || id == R.id.iv_arrow) {
            // The holder comes from the view tag set in convert, so both clickable views are
            // tagged there before use.
            BaseHolder<ItemMyCouponBinding> holder = (BaseHolder<ItemMyCouponBinding>) v.getTag();
            // Opening rotates the arrow to -180 degrees and closing animates it back to 0.
            if (holder.binding.expandView.getVisibility() == View.VISIBLE) {
                holder.binding.expandView.setVisibility(View.GONE);
                holder.binding.ivArrow.animate().rotation(0f);
            } else {
                holder.binding.expandView.setVisibility(View.VISIBLE);
                holder.binding.ivArrow.animate().rotation(-180f);
            }
        }

    }

    @Override
    protected void convert(BaseHolder<ItemMyCouponBinding> holder,
            CouponResponseEntity.ListBean itemData) {
        holder.binding.tvCouponName.setText(itemData.getCouponName());
        // Keeps only the part of each time before the first space, turns every '-' into '.', then
        // joins start and end with '-'.
        holder.binding.tvCouponTime.setText("有效期：" + itemData.getUseStartTime().split(" ")[0].replaceAll("-", ".") + "-"
                + itemData.getUseEndTime().split(" ")[0].replaceAll("-", "."));

        // Condition type 1 always reads as unrestricted; any other type is unrestricted only when
        // the value is 0, so a value of 100 shows 满100元可用.
        if (itemData.getConditionType() == 1) {
            // 无限制
            holder.binding.tvCondition.setText("无金额限制");
        } else {
            holder.binding.tvCondition.setText(
                    itemData.getConditionValue() != 0 ? "满" + itemData.getConditionValue() + "元可用" : "无金额限制");
        }
        // Opens the search of courses this coupon applies to and logs an analytics event carrying
        // the coupon id as text.
        holder.binding.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchCourseUsableActivity.toThis(getContext(), itemData.getCouponId());
                UmengEventHelper
                        .Builder(getContext(), "Mine_Coupons_ImmediateUse", true, false)
                        .flowPutData("couponsId", itemData.getCouponId() + "").sendEvent();
            }
        });
        // Exchange coupons show the exchange price on the yellow background, and all others show
        // the reduction on the orange one. Whole numbers drop the decimal, so 20.0 shows as 20
        // while 9.5 stays 9.5.
        if (itemData.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) {
            double price = itemData.getExchangePrice();
            int intFee = (int) price;
            if (intFee == price) {
                holder.binding.tvValue.setText(String.valueOf(intFee));
            } else {
                holder.binding.tvValue.setText(String.valueOf(price));
            }
            holder.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_yellow));
        } else {
            double price = itemData.getReducePrice();
            int intFee = (int) price;
            if (intFee == price) {
                holder.binding.tvValue.setText(String.valueOf(intFee));
            } else {
                holder.binding.tvValue.setText(String.valueOf(price));
            }
            holder.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
        }
        holder.binding.tvShowDetail.setOnClickListener(CouponAdapter.this);
        holder.binding.tvShowDetail.setTag(holder);
        // With no remark the remark group is hidden; otherwise the arrow gets its tag and listener
        // so it can toggle the remark.
        if (TextUtils.isEmpty(itemData.getRemark())) {
            holder.binding.gpRemark.setVisibility(View.GONE);
            holder.binding.expandView.setVisibility(View.GONE);
        } else {
            holder.binding.gpRemark.setVisibility(View.VISIBLE);
            holder.binding.expandView.setVisibility(View.VISIBLE);
            holder.binding.tvRemark.setText(itemData.getRemark());
            holder.binding.ivArrow.setTag(holder);
            holder.binding.ivArrow.setOnClickListener(CouponAdapter.this);
        }
        // Whatever the remark branch set, the row starts collapsed, and the arrow's running
        // animation is cancelled and its rotation reset so a recycled view does not keep the
        // previous item's state.
        holder.binding.expandView.setVisibility(View.GONE);
        holder.binding.ivArrow.animate().cancel();
        holder.binding.ivArrow.setRotation(0f);

        boolean isValid = type == 0;
        holder.binding.ivState.setVisibility(isValid ? View.GONE : View.VISIBLE);
        holder.binding.tvUse.setVisibility(isValid ? View.VISIBLE : View.GONE);
        holder.binding.tvCondition.setTextColor(Color.parseColor(isValid ? "#DE462B" : "#E6E6E6"));
        if (type == 1) {
            holder.binding.ivState.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_used_coupon));
            holder.binding.ivBg
                    .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_overdue));
        } else if (type == 2) {
            holder.binding.ivState
                    .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_overdue));
            holder.binding.ivBg
                    .setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_coupon_overdue));
        }
    }
}
