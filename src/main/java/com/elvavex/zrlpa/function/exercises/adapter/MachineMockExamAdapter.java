/*
 * Binds mock exam papers into rows showing the name, how many people have done the paper, and a
 * price area. The price views are first reset to a default layout and then adjusted by buyFlag and
 * sellType.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.MachineMockExamResponseEntity;

public class MachineMockExamAdapter extends BaseQuickAdapter<MachineMockExamResponseEntity.DataBean, BaseViewHolder> {

    public MachineMockExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MachineMockExamResponseEntity.DataBean item) {

        holder.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_person_number, "已做人数：" + item.recordNumber);
        // Visibility is reset on every bind because rows are recycled: the crossed-out price and
        // the left view are hidden and the right view is shown; only the paid branch changes this.
        holder.setGone(R.id.tv_cross_price,true);
        holder.setGone(R.id.tv_price_left, true)
                .setGone(R.id.tv_price_right, false);

        // With buyFlag set, the price text reports a status for sale types 2 and 3 and is cleared
        // for any other type.
        if (item.buyFlag) {
            if (item.sellType == 2) {

                holder.setText(R.id.tv_price, "已购买");
            } else if (item.sellType == 3) {

                holder.setText(R.id.tv_price, "已领取");
            } else {
                holder.setText(R.id.tv_price, "");
            }
        } else {
            switch (item.sellType) {
                case 1:
                    holder.setText(R.id.tv_price, "免费");
                    break;
                case 2:
                    // A paid paper that has not been bought shows the bare price and swaps which
                    // side view is visible.
                    holder.setText(R.id.tv_price, String.valueOf(item.sellPrice));
                    holder.setGone(R.id.tv_price_left,false)
                            .setGone(R.id.tv_price_right, true);
                    // The crossed-out price stays hidden when crossPrice is 0, so a strike-through
                    // appears only when there is a nonzero earlier price.
                    holder.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);

                    TextView tvCrossPrice = holder.getView(R.id.tv_cross_price);
                    // setFlags replaces the paint's existing flags with strike-through plus
                    // anti-aliasing rather than adding to them.
                    tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvCrossPrice.setText("¥" + item.crossPrice);
                    break;
                case 3:
                    holder.setText(R.id.tv_price, "免费领取");
                    break;
                default:
                    break;

            }
        }
    }
}
