// Stand-in for BaseRecyclerViewAdapterHelper: an adapter over mixed objects, each bound by the
// item binder registered for its class.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final Map<Class<?>, Integer> typeOfClass = new HashMap<>();
    private final SparseArray<BaseItemBinder<Object, BaseViewHolder>> binders = new SparseArray<>();

    public BaseBinderAdapter() {
        super(0, null);
    }

    /** Items of this class are shown by this binder. */
    @SuppressWarnings("unchecked")
    public <T> BaseBinderAdapter addItemBinder(@NonNull Class<? extends T> clazz, @NonNull BaseItemBinder<T, ?> binder) {
        int type = typeOfClass.size();
        Integer known = typeOfClass.get(clazz);
        if (known != null) type = known;
        typeOfClass.put(clazz, type);
        binder.setAdapter(this);
        binders.put(type, (BaseItemBinder<Object, BaseViewHolder>) binder);
        return this;
    }

    /**
     * In this stub a class with no binder of its own falls back to the binder of a registered
     * supertype, whichever the HashMap yields first. The library looks up only the exact class,
     * and `require` throws IllegalArgumentException when that class is missing.
     */
    private int typeOf(Class<?> clazz) {
        Integer type = typeOfClass.get(clazz);
        if (type != null) return type;
        for (Map.Entry<Class<?>, Integer> e : typeOfClass.entrySet()) {
            if (e.getKey().isAssignableFrom(clazz)) return e.getValue();
        }
        throw new IllegalStateException("findViewType: ViewType: " + clazz + " Not Find!");
    }

    private BaseItemBinder<Object, BaseViewHolder> binder(int viewType) {
        BaseItemBinder<Object, BaseViewHolder> binder = binders.get(viewType);
        if (binder == null) throw new IllegalStateException("getItemBinder: viewType '" + viewType + "' no such Binder found，please use addItemBinder() first!");
        return binder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return typeOf(getData().get(position).getClass());
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemBinder<Object, BaseViewHolder> binder = binder(viewType);
        binder.setContext(parent.getContext());
        BaseViewHolder holder = binder.onCreateViewHolder(parent, viewType);
        binder.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void bindViewClickListener(@NonNull BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        BaseItemBinder<Object, BaseViewHolder> binder = binder(viewType);
        for (int id : binder.getChildClickViewIds()) {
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
                    binder.onChildClick(holder, v, getData().get(position), position);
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
        BaseViewHolder holder = (BaseViewHolder) getRecyclerView().getChildViewHolder(v);
        binder(holder.getItemViewType()).onClick(holder, v, getData().get(position), position);
    }

    @Override
    protected boolean setOnItemLongClick(@NonNull View v, int position) {
        if (super.setOnItemLongClick(v, position)) return true;
        BaseViewHolder holder = (BaseViewHolder) getRecyclerView().getChildViewHolder(v);
        return binder(holder.getItemViewType()).onLongClick(holder, v, getData().get(position), position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {
        binder(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item, @NonNull List<?> payloads) {
        binder(holder.getItemViewType()).convert(holder, item, payloads);
    }
}
