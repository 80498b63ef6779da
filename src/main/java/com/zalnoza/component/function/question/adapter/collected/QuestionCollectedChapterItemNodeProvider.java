/*
 * Draws a section row under a chapter with its name, a two-digit index, the wrong count and a
 * bottom divider. A tap opens the section's collected questions. The row relies on each section
 * bean carrying its own index and its chapter's section total.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;

public class QuestionCollectedChapterItemNodeProvider extends BaseNodeProvider {

    /**
     * This must match ITEM_TYPE_ITEM in QuestionCollectedChapterAdapter for sections to reach this
     * provider.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    private OnItemNodeClickListener mListener;

    public QuestionCollectedChapterItemNodeProvider(OnItemNodeClickListener listener) {
        super();
        mListener = listener;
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
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionCollectedChapterResponseEntity.DataBean.SectionListBean sectionListBean = (QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) baseNode;
        // The divider is hidden only on the last section: with totalCount 5, currentPosition 4
        // hides it while positions 0 to 3 keep it.
        baseViewHolder
                .setText(R.id.tv_name, sectionListBean.sectionName)
                .setText(R.id.tv_position, getPosition(sectionListBean.currentPosition))
                .setGone(R.id.view_bottom_line, sectionListBean.currentPosition == sectionListBean.totalCount - 1)
                .setText(R.id.tv_count, String.valueOf(sectionListBean.wrongNum));
    }

    /**
     * 打开该小节的收藏题目，返回后通知监听器刷新
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        QuestionCollectedChapterResponseEntity.DataBean.SectionListBean sectionListBean = (QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) data;
        // getContext must be a QuestionCollectedActivity or the cast fails. The section id is
        // passed together with the constants 1 and 0.
        ToQuestionsHelper.toThisForCollected(((QuestionCollectedActivity) getContext()), 1, sectionListBean.sectionId, 0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // The callback fires for any result code, and a null listener simply skips the
                // refresh.
                if (mListener != null)
                    mListener.onClick();
            }
        });
    }

    /**
     * Turns a zero-based index into a one-based label, padded to two digits below 10. For example,
     * 0 gives "01", 8 gives "09", 9 gives "10" and 11 gives "12".
     */
    private String getPosition(int p) {
        if (p < 9) {
            return "0" + (p + 1);
        }
        return String.valueOf(p + 1);
    }
}
