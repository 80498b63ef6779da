/*
 * Draws and handles one child row of the chapter wrong-question list: name, a two-digit ordinal, a
 * wrong count and a divider. A tap opens the wrong-question practice screen for that child through
 * ToQuestionsHelper with category 1. The callback handed to that call then notifies the listener
 * shared with the adapter.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.elvavex.zrlpa.R;

public class WrongQuestionChapterItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match the item type that the owning adapter returns for child beans.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * May be null; onClick checks before calling it.
     */
    private OnItemNodeClickListener mListener;


    public WrongQuestionChapterItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        WrongQuestionListResponseEntity.DataBean.ChildListBean bean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) baseNode;
        // The divider is hidden only on the row whose position is the last index, e.g. totalCount
        // 5 hides it at currentPosition 4.
        baseViewHolder.setText(R.id.tv_name, bean.name)
                .setText(R.id.tv_position, getPosition(bean.currentPosition))
                .setGone(R.id.view_bottom_line, bean.currentPosition == bean.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(bean.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The launch helper needs a WrongQuestionSetActivity, so taps in any other host do
        // nothing.
        if (!(getContext() instanceof WrongQuestionSetActivity)) return;
        WrongQuestionListResponseEntity.DataBean.ChildListBean bean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        //0解析错题1章节错题2模拟错题3自定义错题4专项错题
        ToQuestionsHelper.toThisActivityForErr((WrongQuestionSetActivity) getContext(), bean.id, 1,(request, intent) -> {
            // Runs inside the callback given to the helper rather than right after the launch, so
            // the listener learns of the outcome of the opened screen.
            if (mListener != null) {
                mListener.onClick();
            }
        });
    }

    /**
     * Returns the 1-based position, padded to two digits.
     */
    private String getPosition(int currentPosition) {
        // Worked values: 0 gives "01", 8 gives "09", 9 gives "10". The cut at 9 is on the
        // zero-based index, so only single-digit ordinals get padded.
        if (currentPosition < 9) {
            return "0" + (currentPosition + 1);
        } else {
            return String.valueOf(currentPosition + 1);
        }
    }

    /**
     * Must match the item type that the owning adapter returns for child beans.
     */
    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_chapter_item_node_provider;
    }
}
