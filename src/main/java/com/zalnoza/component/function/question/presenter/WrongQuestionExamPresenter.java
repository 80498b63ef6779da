/*
 * Fetches the exam wrong-question list and passes it to the fragment as decoded, reusing the
 * chapter list entity type. Empty data shows an empty adapter, code 14004 opens login and other
 * codes toast the server message. The request's Disposable is kept so that cancelNetwork can stop
 * the latest call.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionExamFragment;
import com.zalnoza.component.function.question.model.WrongQuestionExamModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionExamPresenter extends BasePresenter<WrongQuestionExamFragment> {

    private final WrongQuestionExamModel model = new WrongQuestionExamModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionListResponseEntity entity = GsonHelper.toBean(result, WrongQuestionListResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    // Both null and zero-size data go to setEmptyAdapter, so setData never
                    // receives an empty list.
                    if(entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    // Unlike the chapter and library presenters, the parents' expanded state and
                    // the child numbering are left as decoded.
                    mView.setData(entity.data);
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
