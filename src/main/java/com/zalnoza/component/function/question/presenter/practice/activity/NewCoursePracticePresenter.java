/*
 * Runs an in-class practice over the base presenter's paged questions. getData loads the questions
 * and the user's saved position behind a loading dialog, and each answered question is sent on its
 * own through defaultSubmitItem. On the last question, "next" asks for confirmation before
 * submitting the whole result. After a successful submit it opens the result screen for this
 * course and resource and finishes.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalnoza.component.dialog.ExercisesMessageDialog;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;

public class NewCoursePracticePresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public NewCoursePracticePresenter(PracticeQuestionsView mView, Intent intent) {
        super(mView, intent);
    }

    @Override
    public void getData() {
        context.showLoadingDialog(true);
        EntityConsumer<CoursePracticeResponseEntity.DataBean> consumer = new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean data) {
                configData(data.questionVOList);
                // Resumes at the position returned by the server, which must come after configData
                // so the pager has items.
                setPage(data.userExamPosition);
                context.dismissLoadingDialog();

            }

            @Override
            public void fail(int status, String msg) {
                super.fail(status, msg);
                // Runs the default failure handling and then closes the loading dialog, so a
                // failed load does not leave it spinning.
                context.dismissLoadingDialog();
            }
        };
        model.getExamData(consumer);
    }


    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        defaultSubmitItem(submitBean);
    }

    @Override
    protected void submit() {
        new ExercisesMessageDialog.Builder(context)
                .setMessage("确认提交吗？")
                .setRightButtonText("确定")
                .setLeftButtonText("取消")
                .setOnClickListener(confirm -> {
                    // Submits only on confirm; otherwise the user stays on the last question.
                    if (confirm) {
                        submitExamResult();
                    }
                }).show();
    }

    @Override
    public void setNextButtonText(boolean isLast, TextView tvNext) {
        if (isLast) {
            tvNext.setText("提交");
        } else {
            tvNext.setText("下一题");
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void submitExamResult() {
        model.submitExamResult(new EntityConsumer<BaseResultData.Null>() {
            @Override
            public void success(BaseResultData.Null data) {
                // Uses the outer presenter's data, because the callback parameter named data hides
                // that field.
                ExercisesResultActivity.toThis(context, NewCoursePracticePresenter.this.data.getCourseAttributeType(),
                        NewCoursePracticePresenter.this.data.getCourseId(), NewCoursePracticePresenter.this.data.getResourceId());
                context.finish();
            }
        });
    }

    @Override
    public String getTitle() {
        return "随堂练习";
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }


}
