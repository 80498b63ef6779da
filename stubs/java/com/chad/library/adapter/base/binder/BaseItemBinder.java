// Stand-in for BaseRecyclerViewAdapterHelper: creates and binds the rows of one item class in a BaseBinderAdapter.
package com.chad.library.adapter.base.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {
    private BaseBinderAdapter adapter;
    private Context context;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void convert(@NonNull VH holder, T data);

    public void convert(@NonNull VH holder, T data, @NonNull List<?> payloads) {
    }

    public void onViewHolderCreated(@NonNull VH holder, int viewType) {
    }

    /** A tap on the row, when the adapter has no OnItemClickListener. */
    public void onClick(@NonNull VH holder, @NonNull View view, T data, int position) {
    }

    public boolean onLongClick(@NonNull VH holder, @NonNull View view, T data, int position) {
        return false;
    }

    public void onChildClick(@NonNull VH holder, @NonNull View view, T data, int position) {
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickViewIds.add(id);
    }

    @NonNull
    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    @NonNull
    public BaseBinderAdapter getAdapter() {
        if (adapter == null) throw new IllegalStateException("This binder has not been added to an adapter");
        return adapter;
    }

    public void setAdapter(@NonNull BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    @NonNull
    public List<Object> getData() {
        return getAdapter().getData();
    }

    @NonNull
    public Context getContext() {
        return context != null ? context : getAdapter().getContext();
    }

    public void setContext(@NonNull Context context) {
        this.context = context;
    }
}
