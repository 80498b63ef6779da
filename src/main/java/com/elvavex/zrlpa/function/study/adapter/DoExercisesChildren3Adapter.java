/*
 * Binds exam-paper entries to a row layout that the caller chooses. Each row shows the paper's
 * name and the number of times it has been completed.
 */
package com.elvavex.zrlpa.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.DoExercisesExamResponseEntity;

/**
 * 试卷的Adapter
 */
public class DoExercisesChildren3Adapter extends BaseQuickAdapter<DoExercisesExamResponseEntity.DataBean, BaseViewHolder> {

    public DoExercisesChildren3Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesExamResponseEntity.DataBean item) {
        // The label matches the question-set list, e.g. 2 renders as "累计做过2次".
        helper.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_desc, "累计做过" + item.completedNum + "次");
    }
}
