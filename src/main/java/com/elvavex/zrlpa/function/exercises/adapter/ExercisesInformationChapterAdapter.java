/*
 * Shows each exercise chapter as a row holding its chapter name and a question-count line.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesInformationChapterResponseEntity;

public class ExercisesInformationChapterAdapter extends BaseQuickAdapter<ExercisesInformationChapterResponseEntity.DataBean, BaseViewHolder> {

    public ExercisesInformationChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExercisesInformationChapterResponseEntity.DataBean item) {

        // The count line is the fixed label "题量：" followed directly by questionNum, so a count of
        // 20 reads "题量：20".
        holder.setText(R.id.tv_name, item.chapterName)
                .setText(R.id.tv_desc, "题量：" + item.questionNum);
    }
}
