// Stand-in for BaseRecyclerViewAdapterHelper: shows a tree of BaseNode items as a flat list, one
// provider per view type, expanding and collapsing BaseExpandNode children in place.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    private final Set<Integer> fullSpanTypes = new HashSet<>();

    public BaseNodeAdapter() {
        this(null);
    }

    public BaseNodeAdapter(@Nullable List<BaseNode> nodeList) {
        super(0, null);
        if (nodeList != null) getData().addAll(flatten(nodeList));
    }

    /** The view type of the row at position; it picks the provider. */
    protected abstract int getItemType(@NonNull List<? extends BaseNode> data, int position);

    public void addNodeProvider(@NonNull BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    /** A provider whose rows take a whole row in a grid. */
    public void addFullSpanNodeProvider(@NonNull BaseNodeProvider provider) {
        fullSpanTypes.add(provider.getItemViewType());
        addNodeProvider(provider);
    }

    @Override
    protected boolean isFullSpanType(int type) {
        return fullSpanTypes.contains(type);
    }

    private BaseNodeProvider provider(int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " no such provider found，please use addNodeProvider()");
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseNodeProvider provider = provider(viewType);
        provider.setContext(parent.getContext());
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseNodeProvider provider = provider(viewType);
        for (int id : provider.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == -1) return;
                position -= getHeaderLayoutCount();
                if (getOnItemChildClickListener() != null) {
                    setOnItemChildClick(v, position);
                } else {
                    provider.onChildClick(holder, v, getData().get(position), position);
                }
            });
        }
    }

    @Override
    protected void setOnItemClick(@NonNull View v, int position) {
        if (getOnItemClickListener() != null) {
            super.setOnItemClick(v, position);
            return;
        }
        BaseNodeProvider provider = providers.get(getDefItemViewType(position));
        if (provider != null) provider.onClick(findHolder(v), v, getData().get(position), position);
    }

    @Override
    protected boolean setOnItemLongClick(@NonNull View v, int position) {
        if (super.setOnItemLongClick(v, position)) return true;
        BaseNodeProvider provider = providers.get(getDefItemViewType(position));
        return provider != null && provider.onLongClick(findHolder(v), v, getData().get(position), position);
    }

    private BaseViewHolder findHolder(View itemView) {
        return (BaseViewHolder) getRecyclerView().getChildViewHolder(itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseNode item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseNode item, @NonNull List<?> payloads) {
        provider(holder.getItemViewType()).convert(holder, item, payloads);
    }

    // ---- data: nodes are flattened into rows ----

    /** A node followed by its shown descendants: all of a plain node's, an expand node's only while expanded. */
    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        // Unlike the library's flatData, this stub does not append the footer node of a node that
        // implements NodeFooterImp. Such footers never become rows here, so removeAt and collapse
        // never remove them either.
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : nodes) {
            if (node == null) continue;
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children == null || children.isEmpty()) continue;
            if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
                out.addAll(flatten(children));
            }
        }
        return out;
    }

    @Override
    public void setNewInstance(@Nullable List<BaseNode> list) {
        super.setNewInstance(list == null ? null : flatten(list));
    }

    @Override
    public void setList(@Nullable Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatten(list));
    }

    @Override
    public void addData(@NonNull BaseNode item) {
        addData(Collections.singletonList(item));
    }

    @Override
    public void addData(int position, @NonNull BaseNode item) {
        addData(position, Collections.singletonList(item));
    }

    @Override
    public void addData(@NonNull Collection<? extends BaseNode> items) {
        super.addData(flatten(items));
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends BaseNode> items) {
        super.addData(position, flatten(items));
    }

    /** Removes the row and the rows of its shown descendants. */
    @Override
    public void removeAt(int position) {
        if (position >= getData().size()) return;
        int count = 1 + shownDescendantCount(position);
        getData().subList(position, position + count).clear();
        notifyItemRangeRemoved(position + getHeaderLayoutCount(), count);
        if (getData().isEmpty()) notifyDataSetChanged();
    }

    // ---- expand and collapse ----

    /** Expands a collapsed node or collapses an expanded one; returns the number of rows added or removed. */
    public int expandOrCollapse(int position) {
        BaseNode node = getData().get(position);
        if (node instanceof BaseExpandNode) {
            return ((BaseExpandNode) node).isExpanded() ? collapse(position) : expand(position);
        }
        return 0;
    }

    /**
     * The library's expand and collapse also take animate, notify and payload arguments. Here both
     * always notify, and their notifyItemChanged carries no payload.
     */
    public int expand(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) return 0;
        ((BaseExpandNode) node).setExpanded(true);
        List<BaseNode> children = node.getChildNode();
        List<BaseNode> rows = children == null ? Collections.emptyList() : flatten(children);
        getData().addAll(position + 1, rows);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemChanged(adapterPosition);
        notifyItemRangeInserted(adapterPosition + 1, rows.size());
        return rows.size();
    }

    public int collapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode) || !((BaseExpandNode) node).isExpanded()) return 0;
        int count = shownDescendantCount(position);
        ((BaseExpandNode) node).setExpanded(false);
        getData().subList(position + 1, position + 1 + count).clear();
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemChanged(adapterPosition);
        notifyItemRangeRemoved(adapterPosition + 1, count);
        return count;
    }

    /** The number of rows right after position that belong to the node's subtree. */
    private int shownDescendantCount(int position) {
        Set<BaseNode> descendants = Collections.newSetFromMap(new IdentityHashMap<>());
        collect(getData().get(position).getChildNode(), descendants);
        int count = 0;
        List<BaseNode> data = getData();
        while (position + 1 + count < data.size() && descendants.contains(data.get(position + 1 + count))) count++;
        return count;
    }

    private static void collect(List<BaseNode> nodes, Set<BaseNode> into) {
        if (nodes == null) return;
        for (BaseNode node : nodes) {
            if (node != null && into.add(node)) collect(node.getChildNode(), into);
        }
    }

    /** The position of the row whose children hold the node, or -1. */
    public int findParentNode(@NonNull BaseNode node) {
        int position = getData().indexOf(node);
        for (int i = position - 1; i >= 0; i--) {
            List<BaseNode> children = getData().get(i).getChildNode();
            if (children != null && children.contains(node)) return i;
        }
        return -1;
    }

    public int findParentNode(int position) {
        return position < 0 || position >= getData().size() ? -1 : findParentNode(getData().get(position));
    }
}
