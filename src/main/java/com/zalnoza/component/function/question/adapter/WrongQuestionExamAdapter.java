/*
 * Shows one wrong-question exam row per DataBean with its name and wrong count. The bottom divider
 * is hidden on the last row, so the list ends without a trailing line.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.elvavex.zrlpa.R;

public class WrongQuestionExamAdapter extends BaseQuickAdapter<WrongQuestionListResponseEntity.DataBean, BaseViewHolder> {


    public WrongQuestionExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionListResponseEntity.DataBean item) {

        // The row's layout position is compared with the data size: with 3 items, only position 2
        // equals 3 - 1, so only that row loses its divider.
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_count, String.valueOf(item.wrongCount))
                .setGone(R.id.view_bottom_line, helper.getLayoutPosition() == getData().size() - 1);
    }
}
