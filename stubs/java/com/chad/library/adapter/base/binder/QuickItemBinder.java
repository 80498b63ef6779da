// Stand-in for BaseRecyclerViewAdapterHelper: an item binder that inflates a layout into a BaseViewHolder.
package com.chad.library.adapter.base.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class QuickItemBinder<T> extends BaseItemBinder<T, BaseViewHolder> {

    public abstract int getLayoutId();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }
}
