/*
 * Binds one course row in the course tree from the MineCourseEntity held by a CourseNode. It shows
 * the course name, lesson count, learned percentage and a lecturer line, and it loads the
 * lecturer's default photo as the cover. convert also shows a live hint when the course resource
 * qualifies. A tap opens VideoCourseInfoActivity with the course id and attribute type.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.MineCourseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

/**
 * 课程节点
 *
 */
public class CourseNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 3 keeps this layout apart from the root (0), plan (1) and class-course (2)
        // providers, because the adapter maps nodes to providers by this value.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_course;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        CourseNode node = (CourseNode) data;
        MineCourseEntity entity = node.getCourseEntity();
        // TextUtils.isEmpty treats null and "" alike, so the teacher group is gone for both; the
        // lecture text is still set, which can read "主讲师:null" but stays hidden.
        helper.setText(R.id.tv_course_name, entity.getCourseName())
            .setText(R.id.tv_course_num, entity.getLessonNum() + "课时")
            .setText(R.id.tv_study_progress, "已学" + entity.getLearnProgress() + "%")
            .setGone(R.id.group_teacher, TextUtils.isEmpty(entity.getLecturerName()))
            .setText(R.id.tv_lecture_name, "主讲师:" + entity.getLecturerName());

        // 加载图片
        GlideHelper.loadInsideImage(getContext(), (ImageView) helper.getView(R.id.iv_course_cover), entity.getLecturerDefaultPhoto());
        // Comparing with compareTo rather than equals makes 0 and 0.00 both count as no progress,
        // shown grey; any positive value such as 5 shows "已学5%" in main color.
        if (entity.getLearnProgress().compareTo(new BigDecimal(0)) > 0) {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.text_color_999));
        }
        // 直播设置
        MineCourseEntity.ResourceEntity resource = entity.getResource();
        // A recycled holder may still show a previous row's live state, so every field touched in
        // the other branch is reset here.
        if (resource == null) {
            helper.setVisible(R.id.ll_live, false)
                .setImageDrawable(R.id.iv_live_now, null)
                .setText(R.id.tv_desc, "");
        } else {
            int courseLiveType = resource.getCourseLiveType();
            int attribute = resource.getResourceAttribute();
            // Visibility and color share one test: only attribute 2 with live type 1 shows the
            // live row and colors the title; otherwise the title is grey.
            helper.setVisible(R.id.ll_live, attribute == 2 && courseLiveType == 1)
                    .setText(R.id.tv_desc, resource.getResourceTitle())
                    .setTextColorRes(R.id.tv_desc, (attribute == 2 && courseLiveType == 1) ? R.color.main_color : R.color.text_color_999);
            if (attribute == 2 && courseLiveType == 1) GlideHelper.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_live_now), R.drawable.ic_playing_gif_white);
        }

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        CourseNode node = (CourseNode) data;
        MineCourseEntity entity = node.getCourseEntity();
        VideoCourseInfoActivity.toThis(getContext(), entity.getCourseId(), entity.getCourseAttributeType());

    }
}
