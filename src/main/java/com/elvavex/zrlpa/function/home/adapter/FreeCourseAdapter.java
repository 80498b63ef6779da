/*
 * Binds free-course entries to item_home_special_course, the same row layout that FaceAdapter uses
 * for single courses. convert sets texts and labels first, lets the sign-up flag decide whether
 * the study count shows, then loads the cover with Glide. Last, it picks the course-type icon from
 * the attribute type and recommend flag.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.FreeCourseListRespEntity;

public class FreeCourseAdapter extends BaseQuickAdapter<FreeCourseListRespEntity.DataEntity.ListEntity, BaseViewHolder> {
    public FreeCourseAdapter() {
        super(R.layout.item_home_special_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeCourseListRespEntity.DataEntity.ListEntity item) {
        FreeCourseListRespEntity.DataEntity.ListEntity entity = item;
        int attributeType = entity.getCourseAttributeType();
        // The first line joins the stage name and course count with spaces. For example, a course
        // count of 8 gives a stage name followed by "    8课时".
        helper.setText(R.id.tv_commend_name_and_course_count, entity.getStageName() + "    " + entity.getCourseCount() + "课时")
                .setText(R.id.tv_commend_course_name, entity.getCourseName())
                .setText(R.id.tv_commend_course_desc, entity.getCourseIntro())
                .setText(R.id.tv_commend_price, entity.getSaleType() == 1 ? "免费" : entity.getSaleType() == 3 ? "免费领取" : "")
                .setVisible(R.id.tv_price_type, false)
                .setVisible(R.id.tv_primary_price, false)
                .setVisible(R.id.tv_attention, true)
                .setText(R.id.tv_attention, entity.getEnrollment() + "人在学习")
                .setText(R.id.tv_commend_label1, entity.getCourseTypeName() + "")
                .setText(R.id.tv_commend_label2, attributeType == 2 ? entity.getBeginTime() : entity.getOutlineYear() + "年大纲");
        // 课程 隐藏/显示 人数信息
        helper.setVisible(R.id.tv_attention, entity.isDisplaySignUpFlag());

        // The cover image is the lecturer head picture, loaded through Glide with the adapter's
        // context.
        Glide.with(getContext()).load(entity.getLecturerHeadPic()).into((ImageView) helper.getView(R.id.iv_cover));
        // 根据课类型
        switch (attributeType) {
            // The recommend flag swaps in the highlighted icon. Attribute types other than 1 and 2
            // clear the icon, so a reused view does not keep the previous row's.
            case 1: // 点播
                helper.setImageDrawable(R.id.iv_course_type, entity.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_video) : getContext().getResources().getDrawable(R.drawable.ic_video));
                break;
            case 2: // 直播
                helper.setImageDrawable(R.id.iv_course_type, entity.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_live) : getContext().getResources().getDrawable(R.drawable.ic_live));
                break;
            default:
                helper.setImageDrawable(R.id.iv_course_type, null);
                break;
        }

    }


}
