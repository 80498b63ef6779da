/*
 * Binds the question sets of one library to a row layout that the caller chooses. Each row shows
 * the set's name and how many times it has been done.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.StudyDoExercisesListResponseEntity;

/**
 * 套题库详情的Adapter
 */
public class DoExercisesChildren2DetailAdapter extends BaseQuickAdapter<StudyDoExercisesListResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren2DetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDoExercisesListResponseEntity.DataBean item) {
        // A completedNum of 0 still renders, as "累计做过0次".
        helper.setText(R.id.tv_name, item.unitName)
                .setText(R.id.tv_desc, "累计做过" + item.completedNum + "次");
    }
}
