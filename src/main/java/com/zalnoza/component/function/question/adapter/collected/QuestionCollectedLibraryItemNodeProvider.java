/*
 * Binds the child rows of the collected-question tree, one per UnitListBean, and opens the
 * question screen for a unit when its row is tapped. The listener passed to the constructor is
 * called once that screen reports back, so the host learns when the user returns.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class QuestionCollectedLibraryItemNodeProvider extends BaseNodeProvider {

    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * May be null; the result callback then does nothing.
     */
    private OnItemNodeClickListener mListener;

    public QuestionCollectedLibraryItemNodeProvider(OnItemNodeClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_chapter_item_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean entity = (QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) baseNode;
        // The position label is always hidden, and the divider is dropped for the last unit of its
        // group: with totalCount 5, the unit at currentPosition 4 has none.
        helper.setText(R.id.tv_name, entity.unitName).
                setGone(R.id.tv_position, true).
                setGone(R.id.view_bottom_line, entity.currentPosition == (entity.totalCount - 1)).
                setText(R.id.tv_count, String.valueOf(entity.questionNum));
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean entity = (QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) data;
        // The cast requires the adapter's context to be a QuestionCollectedActivity. Only the
        // unit's id comes from the row, and the callback runs whatever the result code is.
        ToQuestionsHelper.toThisForCollected((QuestionCollectedActivity) getContext(), 3, entity.unitId, 0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
    }
}
