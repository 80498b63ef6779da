/*
 * Renders and handles question-paper leaf nodes in the collected-questions tree. convert shows the
 * paper name and the collected count with its number tinted, and sets top and bottom connector
 * lines from flags on the bean. A tap opens that paper's collected questions through
 * ToQuestionsHelper. When that screen reports back, an AnswerUpdateEvent is posted on the default
 * EventBus so subscribers can reload.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.ToQuestionsHelper;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;

import org.greenrobot.eventbus.EventBus;

public class CourseQuestionCollectedExercesePaperProvider extends BaseNodeProvider implements View.OnClickListener {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean = (QuestionsCourseCollectedResponseEntity.QuestionPaperBean) baseNode;

        baseViewHolder.setText(R.id.tv_title, paperBean.paperName);

        SpannableString spannableString = new SpannableString(paperBean.collectNum + "道");
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the range stops one character short of
        // the end so only the count is coloured. For example, collectNum 12 gives a
        // three-character string whose first two characters get sub_color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, 33);
        baseViewHolder.setText(R.id.tv_err_count, spannableString);

        // setVisible keeps the space of a hidden line, so the row layout does not shift when a
        // connector is switched off.
        baseViewHolder.setVisible(R.id.v_top_line, paperBean.showTopLine);
        baseViewHolder.setVisible(R.id.v_bottom_line, paperBean.showBottomLine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_paper_node;
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_HOMEWORK_ITEM_PAPER;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean = (QuestionsCourseCollectedResponseEntity.QuestionPaperBean) data;

        // The context is cast to MyActivity, so this provider works only in a list hosted by a
        // MyActivity. The paper id is passed together with the constants 7 and 0.
        ToQuestionsHelper.toThisForCollected(((MyActivity) getContext()), 7, paperBean.questionPaperId, 0, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // This runs for any result code, so listeners refresh after every return from the
                // question screen, not only after success.
                EventBus.getDefault().post(new AnswerUpdateEvent());
            }
        });
    }
}
