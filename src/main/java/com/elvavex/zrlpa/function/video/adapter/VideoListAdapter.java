/*
 * Binds course video rows showing watched against total duration, exercises done against total,
 * teacher-note and video markers, and a video or lock icon. The icon is chosen from purchase state
 * set through setDate, and the last row hides its divider.
 */
package com.elvavex.zrlpa.function.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.VideoInfoRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

public class VideoListAdapter extends BaseQuickAdapter<VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity, BaseViewHolder> {

    boolean isBuy = false;
    int saleType = 0;
    public VideoListAdapter() {
        super(R.layout.item_video_course);
    }
    /**
     * convert reads these fields when rows bind, so call this before the data is set, or follow it
     * with a notify for rows already shown.
     */
    public void setDate(boolean isBuy,int saleType){
        this.isBuy = isBuy;
        this.saleType = saleType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity listEntity) {
        String courseName = listEntity.getCourseResourceTitle();
        boolean isHandout = listEntity.isHandoutFlag();// 老师笔记
        boolean isVideoView = listEntity.isVideoFlag();

        int duration = listEntity.getUserWatchDuration();// 累计观看时长
        int durationTotal = listEntity.getDuration();// 总时长

        int questionsDoneNumber = listEntity.getUserExerciseNum();// 已完成题目数量
        int questionsNumber = listEntity.getExerciseNum();// 总题数

        // Icon rule: bought, or saleType 1, always shows the white video icon. Otherwise a
        // non-audition row, or any row when saleType is 3, shows the lock. For example, not bought
        // with saleType 2 gives the video icon for an audition row and the lock for the rest.
        baseViewHolder
                .setText(R.id.tv_course_name, courseName)
                .setText(R.id.tv_live_time, DateUtil.getTime(duration) + "/" + DateUtil.getTime(durationTotal))
                .setText(R.id.tv_problem_count, questionsDoneNumber + "/" + questionsNumber)
                .setImageResource(R.id.iv_is_buy_or_public, (isBuy || saleType==1) ? R.drawable.ic_video_pause_white : (!listEntity.isAuditionFlag() || saleType==3)? R.drawable.ic_lock : R.drawable.ic_video_pause_white)
                .setText(R.id.tv_place_holder1, "视频")
                .setVisible(R.id.iv_video, true)
                .setVisible(R.id.iv_teacher_notes, isHandout)
                .setVisible(R.id.tv_live_time, isVideoView)
                .setVisible(R.id.iv_video, isVideoView);
        // 最后一个分割线不绘制
        if (getItemCount() == baseViewHolder.getLayoutPosition() + 1) {
            baseViewHolder.setVisible(R.id.view, false);
        } else {
            // Reset on the other rows because a recycled holder may have been the last row before.
            baseViewHolder.setVisible(R.id.view, true);
        }
    }

}
