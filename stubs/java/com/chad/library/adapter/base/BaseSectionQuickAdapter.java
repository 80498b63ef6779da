// Stand-in for BaseRecyclerViewAdapterHelper: an adapter of section headers and content rows, each with its own layout.
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {

    public BaseSectionQuickAdapter(int sectionHeadResId, int layoutResId, @Nullable List<T> data) {
        super(data);
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId);
        setNormalLayout(layoutResId);
    }

    protected void setNormalLayout(int layoutResId) {
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId);
    }

    /** Binds a section header row. */
    protected abstract void convertHeader(@NonNull VH helper, @NonNull T item);

    @Override
    protected boolean isFullSpanType(int type) {
        return type == SectionEntity.HEADER_TYPE || super.isFullSpanType(type);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder.getItemViewType() == SectionEntity.HEADER_TYPE) {
            convertHeader(holder, getItem(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
