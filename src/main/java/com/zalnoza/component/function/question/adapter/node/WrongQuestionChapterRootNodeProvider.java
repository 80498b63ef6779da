/*
 * Draws a chapter group row of the wrong-question list and toggles it open or closed on tap. The
 * arrow rests at 0 degrees when expanded and at -90 when collapsed. convert sets the angle at once
 * for recycled views, and onClick animates to the new angle before asking the adapter to expand or
 * collapse the group.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.elvavex.zrlpa.R;

public class WrongQuestionChapterRootNodeProvider extends BaseNodeProvider {

    /**
     * Must match the root type that the owning adapter returns for group beans.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        WrongQuestionListResponseEntity.DataBean bean = (WrongQuestionListResponseEntity.DataBean) baseNode;
        ImageView ivArrow = (ImageView) baseViewHolder.getView(R.id.iv_arrow);
        // Setting the angle directly on every bind is needed because a reused view may still hold
        // another group's rotation.
        if (bean.isExpanded()) {
            ivArrow.setRotation(0);
        } else {
            ivArrow.setRotation(-90);
        }
        baseViewHolder.setText(R.id.tv_name, bean.name)
                .setText(R.id.tv_count, String.valueOf(bean.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // A provider not yet attached to an adapter has nothing to expand, so the tap is ignored.
        if (getAdapter() == null) return;
        WrongQuestionListResponseEntity.DataBean bean = (WrongQuestionListResponseEntity.DataBean) data;
        ImageView ivArrow = (ImageView) helper.getView(R.id.iv_arrow);
        // isExpanded is read before expandOrCollapse changes it below, so the arrow turns to the
        // new state's angle.
        if (bean.isExpanded()) {
            ivArrow.animate().rotation(-90).setDuration(200).start();
        } else {
            ivArrow.animate().rotation(0).setDuration(200).start();
        }
        // expandOrCollapse flips the bean's expanded flag, so the next convert pass sets the same
        // angle the animation ends on.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_chapter_root_node_provider;
    }
}
