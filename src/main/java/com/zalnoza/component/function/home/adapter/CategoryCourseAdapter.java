/*
 * Binds one row of the category course list from any of three response bean kinds: class, course
 * and face-to-face entries, told apart by instanceof. Each branch loads the cover and fills the
 * type, title, start and duration lines and the buyer count. It then turns saleType and buyFlag
 * into the price, the currency unit and a struck-through old price. The three branches follow the
 * same price rules but read different fields, so a change to the price display has to be made in
 * each one.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.entity.response.CategoryFaceToFaceResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Items are typed as Object so one list can mix the three bean kinds, and implementing
 * LoadMoreModule lets the library's load-more paging attach to this adapter.
 */
public class CategoryCourseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {

    public CategoryCourseAdapter() {
        super(R.layout.item_course_plan_content);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Object item) {
        ImageView imgCover = helper.getView(R.id.iv_course_cover);
        // The old price is hidden up front because holders are recycled, and only the saleType 2
        // branches may show it again. An item of any other type stops here, leaving the rest of
        // the row as it was last bound.
        helper.setGone(R.id.tv_cross_price, true);

        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        // setFlags replaces the paint's flags, so anti-aliasing is listed alongside strike-through
        // to keep the text smooth.
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (item instanceof CategoryCourseClassResponseEntity.DataBean) {
            CategoryCourseClassResponseEntity.DataBean bean = (CategoryCourseClassResponseEntity.DataBean) item;
            GlideHelper.loadRoundRectImage(getContext(), imgCover, bean.posterKey,
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));

            helper.setText(R.id.tv_course_type, CourseClassTypeConst.getType(bean.classCourseType))
                    .setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, bean.className)
                    .setText(R.id.tv_start_time, "开课时间: " + bean.beginTime)
                    .setText(R.id.tv_duration, (bean.className.equals("专业科目") ? 60 : 30) + "课时   学分：10")
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources().getString(R.string.course_class_buy_num, bean.buyNum))
                    .setGone(R.id.tv_money_unit, !(bean.saleType == 2 && !bean.buyFlag));

            // saleType picks the price text: 1 shows the free label, 2 shows classPrice or the
            // purchased label, and 3 shows the claim or claimed label. Any other value leaves
            // tv_money holding what the recycled holder last showed.
            if (bean.saleType == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (bean.saleType == 2) {
                helper.setText(R.id.tv_money, bean.buyFlag ? "已购买" : String.valueOf(bean.classPrice));
                // The old price stays hidden once the item is bought or when crossPrice is 0. For
                // example, crossPrice 99 on an unbought item shows a struck-through "¥99".
                helper.setGone(R.id.tv_cross_price, bean.buyFlag || 0 == bean.crossPrice);
                tvCrossPrice.setText("¥" + bean.crossPrice);
            } else if (bean.saleType == 3) {
                helper.setText(R.id.tv_money, bean.buyFlag ? "已领取" : "免费领取");
            }
        } else if (item instanceof CategoryCourseFragmentResponseEntity.DataBean.ListBean) {
            CategoryCourseFragmentResponseEntity.DataBean.ListBean bean = (CategoryCourseFragmentResponseEntity.DataBean.ListBean) item;
            GlideHelper.loadInsideImage(getContext(), imgCover,
                    bean.lecturer != null ? bean.lecturer.lecturerDefaultPhoto : "");

            helper.setText(R.id.tv_course_type, bean.courseAttributeType == CourseAttributeTypeConst.VIDEO ? "视频" : "直播")
                    .setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, bean.courseName)
                    .setText(R.id.tv_start_time, bean.courseAttributeType == CourseAttributeTypeConst.VIDEO ? ("课程大纲: " + bean.outlineYear + "年") : ("开课时间: " + bean.beginTime))
                    .setText(R.id.tv_duration, bean.lessonNum == 0 ? "" : (bean.lessonNum + "课时" + "  学分：2.0"))
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources().getString(R.string.course_class_buy_num, bean.buyNum))
                    .setGone(R.id.tv_money_unit, !(bean.saleType == 2 && !bean.buyFlag));

            if (bean.saleType == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (bean.saleType == 2) {
                helper.setText(R.id.tv_money, bean.buyFlag ? "已购买" : String.valueOf(bean.coursePrice));
                helper.setGone(R.id.tv_cross_price, bean.buyFlag || 0 == bean.crossPrice);
                tvCrossPrice.setText("¥" + bean.crossPrice);
            } else if (bean.saleType == 3) {
                helper.setText(R.id.tv_money, bean.buyFlag ? "已领取" : "免费领取");
            }
        } else if (item instanceof CategoryFaceToFaceResponseEntity.DataBean.ListBean) {
            CategoryFaceToFaceResponseEntity.DataBean.ListBean bean = (CategoryFaceToFaceResponseEntity.DataBean.ListBean) item;
            GlideHelper.loadRoundRectImage(getContext(), imgCover, bean.posterKey,
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));

            helper.setText(R.id.tv_course_type, CategoryCourseConst.FaceToFace.getTypeText(bean.offlineType))
                    .setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, bean.offlineName)
                    .setText(R.id.tv_start_time, "开课时间: " + bean.offlineStartTime)
                    .setText(R.id.tv_duration, bean.offlineDay == 0 ? "" : ("面授时间: " + bean.offlineDay + "天" + "  学分：2.0"))
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getResources().getString(R.string.course_class_buy_num, bean.buyNum))
                    .setGone(R.id.tv_money_unit, !(bean.saleType == 2 && !bean.buyFlag));

            if (bean.saleType == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (bean.saleType == 2) {
                // Like the class branch, face-to-face items read classPrice, whereas the course
                // branch reads coursePrice.
                helper.setText(R.id.tv_money, bean.buyFlag ? "已购买" : String.valueOf(bean.classPrice));
                helper.setGone(R.id.tv_cross_price, bean.buyFlag || 0 == bean.crossPrice);
                tvCrossPrice.setText("¥" + bean.crossPrice);
            } else if (bean.saleType == 3) {
                helper.setText(R.id.tv_money, bean.buyFlag ? "已领取" : "免费领取");
            }
        }
    }
}
