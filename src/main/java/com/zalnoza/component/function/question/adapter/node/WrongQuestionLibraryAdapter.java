/*
 * Shows wrong questions from the question library as an expandable two-level list. It uses the
 * same group and child beans as the chapter list, but pairs them with library providers.
 * getItemType picks the view type from the bean's class, and the child provider reports taps
 * through the listener given here.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;

import java.util.List;

public class WrongQuestionLibraryAdapter extends BaseNodeAdapter {

    /**
     * These must equal the getItemViewType results of the two library providers registered below.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public WrongQuestionLibraryAdapter(OnItemNodeClickListener listener) {
        super();
        addNodeProvider(new WrongQuestionLibraryRootNodeProvider());
        // The child provider keeps the listener so it can be told when the opened question screen
        // returns.
        addNodeProvider(new WrongQuestionLibraryItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof WrongQuestionListResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof WrongQuestionListResponseEntity.DataBean.ChildListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Nodes of any other class get -1, which no registered provider handles.
        return -1;
    }
}
