/*
 * Shows a group's course list, where each row is either a live or a video course, and draws one
 * row in a selected style. The constructor registers one item binder per entity class, so each
 * item is bound by the binder that matches its runtime class. Both binders inflate the same row
 * layout and fill it the same way: the name, the lesson count, the lecturer, and a round progress
 * bar whose color matches the selection state.
 */
package com.elvavex.zrlpa.function.clazz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.widget.RoundProgressBar;

public class ClazzListAdapter extends BaseBinderAdapter {
    /**
     * Used here only to get a LayoutInflater in the two binders' onCreateViewHolder.
     */
    Context context;
    /**
     * Layout position of the row drawn in the selected style. It is compared with each holder's
     * layout position on every bind, so a value of 2 highlights the third row.
     */
    int classPosition;

    public ClazzListAdapter(Context context, int classPosition) {
        this.context = context;
        this.classPosition = classPosition;
        // Binders are keyed on the exact entity class, so items of these two classes go to the
        // matching binder.
        addItemBinder(CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.class, new LiveBinderAdapter());
        addItemBinder(CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.class, new VideoBinderAdapter());
    }

    class VideoBinderAdapter extends BaseItemBinder<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity, BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_clazz, null, false));
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity entity) {
            // The lesson count is the total with a fixed suffix appended, so a total of 12 shows
            // as 12课时.
            baseViewHolder.setText(R.id.tv_clazz_name, entity.getCourseName())
                    .setText(R.id.tv_clazz_num, entity.getTotalNum() + "课时")
                    .setText(R.id.tv_teacher_name, entity.getLecturerName());

            RoundProgressBar progressBar = baseViewHolder.findView(R.id.progress);

            //变成选中样式
            if (classPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_main_green);
                baseViewHolder.setTextColorRes(R.id.tv_clazz_name, R.color.main_color)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.main_color)
                        .setBackgroundResource(R.id.line, R.color.main_color)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.main_color);
                // The progress bar takes the same color as the text: main color when the row is
                // selected, black otherwise.
                progressBar.setProgress(entity.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.main_color));
            } else {
                baseViewHolder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_grey);
                baseViewHolder.setTextColorRes(R.id.tv_clazz_name, R.color.black)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.black)
                        .setBackgroundResource(R.id.line, R.color.grey_300)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.black);
                progressBar.setProgress(entity.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }

    /**
     * Identical to the video binder apart from the entity type, so any change to the row styling
     * has to be made in both binders.
     */
    class LiveBinderAdapter extends BaseItemBinder<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity, BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_clazz, null, false));
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity entity) {
            baseViewHolder.setText(R.id.tv_clazz_name, entity.getCourseName())
                    .setText(R.id.tv_clazz_num, entity.getTotalNum() + "课时")
                    .setText(R.id.tv_teacher_name, entity.getLecturerName());

            RoundProgressBar progressBar = baseViewHolder.findView(R.id.progress);

            //变成选中样式
            if (classPosition == baseViewHolder.getLayoutPosition()) {
                baseViewHolder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_main_green);
                baseViewHolder.setTextColorRes(R.id.tv_clazz_name, R.color.main_color)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.main_color)
                        .setBackgroundResource(R.id.line, R.color.main_color)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.main_color);
                progressBar.setProgress(entity.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.main_color));
            } else {
                baseViewHolder.getView(R.id.rl_item).setBackgroundResource(R.drawable.shape_border_rectangle_radius24_grey);
                baseViewHolder.setTextColorRes(R.id.tv_clazz_name, R.color.black)
                        .setTextColorRes(R.id.tv_clazz_num, R.color.black)
                        .setBackgroundResource(R.id.line, R.color.grey_300)
                        .setTextColorRes(R.id.tv_teacher_name, R.color.black);
                progressBar.setProgress(entity.getStudyProgress(), ContextCompat.getColor(getContext(), R.color.black));
            }

        }
    }
}
