/*
 * Draws the header row of a plan and lets it fold its children. convert shows the plan and major
 * names and sets the arrow to match the node's expanded flag. onClick asks the adapter to toggle
 * the node, then animates the arrow and, on expand only, sends a switch event tagged "旗舰班". Nodes
 * must be PlanExpendNode.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;

import org.jetbrains.annotations.NotNull;

/**
 * 计划节点 旗舰班
 *
 */
public class PlanNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_plan;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        PlanExpendNode node = (PlanExpendNode) data;
        StudyMineCourseResponseEntity.DataEntity.PlanListEntity entity = node.getPlanEntity();
        ImageView closeImage = helper.getView(R.id.iv_close);
        // The arrow is set without animation because a bound holder may carry another row's
        // rotation; 0 means expanded and -90 collapsed, the same end values onClick animates to.
        if (node.isExpanded()) {
            closeImage.setRotation(0);
        } else {
            closeImage.setRotation(-90);
        }
        helper.setText(R.id.tv_plan_name, entity.getPlanName())
                .setText(R.id.tv_major_name, entity.getMajorName());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The provider has no adapter until it is attached, and a tap before that does nothing.
        if (getAdapter() == null) return;
        BaseNodeAdapter adapter = getAdapter();
        // The toggle runs first, so isExpanded below reads the new state: tapping a collapsed plan
        // expands it, sends the event and turns the arrow from -90 to 0 over 200 ms.
        adapter.expandOrCollapse(position);
        PlanExpendNode node = (PlanExpendNode) data;
        // 添加动画
        ImageView closeImage = helper.getView(R.id.iv_close);
        if (node.isExpanded()) {
            // The event fires only when a plan opens, never when it closes.
            UmengEventHelper.Builder(getContext(), "Learn_MyCourse_SwitchEffect")
                    .flowPutData("classifyType", "旗舰班")
                    .sendEvent(false, false);
            closeImage.animate().rotation(0).setDuration(200).start();
        } else {
            closeImage.animate().rotation(-90).setDuration(200).start();
        }
    }

}
