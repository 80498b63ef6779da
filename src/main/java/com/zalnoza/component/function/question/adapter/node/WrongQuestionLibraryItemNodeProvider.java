/*
 * Draws one child row of the library wrong-question list and opens its wrong questions on tap. It
 * reuses the chapter child layout but hides the ordinal column. It launches with category 3
 * instead of the chapter list's 1, and passes the result to the shared listener.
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

public class WrongQuestionLibraryItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match the item type that the owning adapter returns for child beans.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    private OnItemNodeClickListener mListener;

    public WrongQuestionLibraryItemNodeProvider(OnItemNodeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        WrongQuestionListResponseEntity.DataBean.ChildListBean bean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) baseNode;
        // The position view exists in the shared layout, but library rows always hide it. The
        // divider goes only on the last child, where currentPosition equals totalCount minus one.
        baseViewHolder.setText(R.id.tv_name, bean.name)
                .setGone(R.id.tv_position, true)
                .setGone(R.id.view_bottom_line, bean.currentPosition == bean.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(bean.wrongCount));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The launch helper takes a WrongQuestionSetActivity, so taps in any other host are
        // ignored.
        if (!(getContext() instanceof WrongQuestionSetActivity)) return;
        WrongQuestionListResponseEntity.DataBean.ChildListBean bean = (WrongQuestionListResponseEntity.DataBean.ChildListBean) data;
        //0解析错题1章节错题2模拟错题3自定义错题4专项错题
        ToQuestionsHelper.toThisActivityForErr((WrongQuestionSetActivity) getContext(), bean.id, 3, (request, intent) -> {
            // Called from the helper's callback, so the listener fires on the opened screen's
            // outcome rather than on the tap itself.
            if (mListener != null) {
                mListener.onClick();
            }
        });
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        // Reuses the chapter child layout, which is why tv_position has to be hidden in convert.
        return R.layout.item_wrong_question_chapter_item_node_provider;
    }
}
