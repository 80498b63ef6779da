/*
 * Drives the expandable course catalogue: each row is either a root node, which can be expanded,
 * or an item node, which is a leaf, and each kind is drawn by its own node provider. getItemType
 * turns a node's class into a type id, and the provider that reports the same id binds that row.
 */
package com.elvavex.zrlpa.ui.course.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogItemNode;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogItemNodeProvider;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogRootNode;
import com.elvavex.zrlpa.ui.course.adapter.node.CatalogRootNodeProvider;

import java.util.List;

/**
 * 课程目录
 */
public class CatalogAdapter extends BaseNodeAdapter {

    public static final int ITEM_TYPE_ROOT = 1;
    public static final int ITEM_TYPE_ITEM = 2;

    /**
     * Registers both providers, and their getItemViewType values match the ids returned by
     * getItemType.
     */
    public CatalogAdapter() {
        addNodeProvider(new CatalogRootNodeProvider());
        addNodeProvider(new CatalogItemNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CatalogRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof CatalogItemNode) {
            return ITEM_TYPE_ITEM;
        }
        // Any other node class gets -1, which matches neither provider.
        return -1;
    }

    /**
     * Holds a caller-supplied row position; -1 means none has been set.
     */
    private int lastPosition = -1;

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
