/*
 * Draws a course row under a plan with the course name, hiding the bottom divider when lastFlag is
 * set. A tap opens the collected homework screen for that course, passing its id, attribute type
 * and name.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.activity.QuestionCollectedHomeworkActivity;
import com.elvavex.zrlpa.R;

public class QuestionCollectedCourseItemNodeProvider extends BaseNodeProvider {

    /**
     * This must match ITEM_TYPE_ITEM in QuestionCollectedCourseAdapter for course nodes to reach
     * this provider.
     */
    private static final int ITEM_TYPE_ITEM = 2;


    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_course_item_node_provider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionCollectedCourseResponseEntity.DataBean.CourseListBean courseListBean = (QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) baseNode;
        baseViewHolder
                .setText(R.id.tv_name, courseListBean.courseName)
                .setGone(R.id.view_bottom_line, courseListBean.lastFlag);
    }

    /**
     * 打开该课程的收藏作业页面
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        QuestionCollectedCourseResponseEntity.DataBean.CourseListBean courseListBean = (QuestionCollectedCourseResponseEntity.DataBean.CourseListBean) data;
        // Navigation needs the host to be a QuestionCollectedActivity; in any other context the
        // tap does nothing.
        if (getContext() instanceof QuestionCollectedActivity)
            QuestionCollectedHomeworkActivity.toThis((QuestionCollectedActivity) getContext(), courseListBean.courseId, courseListBean.courseAttributeType, courseListBean.courseName);
    }

}
