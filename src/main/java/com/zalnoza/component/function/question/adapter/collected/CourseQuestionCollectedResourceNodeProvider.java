/*
 * Renders resource nodes in the collected-questions tree with the resource name and top and bottom
 * connector lines. The visibility of those lines comes from the showLeftTopLine and
 * showLeftBottomLine flags prepared on each bean. Because setVisible hides a line while keeping
 * its space, rows keep the same layout whichever lines are shown.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.elvavex.zrlpa.R;

public class CourseQuestionCollectedResourceNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.ResourceListBean resourceListBean = (QuestionsCourseCollectedResponseEntity.ResourceListBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, resourceListBean.resourceName);

        baseViewHolder.setVisible(R.id.v_top_line, resourceListBean.showLeftTopLine);
        baseViewHolder.setVisible(R.id.v_bottom_line, resourceListBean.showLeftBottomLine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_resource_node;
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_COURSE_ITEM_RESOURCES;
    }
}
