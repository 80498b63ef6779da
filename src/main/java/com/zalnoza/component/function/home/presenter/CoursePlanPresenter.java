/*
 * Fetches one course plan's details and hands the result to the plan screen. getCoursePlanDetail
 * starts the request through the model and keeps the returned Disposable in a field, which
 * cancleRequest later uses to stop the call. The listener closes the loading dialog first, then
 * parses the JSON into a generic response wrapper and picks one of three outcomes from its code.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanActivity;
import com.zalnoza.component.function.home.model.CoursePlanModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Summary: 课程规划presenter
 */
public class CoursePlanPresenter extends BasePresenter<CoursePlanActivity> {
    CoursePlanModel model = new CoursePlanModel();
    /**
     * Holds only the latest request, because each getCoursePlanDetail call overwrites it, so
     * cancleRequest can stop only the most recent one.
     */
    Disposable mDisposable;

    public void getCoursePlanDetail(int planId) {
        mDisposable = model.coursePlanDetail(planId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Runs before the early returns so the dialog closes even when the body is empty
                // or cannot be parsed.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(json)) return;
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // can build the data field as a CoursePlanResponseEntity.
                ResponseEntity<CoursePlanResponseEntity> entity = GsonHelper.toBean(json,
                        new TypeToken<ResponseEntity<CoursePlanResponseEntity>>() {
                        }.getType());
                if (null == entity) {
                    return;
                }
                int code = entity.getCode();
                // On success the payload goes to the view. Code 14004 sends the user to login, and
                // any other code shows the server's message as a toast.
                if (code == Constants.REQUEST_SUCCESS) {
                    mView.setPlanData(entity.getData());
                } else if (code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                mView.dismissLoadingDialog();
            }
        });
    }

    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
