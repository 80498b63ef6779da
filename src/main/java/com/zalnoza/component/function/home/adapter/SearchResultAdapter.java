/*
 * Binds a mixed search-result list in which each item is a plan, class, course or offline entry,
 * all drawn into the same course-plan row layout. convert picks the branch by the item's runtime
 * type. Each branch fills the cover image, type tag, title, start-time and duration lines, buyer
 * count and price area. The showBuyState flag decides whether bought or claimed items show a
 * purchase label in place of the price. The strike-through cross price is reset and restyled on
 * each bind before the type branch runs, and only a paid item that is not shown as bought can
 * reveal it again.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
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

public class SearchResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * When false, every purchase check below is false, so even bought items show their price or
     * the free-claim label.
     */
    private final boolean showBuyState;

    /**
     * The no-argument form shows the buy state.
     */
    public SearchResultAdapter() {
        this(true);
    }
     public SearchResultAdapter(boolean showBuyState) {
        super(R.layout.item_course_plan_content);
        this.showBuyState = showBuyState;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Hides the divider on the first data row. Header rows are subtracted, so with one header
        // the item at layout position 1 counts as index 0.
        helper.setGone(R.id.view_divider, helper.getLayoutPosition() - getHeaderLayoutCount() == 0);

        ImageView imageView = helper.getView(R.id.iv_course_cover);

        // Hidden before the type branches because recycled rows may still carry a cross price.
        helper.setGone(R.id.tv_cross_price, true);
        //划至横线
        TextView priceTextView = helper.getView(R.id.tv_cross_price);
        // The strike-through and anti-alias flags are set on every bind, because only the paid
        // branches set the text.
        priceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Plan items get a rounded cover with a dp_px_4 radius and a type tag built from
        // teachingTypeList. Their start-time line is emptied and hidden, and the duration line
        // shows the outline year.
        if (item instanceof CourseCollectionResponseEntity.PlanListBean) {
            CourseCollectionResponseEntity.PlanListBean planContentBean = (CourseCollectionResponseEntity.PlanListBean) item;
            GlideHelper.loadRoundRectImage(getContext(), imageView, planContentBean.coverKey, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));

            // tv_money_unit is hidden unless the plan is paid (saleType 2) and not shown as
            // bought. Free and claim labels therefore appear without a currency unit.
            helper.setText(R.id.tv_course_type, getTypeNames(planContentBean.teachingTypeList)).setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, planContentBean.getPlanName())
                    .setText(R.id.tv_start_time, "").setGone(R.id.tv_start_time, true)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_class_duration, planContentBean.getOutlineYear()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, planContentBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, planContentBean.getSaleType() != 2|| (planContentBean.isBuyFlag() && showBuyState));
            // Other saleType values leave tv_money untouched.
            if (planContentBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");

            } else if (planContentBean.getSaleType() == 2) {
                // The price is shown as String.valueOf of the getter's value, so a price of 88.0
                // appears as "88.0" next to the separate unit view.
                helper.setText(R.id.tv_money, planContentBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(planContentBean.getCoursePrice()));
                // The && is evaluated before the ||. A bought item with showBuyState, or a
                // crossPrice of 0.0, stays hidden. An unbought item with crossPrice 120.0 shows
                // "¥120.0".
                helper.setGone(R.id.tv_cross_price, planContentBean.isBuyFlag() && showBuyState || 0.0 == planContentBean.crossPrice);
                priceTextView.setText("¥" + planContentBean.crossPrice);

            } else if (planContentBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, planContentBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }


        } else if (item instanceof CourseCollectionResponseEntity.CourseClassBean) {
            // Class items use the poster image, a type tag from CourseClassTypeConst and the begin
            // time. The duration line becomes empty when lessonNum is 0, and otherwise is
            // formatted from courseNum and lessonNum.
            CourseCollectionResponseEntity.CourseClassBean courseClassBean = (CourseCollectionResponseEntity.CourseClassBean) item;
            GlideHelper.loadRoundRectImage(getContext(), imageView, courseClassBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));

            helper.setText(R.id.tv_course_type, CourseClassTypeConst.getType(courseClassBean.getClassCourseType())).setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, courseClassBean.getClassName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_class_time, courseClassBean.getBeginTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, courseClassBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_class_lesson, courseClassBean.getCourseNum(),courseClassBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, courseClassBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, courseClassBean.getSaleType() != 2|| (courseClassBean.isBuyFlag() && showBuyState));
            // The price rules are the same as for plans, but the paid price comes from
            // getClassPrice.
            if (courseClassBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");

            } else if (courseClassBean.getSaleType() == 2) {
                helper.setText(R.id.tv_money, courseClassBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(courseClassBean.getClassPrice()));

                // The same precedence applies here: (bought and showBuyState) or crossPrice equal
                // to 0.0 hides the struck-through price.
                helper.setGone(R.id.tv_cross_price, courseClassBean.isBuyFlag() && showBuyState || 0.0 == courseClassBean.crossPrice);

                priceTextView.setText("¥" + courseClassBean.crossPrice);
            } else if (courseClassBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, courseClassBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.CourseBean) {
            // Course items show the lecturer's default photo through loadInsideImage, not a
            // rounded cover. An empty path is passed when there is no lecturer.
            CourseCollectionResponseEntity.CourseBean lessonBean = (CourseCollectionResponseEntity.CourseBean) item;
            GlideHelper.loadInsideImage(getContext(), imageView, lessonBean.getLecturer() != null ? lessonBean.getLecturer().getLecturerDefaultPhoto() : "");


            // Live courses show their begin time on the start-time line, and every other attribute
            // type shows the outline year. The lesson line is blank when lessonNum is 0.
            helper.setText(R.id.tv_course_type, CourseAttributeTypeConst.getType(lessonBean.getCourseAttributeType())).setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, lessonBean.getCourseName())
                    .setText(R.id.tv_start_time, lessonBean.getCourseAttributeType() == CourseAttributeTypeConst.LIVE ? getContext().getString(R.string.course_class_time, lessonBean.getBeginTime()) : getContext().getString(R.string.course_class_duration, lessonBean.getOutlineYear()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, lessonBean.getLessonNum() == 0 ? "" : getContext().getString(R.string.course_lesson, lessonBean.getLessonNum()))
                    .setGone(R.id.tv_duration, false)
                    .setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, lessonBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, lessonBean.getSaleType() != 2|| (lessonBean.isBuyFlag() && showBuyState));
            if (lessonBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");

            } else if (lessonBean.getSaleType() == 2) {
                // The paid price comes from getCoursePrice.
                helper.setText(R.id.tv_money, lessonBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(lessonBean.getCoursePrice()));
                helper.setGone(R.id.tv_cross_price, lessonBean.isBuyFlag() && showBuyState || 0.0 == lessonBean.crossPrice);
                priceTextView.setText("¥" + lessonBean.crossPrice);

            } else if (lessonBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, lessonBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        } else if (item instanceof CourseCollectionResponseEntity.OfflineListBean) {
            // Offline items use the poster, a type tag from CategoryCourseConst.FaceToFace, and
            // the offline start time and day count for the two info lines.
            CourseCollectionResponseEntity.OfflineListBean offlineListBean = (CourseCollectionResponseEntity.OfflineListBean) item;
            GlideHelper.loadRoundRectImage(getContext(), imageView, offlineListBean.getPosterKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));

            helper.setText(R.id.tv_course_type, CategoryCourseConst.FaceToFace.getTypeText(offlineListBean.getOfflineType())).setGone(R.id.tv_course_type, true)
                    .setText(R.id.tv_course_title, offlineListBean.getOfflineName())
                    .setText(R.id.tv_start_time, getContext().getString(R.string.course_offline_start, offlineListBean.getOfflineStartTime()))
                    .setGone(R.id.tv_start_time, false)
                    .setText(R.id.tv_duration, getContext().getString(R.string.course_offline_duration, offlineListBean.getOfflineDay()))
                    .setGone(R.id.tv_duration, false).setGone(R.id.view_center_divider, true)
                    .setText(R.id.tv_num, getContext().getString(R.string.course_class_buy_num, offlineListBean.getBuyNum()))
                    .setGone(R.id.tv_money_unit, offlineListBean.getSaleType() != 2||(offlineListBean.isBuyFlag() && showBuyState));
            if (offlineListBean.getSaleType() == 1) {
                helper.setText(R.id.tv_money, "免费");

            } else if (offlineListBean.getSaleType() == 2) {
                // The paid price comes from getClassPrice.
                helper.setText(R.id.tv_money, offlineListBean.isBuyFlag() && showBuyState ? "已购买" : String.valueOf(offlineListBean.getClassPrice()));
                helper.setGone(R.id.tv_cross_price, offlineListBean.isBuyFlag() && showBuyState || 0.0 == offlineListBean.crossPrice);
                priceTextView.setText("¥" + offlineListBean.crossPrice);

            } else if (offlineListBean.getSaleType() == 3) {
                helper.setText(R.id.tv_money, offlineListBean.isBuyFlag() && showBuyState ? "已领取" : "免费领取");
            }
        }
    }

    /**
     * Joins the type names with "+" and drops the trailing one. For example, ["Live", "Video"]
     * builds "Live+Video+" and then "Live+Video". A null or empty list gives "".
     */
    private String getTypeNames(List<String> typeList){
        String typeNames = "";
        if(typeList == null) {
            return "";
        }
        for(String name : typeList) {
            typeNames += name + "+";
        }
        // The check guards the empty case, in which there is no "+" to strip.
        if(typeNames.endsWith("+")) {
            typeNames = typeNames.substring(0, typeNames.lastIndexOf("+"));
        }

        return typeNames;
    }
}
