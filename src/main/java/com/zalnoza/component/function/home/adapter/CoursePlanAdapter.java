/*
 * Binds a sectioned course-plan list in which header rows show a string title and content rows
 * show either a class entry (CourseClassBean) or a course entry (CourseBean). The base section
 * adapter calls convertHeader for header items and convert for all others. Both content branches
 * fill the same row layout with a cover, a type tag, a title, a start-time line, a lesson count, a
 * buyer count and a price. Both also share one price rule keyed on sale type: 1 shows a free
 * label, 2 shows the number with a currency unit and an optional struck-through original price,
 * and 3 shows a free-claim label.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * <p>描述：CoursePlanAdapter, 继承 BaseSectionQuickAdapter</p>
 */
public class CoursePlanAdapter extends BaseSectionQuickAdapter<CoursePlanSectionEntity, BaseViewHolder> {
    /**
     * Header and content layouts are passed with a null initial list. setNormalLayout registers
     * the content layout again as the layout for every non-header item.
     */
    public CoursePlanAdapter() {
        super(R.layout.item_course_plan_header, R.layout.item_course_plan_content, null);
        setNormalLayout(R.layout.item_course_plan_content);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, CoursePlanSectionEntity courseClassInfoBeanSectionEntity) {
        if (courseClassInfoBeanSectionEntity.getObject() instanceof String) {
            // Subtracting the adapter's header-view count makes the index start at the first data
            // row. With the values passed here the divider is shown whether or not this is the
            // first row.
            if ((baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()) == 0) {
                baseViewHolder.setGone(R.id.view_divider, false);
            } else {
                baseViewHolder.setGone(R.id.view_divider, false);
            }
            // Only String payloads are written as header titles; any other object leaves the
            // header views as they were.
            baseViewHolder.setText(R.id.tv_header_title, (String) courseClassInfoBeanSectionEntity.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CoursePlanSectionEntity courseClassInfoBeanSectionEntity) {
        ImageView iv_course_cover = baseViewHolder.getView(R.id.iv_course_cover);
        // The original-price view is hidden at the start of every bind, so a recycled row shows no
        // leftover struck price; only the sale-type 2 branches can reveal it again.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        // setFlags replaces the whole flag set, which is why anti-aliasing is included alongside
        // the strike-through flag.
        TextView tv_cross_price = baseViewHolder.getView(R.id.tv_cross_price);
        // 设置中划线
        tv_cross_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (courseClassInfoBeanSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseClassBean) {
            // The type tag is hidden when CourseClassTypeConst returns empty text. The duration
            // line is blank when the lesson count is 0 and otherwise formats the course count with
            // the lesson count. The currency unit is visible only for sale type 2.
            CoursePlanResponseEntity.CourseClassBean courseClassInfoBean = (CoursePlanResponseEntity.CourseClassBean) courseClassInfoBeanSectionEntity.getObject();
            // 封面
            GlideHelper.loadRoundRectImage(
                    getContext(),
                    iv_course_cover,
                    courseClassInfoBean.getPosterKey(),
                    getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4)
            );

            // 课程类型
            baseViewHolder.setText(R.id.tv_course_type, CourseClassTypeConst.getType(courseClassInfoBean.getClassCourseType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseClassTypeConst.getType(courseClassInfoBean.getClassCourseType())))
                    // 课程标题
                    .setText(R.id.tv_course_title, courseClassInfoBean.getClassName())
                    // 开课时间
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, courseClassInfoBean.getBeginTime()))
                    // 时长
                    .setText(R.id.tv_duration, courseClassInfoBean.getLessonNum() != 0 ? getContext().getString(R.string.course_class_lesson, courseClassInfoBean.getCourseNum(), courseClassInfoBean.getLessonNum()) : "");
            // 隐藏中间线
            baseViewHolder.setGone(R.id.view_center_divider, true);
            // 购买人数
            baseViewHolder.setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseClassInfoBean.getBuyNum()))
                    // 价格
                    .setGone(R.id.tv_money_unit, courseClassInfoBean.getSaleType() != 2);
            // The sale type selects the price text; any value other than 1, 2 or 3 leaves tv_money
            // with whatever text the recycled row held.
            if (courseClassInfoBean.getSaleType() == 1) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (courseClassInfoBean.getSaleType() == 2) {
                // Both buy-flag branches write the same class price, so buying does not change the
                // displayed figure here.
                if (courseClassInfoBean.isBuyFlag()) {
                    baseViewHolder
                            .setText(R.id.tv_money, String.valueOf(courseClassInfoBean.getClassPrice()));
                } else {
                    // 课程售价
                    baseViewHolder
                            .setText(R.id.tv_money, String.valueOf(courseClassInfoBean.getClassPrice()));
                }
                // 原价 & 划线价
                baseViewHolder.setGone(R.id.tv_cross_price, courseClassInfoBean.getCrossPrice() == 0);
                // The original-price text is built even when the view is hidden for a price of 0;
                // for example, a cross price of 199 becomes "¥199".
                tv_cross_price.setText("¥" + courseClassInfoBean.getCrossPrice());
            } else if (courseClassInfoBean.getSaleType() == 3) {
                // Sale type 3 shows the free-claim label, and the currency unit was already hidden
                // above because the type is not 2.
                baseViewHolder.setText(R.id.tv_money, "免费领取");
            }
        } else if (courseClassInfoBeanSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseBean) {
            // The cover is the lecturer's default photo, or an empty key when there is no
            // lecturer. The type tag is always visible here. The time line shows the begin time
            // only for LIVE courses and shows the outline year for any other attribute type. The
            // duration line uses only the lesson count.
            CoursePlanResponseEntity.CourseBean courseBean = (CoursePlanResponseEntity.CourseBean) courseClassInfoBeanSectionEntity.getObject();
            // 封面
            GlideHelper.loadInsideImage(
                    getContext(),
                    iv_course_cover,
                    courseBean.getLecturer() != null ? courseBean.getLecturer().getLecturerDefaultPhoto() : ""
            );
            // 课程类型
            baseViewHolder.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(courseBean.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, false)
                    // 课程标题
                    .setText(R.id.tv_course_title, courseBean.getCourseName())
                    // 开课时间
                    .setText(R.id.tv_start_time, courseBean.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, courseBean.getBeginTime()) : getContext().getString(R.string.course_class_duration, courseBean.getOutlineYear()))
                    // 时长
                    .setText(R.id.tv_duration, courseBean.getLessonNum() != 0 ? getContext().getString(R.string.course_lesson, courseBean.getLessonNum()) : "");
            // 隐藏中间线
            baseViewHolder.setGone(R.id.view_center_divider, true);
            // 购买人数
            baseViewHolder.setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseBean.getBuyNum()))
                    // 价格
                    .setGone(R.id.tv_money_unit, courseBean.getSaleType() != 2);
            // This follows the same sale-type mapping as the class branch, using the course price
            // instead of the class price.
            if (courseBean.getSaleType() == 1) {
                baseViewHolder.setText(R.id.tv_money, "免费");
            } else if (courseBean.getSaleType() == 2) {
                if (courseBean.isBuyFlag()) {
                    baseViewHolder
                            .setText(R.id.tv_money, String.valueOf(courseBean.getCoursePrice()));
                } else {
                    // 课程售价
                    baseViewHolder
                            .setText(R.id.tv_money, String.valueOf(courseBean.getCoursePrice()));
                }
                // 原价 & 划线价
                baseViewHolder.setGone(R.id.tv_cross_price, courseBean.getCrossPrice() == 0);
                // For example, a course cross price of 0 hides this view even though its text
                // becomes "¥0".
                tv_cross_price.setText("¥" + courseBean.getCrossPrice());
            } else if (courseBean.getSaleType() == 3) {
                baseViewHolder.setText(R.id.tv_money, "免费领取");
            }
        }
    }
}
