/*
 * Binds and toggles the top-level rows of a collapsible course list, one row per PlanListBean
 * node. convert sets the arrow angle and bottom divider from the node's expanded flag. onClick
 * animates the arrow and then asks the owning node adapter to expand or collapse the row, after
 * which convert redraws it.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.elvavex.zrlpa.R;

import org.jetbrains.annotations.NotNull;

public class QuestionCollectedCourseRootNodeProvider extends BaseNodeProvider {
    /**
     * View type key that the owning node adapter must return for PlanListBean rows so they are
     * routed to this provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_course_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionCollectedCourseResponseEntity.DataBean.PlanListBean entity = (QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) baseNode;
        ImageView arrowView = helper.getView(R.id.iv_arrow);
        // Expanded rows point the arrow down and always hide the divider; collapsed rows show it
        // unless isEnd is set.
        if (entity.isExpanded()) {
            arrowView.setRotation(0.0f);
            helper.setGone(R.id.view_bottom_line, true);
        } else {
            arrowView.setRotation(-90.0f);
            helper.setGone(R.id.view_bottom_line, entity.isEnd);
        }
        // The major name is hidden when planName equals either of the two fixed labels, so those
        // plans show only their plan name.
        helper.setText(R.id.tv_major_name, entity.majorName).setGone(R.id.tv_major_name, entity.planName.equals("精品班") || entity.planName.equals("专项课")).
                setText(R.id.tv_name, entity.planName);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        QuestionCollectedCourseResponseEntity.DataBean.PlanListBean entity = (QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) data;
        ImageView arrowView = helper.getView(R.id.iv_arrow);
        // The state is read before expandOrCollapse flips it, so the arrow turns to the new state's
        // angle.
        if (entity.isExpanded()) {
            arrowView.animate().rotation(-90f).setDuration(200L).start();
        } else {
            arrowView.animate().rotation(0f).setDuration(200L).start();
        }
        getAdapter().expandOrCollapse(position);
    }
}
