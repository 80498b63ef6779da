/*
 * Adapter for a two-level catalog tree, where root nodes and item nodes map to two view types
 * drawn by the two registered providers. It also holds a last position for callers through a
 * getter and setter. The position starts at -1, and this class never changes it on its own.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNodeProvider;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNodeProvider;

import java.util.List;

public class VideoCatalogAdapter extends BaseNodeAdapter {

    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;

    /**
     * -1 means no position has been stored yet. Only setLastPosition changes it.
     */
    private int  lastPosition = -1;
    public VideoCatalogAdapter() {
        super();
        addNodeProvider(new CatalogRootNodeProvider());
        addNodeProvider(new CatalogItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof CatalogRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (baseNode instanceof CatalogItemNode) {
            return ITEM_TYPE_ITEM;
        }
        return -1;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
