/*
 * Draws both root headers of the collected-questions tree and toggles them on tap. convert chooses
 * the header title by root kind and shows the divider only for the question-paper root. It then
 * turns the arrow to 0 degrees when the node is expanded and to -90 when it is collapsed.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;
import com.elvavex.zrlpa.R;

public class CourseQuestionCollectedRootNodeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data instanceof CourseQuestionCollectedRootNodeEntity.CourseRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.GONE);
            helper.setText(R.id.tv_course_name, "随堂练习题");
        } else if (data instanceof CourseQuestionCollectedRootNodeEntity.QuestionPaperRootNode) {
            helper.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_course_name, "阶段测评");
        }

        // Both root node classes must extend BaseExpandNode, or this cast throws.
        BaseExpandNode expandNode = (BaseExpandNode) data;
        if (expandNode.isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_root_node_provider;
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_EXPAND;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The toggle runs first, so isExpanded below already reports the new state. The arrow is
        // then set to match that state at once, without animation.
        getAdapter().expandOrCollapse(position);

        BaseExpandNode expandNode = (BaseExpandNode) data;
        if (expandNode.isExpanded())
            helper.getView(R.id.iv_arrow).setRotation(0);
        else
            helper.getView(R.id.iv_arrow).setRotation(-90);
    }
}
