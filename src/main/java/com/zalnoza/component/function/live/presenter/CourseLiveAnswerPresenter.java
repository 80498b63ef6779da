/*
 * Loads the question-and-answer list of a live course resource and hands it to the answer
 * fragment. getData starts the GET through CourseLiveAnswerModel and keeps its Disposable.
 * cancleRequest cancels that same handle. Replies are parsed into a response envelope: success
 * data goes to formatData, code 14004 sends the user to login, and other codes show the server
 * message as a toast. Network failure shows a toast and switches the fragment to its empty state.
 */
package com.zalnoza.component.function.live.presenter;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.model.CourseLiveAnswerModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveAnswerPresenter extends BasePresenter<CourseLiveAnswerFragment> {

    private CourseLiveAnswerModel model = new CourseLiveAnswerModel();

    /**
     * Only the most recent getData request is held here, so an earlier request is no longer
     * reachable once getData runs again.
     */
    private Disposable mDisposable;

    /**
     * 获取数据
     * */
    public void getData(int userCourseAttributeType, int courseId, int resourceId) {
        mDisposable = model.getCourseLiveQuestions(userCourseAttributeType, courseId, resourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The fragment may already be detached when the reply arrives; in that case the
                // reply is dropped before any view method is called.
                if (mView == null) return;
                // Loading is hidden before parsing, so it is hidden even when the body cannot be
                // parsed and the method returns early.
                mView.hiddenLoading();

                // The TypeToken keeps the generic argument, so the data arrives as a
                // CourseLiveQuestionResponseEntity and not as a raw map.
                ResponseEntity<CourseLiveQuestionResponseEntity> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<CourseLiveQuestionResponseEntity>>(){}.getType());
                if(responseEntity == null){
                    return;
                }
                if(responseEntity.getCode() == Constants.REQUEST_SUCCESS){
                    mView.formatData(responseEntity.getData());

                } else if(responseEntity.getCode() == 14004){
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The toast is shown before the view check, so the error message appears even if
                // the fragment has gone away.
                ToastUtils.show(throwable.getMessage());
                if (mView == null) return;
                mView.hiddenLoading();
                mView.showEmptyStatus();
            }
        });
    }

    /**
     * Cancels the handle stored by the latest getData call.
     */
    public void cancleRequest() {
        RxHttpConfig.cancel(mDisposable);
    }
}
