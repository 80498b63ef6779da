/*
 * Fills one special-course row from a course entity: the lecturer and lesson count, name, intro,
 * learner count, two labels, price text, cover image and a course-type icon. The price text
 * follows the sale type and whether the user has already signed up. The learner line's final
 * visibility comes from the entity's display flag.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseTypeConst;
import com.elvavex.zrlpa.entity.response.SpecialCourseRespEntity;

public class CourseAdapter extends BaseQuickAdapter<SpecialCourseRespEntity.DataEntity, BaseViewHolder> {

    public CourseAdapter() {
        super(R.layout.item_home_special_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialCourseRespEntity.DataEntity item) {
        final int courseAttributeType = item.getCourseAttributeType();// 课程属性类型 1点播课程 2直播课程
        // Label 2 shows the begin time for live courses (attribute type 2) and the outline year
        // with a suffix for every other type. tv_attention is made visible here, but
        // isDisplaySignUpFlag sets its final visibility after the sale-type switch.
        helper.setText(R.id.tv_commend_name_and_course_count, item.getLecturerName() + "    " + item.getResourceNum() + "课时")
                .setText(R.id.tv_commend_course_name, item.getCourseName())
                .setText(R.id.tv_commend_course_desc, item.getCourseIntro())
                .setVisible(R.id.tv_primary_price, false)
                .setVisible(R.id.tv_attention, true)
                .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习")
                .setText(R.id.tv_commend_label1, CourseTypeConst.getType(item.getCourseType()) + "")
                .setText(R.id.tv_commend_label2, courseAttributeType == 2 ? item.getBeginTime() : item.getOutlineYear() + "年大纲");
        int saleType = item.getSaleType();// 销售类型 1免费 2付费 3仅限领取
        boolean buyFlag = item.isBuyFlag();// 报名标志 true-已报名 false-未报名

        // Sale type 1 shows the free text; type 2 shows the bought text, or if not bought the
        // price with the price-type view shown; type 3 shows claimed or free-claim text. Any other
        // value leaves these views as the earlier steps set them.
        switch (saleType) {
            case 1:
                helper.setText(R.id.tv_commend_price, "免费")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
            case 2:
                helper.setText(R.id.tv_commend_price, buyFlag ? "已购买" : item.getCoursePrice1() + "")
                        .setVisible(R.id.tv_price_type, !buyFlag)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
            case 3:
                helper.setText(R.id.tv_commend_price, buyFlag ? "已领取" : "免费领取")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_attention, item.getBoughtNum() + "人在学习");
                break;
        }
        //是否展示报名人数（true-展示，false-不展示）
        helper.setVisible(R.id.tv_attention, item.isDisplaySignUpFlag());

        // The cover image loads the lecturer picture key through Glide, using the adapter's
        // context.
        Glide.with(getContext())
                .load(item.getLecturerPicKey())
                .into((ImageView) helper.getView(R.id.iv_cover));
        // The icon pairs the attribute type with the recommend flag: type 1 picks a video icon and
        // type 2 a live icon, each with a recommended variant. Other types leave the icon
        // unchanged.
        switch (courseAttributeType) {
            case 1:
                helper.setImageDrawable(R.id.iv_course_type, item.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_video) : getContext().getResources().getDrawable(R.drawable.ic_video));
                break;
            case 2:
                helper.setImageDrawable(R.id.iv_course_type, item.isRecommendFlag() ? getContext().getResources().getDrawable(R.drawable.ic_home_recommend_live) : getContext().getResources().getDrawable(R.drawable.ic_live));
                break;
        }
    }

}
