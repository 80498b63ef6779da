/*
 * Binds error-prone question records into list rows. Each row shows a rank label, the question
 * title, the wrong-answer rate and the answer count.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ErrorProneResponseEntity;

public class ErrorProneAdapter extends BaseQuickAdapter<ErrorProneResponseEntity.DataBean.RecordVOListBean, BaseViewHolder> {

    public ErrorProneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ErrorProneResponseEntity.DataBean.RecordVOListBean item) {

        // The rank number comes from the row's layout position, not from the record, so it follows
        // where the row sits in the list; wrongRate and answerNumber are appended as they are.
        holder.setText(R.id.tv_position, "前" + holder.getLayoutPosition() + "名")
                .setText(R.id.tv_title, item.questionTitle)
                .setText(R.id.tv_percent, "错误率" + item.wrongRate + "%")
                .setText(R.id.tv_count, "做题统计" + item.answerNumber + "次");
    }
}
