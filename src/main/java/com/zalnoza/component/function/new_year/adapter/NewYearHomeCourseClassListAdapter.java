/*
 * Binds each class-list entry to a row. convert picks the price label from saleType and buyFlag,
 * fills in the name, start time, counts and course type, and then sets up a nested teacher list
 * that does not scroll. Rows are recycled, so each visibility that a branch changes is set again
 * on every bind.
 */
package com.zalnoza.component.function.new_year.adapter;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.adapter.HomeCourseClassTeacherAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class NewYearHomeCourseClassListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {

    public NewYearHomeCourseClassListAdapter() {
        super(R.layout.item_home_course_class_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponseEntity.DataBean.ClassListBean item) {
        // Hidden first so that a recycled row does not keep a struck-through price from an earlier
        // item. Only the unpurchased paid branch may show it again.
        helper.setGone(R.id.tv_cross_price, true);
        // saleType 1 shows a free label. 2 is a paid class that shows either a purchased label or
        // the price. Any other value is treated as a free-to-claim class.
        if (item.saleType == 1) {
            helper.setText(R.id.tv_price, "免费");
        } else if (item.saleType == 2) {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已购买");
            } else {
                // The span 0 to 1 resizes only the leading ¥ sign to dp_px_13, so "¥99" keeps the
                // digits at the view's own size.
                helper.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + item.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                helper.setGone(R.id.tv_cross_price, item.buyFlag || 0.0 == item.crossPrice);
                TextView priceText = helper.getView(R.id.tv_cross_price);
                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                priceText.setText("¥" + item.crossPrice);
            }
        } else {
            if (item.buyFlag) {
                helper.setText(R.id.tv_price, "已领取");
            } else {
                helper.setText(R.id.tv_price, "免费领取");
            }
        }
        // tv_course_type is hidden when lessonNum is 0. The study-count colour span ends one past
        // the digit count: for buyNum = 128, the text "128人在学习" gets a span from 0 to 4.
        helper.setText(R.id.tv_name, item.className)
                .setText(R.id.tv_start_time, "开课时间：" + item.beginTime)
                .setText(R.id.tv_course_count, "共" + item.courseNum + "个课程  " + item.lessonNum + "课时")
                .setGone(R.id.tv_course_type, item.lessonNum == 0)
                .setText(R.id.tv_course_type, CourseClassTypeConst.getType(item.classCourseType))
                .setBackgroundResource(R.id.tv_course_type, R.drawable.shape_bg_rectangle_radius2_new_year_gradient)
                .setText(R.id.tv_study_count, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length() + 1, getContext().getResources().getColor(R.color.new_year_color)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper.setTextColor(item.buyNum + "人在学习", 0, String.valueOf(item.buyNum).length() + 1, getContext().getResources().getColor(R.color.new_year_color)));
        RecyclerView rvTeacher = helper.getView(R.id.rv_teacher);
        // Scrolling is turned off in both directions, so the nested teacher list never takes
        // gestures from the outer list.
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // A touch on the teacher list that ends with ACTION_UP is passed on as a click on the
        // whole row. Returning false leaves the event unconsumed.
        rvTeacher.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });
        // With no lecturers, the teacher list is hidden and tv_study_count_hidden is shown in
        // place of tv_study_count. Otherwise it is the reverse, and a new teacher adapter is set
        // for this item.
        if (item.lecturerList == null || item.lecturerList.size() == 0) {
            rvTeacher.setVisibility(View.GONE);
            helper.setGone(R.id.tv_study_count, true)
                    .setGone(R.id.tv_study_count_hidden, false);
        } else {
            if (rvTeacher.getVisibility() == View.GONE) {
                rvTeacher.setVisibility(View.VISIBLE);
            }
            helper.setGone(R.id.tv_study_count, false)
                    .setGone(R.id.tv_study_count_hidden, true);
            rvTeacher.setAdapter(new HomeCourseClassTeacherAdapter(item.lecturerList));
        }
    }
}
