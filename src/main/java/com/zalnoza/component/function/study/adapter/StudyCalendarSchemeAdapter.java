/*
 * Binds live-session rows for the study calendar. Each row shows a time range cut from the start
 * and end strings, the title, course, major and lecturer, and a completion badge. A live-state
 * label and icon are then chosen by courseLiveType.
 */
package com.zalnoza.component.function.study.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.elvavex.zrlpa.R;

/**
 * 学习日历标记适配器
 */
public class StudyCalendarSchemeAdapter extends BaseQuickAdapter<StudyCalendarResponseEntity.DataBean.LiveListBean, BaseViewHolder> {

    /**
     * Values of courseLiveType that the switch below handles. The title color also checks
     * NOT_START.
     */
    private static final int COMPLETE = -1;
    private static final int LIVING = 1;
    private static final int NOT_START = 0;

    public StudyCalendarSchemeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyCalendarResponseEntity.DataBean.LiveListBean item) {
        // liveEndTime must contain a space, because index 1 is read next. The part after the first
        // space is taken as the time, such as 10:30:00.
        String[] endTimeString = item.liveEndTime.split(" ");
        String endTime = endTimeString[1];
        // Rows with a missing or short time return early, leaving the views as a recycled holder
        // last had them.
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(item.liveStartTime) || item.liveStartTime.length() < 4 || endTime.length() < 4) {
            return;
        }
        // Dropping the last three characters turns 10:30:00 into 10:30. The start time is cut the
        // same way, so a start of 09:00:00 shows as 09:00-10:30.
        endTime = endTime.substring(0, endTime.length() - 3);
        // The completion badge shows only when completedFlag is true. Not-started titles are grey
        // and all others black.
        holder.setGone(R.id.tv_study_state, !item.completedFlag)
                .setText(R.id.tv_time, item.liveStartTime.substring(0, item.liveStartTime.length() - 3) + "-" + endTime)
                .setText(R.id.tv_resource_name, item.liveTitle)
                .setText(R.id.tv_course_name, item.courseName)// 课程名称
                .setTextColorRes(R.id.tv_resource_name, item.courseLiveType == NOT_START ? R.color.text_color_999 : R.color.black)
                .setText(R.id.tv_major_name, item.majorName)
                .setText(R.id.tv_teacher, "讲师:" + item.lecturerName);
        // Any value other than -1, 0 or 1 matches no case and leaves the state label and icon as
        // the holder had them.
        switch (item.courseLiveType) {
            case LIVING:
                holder.setText(R.id.tv_live_state, "直播中")
                        .setTextColorRes(R.id.tv_live_state, R.color.main_color)
                        .setGone(R.id.iv_live_icon, false);
                ImageView imageView = holder.getView(R.id.iv_live_icon);
                // The animated playing drawable is loaded only for rows that are live.
                Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(imageView);
                break;
            case COMPLETE:
                holder.setText(R.id.tv_live_state, "回放")
                        .setTextColorRes(R.id.tv_live_state, R.color.text_color)
                        .setGone(R.id.iv_live_icon, true);
                break;
            case NOT_START:
                holder.setText(R.id.tv_live_state, "直播未开始")
                        .setTextColorRes(R.id.tv_live_state, R.color.text_color_999)
                        .setGone(R.id.iv_live_icon, true);
                break;
        }
    }
}
