/*
 * Shows area names as checkable items. The checked state is decided by reference identity with
 * selectItem, so the entity passed to setSelectItem must be the same instance held in the list.
 * Selecting an area redraws every row.
 */
package com.zalnoza.component.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.zalnoza.component.entity.response.CategoryFaceToFaceAreaResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceAreaBinding;

/**
 * <p>描述：面授班区域</p>
 */
public class FaceToFaceAreaAdapter extends BaseQuickAdapter<CategoryFaceToFaceAreaResponseEntity, BaseDataBindingHolder<ItemFaceToFaceAreaBinding>> {

    private CategoryFaceToFaceAreaResponseEntity selectItem;

    public FaceToFaceAreaAdapter() {
        super(R.layout.item_face_to_face_area);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceAreaBinding> viewHolder, CategoryFaceToFaceAreaResponseEntity o) {
        viewHolder.getDataBinding().tv.setText(o.getAreaName());
        viewHolder.getDataBinding().getRoot().setTag(o);
        // The == comparison is by reference, so an equal but separate object is not shown as
        // checked.
        viewHolder.getDataBinding().tv.setChecked(selectItem == o);
    }

    public void setSelectItem(CategoryFaceToFaceAreaResponseEntity entity) {
        selectItem = entity;
        notifyDataSetChanged();
    }
}
