/*
 * Draws the top-level rows of the course tree from RootNotExpendNode and folds their children on
 * tap. convert sets the arrow, the course name and the divider. onClick toggles the node through
 * the adapter, then animates the arrow. On expand it also sends the switch event with the root's
 * name as classifyType.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;

import org.jetbrains.annotations.NotNull;

public class RootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Type 0 marks the top level; the plan, class-course and course providers use 1, 2 and 3.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_root;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RootNotExpendNode node = (RootNotExpendNode) data;
        ImageView closeImage = helper.getView(R.id.iv_close);
        if (node.isExpanded()) {
            closeImage.setRotation(0);
        } else {
            closeImage.setRotation(-90);
        }
        // A root without a name hides the name text and shows view_pre instead, and a named root
        // does the reverse, so exactly one of the two is visible.
        boolean isEmpty = TextUtils.isEmpty(node.getRootCourseName());
        helper.setText(R.id.tv_course_name, node.getRootCourseName())
                .setGone(R.id.divider, helper.getLayoutPosition() == 0)
                .setGone(R.id.tv_course_name, isEmpty)
                .setGone(R.id.view_pre, !isEmpty);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (getAdapter() == null) return;
        BaseNodeAdapter adapter = getAdapter();
        // After this toggle node.isExpanded() already holds the new state, which picks both the
        // event and the arrow target.
        adapter.expandOrCollapse(position);
        RootNotExpendNode node = (RootNotExpendNode) data;
        // 添加动画
        ImageView closeImage = helper.getView(R.id.iv_close);
        if (node.isExpanded()) {
            // The classifyType comes from the root's name, which may be empty or null for an
            // unnamed root.
            String classifyType = node.getRootCourseName();
            UmengEventHelper.Builder(getContext(), "Learn_MyCourse_SwitchEffect")
                    .flowPutData("classifyType", classifyType)
                    .sendEvent(false, false);
            closeImage.animate().rotation(0).setDuration(200).start();
        } else {
            closeImage.animate().rotation(-90).setDuration(200).start();
        }
    }

}
