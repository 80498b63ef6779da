/*
 * A lesson exercise row of the wrong-question list, bound from a
 * CourseQuestionResponseEntity.ExerciseListBean node. The adapter routes nodes here by the view
 * type it returns. convert draws the wrong count with only the number tinted. A click opens
 * practice of just those wrong questions, and an AnswerUpdateEvent goes out once that screen
 * returns, so open answer lists reload their counts.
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
 * A lesson exercise row of the wrong-question list (VideoAnswerRootAdapter's homework type): its
 * wrong count, and a click practises those wrong questions again.
 */
public class AnswerHomeworkExerciseProvider extends BaseNodeProvider {
    /**
     * This must equal the type VideoAnswerRootAdapter gives exercise nodes; otherwise the rows are
     * drawn by another provider or not at all.
     */
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_HOMEWORK_ITEM_EXERCISE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homework_course_resource_exercise;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Every node of this view type is assumed to be an ExerciseListBean; any other node type
        // here throws ClassCastException.
        CourseQuestionResponseEntity.ExerciseListBean exerciseListBean = (CourseQuestionResponseEntity.ExerciseListBean) baseNode;
        // With wrongQuestionNum 2 the text is "2道", and only "2" takes sub_color.
        SpannableString spannableString = new SpannableString(exerciseListBean.wrongQuestionNum + "道");
        // The span ends at length minus one, so the trailing character keeps the layout's default
        // colour for any count, zero included.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.sub_color)), 0, spannableString.length() - 1, 33);
        baseViewHolder.setText(R.id.tv_err_count, spannableString);
    }

    /**
     * Resource attribute type 1 practises belongType 5, any other 6, as the collected rows do.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        CourseQuestionResponseEntity.ExerciseListBean exerciseListBean = (CourseQuestionResponseEntity.ExerciseListBean) data;
        // The callback posts the event whatever resultCode comes back, so a cancelled practice
        // still refreshes the lists.
        ToQuestionsHelper.toThisActivityForErr(getContext(), exerciseListBean.resourceId, exerciseListBean.resourceAttributeType == 1 ? 5 : 6,
                (resultCode, intent) -> EventBus.getDefault().post(new AnswerUpdateEvent()));
    }
}
