/*
 * Binds course-system entries to a row whose layout the caller chooses. Glide loads the image at
 * pictureKey, and the learner count is shown with its number coloured.
 */
package com.zalnoza.component.function.new_year.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class NewYearHomeCourseSystemListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {

    public NewYearHomeCourseSystemListAdapter(int resLayout) {
        super(resLayout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.PlanListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(getContext()).load(item.pictureKey).into(ivImage);
        // The span starts after the two-character prefix 已有 and ends one past the digits: for
        // buyNum = 56, the text "已有56人在学习" gets a span from 2 to 5.
        helper.setText(R.id.tv_count, SpanStringHelper.setTextColor("已有" + item.buyNum + "人在学习", 2, String.valueOf(item.buyNum).length() + 2 + 1, getContext().getResources().getColor(R.color.new_year_color)));
    }
}
