/*
 * Binds one row per live session of a course, choosing its text, icons and colors from the
 * session's courseLiveType. A value of 1 means the session is live now, -1 means a playback, and
 * any other value gives the plain live state. The same row layout as the video list is reused, so
 * the video-only views are hidden and the header is given a green background.
 */
package com.elvavex.zrlpa.function.clazz.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.LiveSaveStatusConst;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

public class CourseLiveCourseAdapter extends BaseQuickAdapter<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.LiveResourceListEntity, BaseViewHolder> {
    public CourseLiveCourseAdapter() {
        super(R.layout.item_video_course);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.LiveListEntity.LiveResourceListEntity entity) {
        int courseLiveType = entity.getCourseLiveType();
        int powerType = entity.getPowerType();

        // For a playback (-1), the time field shows watched over total duration, both formatted by
        // DateUtil.getTime; otherwise it shows the start time string. Exercises show as
        // done/total, for example 3/10.
        baseViewHolder.setText(R.id.tv_course_name, entity.getLiveTitle())
                .setText(R.id.tv_live_time, courseLiveType == -1 ? DateUtil.getTime(entity.getUserWatchDuration()) + "/" + DateUtil.getTime(entity.getLiveDuration()) : entity.getLiveStartTime())
                .setText(R.id.tv_problem_count, entity.getUserExerciseNum() + "/" + entity.getExerciseNum())
                .setText(R.id.tv_place_holder1, courseLiveType == 1 ? "直播中" : courseLiveType == -1 ? "回放" : "直播")
                .setImageResource(R.id.iv_is_buy_or_public, courseLiveType == 1 ? R.drawable.main_bottom_state_palying : courseLiveType == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre)
                .setBackgroundResource(R.id.fl_item_header, R.drawable.shape_bg_rectangle_top_radius10_green_08d88a)
                .setImageResource(R.id.iv_round, R.drawable.ic_round_rectangle_green)
                .setVisible(R.id.iv_video, false)
                .setVisible(R.id.iv_teacher_notes, false);

        //课次播放状态
        baseViewHolder.setImageResource(R.id.iv_is_play_back, courseLiveType != -1 ? R.drawable.ic_live_pre : R.drawable.ic_live_play_back);
        // The two status icons never show together: iv_is_buy_or_public appears only for type 1,
        // and iv_is_play_back for every other type.
        baseViewHolder.setVisible(R.id.iv_is_buy_or_public, courseLiveType == 1);
        baseViewHolder.setVisible(R.id.iv_is_play_back, courseLiveType != 1);

        // A playback row moves the start time into the second time field, because the first one
        // now holds the watch progress.
        baseViewHolder.setVisible(R.id.tv_live_time2, courseLiveType == -1);
        baseViewHolder.setText(R.id.tv_live_time2, entity.getLiveStartTime());

        if (courseLiveType == 1) {
            // Replaces the static icon set above with the same drawable played as a GIF, so a live
            // session shows an animated indicator.
            Glide.with(getContext()).asGif().load(R.drawable.main_bottom_state_palying).into((ImageView) baseViewHolder.getView(R.id.iv_is_buy_or_public));
        }
        int playbackStatus = entity.getPlaybackStatus();

        //回放视频id为空时显示回放状态
        if (courseLiveType == -1 && TextUtils.isEmpty(entity.getPlaybackVideoId()) && TextUtils.isEmpty(entity.getOldPlaybackVideoId())) {
            // Overwrites the watch progress set above, but only when both the current and the old
            // playback ids are empty.
            baseViewHolder.setText(R.id.tv_live_time, LiveSaveStatusConst.getPlaybackStatus1(playbackStatus));
        }

        // A session that is live now hides its time field and tints its label main color. Every
        // other type restores both, because holders are recycled.
        if (courseLiveType == 1) {
            baseViewHolder
                    .setVisible(R.id.tv_live_time, false)
                    .setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.main_color));
        } else {
            baseViewHolder
                    .setVisible(R.id.tv_live_time, true)
                    .setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.text_color_999));
        }

        // Hides the divider on the last row only. With 5 items, position 4 gives 4 + 1 == 5.
        if (getItemCount() == baseViewHolder.getLayoutPosition() + 1) {
            baseViewHolder.setVisible(R.id.view, false);
        } else {
            baseViewHolder.setVisible(R.id.view, true);
        }

    }
}
