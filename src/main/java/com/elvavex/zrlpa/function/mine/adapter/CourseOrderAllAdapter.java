/*
 * Binds each course order in a paged list to a card showing order number, status and stage labels,
 * the first item's name, description and price, and the creation time. Two private switch lookups
 * turn the numeric stage and status codes into labels, and convert compares those labels to decide
 * whether to show the status label at all. The order type picks the thumbnail icon. The stage and
 * buy channel decide whether the payment countdown and the pay and cancel buttons appear.
 */
package com.elvavex.zrlpa.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CourseOrderResponseEntity;
import com.elvavex.zrlpa.widget.CountdownTextView;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class CourseOrderAllAdapter extends BaseQuickAdapter<CourseOrderResponseEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public CourseOrderAllAdapter(int layoutResId) {
        super(layoutResId);
        // Replaces the load-more footer with the app's own view; the load-more module exists
        // because the class implements LoadMoreModule.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
        // Registers the cancel and pay buttons so that taps on them reach the host's item child
        // click listener.
        addChildClickViewIds(R.id.tv_cancel, R.id.tv_pay);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseOrderResponseEntity.DataBean.ListBean listBean) {
        // Name, description and price come only from the first entry of itemList, so each order
        // needs at least one item. The price shows two decimals, so 99.5 becomes ¥99.50.
        baseViewHolder.setText(R.id.tv_order_number, "订单号：" + listBean.orderId)
                .setText(R.id.tv_pay_status, parseOrderStatus(listBean.orderStatus))
                .setText(R.id.tv_order_status, parseOrderStage(listBean.orderStage))
                .setText(R.id.tv_course_name, listBean.itemList.get(0).goodsName)
                .setText(R.id.tv_course_desc, listBean.itemList.get(0).goodsDesc)
                .setText(R.id.tv_price, "¥" + String.format("%.2f", listBean.itemList.get(0).actualTotalSalePrice))
                .setText(R.id.tv_business_time, "下单时间：" + listBean.createTime);

        // The upgrade badge shows for stage 93, or for any other stage when orderTransactionType
        // is 2. All other orders hide it, which also resets a recycled view.
        if (listBean.orderStage == 93) {
            baseViewHolder.setGone(R.id.iv_upgrade, false);
        } else {
            if (listBean.orderTransactionType == 2) {
                baseViewHolder.setGone(R.id.iv_upgrade, false);
            } else {
                baseViewHolder.setGone(R.id.iv_upgrade, true);
            }
        }

        // When stage and status give the same label, the status label and its divider are hidden
        // so the text is not shown twice. Stage 10 with status 10 hides them, while stage 60 with
        // status 60 gives two different labels and shows both.
        if (parseOrderStage(listBean.orderStage).equals(parseOrderStatus(listBean.orderStatus))) {
            baseViewHolder.setGone(R.id.tv_pay_status, true)
                    .setGone(R.id.view_vertical_line, true);
        } else {
            baseViewHolder.setGone(R.id.tv_pay_status, false)
                    .setGone(R.id.view_vertical_line, false);
        }


        // Cases fall through in groups so that related types share an icon: 1 and 2, 3 and 5, and
        // 6 to 8. Type 4 has its own icon, and any other type leaves the image unchanged.
        switch (listBean.orderType) {
            case 1:
                // 视频课
            case 2:
                // 直播课
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_17);
                break;
            case 3:
                // 课程班
            case 5:
                // 课程计划
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_91);
                break;
            case 4:
                // 面授班
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_92);
                break;
            case 6:
                // 试卷
            case 7:
                // 题库
            case 8:
                // 图书
                baseViewHolder.setImageResource(R.id.iv_image, R.drawable.ic_18);
                break;
            default:
                break;
        }

        // Only stage 10 can show the countdown, divider and pay and cancel buttons, and not for
        // buy channel 2 or 21. Each branch sets all four views because rows are recycled.
        if (listBean.orderStage == 10) {
            if (listBean.buyChannelType == 2 ||
                listBean.buyChannelType == 21) {
                baseViewHolder.setGone(R.id.tv_close_time, true)
                        .setGone(R.id.view_horizontal_line, true)
                        .setGone(R.id.tv_pay, true)
                        .setGone(R.id.tv_cancel, true);
            } else {
                baseViewHolder.setGone(R.id.tv_close_time, false)
                        .setGone(R.id.view_horizontal_line, false)
                        .setGone(R.id.tv_pay, false)
                        .setGone(R.id.tv_cancel, false);
                CountdownTextView countdownTextView = baseViewHolder.getView(R.id.tv_close_time);
                countdownTextView.setTime(listBean.payEndTime);
                // When the countdown ends, the whole adapter rebinds, not just this row.
                countdownTextView.setOnTimerFinishListener(this::notifyDataSetChanged);
            }
        } else {
            baseViewHolder.setGone(R.id.tv_close_time, true)
                    .setGone(R.id.view_horizontal_line, true)
                    .setGone(R.id.tv_pay, true)
                    .setGone(R.id.tv_cancel, true);
        }

    }

    /**
     * Any code not listed returns an empty string; codes 51 and 60 share one label.
     */
    private String parseOrderStage(int orderStage) {
        String stage = "";
        switch (orderStage) {
            case 10:
                stage = "待支付";
                break;
            case 15:
                stage = "待确认收款";
                break;
            case 20:
                stage = "已支付";
                break;
            case 30:
                stage = "待发货";
                break;
            case 40:
                stage = "待收货";
                break;
            case 50:
                stage = "退款审核中";
                break;
            case 51:
                stage = "待退款";
                break;
            case 60:
                stage = "待退款";
                break;
            case 80:
                stage = "待评价";
                break;
            case 90:
                stage = "已完成";
                break;
            case 91:
                stage = "已取消";
                break;
            case 92:
                stage = "已退款";
                break;
            case 93:
                stage = "课程已换课";
                break;
            case 94:
                stage = "已结课";
                break;
            case 95:
                stage = "已重修";
                break;
        }
        return stage;
    }

    /**
     * Same pattern as the stage lookup: code 0 marks a closed transaction, and unlisted codes give
     * an empty string.
     */
    private String parseOrderStatus(int orderStatus) {
        String status = "";
        switch (orderStatus) {
            case 0:
                status = "交易关闭";
                break;
            case 10:
                status = "待支付";
                break;
            case 20:
                status = "已支付";
                break;
            case 30:
                status = "待发货";
                break;
            case 40:
                status = "待收货";
                break;
            case 50:
                status = "待评价";
                break;
            case 60:
                status = "已完成";
                break;
        }
        return status;
    }

    /**
     * Maps an order type to the names noted beside the icon switch in convert; unlisted types give
     * an empty string.
     */
    private String parseOrderType(int orderType) {
        String type = "";
        switch (orderType) {
            case 1:
                type = "视频课";
                break;
            case 2:
                type = "直播课";
                break;
            case 3:
                type = "课程班";
                break;
            case 4:
                type = "面授班";
                break;
            case 5:
                type = "课程计划";
                break;
            case 6:
                type = "试卷";
                break;
            case 7:
                type = "题库";
                break;
            case 8:
                type = "图书";
                break;
        }
        return type;
    }
}
