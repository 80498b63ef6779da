/*
 * Binds one row per recorded video lesson in the shared row layout. Each row shows watch progress,
 * exercise counts, and a lock or play icon decided by purchase and sale settings given at
 * construction.
 */
package com.elvavex.zrlpa.function.clazz.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

public class CourseVideoListAdapter extends BaseQuickAdapter<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity, BaseViewHolder> {

    /**
     * Applies to every row; together with each entity's audition flag and saleType, it decides
     * whether a lesson shows as unlocked.
     */
    boolean isBuy;
    int saleType;

    public CourseVideoListAdapter(boolean isBuy, int saleType) {
        super(R.layout.item_video_course);
        this.isBuy = isBuy;
        this.saleType = saleType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity entity) {

        boolean hasPaper = entity.isHandoutFlag();
        boolean hasVideo = entity.isVideoFlag();

        // The play icon shows when the lesson is bought, when saleType is 1, or when it is an
        // audition and saleType is not 3, since && binds tighter than ||. For example, unbought
        // with saleType 3 and an audition shows the lock. iv_video is set visible and then set
        // again to hasVideo, and the later call decides.
        baseViewHolder
                .setText(R.id.tv_course_name, entity.getCourseResourceTitle())
                .setText(R.id.tv_live_time, DateUtil.getTime(entity.getUserWatchDuration()) + "/" + DateUtil.getTime(entity.getDuration()))
                .setText(R.id.tv_problem_count, entity.getUserExerciseNum() + "/" + entity.getExerciseNum())
                .setImageResource(R.id.iv_is_buy_or_public, (isBuy || saleType == 1 || entity.isAuditionFlag() && saleType != 3) ? R.drawable.ic_video_pause_white : R.drawable.ic_lock)
                .setText(R.id.tv_place_holder1, "视频")
                .setVisible(R.id.iv_video, true)
                .setVisible(R.id.iv_teacher_notes, hasPaper)
                .setVisible(R.id.tv_live_time, hasVideo)
                .setVisible(R.id.iv_video, hasVideo);

        // The last row hides its divider, using the same rule as the live list.
        if (getItemCount() == baseViewHolder.getLayoutPosition() + 1) {
            baseViewHolder.setVisible(R.id.view, false);
        } else {
            baseViewHolder.setVisible(R.id.view, true);
        }
    }
}
