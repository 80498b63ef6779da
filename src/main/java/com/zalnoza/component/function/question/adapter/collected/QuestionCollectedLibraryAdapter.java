/*
 * Builds the two-level collected-question tree, with library entries as parents and their units as
 * children. getItemType maps each flattened node to a view type. The adapter then routes that type
 * to the registered provider whose getItemViewType returns the same value.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.adapter.node.OnItemNodeClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionCollectedLibraryAdapter extends BaseNodeAdapter {
    /**
     * These values must equal the getItemViewType of the root and item providers added in the
     * constructor.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    public QuestionCollectedLibraryAdapter(OnItemNodeClickListener listener) {
        //这里根据rootNode & itemNode分别作区别，所以只添加两个provider
        addNodeProvider(new QuestionCollectedLibraryRootNodeProvider());
        addNodeProvider(new QuestionCollectedLibraryItemNodeProvider(listener));
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        // 通过数据实体BaseNode 区分不同的Type
        // 通过判断entity是root还是content
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof QuestionCollectedLibraryResponseEntity.DataBean) {
            return ITEM_TYPE_ROOT;
        } else if (baseNode instanceof QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which matches neither registered provider.
        return -1;
    }
}
