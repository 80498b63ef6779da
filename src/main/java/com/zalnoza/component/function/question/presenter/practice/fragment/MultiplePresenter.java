/*
 * Multiple-choice variant of the practice presenter, in which each option tap toggles that option
 * in the user's answer set.
 */
package com.zalnoza.component.function.question.presenter.practice.fragment;

import android.view.View;

import com.zalnoza.component.function.question.adapter.NewExercisesOptionAdapter;
import com.zalnoza.component.function.question.view.PracticeQuestionsFragmentView;

public class MultiplePresenter extends PracticeQuestionsFragmentBasePresenter{



    View submitButton;

    public MultiplePresenter(PracticeQuestionsFragmentView view) {
        super(view);
    }

    public void setSubmitButton(View submitButton) {
        this.submitButton = submitButton;
    }

    /**
     * Toggles instead of replacing: tapping 2 with answers {1,2} leaves {1}, and tapping 3 gives
     * {1,3}. Unlike the base, it neither stops the timer nor submits to the parent view.
     */
    @Override
    public void clickOptionItem(NewExercisesOptionAdapter adapter,int position) {
        if (mDataBean.getUserAnswer().contains(position)){
            // The Integer cast picks remove(Object), so position 2 removes the value 2 and not the
            // element at index 2.
            mDataBean.getUserAnswer().remove((Integer) position);
        }else {
            mDataBean.getUserAnswer().add((Integer) position);
        }
        adapter.notifyDataSetChanged(false);
    }
}
