/*
 * Shows wrong questions grouped by chapter as an expandable two-level list. Group beans and child
 * beans share one data list. getItemType maps each bean's class to a view type, and the library
 * picks the registered provider whose getItemViewType returns that number. Taps on a child reach
 * the listener given to the constructor.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

import java.util.List;

public class WrongQuestionChapterAdapter extends BaseNodeAdapter {

    /**
     * These values must equal the getItemViewType results of the root and item providers
     * registered below, or rows find no provider.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public WrongQuestionChapterAdapter(OnItemNodeClickListener listener) {
        super();
        // The item provider gets the listener so it can report back after the question screen it
        // opens returns.
        addNodeProvider(new WrongQuestionChapterRootNodeProvider());
        addNodeProvider(new WrongQuestionChapterItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof WrongQuestionListResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof WrongQuestionListResponseEntity.DataBean.ChildListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Any node that is neither a group nor a child bean gets -1, which matches no registered
        // provider.
        return -1;
    }
}
