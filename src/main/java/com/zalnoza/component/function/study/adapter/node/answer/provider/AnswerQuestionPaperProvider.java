/*
 * Binds a question paper row: its name, question count and a start/continue or see-result button,
 * plus connector lines set by QuestionPaperRootNode. Unlike the exercise provider, a click opens
 * no screen. It posts the tapped bean as an AnswerPaperEvent, followed by an AnswerUpdateEvent, on
 * the default EventBus for subscribers to act on.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.event.AnswerPaperEvent;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.elvavex.zrlpa.R;

import org.greenrobot.eventbus.EventBus;

public class AnswerQuestionPaperProvider extends BaseNodeProvider implements View.OnClickListener {
    @Override
    public int getItemViewType() {
        // getItemType gives papers this type only under ALL and ALL_FULL_SCREEN.
        return VideoAnswerRootAdapter.TYPE_QUESTION_PAPER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_question_paper;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseQuestionResponseEntity.QuestionPaperBean questionPaperBean = (CourseQuestionResponseEntity.QuestionPaperBean) baseNode;
        baseViewHolder.setText(R.id.tv_question_num, questionPaperBean.questionNum + "道");
        baseViewHolder.setText(R.id.tv_title, questionPaperBean.questionPaperName);
        View btsEnd = baseViewHolder.getView(R.id.tv_see_question_result);
        TextView btsBegin = baseViewHolder.getView(R.id.tv_begin_question);
        // As in the exercise provider, each branch sets every toggled view, so recycled rows do
        // not keep the previous paper's state.
        if (questionPaperBean.completedFlag) {
            btsEnd.setVisibility(View.VISIBLE);
            btsEnd.setTag(questionPaperBean);
            btsEnd.setOnClickListener(this);
            baseViewHolder.getView(R.id.tv_over_tag).setVisibility(View.VISIBLE);
            btsBegin.setVisibility(View.GONE);
        } else {
            btsEnd.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_over_tag).setVisibility(View.GONE);
            btsBegin.setVisibility(View.VISIBLE);

            btsBegin.setTag(questionPaperBean);
            btsBegin.setOnClickListener(this);
            // A zero userPosition means the paper has not been started, so the button reads
            // "start" and otherwise "continue".
            if (questionPaperBean.userPosition == 0) {
                btsBegin.setText("开始做题");
            } else {
                btsBegin.setText("继续做题");
            }
        }

        // QuestionPaperRootNode clears showTopLine on the first paper and showBottomLine on the
        // last, so the connector line stops at both ends of the group.
        baseViewHolder.setVisible(R.id.v_top_line, questionPaperBean.showTopLine);
        baseViewHolder.setVisible(R.id.v_bottom_line, questionPaperBean.showBottomLine);

    }


    @Override
    public void onClick(View v) {
        CourseQuestionResponseEntity.QuestionPaperBean questionPaperBean = (CourseQuestionResponseEntity.QuestionPaperBean) v.getTag();
        AnswerPaperEvent paperEvent = new AnswerPaperEvent(questionPaperBean);
        EventBus.getDefault().post(paperEvent);
        EventBus.getDefault().post(new AnswerUpdateEvent());
    }
}
