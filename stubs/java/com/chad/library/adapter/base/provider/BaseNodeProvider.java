// Stand-in for BaseRecyclerViewAdapterHelper: creates and binds the rows of one view type in a BaseNodeAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseNodeProvider {
    private BaseNodeAdapter adapter;
    /** The context of the RecyclerView, set when the first row is created. */
    protected Context context;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, BaseNode item);

    public void convert(@NonNull BaseViewHolder helper, BaseNode item, @NonNull List<?> payloads) {
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
    }

    /** A tap on the row, when the adapter has no OnItemClickListener. */
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
    }

    public boolean onLongClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        return false;
    }

    /** A tap on one of the child views added with addChildClickViewIds. */
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickViewIds.add(id);
    }

    @NonNull
    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    @Nullable
    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@NonNull BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public Context getContext() {
        return context != null ? context : adapter.getContext();
    }

    public void setContext(@NonNull Context context) {
        this.context = context;
    }
}
