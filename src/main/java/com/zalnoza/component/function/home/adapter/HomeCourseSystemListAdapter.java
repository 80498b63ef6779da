/*
 * Binds learning-plan rows, which hold a picture loaded by Glide and a highlighted learner count.
 * The caller chooses the row layout through the constructor.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class HomeCourseSystemListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.PlanListBean, BaseViewHolder> {


    public HomeCourseSystemListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeResponseEntity.DataBean.PlanListBean itemBean) {
        ImageView imageView = viewHolder.getView(R.id.iv_image);
        Glide.with(getContext()).load(itemBean.pictureKey).into(imageView);
        // The prefix "已有" is two characters, so the span starts at 2 and ends at 2 plus the digit
        // count plus 1. For buyNum 56 the span is 2..5, colouring "56人".
        viewHolder.setText(R.id.tv_count, SpanStringHelper.setTextColor("已有" + itemBean.buyNum + "人在学习", 2, String.valueOf(itemBean.buyNum).length() + 2 + 1, getContext().getResources().getColor(R.color.main_color)));
    }
}
