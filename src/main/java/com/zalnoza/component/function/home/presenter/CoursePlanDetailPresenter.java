/*
 * Loads one course plan by id for the plan detail activity. getCoursePlanDetail calls the model,
 * and the listener closes the activity's loading dialog on both success and error before doing
 * anything else. The body is parsed as a generic ResponseEntity: success passes data to
 * setPlanData, 14004 sends the activity to login, and other codes toast the server message.
 * cancleRequest disposes the stored request when one exists.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.model.CoursePlanModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CoursePlanDetailPresenter extends BasePresenter<CoursePlanDetailActivity>{

    CoursePlanModel model = new CoursePlanModel();

    Disposable mDisposable;

    public void getCoursePlanDetail(int coursePlanId){

        mDisposable = model.coursePlanDetail(coursePlanId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                // Closed first so the dialog also goes away when the body is empty or cannot be
                // parsed.
                mView.dismissLoadingDialog();
                //如果请求成功服务数据为空
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                // TypeToken keeps the generic type so Gson fills data as CoursePlanResponseEntity.
                ResponseEntity<CoursePlanResponseEntity> response = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CoursePlanResponseEntity>>() {
                }.getType());
                if (response == null) {
                    return;
                }

                if (response.getCode() == Constants.REQUEST_SUCCESS) {
                    // Data is passed through without a null check, so setPlanData may receive
                    // null.
                    mView.setPlanData(response.getData());
                } else {

                    //如果要求登陆
                    if (response.getCode() == 14004) {
                        mView.goToLogin();
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * The null check covers a call made before any request has started.
     */
    public void cancleRequest(){
        if (mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }

}
