/*
 * Binds one class-course row in the course tree. convert fills the name, lesson count, learned
 * percentage, a rounded cover and an optional live row from the node's MineCourseEntity. onClick
 * opens VideoCourseInfoActivity for that course. Both methods cast the node to CourseClassNode, so
 * only nodes of that type may be routed here.
 */
package com.zalnoza.component.function.study.adapter.node.course;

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
 * 班级课程
 *
 */
public class CourseClassNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 2 differs from the 0, 1 and 3 returned by the sibling providers; the node adapter
        // picks a provider by this number, so two providers must never share it.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_course_class;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        CourseClassNode node = (CourseClassNode) data;
        MineCourseEntity entity = node.getCourseEntity();
        helper.setText(R.id.tv_course_name, entity.getCourseName())
            .setText(R.id.tv_course_num, entity.getLessonNum() + "课时")
            .setText(R.id.tv_study_progress, "已学" + entity.getLearnProgress() + "%");
        // 加载图片
        GlideHelper.loadRoundRectImage(getContext(), (ImageView) helper.getView(R.id.iv_course_cover), entity.getCoverKey(), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_4));
        // BigDecimal.compareTo ignores scale, so a progress of 0.00 counts as zero and keeps the
        // grey color, while 0.01 turns the label main color; the label text keeps the scale, e.g.
        // "已学12.50%".
        if (entity.getLearnProgress().compareTo(new BigDecimal(0)) > 0) {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.tv_study_progress, getContext().getResources().getColor(R.color.text_color_999));
        }
        // 直播设置
        MineCourseEntity.ResourceEntity resource = entity.getResource();
        // Rows are recycled, so the no-resource case hides the live row, drops its image and
        // empties the description rather than keeping values bound for an earlier course.
        if (resource == null) {
            helper.setVisible(R.id.ll_live, false)
                .setImageDrawable(R.id.iv_live_now, null)
                .setText(R.id.tv_desc, "");
        } else {
            int courseLiveType = resource.getCourseLiveType();
            int attribute = resource.getResourceAttribute();
            // The live row, the main-color description and the animated icon apply only when
            // attribute is 2 and live type is 1; any other pair shows the title in grey with the
            // live row hidden.
            helper.setVisible(R.id.ll_live, attribute == 2 && courseLiveType == 1)
                    .setText(R.id.tv_desc, resource.getResourceTitle())
                    .setTextColorRes(R.id.tv_desc, (attribute == 2 && courseLiveType == 1) ? R.color.main_color : R.color.text_color_999);
            if (attribute == 2 && courseLiveType == 1) GlideHelper.loadImage(getContext(), (ImageView) helper.getView(R.id.iv_live_now), R.drawable.ic_playing_gif_white);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        CourseClassNode node = (CourseClassNode) data;
        MineCourseEntity entity = node.getCourseEntity();
        // Uses only the course id and attribute type; the clicked view and position are ignored,
        // so a tap anywhere in the row opens the same course.
        VideoCourseInfoActivity.toThis(getContext(), entity.getCourseId(), entity.getCourseAttributeType());
    }

}
