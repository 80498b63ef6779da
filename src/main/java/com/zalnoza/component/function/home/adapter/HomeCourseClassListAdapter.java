/*
 * Binds the home page's course class rows. The price label depends on sale type and purchase
 * state, and the row also shows name, start time, lesson count and a highlighted learner count. A
 * nested, non-scrolling horizontal list shows only the first lecturer through
 * HomeCourseClassTeacherAdapter. Touches that end on that nested list are passed on as a click on
 * the whole row.
 */
package com.zalnoza.component.function.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.SpanStringHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseClassListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean, BaseViewHolder> {


    public HomeCourseClassListAdapter() {
        super(R.layout.item_home_course_class_list);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder viewHolder, HomeResponseEntity.DataBean.ClassListBean itemBean) {
        // Holders are recycled, so the struck-through old price is hidden first; only the unbought
        // paid branch below can show it again.
        viewHolder.setGone(R.id.tv_cross_price, true);
        // saleType 1 is shown as free and 2 as a price. Any other value gets the claimed or
        // claim-for-free wording, depending on buyFlag.
        if (itemBean.saleType == 1) {
            viewHolder.setText(R.id.tv_price, "免费");
        } else if (itemBean.saleType == 2) {
            if (itemBean.buyFlag) {
                viewHolder.setText(R.id.tv_price, "已购买");
            } else {
                // The size span runs from index 0 to 1, so only the leading ¥ sign takes the
                // dp_px_13 size.
                viewHolder.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + itemBean.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                // buyFlag is already false in this branch, so only crossPrice decides: 0 keeps the
                // old price hidden, and any other value shows it.
                viewHolder.setGone(R.id.tv_cross_price, itemBean.buyFlag || 0 == itemBean.crossPrice);
                TextView tvCrossPrice = viewHolder.getView(R.id.tv_cross_price);
                // setFlags replaces every paint flag, leaving only strike-through and
                // anti-aliasing.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                tvCrossPrice.setText("¥" + itemBean.crossPrice);
            }
        } else {
            if (itemBean.buyFlag) {
                viewHolder.setText(R.id.tv_price, "已领取");
            } else {
                viewHolder.setText(R.id.tv_price, "免费领取");
            }
        }

        viewHolder.setText(R.id.tv_name, itemBean.className)
                .setText(R.id.tv_start_time, "开课时间：" + itemBean.beginTime)
                .setText(R.id.tv_course_count, (itemBean.className.equals("专业科目") ? 60 : 30) + "课时   学分：10")
                .setGone(R.id.tv_course_type, true)
                .setText(R.id.tv_course_type, CourseClassTypeConst.getType(itemBean.classCourseType))
                .setText(R.id.tv_study_count, SpanStringHelper.setTextColor(itemBean.buyNum + "人在学习", 0, String.valueOf(itemBean.buyNum).length() + 1, getContext().getResources().getColor(R.color.main_color)))
                .setText(R.id.tv_study_count_hidden, SpanStringHelper.setTextColor(itemBean.buyNum + "人在学习", 0, String.valueOf(itemBean.buyNum).length() + 1, getContext().getResources().getColor(R.color.main_color)));

        // A new layout manager with both scroll directions disabled is set on every bind, so the
        // inner list never scrolls on its own.
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_teacher);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Returning false leaves the event to the inner list as usual. ACTION_UP alone triggers
        // the row's click, so a tap on the lecturer area still counts as a tap on the row.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                viewHolder.itemView.performClick();
            }
            return false;
        });

        // With no lecturers the inner list is hidden, and the learner count switches to its
        // hidden-layout twin. The early return skips the adapter setup.
        if (itemBean.lecturerList == null || itemBean.lecturerList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            viewHolder.setGone(R.id.tv_study_count, true).setGone(R.id.tv_study_count_hidden, false);
            return;
        }
        // A recycled holder may have had the list hidden by an earlier empty item, so it is made
        // visible again here.
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        viewHolder.setGone(R.id.tv_study_count, false).setGone(R.id.tv_study_count_hidden, true);
        // A new single-item list and adapter are built on each bind, holding only the first
        // lecturer.
        List<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean> lecturerListBeans = new ArrayList<>();
        lecturerListBeans.add(itemBean.lecturerList.get(0));
        recyclerView.setAdapter(new HomeCourseClassTeacherAdapter(lecturerListBeans));
    }
}
