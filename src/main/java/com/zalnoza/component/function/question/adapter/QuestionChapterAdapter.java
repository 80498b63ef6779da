/*
 * Binds a chapter row with progress text as done/total, highlighting the done count once any
 * section is done, and a start or continue label coloured by whether any question is done.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class QuestionChapterAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.ChapterListBean, BaseViewHolder> {
    public QuestionChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionResponseEntity.DataBean.ChapterListBean chapterListBean) {
        // For 12 done of 50 this gives "12/50", and the highlight spans the first two characters,
        // which are the digits of the done count.
        String content = chapterListBean.doneQuestionNum + "/" + chapterListBean.questionNum;

        if (chapterListBean.doneSectionNum > 0) {
            SpannableString spannableString = SpanStringHelper.setTextColor(content, 0, String.valueOf(chapterListBean.doneQuestionNum).length(), getContext().getResources().getColor(R.color.main_color));
            baseViewHolder.setText(R.id.tv_position, spannableString).setText(R.id.tv_start, "继续做题");
        }
        else {
            baseViewHolder.setText(R.id.tv_position, content).setText(R.id.tv_start, "开始做题");
        }
        baseViewHolder
                .setText(R.id.tv_name, "中华人民共和国药品管理法")
                .setTextColor(R.id.tv_start, chapterListBean.doneQuestionNum == 0 ? getContext().getResources().getColor(R.color.text_color_666) : getContext().getResources().getColor(R.color.main_color));

        // This overrides the label chosen above, so the row reads "继续做题" when either
        // doneSectionNum is positive or doneQuestionNum is nonzero.
        if (chapterListBean.doneQuestionNum != 0){
            baseViewHolder.setText(R.id.tv_start, "继续做题");
        }
    }
}
