/*
 * Renders course nodes in the collected-questions tree by casting each node to CourseListBean and
 * showing its course name. It uses the TYPE_COURSE_ITEM view type, which
 * CourseQuestionCollectedRootAdapter assigns to CourseListBean nodes.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.elvavex.zrlpa.R;

public class CourseQuestionCollectedCourseNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast holds because the root adapter gives this view type only to CourseListBean
        // nodes; any other node routed here would throw ClassCastException.
        QuestionsCourseCollectedResponseEntity.CourseListBean courseListBean = (QuestionsCourseCollectedResponseEntity.CourseListBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, courseListBean.courseName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_course_node;
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_COURSE_ITEM;
    }
}
