/*
 * View contract for a practice question screen. It receives the question list to show and a
 * SubmitBean for each answer, which pairs one question item with the time spent on it.
 */
package com.zalnoza.component.function.question.view;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.elvavex.zrlpa.base.view.IBaseView;

import java.util.ArrayList;

public interface PracticeQuestionsView extends IBaseView {

    void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> resultList);
    void submit(SubmitBean submitBean);

    /**
     * Plain mutable holder. Its fields stay 0 and null until the setters run, and neither setter
     * validates its input.
     */
    class SubmitBean {
        int answerCostTime;
        ExercisesRootBean.ExercisesItemBean itemBean;

        public void setAnswerCostTime(int answerCostTime) {
            this.answerCostTime = answerCostTime;
        }

        public int getAnswerCostTime() {
            return answerCostTime;
        }

        public ExercisesRootBean.ExercisesItemBean getItemBean() {
            return itemBean;
        }

        public void setItemBean(ExercisesRootBean.ExercisesItemBean itemBean) {
            this.itemBean = itemBean;
        }
    }
}
