/*
 * Fetches a course's collected homework questions through QuestionCollectedModel and passes the
 * whole response to HomeworkCollectedFragment. A courseId of 0 returns before any request is made.
 */
package com.zalnoza.component.function.question.presenter;

import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.zalnoza.component.function.question.fragment.HomeworkCollectedFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.http.EntityConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

public class HomeworkCollectedPresenter extends BasePresenter<HomeworkCollectedFragment> {

    private QuestionCollectedModel collectedModel = new QuestionCollectedModel();
    private Disposable disposable;

    public void getCollectedData(int courseAttributeType, int courseId) {
        if (courseId == 0) {
            return;
        }
        disposable = collectedModel.getQuestionsCollectedHomework(courseId, courseAttributeType, new EntityConsumer<QuestionsCourseCollectedResponseEntity>() {

            @Override
            public void success(QuestionsCourseCollectedResponseEntity data) {
                // The fragment may be detached by the time the reply arrives; a null view drops
                // the result.
                if (mView == null) {
                    return;
                }
                mView.getData(data);
            }

        });
    }

}
