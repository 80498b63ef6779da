/*
 * Binds one study-plan card: its name, joined teaching types, buyer count, a price state taken
 * from saleType, a wrap-around row of promise tags and a horizontal strip of lecturers. The tag
 * row is filled later by a posted runnable that calls createTextViewTag for each tag. The lecturer
 * strip gets its own CoursePlanTeacherAdapter on every bind and forwards taps to the row, so the
 * whole card stays clickable.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.FlowLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CategoryCoursePlanAdapter extends BaseQuickAdapter<CategoryCoursePlanResponseEntity.CoursePlanBean, BaseViewHolder> {

    public CategoryCoursePlanAdapter() {
        super(R.layout.item_system_plan);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CategoryCoursePlanResponseEntity.CoursePlanBean item) {
        // Cross-price visibility is set for every saleType. For types 1 and 3 it is always hidden.
        TextView tvCrossPrice = helper.getView(R.id.tv_cross_price);
        tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.setText(R.id.tv_plan_name, item.planName)
                .setText(R.id.tv_plan_type, getTypeNames(item.teachingTypeList))
                .setGone(R.id.tv_plan_type, null == item.teachingTypeList || 0 == item.teachingTypeList.size())
                .setText(R.id.tv_people_num, item.buyNum + "人");

        // This sets the default unit visibility: shown only for an unbought saleType 2 item. The
        // fallback branch below overrides it.
        helper.setGone(R.id.tv_price_unit, !(item.saleType == 2 && !item.buyFlag));

        if (item.saleType == 1) {
            helper.setText(R.id.tv_price, "免费");
            helper.setGone(R.id.tv_cross_price, true);
        } else if (item.saleType == 3) {
            helper.setText(R.id.tv_price, item.buyFlag ? "已领取" : "免费领取");
            helper.setGone(R.id.tv_cross_price, true);
        } else if (item.saleType == 2) {
            helper.setText(R.id.tv_price, item.buyFlag ? "已购买" : String.valueOf(item.coursePrice));
            helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
            tvCrossPrice.setText("¥" + item.crossPrice);
        } else {
            helper.setText(R.id.tv_price, item.buyFlag ? "已购买" : 0 == item.coursePrice ? "" : String.valueOf(item.coursePrice));
            helper.setGone(R.id.tv_price_unit, item.buyFlag || 0 == item.coursePrice);
            helper.setGone(R.id.tv_cross_price, item.buyFlag || 0 == item.crossPrice);
            tvCrossPrice.setText("¥" + item.crossPrice);
        }

        FlowLayout flowLayout = helper.getView(R.id.fl_tag);
        // Tags left by the recycled holder are cleared at once, so a plan without promises shows
        // none before the layout is hidden.
        flowLayout.removeAllViews();
        if (item.planPromiseTypeList != null && item.planPromiseTypeList.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            // Tags are built in a posted runnable, after the current layout pass. It clears the
            // layout again because several binds of one recycled view can queue runnables, and
            // this way the last to run leaves only its own item's tags rather than a pile-up.
            flowLayout.post(() -> {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are in pixels, and the same params object is shared by every tag.
                params.setMargins(10, 5, 10, 5);
                flowLayout.removeAllViews();

                for (int i = 0; i < item.planPromiseTypeList.size(); i++) {
                    flowLayout.addView(createTextViewTag(item.planPromiseTypeList.get(i), params, flowLayout), params);
                }

                flowLayout.invalidate();
                flowLayout.requestLayout();
            });
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_teacher);
        // Scrolling is switched off in both directions, so the teacher strip stays a fixed row
        // inside the list item.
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
        // A finger-up on the strip is forwarded as a click on the whole item. Returning false
        // leaves the event unconsumed for the RecyclerView.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }

            return false;
        });
        // A fresh adapter on each bind means a recycled holder never keeps the previous item's
        // lecturers.
        CoursePlanTeacherAdapter teacherAdapter = new CoursePlanTeacherAdapter();
        recyclerView.setAdapter(teacherAdapter);
        if (item.lecturerList != null && 0 != item.lecturerList.size()) {
            teacherAdapter.addData(item.lecturerList);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private View createTextViewTag(String tagName, LinearLayout.LayoutParams params, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The tag is inflated with no parent, so the passed params are set on it explicitly for
        // the flow layout to use.
        View view = layoutInflater.inflate(R.layout.item_view_tag, null);
        TextView textView = view.findViewById(R.id.tag);
        textView.setText(tagName);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Joins the names with "+" and trims the trailing separator. A null or empty list yields an
     * empty string.
     */
    private String getTypeNames(List<String> typeNames) {
        String res = "";
        if (typeNames == null) return res;
        for (String item : typeNames) {
            res += item + "+";
        }
        if (res.endsWith("+")) {
            res = res.substring(0, res.lastIndexOf("+"));
        }
        return res;
    }
}
