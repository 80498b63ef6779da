/*
 * Binds a practice unit row with its name, its question count and its completed count.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.StudyDoExercisesListResponseEntity;

public class QuestionLibraryDetailAdapter extends BaseQuickAdapter<StudyDoExercisesListResponseEntity.DataBean, BaseViewHolder> {
    public QuestionLibraryDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyDoExercisesListResponseEntity.DataBean dataBean) {
        // Hides the divider on every row whose unitId matches the last row's, so the final unit
        // ends without a line. Equal ids elsewhere in the list would hide their dividers as well.
        baseViewHolder
                .setText(R.id.tv_name, dataBean.unitName)
                .setText(R.id.tv_total_count, "共" +  dataBean.questionNum + "题")
                .setText(R.id.tv_complete_count, "已做" +  dataBean.completedNum + "题")
                .setGone(R.id.view_divider, getData().get(getData().size() - 1).unitId == dataBean.unitId);

    }


}
