/*
 * Binds one catalogue course row: cover, title, credits and a course-type tag. It reuses
 * item_course_list, which is also the layout for the learner's own courses, so the progress and
 * last-lesson views that layout contains are hidden here.
 */
package com.elvavex.zrlpa.ui.course.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.common.CourseTypeConst;
import com.elvavex.zrlpa.bean.response.CourseListResponseBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * 课程列表
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListResponseBean.DataBean.CourseListBean, BaseViewHolder> {
    public CourseListAdapter() {
        super(R.layout.item_course_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListResponseBean.DataBean.CourseListBean listBean) {
        // Public courses get a grey tag with a divider-coloured border; every other type gets the
        // main colour for both text and border. Type names come from CourseTypeConst.
        holder.setVisible(R.id.line, holder.getLayoutPosition() != getData().size())
                .setText(R.id.tv_course_title, listBean.getCourseName())
                .setVisible(R.id.tv_duration,false)
                .setVisible(R.id.view_center_divider,false)
                .setVisible(R.id.tv_last_section,false)
                .setVisible(R.id.tv_course_type,true)
                .setText(R.id.tv_course_type,CourseTypeConst.getTypeName(listBean.getCourseType()))
                .setTextColor(R.id.tv_course_type,listBean.getCourseType()==CourseTypeConst.COURSE_TYPE_PUBLIC?ContextCompat.getColor(getContext(), R.color.text_color_a2a5a3):ContextCompat.getColor(getContext(), R.color.main_color))
                .setBackgroundResource(R.id.tv_course_type,listBean.getCourseType()==CourseTypeConst.COURSE_TYPE_PUBLIC?R.drawable.border_rectangle_radius2_divider:R.drawable.border_rectangle_radius2_main_color)
                .setText(R.id.tv_credit, listBean.getCredit() + "学分");
        // The cover is loaded from its key by GlideHelper with a corner radius of 5.
        GlideHelper.loadRoundRectImage(getContext(), holder.getView(R.id.iv_course_cover), listBean.getCoverKey(), 5);

    }
}
