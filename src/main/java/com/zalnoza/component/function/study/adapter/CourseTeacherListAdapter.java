/*
 * Lists course lecturers with a skeleton effect. Every bind first covers the name, intro and
 * avatar views with flat placeholder shapes. It then posts a task that removes them after 1200 ms
 * and fills in the lecturer's name, intro and round avatar. One Broccoli and one pending task are
 * kept per item view in two maps, so a rebound view reuses its placeholder holder and cancels its
 * older task before posting a new one. onDestroy cancels all pending tasks, strips the
 * placeholders and empties both maps.
 */
package com.zalnoza.component.function.study.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.helper.DrawableUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class CourseTeacherListAdapter extends BaseQuickAdapter<CourseInfoResponseEntity.DataBean.CourseLecturerListBean, BaseViewHolder> {

    /**
     * Keyed by item view, so each recycled view has at most one Broccoli. Entries stay until
     * onDestroy.
     */
    private Map<View, Broccoli> mViewPlaceholderManager;
    /**
     * Holds the last task posted for each item view, so a rebind or onDestroy can cancel it.
     */
    private Map<View, Runnable> mTaskManager;
    String color="#F7F7F7";
    /**
     * Parsed once per adapter from the string above and used for all three placeholder shapes.
     */
    int placeHolderColor= Color.parseColor(color);
    public CourseTeacherListAdapter() {
        super(R.layout.item_course_info_teacher);
        mViewPlaceholderManager = new HashMap<>();
        mTaskManager = new HashMap<>();

    }

    @Override
    protected void convert(BaseViewHolder holder, CourseInfoResponseEntity.DataBean.CourseLecturerListBean item) {
        View tvTeacherName = holder.getView(R.id.tv_teacher_name);
        View tvTeacherInfo = holder.getView(R.id.tv_teacher_info);
        View ivTeacherHeader = holder.getView(R.id.iv_teacher_header);
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        // Cleared first so placeholders from this view's previous bind do not pile up.
        broccoli.removeAllPlaceholders();
        final Broccoli finalBroccoli = broccoli;
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvTeacherName)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor,5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvTeacherInfo)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor,5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(ivTeacherHeader)
                .setDrawable(DrawableUtils.createOvalDrawable(placeHolderColor))
                .build());
        broccoli.show();
        Runnable task = mTaskManager.get(holder.itemView);
        // Cancels the task from this view's previous bind. Otherwise it could fire later and write
        // the old lecturer into a row that now shows another.
        if (task != null) {
            holder.itemView.removeCallbacks(task);
        }
        // Created on every bind so the task carries this bind's item; replaces the view's
        // previous task.
        task = new Runnable() {
            @Override
            public void run() {
                // Placeholders are removed before the text and image are set, so the real content
                // is what shows.
                finalBroccoli.removeAllPlaceholders();
                holder.setText(R.id.tv_teacher_name, item.lecturerName)
                        .setText(R.id.tv_teacher_info, item.lecturerIntro);
                GlideHelper.loadCircleImage(getContext(), (ImageView) holder.getView(R.id.iv_teacher_header),item.lecturerHeadPic);
            }
        };
        mTaskManager.put(holder.itemView, task);
        // Runs on the view's message queue after 1200 ms. Until then the row shows only
        // placeholders.
        holder.itemView.postDelayed(task, 1200);
    }


    public void onDestroy(){
        for (View view : mTaskManager.keySet()) {
            // Removes each view's pending task, so none of them runs after this call.
            view.removeCallbacks(mTaskManager.get(view));
        }
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
