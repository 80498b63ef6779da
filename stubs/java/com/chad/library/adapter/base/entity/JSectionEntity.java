// Stand-in for BaseRecyclerViewAdapterHelper: base class for section items written in Java.
package com.chad.library.adapter.base.entity;

public abstract class JSectionEntity implements SectionEntity {
    @Override
    public int getItemType() {
        return isHeader() ? HEADER_TYPE : NORMAL_TYPE;
    }
}
