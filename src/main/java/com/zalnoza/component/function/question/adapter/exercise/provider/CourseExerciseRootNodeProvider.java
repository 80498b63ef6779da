/*
 * Renders the expandable group rows (view type 1) of a node tree list and expands or collapses
 * them on tap. convert picks the label and divider visibility by which of the two root node
 * classes the item is, then sets the arrow rotation from the node's expand state. onClick asks the
 * owning adapter to toggle the row first, then reads the new state to rotate the arrow. Both
 * methods cast the item to BaseExpandNode without a check, so every node routed here must be one.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;
import com.elvavex.zrlpa.R;

/**
 * 课程习题
 */
public class CourseExerciseRootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // The other providers in this package use view types 2, 3 and 4, so 1 keeps these rows
        // apart from theirs.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode item) {
        // A node that is neither root class gets no label or divider change, but its arrow
        // rotation is still set below.
        if (item instanceof CourseExerciseNode.CourseRootNode) {
            baseViewHolder.getView(R.id.v_dev).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_course_name, "随堂练习题");
        } else if (item instanceof CourseExerciseNode.QuestionRootNode) {
            baseViewHolder.getView(R.id.v_dev).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_course_name, "阶段测评");
        }
        // 0 degrees means expanded and -90 means collapsed, the same mapping onClick uses, so a
        // rebound row matches one that was just tapped.
        if (((BaseExpandNode) item).isExpanded()) {
            baseViewHolder.getView(R.id.iv_arrow).setRotation(0);
        } else {
            baseViewHolder.getView(R.id.iv_arrow).setRotation(-90);
        }
    }



    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        //点击后更新
        getAdapter().expandOrCollapse(position);
        //根据展开状态旋转箭头
        if (((BaseExpandNode) data).isExpanded()) {
            // expandOrCollapse has already run, so isExpanded reads the new state: a collapsed row
            // that is tapped becomes expanded and its arrow turns to 0.
            helper.getView(R.id.iv_arrow).setRotation(0);
        } else {
            helper.getView(R.id.iv_arrow).setRotation(-90);
        }
    }
}
