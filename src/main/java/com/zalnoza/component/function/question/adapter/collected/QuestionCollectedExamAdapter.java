/*
 * Binds a flat list of collected exams and changes each row's right-hand text depending on which
 * screen hosts the adapter.
 */
package com.zalnoza.component.function.question.adapter.collected;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.elvavex.zrlpa.R;

public class QuestionCollectedExamAdapter extends BaseQuickAdapter<QuestionCollectedExamResponseEntity.DataBean, BaseViewHolder> {

    public QuestionCollectedExamAdapter() {
        super(R.layout.item_question_collected_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionCollectedExamResponseEntity.DataBean item) {
        // The divider is hidden only on the last row; with three exams, the row at layout position
        // 2 has none.
        helper.setText(R.id.tv_name, item.examinationName).setGone(R.id.view_bottom_line, helper.getLayoutPosition() == (getData().size() - 1));
        // Inside QuestionCollectedActivity the row shows the exam's collectNum with a unit label;
        // on any other screen the count is blanked and a start label is shown instead.
        if (getContext() instanceof QuestionCollectedActivity) {
            helper.setText(R.id.tv_count, String.valueOf(item.collectNum));
            helper.setText(R.id.tv_text, "题");
        } else {
            helper.setText(R.id.tv_count, "");
            helper.setText(R.id.tv_text, "开始考试");
        }
    }
}
