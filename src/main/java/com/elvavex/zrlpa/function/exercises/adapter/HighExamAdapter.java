/*
 * Shows each entry of its list as a single text row holding the entry's chapterName; nothing else
 * from the record is used.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.HighExamResponseEntity;

public class HighExamAdapter extends BaseQuickAdapter<HighExamResponseEntity.DataBean, BaseViewHolder> {

    public HighExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, HighExamResponseEntity.DataBean item) {

        // Only tv_text is written, so the item layout must provide that id.
        holder.setText(R.id.tv_text, item.chapterName);
    }
}
