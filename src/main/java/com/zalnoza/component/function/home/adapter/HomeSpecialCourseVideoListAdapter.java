/*
 * Binds each video-course entry of the home special-course list to one row, in the same way as the
 * live list. The teacher line also always ends with the fixed text "学分：2.0". The price area
 * depends on saleType and buyFlag, and the strike-through cross price is hidden on each bind. Only
 * an unpaid saleType 2 row with a non-zero crossPrice shows the cross price again.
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

public class HomeSpecialCourseVideoListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.VideoListBean, BaseViewHolder> {

    public HomeSpecialCourseVideoListAdapter(int layoutResId, List<HomeResponseEntity.DataBean.VideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.VideoListBean item) {
        // An empty string stands in for a missing lecturer so that the concatenation below never
        // reads through a null lecturer.
        String teacherName = "";
        if(item.lecturer != null) {
            teacherName = item.lecturer.lecturerName;
        }

        // The divider stays in the layout but is invisible on the last data item only. The credit
        // value is a literal and is not read from the item.
        helper.setText(R.id.tv_name, item.courseName)
                .setVisible(R.id.view_divider,helper.getLayoutPosition() != getData().size()-1)
                .setText(R.id.tv_teacher_and_count,"主讲师："+teacherName+"  "+item.lessonNum+"课时  学分：2.0");

        // This reset is needed because a recycled row may still be showing a cross price from an
        // earlier paid item.
        helper.setGone(R.id.tv_cross_price, true);



        // Any saleType other than 1 or 2 is treated as a claimable course and gets "已领取" or "免费领取"
        // depending on buyFlag.
        if (item.saleType == 1) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == 2) {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.coursePrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // Inside the not-bought branch, this visibility depends only on crossPrice. A
                // value of 0.0 stays hidden and 59.5 shows "¥59.5".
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
