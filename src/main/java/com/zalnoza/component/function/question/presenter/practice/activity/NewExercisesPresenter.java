/*
 * Presenter for the first exam screen: it passes the view and intent to the base practice
 * presenter and gives each hook an empty body, so getData loads nothing, submit and
 * submitExamRecord do nothing and no next-button text is set.
 */
package com.zalnoza.component.function.question.presenter.practice.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalnoza.component.function.question.view.PracticeQuestionsView;
import com.elvavex.zrlpa.databinding.ActivityPracticeQuestionsBinding;

/**
 * 最初的试卷界面
 **/
public class NewExercisesPresenter extends BasePracticeQuestionsPresenter<ActivityPracticeQuestionsBinding> {

    public NewExercisesPresenter(PracticeQuestionsView mView, Intent intent) {
        super(mView, intent);
    }

    @Override
    public void getData() {

    }

    @Override
    public boolean ifHaveAnswerShowResult() {
        // Returns false where PracticeErrPresenter and ShowAnswerPresenter return true.
        return false;
    }

    @Override
    protected void submit() {
    }

    @Override
    public void setNextButtonText(boolean last, TextView view) {
    }

    @Override
    public void submitExamRecord(PracticeQuestionsView.SubmitBean submitBean) {
    }

    @Override
    public String getTitle() {
        // Returns null rather than a title string.
        return null;
    }
}
