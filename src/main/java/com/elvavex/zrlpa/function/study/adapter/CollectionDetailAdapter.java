/*
 * Binds collection-detail entries to a row layout that the caller chooses. For each bound row,
 * convert shows the section name and its question count.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CollectionDetailResponseEntity;

/**
 * 收藏详情的Adapter
 */
public class CollectionDetailAdapter extends BaseQuickAdapter<CollectionDetailResponseEntity.DataBean, BaseViewHolder> {
    public CollectionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponseEntity.DataBean item) {
        // The public fields are read directly, so a count of 5 renders as "题目数: 5道".
        helper.setText(R.id.tv_name, item.sectionName)
                .setText(R.id.tv_desc, "题目数: " + item.questionNum + "道");
    }
}
