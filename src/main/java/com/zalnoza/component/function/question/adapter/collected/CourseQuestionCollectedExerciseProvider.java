/*
 * Renders and handles exercise leaf nodes of the collected-questions tree. Each row shows the
 * collected count with its number tinted, plus a left connector line controlled by showLeftLine. A
 * tap opens the collected questions for the exercise's resource through ToQuestionsHelper. An
 * AnswerUpdateEvent is posted on the default EventBus once that screen reports back. The two
 * view-holder overrides only call through to BaseNodeProvider.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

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

public class CourseQuestionCollectedExerciseProvider extends BaseNodeProvider implements View.OnClickListener {
    /**
     * This is the value given to CourseQuestionCollectedRootAdapter's constructor, handed on
     * unchanged when the root adapter builds this provider.
     */
    private final int courseAttributeType;

    public CourseQuestionCollectedExerciseProvider(int courseAttributeType) {
        super();
        this.courseAttributeType = courseAttributeType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestionsCourseCollectedResponseEntity.ExerciseListBean exerciseListBean = (QuestionsCourseCollectedResponseEntity.ExerciseListBean) baseNode;

        SpannableString spannableString = new SpannableString(exerciseListBean.collectNum + "道");
        // As with papers, flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) covers every character but the last,
        // so only the digits of collectNum are tinted.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, 33);
        baseViewHolder.setText(R.id.tv_err_count, spannableString);

        baseViewHolder.setVisible(R.id.v_line_resource, exerciseListBean.showLeftLine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_question_collected_exercise_node;
    }

    @Override
    public int getItemViewType() {
        return CourseQuestionCollectedRootAdapter.TYPE_HOMEWORK_ITEM_EXERCISE;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        QuestionsCourseCollectedResponseEntity.ExerciseListBean exerciseListBean = (QuestionsCourseCollectedResponseEntity.ExerciseListBean) data;

        // The second argument depends on resourceAttributeType: a value of 1 gives 5, and any
        // other value, such as 0 or 2, gives 6. The type itself is also passed after the resource
        // id. The context must be a MyActivity or the cast throws.
        ToQuestionsHelper.toThisForCollected(((MyActivity) getContext()), exerciseListBean.resourceAttributeType == 1 ? 5 : 6, exerciseListBean.resourceId, exerciseListBean.resourceAttributeType, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // This is posted whatever the result code is, so subscribers reload their counts
                // after any return from the question screen.
                EventBus.getDefault().post(new AnswerUpdateEvent());
            }
        });

    }
}
