// Stand-in for BaseRecyclerViewAdapterHelper: a tree node shown by BaseNodeAdapter.
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    /** The node's children, or null for a leaf. */
    public abstract List<BaseNode> getChildNode();
}
