/*
 * Binds a coupon list for checkout where the user ticks coupons to combine. Taps edit a working
 * selection, nowSelectList, and every tap rebinds all rows so each row can re-check whether it may
 * stack with what is already ticked. The caller's selectList is written only when getSelectList is
 * called, so the caller sees picks only at that point. A null selectList switches the list to
 * display-only mode.
 */
package com.elvavex.zrlpa.function.payment.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseHolder;
import com.elvavex.zrlpa.databinding.ItemPayCouponBinding;
import com.elvavex.zrlpa.entity.response.CreateOrderCouponResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<CreateOrderCouponResponseEntity.AvailableListBean, BaseHolder<ItemPayCouponBinding>> implements View.OnClickListener {

    List<CreateOrderCouponResponseEntity.AvailableListBean> selectList;
    // 为null时表示列表中的优惠券都不可选
    List<CreateOrderCouponResponseEntity.AvailableListBean> nowSelectList;
    /**
     * nowSelectList exists only when a selection list is supplied, and it starts empty whatever
     * selectList holds; callers seed it through setSelectList.
     */
    public SelectCouponAdapter(List<CreateOrderCouponResponseEntity.AvailableListBean> data, List<CreateOrderCouponResponseEntity.AvailableListBean> selectList) {
        super(R.layout.item_pay_coupon, data);
        this.selectList = selectList;
        if (selectList != null){
            this.nowSelectList = new ArrayList<>();
        }
    }

    /**
     * Overwrites the caller's list in place with the working picks and returns that same list
     * object.
     */
    public List<CreateOrderCouponResponseEntity.AvailableListBean> getSelectList(){
        selectList.clear();
        selectList.addAll(nowSelectList);
        return selectList;
    }
    /**
     * Replaces the working picks with a copy of the given list; this needs the adapter to have
     * been built with a non-null selectList, since nowSelectList is created only then.
     */
    public void setSelectList(List<CreateOrderCouponResponseEntity.AvailableListBean> selectList) {
        nowSelectList.clear();
        nowSelectList.addAll(selectList);
    }

    @Override
    public void onClick(View v) {
        // The row's tag holds the coupon bean set in convert, so the clicked row maps straight
        // back to its coupon.
        View cbSelect = v.findViewById(R.id.cb_select);
        cbSelect.setSelected(!cbSelect.isSelected());
        if (cbSelect.isSelected()){
            nowSelectList.add((CreateOrderCouponResponseEntity.AvailableListBean) v.getTag());
        } else {
            // Removal matches by the bean's equals, the same check convert uses through contains.
            nowSelectList.remove(v.getTag());
        }
        // A full refresh is needed because ticking one coupon can enable or disable every other
        // row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseHolder<ItemPayCouponBinding> baseHolder, CreateOrderCouponResponseEntity.AvailableListBean s) {
        baseHolder.itemView.setTag(s);
        baseHolder.itemView.setOnClickListener(this::onClick);
        baseHolder.binding.tvCouponName.setText(s.getCouponName());
        // Shows only the part of each timestamp before the first space, with dashes turned into
        // dots.
        baseHolder.binding.tvCouponTime.setText("有效期：" + s.getUseStartTime().split(" ")[0].replaceAll("-", ".") + "-" + s.getUseEndTime().split(" ")[0].replaceAll("-", "."));
        // Condition type 1 or a threshold of 0 means no minimum spend; any other value shows the
        // amount the order must reach.
        if (s.getConditionType() == 1){
            baseHolder.binding.tvCondition.setText("无金额限制");
        } else {
            baseHolder.binding.tvCondition.setText(s.getConditionValue() == 0 ? "无金额限制":  "满" + s.getConditionValue() +"元可用");
        }
        if (s.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value){
            double exchangePrice = s.getExchangePrice();
            // Whole prices drop the decimal part: 20.0 shows as "20", while 19.5 stays "19.5".
            int exValue = (int) exchangePrice;
            if (exValue == exchangePrice){
                baseHolder.binding.tvValue.setText(String.valueOf(exValue));
            } else {
                baseHolder.binding.tvValue.setText(String.valueOf(exchangePrice));
            }
            baseHolder.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_yellow));
        } else {
            baseHolder.binding.ivBg.setImageDrawable(getContext().getDrawable(R.drawable.bg_coupon_orange));
            double reducePrice = s.getReducePrice();
            int reValue = (int) reducePrice;
            if (reValue == reducePrice){
                baseHolder.binding.tvValue.setText(String.valueOf(reValue));
            } else {
                baseHolder.binding.tvValue.setText(String.valueOf(reducePrice));
            }
        }
        // In display-only mode the checkbox is hidden, the root's click listener is removed and an
        // explanatory text replaces the stacking hint.
        if (nowSelectList == null){
            baseHolder.binding.cbSelect.setVisibility(View.INVISIBLE);
            baseHolder.binding.getRoot().setOnClickListener(null);
            baseHolder.binding.tvDesc.setTextColor(Color.parseColor("#363A37"));
            baseHolder.binding.tvDesc.setText("所结算商品没有符合条件的商品");
            return;
        }
        boolean contains = nowSelectList.contains(s);
        baseHolder.binding.cbSelect.setSelected(contains);
        // Rows are recycled, so a row disabled by an earlier bind must be enabled again before the
        // checks below.
        baseHolder.binding.getRoot().setEnabled(true);
        if (!contains){
            // With nothing ticked there is no stacking to report, so the hint is cleared.
            if (nowSelectList.size() != 0){
                baseHolder.binding.tvDesc.setTextColor(Color.parseColor("#FF572A"));
                baseHolder.binding.tvDesc.setText("此券可与已勾选券叠加使用");
                for (CreateOrderCouponResponseEntity.AvailableListBean availableListBean : nowSelectList) {
                    // A coupon cannot stack when any ticked coupon is an exchange coupon, when a
                    // ticked coupon has the same type as this one, or when this one is an exchange
                    // coupon. For example, with one reduce coupon ticked, another coupon of the
                    // same type is disabled, while a non-exchange coupon of a different type stays
                    // enabled.
                    if (availableListBean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value ||
                            availableListBean.getCouponType() == s.getCouponType() ||
                            s.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value){
                        baseHolder.binding.tvDesc.setTextColor(Color.parseColor("#363A37"));
                        baseHolder.binding.tvDesc.setText("此优惠券不可与已勾选券叠加使用");
                        baseHolder.binding.getRoot().setEnabled(false);
                        break;
                    }
                }
            }else {
                baseHolder.binding.tvDesc.setText("");
            }
        } else {
            baseHolder.binding.tvDesc.setText("");
        }
    }
}
