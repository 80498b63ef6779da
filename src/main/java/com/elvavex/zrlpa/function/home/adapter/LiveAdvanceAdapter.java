/*
 * Binds upcoming live-lesson entries to item_recommend_live_advance rows. A sale-type switch first
 * picks the action label, then the lecturer, start time, title, type and lesson counts are set.
 * Last, the lecturer head picture is loaded with rounded corners.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.LiveAdvanceRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

public class LiveAdvanceAdapter extends BaseQuickAdapter<LiveAdvanceRespEntity.DataEntity, BaseViewHolder> {
    public LiveAdvanceAdapter() {
        super(R.layout.item_recommend_live_advance);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveAdvanceRespEntity.DataEntity item) {
        int saleType = item.getSaleType();
        boolean buyFlag = item.isBuyFlag();
        String saleTypeText = "免费课程";
        // Sale types 0, 1 and any unknown value share the free label. Type 2 shows buy or bought
        // and type 3 shows claim or claimed, depending on buyFlag. For example, type 2 with
        // buyFlag false shows 购买课程.
        switch (saleType) {
            case 0:
            case 1:
            default:
                saleTypeText = "免费课程";
                break;
            case 2:
                saleTypeText = buyFlag ? "已购买" : "购买课程";
                break;
            case 3:// 用于领取
                saleTypeText = buyFlag ? "已领取" : "领取课程";
                break;
        }
        helper.setText(R.id.tv_teacher_name, item.getLecturerName())
                .setText(R.id.tv_live_start_time, DateUtil.dataFormat(item.getLiveStartTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_course_name, item.getLiveTitle())
                .setText(R.id.tv_course_type, item.getCourseType1())
                .setText(R.id.tv_getFreeLive, saleTypeText)
                .setText(R.id.tv_section_num, "共" + item.getResourceNum() + "节")// 共12节
                .setText(R.id.tv_now_section, "当前第" + item.getSort() + "节")// 当前第1节
        ;

        // Glide's RoundedCorners(15) rounds the head picture's corners with a radius of 15 pixels.
        Glide.with(getContext())
                .load(item.getLecturerHeadPic())
                .transform(new RoundedCorners(15))
                .into((ImageView) helper.getView(R.id.iv_teacher_header));
    }


}
