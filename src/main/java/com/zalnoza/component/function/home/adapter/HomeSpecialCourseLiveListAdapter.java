/*
 * Binds each live-course entry of the home special-course list to one row, filling in the course
 * name, the lecturer with the lesson count, and a price area chosen by the entry's saleType and
 * buyFlag. The row divider is shown on every row except the last one in the data list. The
 * struck-through original price is hidden at the start of every bind. Only the branch for unpaid
 * saleType 2 can show it again.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

import java.util.List;

public class HomeSpecialCourseLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveListBean, BaseViewHolder> {

    public HomeSpecialCourseLiveListAdapter(int layoutResId, List<HomeResponseEntity.DataBean.LiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.LiveListBean item) {
        // Falls back to an empty name so a missing lecturer gives "主讲师：" with nothing after it,
        // and no null lookup.
        String teacherName = "";
        if(item.lecturer != null) {
            teacherName = item.lecturer.lecturerName;
        }

        // setVisible keeps the divider's space when it is hidden. With 5 items, position 4 gets an
        // invisible divider and positions 0 to 3 show it.
        helper.setText(R.id.tv_name, item.courseName)
                .setVisible(R.id.view_divider,helper.getLayoutPosition() != getData().size()-1)
                .setText(R.id.tv_teacher_and_count,"主讲师："+teacherName+"  "+item.lessonNum+"课时");

        // Rows are recycled, so the cross price is reset to gone here before the saleType branches
        // run.
        helper.setGone(R.id.tv_cross_price, true);



        // saleType 1 shows "免费". saleType 2 shows the purchased label or the price. Any other
        // value falls to the claim labels, "已领取" when buyFlag is set and "免费领取" when it is not.
        if (item.saleType == 1) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == 2) {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                // Passes the range 0 to 1, which covers only the leading ¥, together with the
                // dp_px_13 pixel size. A price of 99.0 gives "¥99.0".
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.coursePrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // buyFlag is already false in this branch, so only a crossPrice of exactly 0.0
                // keeps the view hidden. A crossPrice of 129.0 shows "¥129.0" with a
                // strike-through.
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0.0 == item.crossPrice);
                TextView priceTextView = helper.getView(R.id.tv_cross_price);
                priceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                priceTextView.setText("¥" + item.crossPrice);
            }
        } else {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                helper.setText(R.id.tv_price, "免费领取");
            }
        }

    }

}
