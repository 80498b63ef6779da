/*
 * Fills each recommended product row with its name, a price prefixed with "￥" and a label set by
 * buyFlag ("已购买" or "购买"). It then picks an icon from productType through a switch.
 */
package com.elvavex.zrlpa.function.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.function.live.model.SearchPushCourseClassBean;

/**
 * @Filename RecommendBuyAdapter
 */

public class RecommendBuyAdapter extends BaseQuickAdapter<SearchPushCourseClassBean.DataEntity, BaseViewHolder> {
    public RecommendBuyAdapter() {
        super(R.layout.item_live_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPushCourseClassBean.DataEntity item) {
        // The price is concatenated as returned by getPrice, with no formatting.
        helper.setText(R.id.tv_recommend_name, item.getProductName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_buy, item.isBuyFlag() ? "已购买" : "购买");
        // Type 1 has no break and runs on into case 2, so both set the special-class icon. Types
        // other than 1, 2, 3, 6, 7 and 8 set no icon and keep whatever the reused holder last
        // showed.
        switch (item.getProductType()) {
            case 1:
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_special_class);
            case 2:
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_special_class);
                break;

            case 3:
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_course_class);
                break;

            // Types 6 and 7 share the question-bank icon.
            case 6:
            case 7:
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_question_bank);
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_question_bank);
                break;

            case 8:
                helper.setImageResource(R.id.iv_image, R.drawable.ic_live_book);
                break;
        }
    }
}
