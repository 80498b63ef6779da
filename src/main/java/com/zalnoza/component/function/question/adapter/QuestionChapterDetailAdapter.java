/*
 * Binds a section row with its name, a two-digit ordinal, its question and completed counts, and a
 * divider hidden for the closing row.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.DoExercisesChildren1DetailResponseEntity;

public class QuestionChapterDetailAdapter extends BaseQuickAdapter<DoExercisesChildren1DetailResponseEntity.DataBean, BaseViewHolder> {
    public QuestionChapterDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DoExercisesChildren1DetailResponseEntity.DataBean dataBean) {
        // Ordinals are one-based, so layout position 0 shows "01" and position 9 shows "10". The
        // divider is hidden for every row whose sectionId equals the last row's. convert only runs
        // for existing items, so get(size - 1) always has data.
        baseViewHolder
                .setText(R.id.tv_name, dataBean.sectionName)
                .setText(R.id.tv_position, getItemPosition(baseViewHolder.getLayoutPosition() + 1))
                .setText(R.id.tv_total_count, "共" +  dataBean.questionNum + "题")
                .setText(R.id.tv_complete_count, "已做" +  dataBean.completedNum)
                .setGone(R.id.view_divider, getData().get(getData().size() - 1).sectionId == dataBean.sectionId);
    }

    private String getItemPosition(int position) {
        if (position < 10) {
            return "0" + position;
        }
        return String.valueOf(position);
    }
}
