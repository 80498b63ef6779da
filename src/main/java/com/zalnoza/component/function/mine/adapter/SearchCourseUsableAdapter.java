/*
 * Binds course search results into one shared row layout, choosing how to fill the row by the
 * runtime class of each item, since the adapter holds plain Objects. Four bean kinds from
 * CourseCollectionResponseEntity are handled: plans, classes, courses and offline courses. Each
 * branch loads the cover, sets the type label, title, time and duration lines and buyer count,
 * then fills the price area from the bean's sale type and bought flag. getTypeNames joins a plan's
 * teaching types into a single label.
 */
package com.zalnoza.component.function.mine.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.List;

/**
 * The base adapter recycles row views, so each bind below sets visibility explicitly instead of
 * relying on the layout defaults.
 */
public class SearchCourseUsableAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SearchCourseUsableAdapter() {
        // Every item type uses item_course_plan_content, so one view holder type serves all four
        // bean classes.
        super(R.layout.item_course_plan_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Hides the top divider on the first data row only, because the layout position also
        // counts header rows. For example, with one header the first item sits at position 1, and
        // 1 - 1 = 0 hides its divider.
        helper.setGone(R.id.view_divider, helper.getLayoutPosition() - getHeaderLayoutCount() == 0);
        ImageView ivCourseCover = helper.getView(R.id.iv_course_cover);
        // Resets the struck-through price to hidden on every bind, so a recycled row never keeps
        // it from an earlier item. Only the sale type 2 branches can show it again.
        helper.setGone(R.id.tv_cross_price, true);
        TextView crossPriceText = helper.getView(R.id.tv_cross_price);
        // setFlags replaces the paint's flags, so anti-aliasing is passed in together with the
        // strike-through.
        crossPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Items of any other class skip all four branches, leaving the row's texts and image as
        // they were bound last time; only the divider and struck-through price are updated.
        if (item instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean planListBean = (CourseCollectionResponseEntity.PlanListBean) item;
            GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, planListBean.coverKey, getContext().getResources().getDimensionPixelOffset((R.dimen.dp_px_4)));

            // For plans the start time is cleared and hidden, and the duration comes from the
            // outline year. The money unit shows only when sale type is 2 and the plan is not
            // bought.
            helper.setText(R.id.tv_course_type, getTypeNames(planListBean.teachingTypeList))
                    .setGone(R.id.tv_course_type, planListBean.teachingTypeList == null || planListBean.teachingTypeList.size() == 0)
                    .setText(R.id.tv_course_title, planListBean.getPlanName())
                    .setText(R.id.tv_start_time, "")
                    .setGone(R.id.tv_start_time, true)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_class_duration, planListBean.getOutlineYear()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, planListBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, planListBean.getSaleType() != 2 || planListBean.isBuyFlag());

