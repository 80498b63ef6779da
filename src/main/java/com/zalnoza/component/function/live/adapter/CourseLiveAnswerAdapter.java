/*
 * Shows in-class exercise sets and question papers as list cards, each with a title, a question
 * count, a finished tag and one action button. Items arrive as Object. convert fills the card only
 * for the two bean types from CourseLiveQuestionResponseEntity; any other item gets only the
 * button shown and the separator lines set. Progress comes from comparing userPosition with
 * questionNum, and equality means finished.
 */
package com.zalnoza.component.function.live.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;
import com.elvavex.zrlpa.R;

public class CourseLiveAnswerAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CourseLiveAnswerAdapter() {
        super(R.layout.item_answer_course_live_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {

        // The position among data items, with header rows excluded. It decides which separator
        // lines are hidden on the first and last cards.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();


        RTextView rTextView = holder.getView(R.id.tv_to_exercise);
        // Set visible on every bind, so a recycled holder always shows the button.
        rTextView.setVisibility(View.VISIBLE);

        if (bean instanceof CourseLiveQuestionResponseEntity.QuestionExerciseBean) {

            CourseLiveQuestionResponseEntity.QuestionExerciseBean dataBean = (CourseLiveQuestionResponseEntity.QuestionExerciseBean) bean;
            // The fixed title means "in-class exercise questions". The finished tag shows only
            // when userPosition equals questionNum, for example 10 of 10.
            holder.setText(R.id.tv_title, "随堂练习题")
                    .setText(R.id.tv_question_num, dataBean.questionNum + "道题")
                    .setGone(R.id.tv_over_tag, !(dataBean.questionNum == dataBean.userPosition));

            // A finished set gets the inverted button, white with main-colour text, reading "view
            // report". Otherwise the button is main-colour and reads "start" at userPosition 0 or
            // "continue" after that, so 3 of 10 gives "continue".
            if (dataBean.questionNum == dataBean.userPosition) {

                rTextView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
                rTextView.setTextColor(getContext().getResources().getColor(R.color.main_color));
                rTextView.setText("查看报告");
            } else {

                rTextView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.main_color));
                rTextView.setTextColor(getContext().getResources().getColor(R.color.white));
                rTextView.setText(dataBean.userPosition == 0 ? "开始做题" : "继续做题");
            }
        }


        if (bean instanceof CourseLiveQuestionResponseEntity.QuestionPaperBean) {

            CourseLiveQuestionResponseEntity.QuestionPaperBean dataBean = (CourseLiveQuestionResponseEntity.QuestionPaperBean) bean;
            // Same progress rules as the exercise branch, but the title comes from the paper's own
            // name.
            holder.setText(R.id.tv_title, dataBean.questionPaperName)
                    .setText(R.id.tv_question_num, dataBean.questionNum + "道题")
                    .setGone(R.id.tv_over_tag, !(dataBean.questionNum == dataBean.userPosition));

            if (dataBean.questionNum == dataBean.userPosition) {

                rTextView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
                rTextView.setTextColor(getContext().getResources().getColor(R.color.main_color));
                rTextView.setText("查看报告");

            } else {

                rTextView.setBackgroundColorNormal(getContext().getResources().getColor(R.color.main_color));
                rTextView.setTextColor(getContext().getResources().getColor(R.color.white));
                rTextView.setText(dataBean.userPosition == 0 ? "开始做题" : "继续做题");

            }

        }

        holder.setGone(R.id.v_top_line, position == 0);
        // With 5 items, position 4 hides the bottom line and the divider. With a single item, all
        // three lines are hidden.
        holder.setGone(R.id.v_bottom_line, position + 1 == getData().size());
        holder.setGone(R.id.v_divider,position + 1 == getData().size());
    }
}
