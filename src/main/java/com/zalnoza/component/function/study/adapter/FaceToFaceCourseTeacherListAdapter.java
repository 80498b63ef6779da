/*
 * Shows face-to-face course lecturers with the same delayed skeleton scheme as
 * CourseTeacherListAdapter, but reads the head picture key, stage name and intro from the detail
 * entity. On each bind, the Broccoli kept for that item view puts placeholder shapes over the
 * row's name, intro and avatar views. A task posted 1200 ms later removes them and loads the real
 * content. Both per-view maps last across rebinds until onDestroy cancels every task and clears
 * them.
 */
package com.zalnoza.component.function.study.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.helper.DrawableUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class FaceToFaceCourseTeacherListAdapter extends BaseQuickAdapter<FaceToFaceDetailEntity.LecturerListBean, BaseViewHolder> {

    /**
     * One Broccoli per item view, created on its first bind and reused on every later bind of that
     * view.
     */
    private Map<View, Broccoli> mViewPlaceholderManager;
    /**
     * The most recent delayed task for each item view, kept so it can be cancelled.
     */
    private Map<View, Runnable> mTaskManager;
    String color = "#F7F7F7";
    /**
     * Parsed once per adapter and shared by the rectangle and oval placeholders.
     */
    int placeHolderColor = Color.parseColor(color);

    public FaceToFaceCourseTeacherListAdapter() {
        // Uses the same row layout as CourseTeacherListAdapter, so the view ids below come from
        // that layout.
        super(R.layout.item_course_info_teacher);
        mViewPlaceholderManager = new HashMap<>();
        mTaskManager = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, FaceToFaceDetailEntity.LecturerListBean item) {
        View tvTeacherName = holder.getView(R.id.tv_teacher_name);
        View tvTeacherInfo = holder.getView(R.id.tv_teacher_info);
        View ivTeacherHeader = holder.getView(R.id.iv_teacher_header);
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView, broccoli);
        }
        // Drops the placeholders from the view's last bind before the three new ones are added.
        broccoli.removeAllPlaceholders();
        final Broccoli finalBroccoli = broccoli;
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvTeacherName)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvTeacherInfo)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build());
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(ivTeacherHeader)
                .setDrawable(DrawableUtils.createOvalDrawable(placeHolderColor))
                .build());
        broccoli.show();
        Runnable task = mTaskManager.get(holder.itemView);
        // A new task is created on every bind, replacing the view's previous one.
        if (task != null) {
            // Without this cancel, a task from an earlier bind could still run and show the
            // previous lecturer in this row.
            holder.itemView.removeCallbacks(task);
        }
        task = new Runnable() {
            @Override
            public void run() {
                // Clears the skeleton first, then loads the avatar and sets the text from the item
                // this task captured.
                finalBroccoli.removeAllPlaceholders();
                GlideHelper.loadCircleImage(getContext(), (ImageView) holder.getView(R.id.iv_teacher_header), item.getHeadPicKey());
                holder.setText(R.id.tv_teacher_name, item.getStageName())
                        .setText(R.id.tv_teacher_info, item.getIntro());
            }
        };
        mTaskManager.put(holder.itemView, task);
        // The placeholders stay visible for 1200 ms before the real content replaces them.
        holder.itemView.postDelayed(task, 1200);
    }


    /**
     * Cancels every pending task, removes all placeholders and empties both maps, so later binds
     * start from new entries.
     */
    public void onDestroy() {
        for (View view : mTaskManager.keySet()) {
            view.removeCallbacks(mTaskManager.get(view));
        }
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
