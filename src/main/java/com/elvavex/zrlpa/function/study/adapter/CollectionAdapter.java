/*
 * Binds each study-collection entry to the item_study_collection row layout. BaseQuickAdapter
 * calls convert for every row it shows, and convert writes the chapter name and a question-count
 * label.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.StudyCollectionRespEntity;

/**
 * 学习收藏的Adapter
 */
public class CollectionAdapter extends BaseQuickAdapter<StudyCollectionRespEntity.DataEntity, BaseViewHolder> {
    public CollectionAdapter() {
        super(R.layout.item_study_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCollectionRespEntity.DataEntity item) {
        // The count is concatenated without formatting, so 12 becomes "题目数: 12道".
        helper
                .setText(R.id.tv_name, item.getChapterName())
                .setText(R.id.tv_desc, "题目数: " + item.getQuestionNum() + "道");
    }
}
