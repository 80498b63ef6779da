/*
 * Two-level chapter tree of collected questions. Chapter DataBean nodes are roots, and their
 * SectionListBean children are items, each drawn by its own provider. The listener goes to the
 * item provider, which calls it after a section's question screen returns.
 */
package com.zalnoza.component.function.question.adapter.collected;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

import java.util.List;

public class QuestionCollectedChapterAdapter extends BaseNodeAdapter {

    /**
     * These must equal the types returned by the two chapter providers, or rows find no provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedChapterAdapter(OnItemNodeClickListener listener) {
        addNodeProvider(new QuestionCollectedChapterRootNodeProvider());
        addNodeProvider(new QuestionCollectedChapterItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionCollectedChapterResponseEntity.DataBean) {
            //根节点的判断,通过判断data的实体类型来判断
            return ITEM_TYPE_ROOT;
        } else if (node instanceof QuestionCollectedChapterResponseEntity.DataBean.SectionListBean) {
            //根节点里的小节
            return ITEM_TYPE_ITEM;
        }
        // -1 matches neither provider's type, so a node of any other class has no view to draw it.
        return -1;
    }

}
