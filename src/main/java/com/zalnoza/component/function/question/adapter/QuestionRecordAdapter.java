/*
 * Binds a practice record row with its progress text, a progress bar, and the section name with
 * its time.
 */
package com.zalnoza.component.function.question.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class QuestionRecordAdapter extends BaseQuickAdapter<QuestionRecordResponseEntity.DataBean, BaseViewHolder> {
    public QuestionRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionRecordResponseEntity.DataBean dataBean) {
        // For position 7 of 20 the text is "7/20", and the span from 0 to 1 turns the position
        // digits black.
        SpannableString content = SpanStringHelper.setTextColor(dataBean.userExamPosition+"/"+dataBean.questionNum,0,String.valueOf(dataBean.userExamPosition).length(),Color.parseColor("#000000"));
         ((TextView)baseViewHolder.getView(R.id.tv_progress)).setText(content);

        ProgressBar progressBar = baseViewHolder.getView(R.id.progress_bar);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // 7 of 20, the bar then fills 35%.
        progressBar.setMax(dataBean.questionNum);
        progressBar.setProgress(dataBean.userExamPosition);

        // Two spaces separate the record time from the trailing label.
        baseViewHolder.setText(R.id.tv_record_name,dataBean.sectionName)
                .setText(R.id.tv_time,dataBean.recordTime+"  做题");

    }
}
