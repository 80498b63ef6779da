/*
 * Fills each live-course resource row from its courseLiveType. A value of 1 gets the live label,
 * highlight color and animated icon, and -1 gets the replay label with watched and total duration.
 * Any other value gets the start time and the upcoming icon. A long setter chain first writes
 * default text, images and visibility, then later statements overwrite tv_live_time and the label
 * color for special cases. The divider is hidden on the last row.
 */
package com.elvavex.zrlpa.function.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.LiveSaveStatusConst;
import com.elvavex.zrlpa.entity.response.LiveInfoRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveInfoRespEntity.DataEntity.LiveResourceListEntity, BaseViewHolder> {
    public LiveCourseAdapter() {
        super(R.layout.item_video_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoRespEntity.DataEntity.LiveResourceListEntity item) {
        // Every branch below depends on this value, including the label, the icons, the time text
        // and the color.
        int courseLiveType = item.getCourseLiveType();
        //课节状态
        int playbackStatus = item.getPlaybackStatus();
        //权限
        item.getPowerType();

        // For -1 the time text becomes watched/total, e.g.
        // "DateUtil.getTime(watch)/DateUtil.getTime(duration)". Otherwise it is the start time.
        // Both may be replaced further down.
        helper.setText(R.id.tv_course_name, item.getLiveTitle())
                .setText(R.id.tv_live_time, courseLiveType == -1 ? DateUtil.getTime(item.getUserWatchDuration()) + "/" + DateUtil.getTime(item.getLiveDuration()) :
                        item.getLiveStartTime())
                .setText(R.id.tv_problem_count, item.getUserExerciseNum() + "/" + item.getExerciseNum())
                .setText(R.id.tv_place_holder1, courseLiveType == 1 ? "直播中" : (courseLiveType == -1 ? "回放" : "直播"))
                .setImageResource(R.id.iv_is_buy_or_public, courseLiveType == 1 ? R.drawable.main_bottom_state_palying :
                        courseLiveType == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre)
                .setBackgroundResource(R.id.fl_item_header, R.drawable.shape_bg_rectangle_top_radius10_green_08d88a)
                .setImageResource(R.id.iv_round, R.drawable.ic_round_rectangle_green)
                .setVisible(R.id.iv_video, false)
                .setVisible(R.id.iv_teacher_notes, false);
        // iv_is_buy_or_public and iv_is_play_back are never both visible. Only live rows show the
        // first, and all other rows show the second.
        helper.setImageResource(R.id.iv_is_play_back, courseLiveType == -1 ? R.drawable.ic_live_play_back : R.drawable.ic_live_pre);
        helper.setVisible(R.id.iv_is_buy_or_public, courseLiveType == 1);
        helper.setVisible(R.id.iv_is_play_back, courseLiveType != 1);
        // The second time view repeats the start time but is shown only on replay rows.
        helper.setVisible(R.id.tv_live_time2, courseLiveType == -1);
        helper.setText(R.id.tv_live_time2, item.getLiveStartTime());

        //如果正在直播，显示直播图标
        if (courseLiveType == 1) {
            // Reloads the same drawable as an animated GIF, replacing the static image set in the
            // chain above.
            Glide.with(getContext()).asGif().load(R.drawable.main_bottom_state_palying).into((ImageView) helper.getView(R.id.iv_is_buy_or_public));
        }
        //如果有回放但是正在转视频
        if (courseLiveType == -1 && TextUtils.isEmpty(item.getPlaybackVideoId()) && TextUtils.isEmpty(item.getOldPlaybackVideoId())) {
            // A replay with neither a playback video id nor an old one shows the status text for
            // playbackStatus in place of the duration.
            helper.setText(R.id.tv_live_time, LiveSaveStatusConst.getPlaybackStatus1(playbackStatus));
        }

        //正在直播的特殊展示处理
        if (courseLiveType == 1) {
            // Live rows overwrite the start time with a string of spaces.
            helper.setText(R.id.tv_live_time, "                 ");
            helper.setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.main_color));
        } else {
            helper.setTextColor(R.id.tv_place_holder1, ContextCompat.getColor(getContext(), R.color.text_color_999));
        }

        //判断是否为最后一个
        if (getItemCount() == helper.getLayoutPosition() + 1) {
            // Hides the divider on the last row. For example, with 5 items the row at position 4
            // gives 5 == 4 + 1.
            helper.setVisible(R.id.view, false);
        } else {
            // Restores the divider explicitly, because a reused holder may have had it hidden.
            helper.setVisible(R.id.view, true);
        }
    }
}
