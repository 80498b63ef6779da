/*
 * Loads the exercise list of one question library for the detail screen. getData(libraryId) sends
 * the request with two listeners: the result listener fills the view or flags an empty or error
 * state, and the dialog listener's onEnd ends the refresh. cancelNetwork cancels the request
 * stored by the latest getData call.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.question.model.QuestionLibraryDetailModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.StudyDoExercisesListResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionLibraryDetailPresenter extends BasePresenter<QuestionLibraryDetailActivity> {

    /**
     * Overwritten by each getData call, so only the latest library request can be cancelled.
     */
    private Disposable mDisposable;
    private final QuestionLibraryDetailModel model = new QuestionLibraryDetailModel();

    public QuestionLibraryDetailPresenter() {

    }

    public void getData(int libraryId) {
        mDisposable = model.getData(libraryId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                StudyDoExercisesListResponseEntity questionChapterResponseEntity = GsonHelper.toBean(json, StudyDoExercisesListResponseEntity.class);
                if (questionChapterResponseEntity == null) {
                    return;
                }

                if (questionChapterResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Null or empty data calls setEmptyOrErrorData(true), and a network error
                    // calls it with false, so the flag tells the view which of the two states to
                    // show.
                    if (questionChapterResponseEntity.data == null || questionChapterResponseEntity.data.size() == 0) {
                        mView.setEmptyOrErrorData(true);
                    } else {
                        mView.setData(questionChapterResponseEntity.data);
                    }
                } else if (questionChapterResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    // Any code other than success or 14004 shows the server message, and the
                    // current view content stays as it is.
                    ToastUtils.show(questionChapterResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setEmptyOrErrorData(false);
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                // Ending the refresh belongs to this listener rather than to any branch of the
                // result callback above.
                mView.finishRefresh();
            }
        });
    }

    /**
     * Passes null if getData has never been called.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
