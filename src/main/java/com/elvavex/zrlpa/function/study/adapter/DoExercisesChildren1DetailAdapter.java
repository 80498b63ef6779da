/*
 * Binds chapter-practice detail entries, one section per row, to a row layout that the caller
 * chooses. Each row shows the section name and a one-line summary of its size and progress.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.DoExercisesChildren1DetailResponseEntity;

/**
 * 章节练习详情的Adapter
 */
public class DoExercisesChildren1DetailAdapter extends BaseQuickAdapter<DoExercisesChildren1DetailResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren1DetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesChildren1DetailResponseEntity.DataBean item) {
        // With 30 questions and 12 done, the summary reads "题量: 30  丨  已做: 12".
        helper.setText(R.id.tv_name, item.sectionName)
                .setText(R.id.tv_desc, "题量: "+ item.questionNum+ "  丨  已做: " + item.completedNum);
    }
}
