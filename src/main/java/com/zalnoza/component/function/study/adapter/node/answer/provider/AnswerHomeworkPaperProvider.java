/*
 * A course paper row of the wrong-question list, bound from a
 * CourseQuestionResponseEntity.QuestionPaperBean node. convert shows the paper name, the tinted
 * wrong count and the connector lines. A click opens practice of that paper's wrong questions by
 * its questionPaperId. When that screen returns, an AnswerUpdateEvent is posted so the answer
 * lists refresh.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.elvavex.zrlpa.R;

import org.greenrobot.eventbus.EventBus;

/**
 * A course paper row of the wrong-question list (VideoAnswerRootAdapter's homework type): its
 * name and wrong count, and a click practises those wrong questions again (belongType 7).
 */
public class AnswerHomeworkPaperProvider extends BaseNodeProvider {
    /**
     * Must match the paper type VideoAnswerRootAdapter registers, or paper nodes are not routed to
     * this provider.
     */
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_HOMEWORK_PAPER_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_question_paper;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Nodes of this view type must be QuestionPaperBean instances; anything else fails the
        // cast.
        CourseQuestionResponseEntity.QuestionPaperBean paperBean = (CourseQuestionResponseEntity.QuestionPaperBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, paperBean.questionPaperName);
        SpannableString spannableString = new SpannableString(paperBean.wrongQuestionNum + "道");
        // With wrongQuestionNum 5 the text is "5道"; the span covers index 0 up to length minus
        // one, so only "5" takes sub_color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, 33);
        baseViewHolder.setText(R.id.tv_err_count, spannableString);
        // The top and bottom lines follow the bean's showTopLine and showBottomLine flags, so the
        // bean decides where a run of rows starts and ends.
        baseViewHolder.setVisible(R.id.v_top_line, paperBean.showTopLine);
        baseViewHolder.setVisible(R.id.v_bottom_line, paperBean.showBottomLine);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        CourseQuestionResponseEntity.QuestionPaperBean paperBean = (CourseQuestionResponseEntity.QuestionPaperBean) data;
        // The paper id goes in where the exercise row passes a resource id, and belongType is
        // fixed at 7. Any resultCode triggers the refresh event.
        ToQuestionsHelper.toThisActivityForErr(getContext(), paperBean.questionPaperId, 7,
                (resultCode, intent) -> EventBus.getDefault().post(new AnswerUpdateEvent()));
    }
}
