/*
 * Fetches the user's collected questions grouped by examination and forwards the parsed data to
 * the fragment without reshaping it. getData issues the request and stores the Disposable for
 * cancelNetwork. A success code passes data to setData, code 14004 calls goToLogin, and any other
 * code shows the server's msg as a toast.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedExamFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionCollectedExamPresenter extends BasePresenter<QuestionCollectedExamFragment> {

    /**
     * Holds only the most recent request; each getData call overwrites it.
     */
    private Disposable mDisposable;
    private final QuestionCollectedModel model = new QuestionCollectedModel();

    public void getData() {
        mDisposable = model.getQuestionsCollectedExamination(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body or a null parse result ends the callback without touching the
                // view.
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                QuestionCollectedExamResponseEntity questionCourseResponseEntity = GsonHelper.toBean(json, QuestionCollectedExamResponseEntity.class);
                if (questionCourseResponseEntity == null) {
                    return;
                }

                if (questionCourseResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Unlike the chapter and library presenters, no expand or isEnd flags are set;
                    // data, even when null, goes straight to the view.
                    mView.setData(questionCourseResponseEntity.data);
                } else if (questionCourseResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(questionCourseResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
