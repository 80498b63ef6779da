/*
 * Fetches examination data through ExercisesInformationExamModel and passes the parsed reply to
 * the attached fragment. getData keeps the request's Disposable in mDisposable, and cancelNetwork
 * cancels it; a second getData call replaces the field, so only the newest request can be
 * cancelled this way. On the success code the list is filled, or an empty state is shown; code
 * 14004 goes to login, and other codes show the server's message. A transport error shows the
 * empty state with the opposite flag.
 */
package com.elvavex.zrlpa.function.exercises.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ExercisesInformationExamResponseEntity;
import com.elvavex.zrlpa.function.exercises.fragment.ExercisesInformationExamFragment;
import com.elvavex.zrlpa.function.exercises.model.ExercisesInformationExamModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationExamPresenter extends BasePresenter<ExercisesInformationExamFragment> {

    /**
     * 数据模型
     */
    private final ExercisesInformationExamModel model;

    /**
     * 请求
     */
    private Disposable mDisposable;

    public ExercisesInformationExamPresenter() {
        this.model = new ExercisesInformationExamModel();
    }

    /**
     * 获取数据
     */
    public void getData() {
        this.mDisposable = this.model.getData(new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                // Blank bodies and a null result from GsonHelper are ignored, so the view keeps
                // whatever it showed before.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExercisesInformationExamResponseEntity exercisesInformationExamResponseEntity = GsonHelper.toBean(result, ExercisesInformationExamResponseEntity.class);
                if (exercisesInformationExamResponseEntity == null) {
                    return;
                }
                if (exercisesInformationExamResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Treats a null list the same as a zero-size list; the false flag here differs
                    // from the true flag passed on a request error.
                    if (exercisesInformationExamResponseEntity.data==null||exercisesInformationExamResponseEntity.data.size()==0){
                        mView.setEmptyAdapter(false);
                    }else {
                        mView.setListData(exercisesInformationExamResponseEntity);
                    }

                } else if (exercisesInformationExamResponseEntity.code == 14004) {
                    // Login is opened through the fragment's host activity.
                    mView.getAttachActivity().goToLogin();
                } else {
                    ToastUtils.show(exercisesInformationExamResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setEmptyAdapter(true);
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                // The refresh indicator is finished in onEnd, separately from the result handling
                // above.
                mView.finishRefresh();
            }
        });
    }

    /**
     * 取消网络请求
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(this.mDisposable);
    }
}
