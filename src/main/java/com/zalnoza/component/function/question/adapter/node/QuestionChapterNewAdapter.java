/*
 * Binds one chapter row of a question list: a done/total progress text, the chapter name and a
 * start or continue label whose colour depends on progress. The library calls convert once for
 * each visible item, with the item layout supplied through the constructor.
 */
package com.zalnoza.component.function.question.adapter.node;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionChapterResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class QuestionChapterNewAdapter extends BaseQuickAdapter<QuestionChapterResponseEntity.ChapterListBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     */
    public QuestionChapterNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionChapterResponseEntity.ChapterListBean bean) {
        String text = "";
        // Both branches build the same "done/total" text. Only a chapter with at least one
        // finished section gets the done count tinted, e.g. 3 of 20 gives "3/20" with the range 0
        // to 1 coloured, and 12 of 20 colours 0 to 2.
        if (bean.doneSectionNum > 0) {
            text = bean.doneQuestionNum + "/" + bean.questionNum;
            baseViewHolder.setText(R.id.tv_position, SpanStringHelper.setTextColor(text, 0, ("" + bean.doneQuestionNum).length(), getContext().getResources().getColor(R.color.main_color)))
                    .setText(R.id.tv_start, "继续做题");
        } else {
            text = bean.doneQuestionNum + "/" + bean.questionNum;
            baseViewHolder.setText(R.id.tv_position, text);
            baseViewHolder.setText(R.id.tv_start, "开始做题");
        }
        // The label is grey only when no question is done. A non-zero done count overrides the
        // label text chosen above, so a row with questions done but no finished section still
        // reads as continue.
        baseViewHolder.setText(R.id.tv_name, bean.chapterName).setTextColor(R.id.tv_start, bean.doneQuestionNum == 0 ? getContext().getResources().getColor(R.color.text_color_666) : getContext().getResources().getColor(R.color.main_color));
        if (bean.doneQuestionNum != 0) {
            baseViewHolder.setText(R.id.tv_start, "继续做题");
        }
    }
}
