/*
 * Binds the two group header rows that share TYPE_EXPAND. It sets the title and the v_dev view for
 * each group, and turns the arrow to match the expanded state. A tap on the header expands or
 * collapses the group through the adapter.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.elvavex.zrlpa.R;

public class AnswerRootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_EXPAND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        if (baseNode instanceof AnswerRootNode.CourseRootNode) {
            baseViewHolder.getView(R.id.v_dev).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_course_name, "随堂练习题");
        } else if (baseNode instanceof AnswerRootNode.QuestionPaperRootNode) {
            baseViewHolder.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_course_name, "阶段测评");
        }

        // The arrow is at 0 degrees when expanded and -90 when collapsed. Rebinding redraws it
        // from the node, so recycled headers stay correct.
        if (((BaseExpandNode) baseNode).isExpanded()) {
            baseViewHolder.getView(R.id.iv_arrow).setRotation(0f);
        } else {
            baseViewHolder.getView(R.id.iv_arrow).setRotation(-90f);
        }
    }


    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position1) {
        getAdapter().expandOrCollapse(position1);
        if (((BaseExpandNode) data).isExpanded()) {
            helper.getView(R.id.iv_arrow).setRotation(0f);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90f);
        }
    }


}
