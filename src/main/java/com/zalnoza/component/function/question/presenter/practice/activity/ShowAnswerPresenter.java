/*
 * Shows the answer analysis for a finished set of questions, either only the wrong ones or all of
 * them, chosen by data.getFromType(). Questions come from a JSON string in the intent extra
 * "source" when it is non-empty, and otherwise from model.getExamData. Both paths end in the
 * overridden configData, which builds the shared mExercisesListBean and hands the chosen list to
 * the view. Answers are never graded: each submit just moves on, and the last button closes the
 * screen.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.zalnoza.component.helper.ExercisesEntityHelper;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.http.EntityConsumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看解析
 */
public class ShowAnswerPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public ShowAnswerPresenter(PracticeQuestionsView mView, Intent intent) {
        super(mView, intent);
        // getData checks this value to decide whether to skip the network request.
        data.setExercisesJson(intent.getStringExtra("source"));
    }

    @Override
    public String getTitle() {
        // Fallback text used when fromType matches neither case below.
        String s = "!!!!!!!!!!你写错了!!!!!!!!!!";
        switch (data.getFromType()) {
            case TYPE_LOOK_ANSWER_ERR:
                s = "错题解析";
                break;
            case TYPE_LOOK_ANSWER_ALL:
                s = "全部解析";
                break;
        }
        return s;
    }

    @Override
    public void backActivity() {
        context.finish();
    }

    @Override
    public void setNextButtonText(boolean last, TextView view) {
        if (last) {
            view.setText("关闭");
        } else {
            view.setText("下一题");
        }
    }

    @Override
    protected void submit() {
        context.finish();
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
        // In review mode an answer press only advances; nothing is marked or scored here.
        toNext();
    }

    @Override
    public void initView() {
        super.initView();
        // The settings entry is hidden on this screen.
        context.binding.tvSetting.setVisibility(View.GONE);
    }


    @Override
    public void getData() {
        context.showLoadingDialog(true);
        //如果json不为空不走请求
        if (!TextUtils.isEmpty(data.getExercisesJson())) {
            // TypeToken captures the full generic type, which Gson needs to build
            // ExercisesResponseEntity elements instead of generic maps.
            Type type = new TypeToken<ArrayList<ExercisesResponseEntity>>() {
            }.getType();
            configData(new Gson().fromJson(data.getExercisesJson(), type));
            context.dismissLoadingDialog();
            return;
        }

        model.getExamData(new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {
            @Override
            public void success(CoursePracticeResponseEntity.DataBean data) {
                // Here data is the callback parameter, which shadows the presenter's field;
                // questionVOList is the question list in the response.
                configData(data.questionVOList);
                context.dismissLoadingDialog();
            }

            @Override
            public void fail(int code, String message) {
                super.fail(code, message);
                context.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void configData(List<ExercisesResponseEntity> data) {
        mExercisesListBean = ExercisesEntityHelper.getExercisesRootBean(data);
        // this.data is needed because the parameter named data shadows the presenter's field.
        mExercisesListBean.setBelongType(this.data.getBelongType());
        // For any other fromType the root bean is built but the view is never configured.
        switch (this.data.getFromType()) {
            case TYPE_LOOK_ANSWER_ERR:
                // Replacing itemList keeps later lookups by pager position in step with the
                // wrong-only list the view receives; if wrongList holds two items, position 1 is
                // the second of them, not the second question overall.
                mExercisesListBean.setItemList(mExercisesListBean.getWrongList());
                parentView.configData(mExercisesListBean.getWrongList());
                break;
            case TYPE_LOOK_ANSWER_ALL:
                parentView.configData(mExercisesListBean.getItemList());
                break;
        }
    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        return true;
    }
}
