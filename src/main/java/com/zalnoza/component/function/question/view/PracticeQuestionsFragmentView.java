/*
 * View contract for a practice question fragment that can reveal answers.
 */
package com.zalnoza.component.function.question.view;

import com.elvavex.zrlpa.base.view.IBaseView;

public interface PracticeQuestionsFragmentView extends IBaseView {

    void showAnswer();

}