            // Sale type picks the price text: 1 and 3 get fixed labels, 3 choosing by the bought
            // flag, while 2 shows the price until bought. Any other value leaves tv_money as the
            // recycled row had it.
            if (planListBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (planListBean.getSaleType() == 2) {
                helper.setText(R.id.tv_money, !planListBean.isBuyFlag() ? String.valueOf(planListBean.getCoursePrice()) : "已购买");
                // The struck-through price appears only when the item is unbought and crossPrice
                // is non-zero. Its text is set even while hidden, which is harmless.
                helper.setGone(R.id.tv_cross_price, planListBean.isBuyFlag() || 0 == planListBean.crossPrice);
                crossPriceText.setText("¥" + planListBean.crossPrice);
            } else if (planListBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, !planListBean.isBuyFlag() ? "免费领取" : "已领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.CourseClassBean) {
            CourseCollectionResponseEntity.CourseClassBean courseClassBean = (CourseCollectionResponseEntity.CourseClassBean) item;
            GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, courseClassBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset((R.dimen.dp_px_4)));

            // The class type label is hidden when CourseClassTypeConst yields an empty string.
            // With zero lessons the duration text becomes empty but its view stays visible.
            helper.setText(R.id.tv_course_type, CourseClassTypeConst.getType(courseClassBean.getClassCourseType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseClassTypeConst.getType(courseClassBean.getClassCourseType())))
                    .setText(R.id.tv_course_title, courseClassBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, courseClassBean.getBeginTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, courseClassBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_class_lesson, courseClassBean.getCourseNum(), courseClassBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseClassBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, courseClassBean.getSaleType() != 2 || courseClassBean.isBuyFlag());
            if (courseClassBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (courseClassBean.getSaleType() == 2) {
                // Classes price from getClassPrice, while plans and courses use getCoursePrice.
                helper.setText(R.id.tv_money, !courseClassBean.isBuyFlag() ? String.valueOf(courseClassBean.getClassPrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, courseClassBean.isBuyFlag() || 0 == courseClassBean.crossPrice);
                crossPriceText.setText("¥" + courseClassBean.crossPrice);
            } else if (courseClassBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, !courseClassBean.isBuyFlag() ? "免费领取" : "已领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.CourseBean) {
            CourseCollectionResponseEntity.CourseBean courseBean = (CourseCollectionResponseEntity.CourseBean) item;
            // A course without a lecturer falls back to an empty image key instead of
            // dereferencing null.
            String lecturerHeadPic = courseBean.getLecturer() != null ? courseBean.getLecturer().getLecturerHeadPic() : "";
            // Unlike the other three branches, this loads the lecturer photo through
            // loadInsideImage rather than a rounded-corner cover.
            GlideHelper.loadInsideImage(getContext(), ivCourseCover, lecturerHeadPic);
            // The duration line uses the single-count course_lesson string, unlike the class
            // branch which shows course and lesson counts.
            helper.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(courseBean.getCourseAttributeType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CourseAttributeTypeConst.getType(courseBean.getCourseAttributeType())))
                    .setText(R.id.tv_course_title, courseBean.getCourseName())
                    // attribute type 2 shows the start time, any other type the duration
                    .setText(R.id.tv_start_time, courseBean.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ?
                            getContext().getString(R.string.course_class_time, courseBean.getBeginTime()) :
                            getContext().getString(R.string.course_class_duration, courseBean.getOutlineYear()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, courseBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_lesson, courseBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, courseBean.getSaleType() != 2 || courseBean.isBuyFlag());
            if (courseBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (courseBean.getSaleType() == 2) {
                helper.setText(R.id.tv_money, !courseBean.isBuyFlag() ? String.valueOf(courseBean.getCoursePrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, courseBean.isBuyFlag() || 0 == courseBean.crossPrice);
                crossPriceText.setText("¥" + courseBean.crossPrice);
            } else if (courseBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, !courseBean.isBuyFlag() ? "免费领取" : "已领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.OfflineListBean) {
            CourseCollectionResponseEntity.OfflineListBean offlineBean = (CourseCollectionResponseEntity.OfflineListBean) item;
            GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, offlineBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset((R.dimen.dp_px_4)));

            // Offline courses take their type label from CategoryCourseConst.FaceToFace, and the
            // duration line shows the number of offline days.
            helper.setText(R.id.tv_course_type, CategoryCourseConst.FaceToFace.getTypeText(offlineBean.getOfflineType()))
                    .setGone(R.id.tv_course_type, TextUtils.isEmpty(CategoryCourseConst.FaceToFace.getTypeText(offlineBean.getOfflineType())))
                    .setText(R.id.tv_course_title, offlineBean.getOfflineName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_offline_start, offlineBean.getOfflineStartTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_offline_duration, offlineBean.getOfflineDay()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, offlineBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, offlineBean.getSaleType() != 2 || offlineBean.isBuyFlag());

            if (offlineBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");
            } else if (offlineBean.getSaleType() == 2) {
                // Like classes, offline courses price from getClassPrice.
                helper.setText(R.id.tv_money, !offlineBean.isBuyFlag() ? String.valueOf(offlineBean.getClassPrice()) : "已购买");
                helper.setGone(R.id.tv_cross_price, offlineBean.isBuyFlag() || 0 == offlineBean.crossPrice);
                crossPriceText.setText("¥" + offlineBean.crossPrice);
            } else if (offlineBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, !offlineBean.isBuyFlag() ? "免费领取" : "已领取");
            }
        }
    }

    /**
     * Joins the names with "+" and trims the final separator. For example, ["A", "B"] builds
     * "A+B+" and returns "A+B". A null or empty list returns "".
     */
    private String getTypeNames(List<String> teachingTypeList) {
        String categoryTypeNames = "";
        if (teachingTypeList == null) {
            return "";
        }
        for (String typeName : teachingTypeList) {
            categoryTypeNames += typeName + "+";
        }
        // Only the last "+" is removed. For ["A", ""], "A++" becomes "A+".
        categoryTypeNames = categoryTypeNames.endsWith("+") ? categoryTypeNames.substring(0, categoryTypeNames.lastIndexOf("+")) : categoryTypeNames;
        return categoryTypeNames;
    }
}
