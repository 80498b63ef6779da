/*
 * Fills one row of item_order_course_list for each order in a list. It shows the order number, a
 * status text looked up through OrderStatusConst, the ordered item's name, price and creation
 * time, and a cover image with rounded corners. Implementing LoadMoreModule gives the quick
 * adapter base its load-more paging at the end of the list.
 */
package com.elvavex.zrlpa.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.common.OrderStatusConst;
import com.elvavex.zrlpa.bean.response.OrderListResponseBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class OrderListAdapter extends BaseQuickAdapter<OrderListResponseBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter() {
        super(R.layout.item_order_course_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponseBean.DataBean.ListBean item) {
        // Each item must carry an order item, since getOrderItem is dereferenced for the name, the
        // price and the cover below. The numeric status is turned into display text before it is
        // set.
        helper.setText(R.id.tv_pay_code, "订单号："+item.getOrderId())
                .setText(R.id.tv_pay_status, OrderStatusConst.getType(item.getOrderStatus()))
                .setText(R.id.tv_course_title, item.getOrderItem().getGoodsName())
                .setText(R.id.tv_course_price, "￥"+item.getOrderItem().getGoodsPrice())
                .setText(R.id.tv_pay_time, "下单时间："+ item.getCreateTime());
        // The cover URL and a corner radius of 5 go to GlideHelper, which loads the image into the
        // row's cover view.
        GlideHelper.loadRoundRectImage(getContext(), (ImageView) helper.getView(R.id.iv_course_cover), item.getOrderItem().getCoverPic(), 5);
    }
}
