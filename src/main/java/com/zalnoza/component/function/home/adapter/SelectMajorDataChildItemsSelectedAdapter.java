/*
 * Shows each already-chosen major as a plain label with its name and no selection state, on the
 * second level of the major picker.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.elvavex.zrlpa.R;

public class SelectMajorDataChildItemsSelectedAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    public SelectMajorDataChildItemsSelectedAdapter() {
        super(R.layout.item_selectmajor_child_selected);   //选择专业第二级页面已选择得课程条目
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorItemEntity item) {
        // The same text view id as in the selectable child rows, inside a different row layout.
        TextView tvChildItem = helper.getView(R.id.tv_child_item);
        tvChildItem.setText(item.getMajorName());
    }
}
