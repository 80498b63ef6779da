/*
 * Binds collection-detail entries: each row shows the section name in tv_name and the question
 * count in tv_desc. The layout resource is supplied by whoever creates the adapter.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.CollectionDetailResponseEntity;

public class WrongQuestionsDetailAdapter extends BaseQuickAdapter<CollectionDetailResponseEntity.DataBean, BaseViewHolder> {
    public WrongQuestionsDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionDetailResponseEntity.DataBean item) {
        helper.setText(R.id.tv_name,item.sectionName)
                .setText(R.id.tv_desc,"错题数: "+item.questionNum+"道");
    }
}
