/*
 * Binds and toggles the library rows that head each group of units in the collected-question tree.
 * convert sets the arrow angle and divider from the node's expanded flag and shows the library
 * name with its wrongNum count. onClick animates the arrow, then asks the owning adapter to expand
 * or collapse the row so that its units appear or disappear.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.elvavex.zrlpa.R;

import org.jetbrains.annotations.NotNull;

public class QuestionCollectedLibraryRootNodeProvider extends BaseNodeProvider {
    /**
     * Must equal the root type returned by QuestionCollectedLibraryAdapter.getItemType so that
     * library rows reach this provider.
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
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionCollectedLibraryResponseEntity.DataBean entity = (QuestionCollectedLibraryResponseEntity.DataBean) baseNode;
        ImageView arrowView = helper.getView(R.id.iv_arrow);
        // An expanded library always hides its divider; a collapsed one hides it only when isEnd
        // is set.
        if (entity.isExpanded()) {
            arrowView.setRotation(0.0f);
            helper.setGone(R.id.view_bottom_line, true);
        } else {
            arrowView.setRotation(-90.0f);
            helper.setGone(R.id.view_bottom_line, entity.isEnd);
        }
        helper.setText(R.id.tv_name, entity.libraryName).
                setText(R.id.tv_count, String.valueOf(entity.wrongNum));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // With no attached adapter there is nothing to toggle, so the click is ignored.
        if (getAdapter() == null) {
            return;
        }
        QuestionCollectedLibraryResponseEntity.DataBean entity = (QuestionCollectedLibraryResponseEntity.DataBean) data;
        ImageView arrowView = helper.getView(R.id.iv_arrow);
        // The state is read before expandOrCollapse toggles it below, so the arrow turns to the new
        // state's angle.
        if (entity.isExpanded()) {
            arrowView.animate().rotation(-90f).setDuration(200L).start();
        } else {
            arrowView.animate().rotation(0f).setDuration(200L).start();
        }
        getAdapter().expandOrCollapse(position);
    }
}
