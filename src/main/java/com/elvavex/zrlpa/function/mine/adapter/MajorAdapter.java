/*
 * Lists majors by writing each entity's major name into the single text view of a fixed item
 * layout, so callers create it without passing a layout id.
 */
package com.elvavex.zrlpa.function.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.elvavex.zrlpa.R;

public class MajorAdapter extends BaseQuickAdapter<MajorItemEntity, BaseViewHolder> {

    public MajorAdapter() {
        super(R.layout.item_usercenter_major);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MajorItemEntity majorItemEntity) {
        TextView tvMajor = baseViewHolder.getView(R.id.tv_child_item);
        tvMajor.setText(majorItemEntity.getMajorName());
    }
}
