/*
 * Sends each answer of the practice fragment to the server, using belongType, dataId and a 1-based
 * position taken from the fragment's arguments. Every request is added to one CompositeDisposable
 * so cancelNetwork can cancel all pending ones at once. Success is silent; only a login-required
 * code or an error message reaches the user.
 */
package com.elvavex.zrlpa.function.exam.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.function.exam.fragment.PracticeFragment;
import com.elvavex.zrlpa.function.exam.model.PracticeFragmentModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class PracticeFragmentPresenter extends BasePresenter<PracticeFragment> {

    private final PracticeFragmentModel model = new PracticeFragmentModel();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void submitExamRecord(boolean answerFlag, String userAnswer, int questionId) {
        // Without a view or arguments all three values stay 0, and the request is still sent.
        int belongType = 0, dataId = 0, position = 0;
        if (mView != null && mView.getArguments() != null) {
            belongType = mView.getArguments().getInt("belongType");
            dataId = mView.getArguments().getInt("dataId");
            // The position argument is zero-based and the server receives it 1-based; for example,
            // 0 is sent as 1.
            position = mView.getArguments().getInt("position") + 1;
        }
        Disposable disposable = model.submitExamRecord(belongType, dataId, position, answerFlag, userAnswer, questionId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                        if (responseEntity == null) {
                            return;
                        }
                        if (responseEntity.code == Constants.REQUEST_SUCCESS) {

                        } else if (responseEntity.code == 14004) {
                            // The fragment may be detached by the time the response arrives, so
                            // login is opened through the attached activity only when a view is
                            // still present.
                            if (mView != null) {
                                mView.getAttachActivity().goToLogin();
                            }
                        } else {
                            ToastUtils.show(responseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        // Each submission is added to the set, so several can be pending at once and all are
        // cancelled together.
        mDisposables.add(disposable);
    }

    /**
     * Every pending submission is cancelled; later submissions can still be made.
     */
    public void cancelNetwork() {
        mDisposables.clear();
    }
}
