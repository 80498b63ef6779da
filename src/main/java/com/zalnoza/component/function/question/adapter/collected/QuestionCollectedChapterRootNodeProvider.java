/*
 * Draws a chapter root row with its name, wrong count, an arrow and a bottom divider, and expands
 * or collapses the chapter on tap. The arrow rests at 0 degrees when expanded and -90 when
 * collapsed. This holds both in convert and at the end of the tap animation.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.elvavex.zrlpa.R;

public class QuestionCollectedChapterRootNodeProvider extends BaseNodeProvider {

    /**
     * This must match ITEM_TYPE_ROOT in QuestionCollectedChapterAdapter.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionCollectedChapterResponseEntity.DataBean dataBean = (QuestionCollectedChapterResponseEntity.DataBean) baseNode;
        ImageView iv = baseViewHolder.getView(R.id.iv_arrow);
        // An expanded chapter always hides its bottom line. A collapsed chapter hides it only when
        // isEnd is set.
        if (dataBean.isExpanded()) {
            iv.setRotation(0);
            baseViewHolder.setGone(R.id.view_bottom_line, true);
        } else {
            iv.setRotation(-90);
            baseViewHolder.setGone(R.id.view_bottom_line, dataBean.isEnd);
        }

        baseViewHolder.setText(R.id.tv_name, dataBean.chapterName)
                .setText(R.id.tv_count, String.valueOf(dataBean.wrongNum));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // With no attached adapter there is nothing to toggle, so the tap is ignored before any
        // cast or animation.
        if (getAdapter() == null)
            return;
        QuestionCollectedChapterResponseEntity.DataBean dataBean = (QuestionCollectedChapterResponseEntity.DataBean) data;
        ImageView img = helper.getView(R.id.iv_arrow);
        // Reads the expansion state before expandOrCollapse below changes it, so the arrow animates
        // over 200 ms to the angle of the state it changes to.
        if (dataBean.isExpanded()) {
            img.animate().rotation(-90).setDuration(200).start();
        } else {
            img.animate().rotation(0).setDuration(200).start();
        }
        getAdapter().expandOrCollapse(position);
    }
}
