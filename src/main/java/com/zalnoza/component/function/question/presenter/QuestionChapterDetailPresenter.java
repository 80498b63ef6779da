/*
 * Loads the exercise list for one chapter from either of two model endpoints and feeds
 * QuestionChapterDetailActivity. getData and getDataNew differ only in which model method they
 * call; both parse the reply with GsonHelper and route it the same way. Both store into
 * mDisposable, so cancelNetwork stops whichever was started last. The view's refresh is finished
 * from the dialog listener's onEnd.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.model.QuestionChapterDetailModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionChapterDetailPresenter extends BasePresenter<QuestionChapterDetailActivity> {

    private final QuestionChapterDetailModel model = new QuestionChapterDetailModel();
    private Disposable mDisposable;

    public void getData(int chapterId) {
        mDisposable = model.getData(chapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                DoExercisesChildren1DetailResponseEntity entity = GsonHelper.toBean(result, DoExercisesChildren1DetailResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // A successful reply with null or empty data calls setEmptyOrErrorData(true);
                    // onError calls it with false. An empty or unparsable body returns without
                    // touching the view.
                    if (entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyOrErrorData(true);
                    } else {
                        mView.setData(entity.data);
                    }
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setEmptyOrErrorData(false);
            }

        }, new RxHttpSimpleDialogListener() {
            // Calls finishRefresh when the listener reports that the request has ended.
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * Same handling as getData, but the request goes through model.getDataNew.
     */
    public void getDataNew(int chapterId) {
        mDisposable = model.getDataNew(chapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                DoExercisesChildren1DetailResponseEntity entity = GsonHelper.toBean(result, DoExercisesChildren1DetailResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    if (entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyOrErrorData(true);
                    } else {
                        mView.setData(entity.data);
                    }
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setEmptyOrErrorData(false);
            }

        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * Only the last request started by getData or getDataNew is cancelled, because both share this
     * one field.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
