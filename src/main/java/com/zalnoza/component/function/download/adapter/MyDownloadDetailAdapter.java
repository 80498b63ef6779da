/*
 * Shows a two-level list of root nodes and item nodes, each drawn by its own provider. The adapter
 * picks a row's type from the class of its node. The course attribute type is handed only to the
 * item provider. The two listener setters pass selection callbacks through to the matching
 * provider.
 */
package com.zalnoza.component.function.download.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class MyDownloadDetailAdapter extends BaseNodeAdapter {
    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * Kept as fields so the listener setters can reach the providers after construction.
     */
    private final MyDownloadDetailRootNodeProvider mRootNodeProvider;
    private final MyDownloadDetailItemNodeProvider mItemNodeProvider;

    public MyDownloadDetailAdapter(int courseAttributeType) {
        mRootNodeProvider = new MyDownloadDetailRootNodeProvider();
        addNodeProvider(mRootNodeProvider);
        mItemNodeProvider = new MyDownloadDetailItemNodeProvider(courseAttributeType);
        addNodeProvider(mItemNodeProvider);

    }

    /**
     * Maps the node at the position to its row type by class.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof MyDownloadDetailRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof MyDownloadDetailItemNode) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which matches neither constant.
        return -1;
    }

    /**
     * Forwards the listener to the root provider; the provider exists from construction, so this
     * can be called at any time.
     */
    public void setRootProviderSelectedListener(MyDownloadDetailRootNodeProvider.SelectedAllListener listener) {
        mRootNodeProvider.setSelectedAllListener(listener);
    }

    public void setItemProviderSelectedListener(MyDownloadDetailItemNodeProvider.SelectedAllListener listener) {
        mItemNodeProvider.setSelectedAllListener(listener);
    }
}
