/*
 * Binds an exercise row under a course resource: its question count, plus either a start/continue
 * button or a completed tag with a see-result button, depending on completedFlag. The provider
 * itself is the click listener for both buttons. The bean travels on the button's tag, and a click
 * opens the practice or result screen with the full-screen flag given at construction.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.event.AnswerUpdateEvent;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.elvavex.zrlpa.R;

import org.greenrobot.eventbus.EventBus;

public class AnswerCourseExercisePaperProvider extends BaseNodeProvider implements View.OnClickListener {
    /**
     * Passed unchanged to both CoursePracticeActivity and ExercisesResultActivity on every click.
     */
    private final boolean fullScreen;

    public AnswerCourseExercisePaperProvider(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
    }

    @Override
    public int getItemViewType() {
        // Matches the type getItemType gives ExerciseListBean only under ALL and ALL_FULL_SCREEN.
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM_EXERCISE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_resource_exercise;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseQuestionResponseEntity.ExerciseListBean exerciseListBean = (CourseQuestionResponseEntity.ExerciseListBean) baseNode;
        baseViewHolder.setText(R.id.tv_question_num, exerciseListBean.questionNum + "道");

        TextView btsBegin = baseViewHolder.getView(R.id.tv_begin);
        View btsEnd = baseViewHolder.getView(R.id.tv_see_result);
        //completedFlag 是否做完题
        if (exerciseListBean.completedFlag) {
            btsEnd.setVisibility(View.VISIBLE);
            // Storing the bean on the view lets the one shared onClick find which exercise was
            // tapped.
            btsEnd.setTag(exerciseListBean);
            btsEnd.setOnClickListener(this);
            baseViewHolder.getView(R.id.tv_over_tag).setVisibility(View.VISIBLE);
            btsBegin.setVisibility(View.GONE);

        } else {
            btsEnd.setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_over_tag).setVisibility(View.GONE);

            btsBegin.setVisibility(View.VISIBLE);
            // A non-zero userPosition means the user has already answered part of the exercise, so
            // the button reads "continue" instead of "start".
            if (exerciseListBean.userPosition != 0) {
                btsBegin.setText("继续做题");
            } else {
                btsBegin.setText("开始做题");
            }
            btsBegin.setTag(exerciseListBean);
            btsBegin.setOnClickListener(this);


        }
        // Unlike the paper rows, this visibility comes only from the bean and is not set anywhere
        // in the tree builder.
        baseViewHolder.setVisible(R.id.v_line_resource, exerciseListBean.showLeftLine);
    }


    @Override
    public void onClick(View v) {
        CourseQuestionResponseEntity.ExerciseListBean exerciseListBean = (CourseQuestionResponseEntity.ExerciseListBean) v.getTag();
        if (v.getId() == R.id.tv_begin) {
            CoursePracticeActivity.toThis(getContext(), exerciseListBean.resourceAttributeType, exerciseListBean.courseId, exerciseListBean.resourceId, fullScreen);
            //发送消息通知数据更新
            EventBus.getDefault().post(new AnswerUpdateEvent());
        } else if (v.getId() == R.id.tv_see_result) {
            // Opens the result screen with null as the last argument.
            ExercisesResultActivity.toThis(getContext(), exerciseListBean.resourceAttributeType, exerciseListBean.courseId, exerciseListBean.resourceId, fullScreen, null);
        }
    }
}
