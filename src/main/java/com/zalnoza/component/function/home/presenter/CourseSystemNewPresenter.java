/*
 * Loads the course system for one major and binds it to the course-system screen. requestData
 * sends the major id through a model created in the constructor and stores the request's
 * Disposable, which cancleRequest uses to cancel it. The success callback closes the loading
 * dialog, parses the body into a typed response wrapper and branches on its code. The error
 * callback only closes the dialog.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Summary: 课程系统
 */
public class CourseSystemNewPresenter extends BasePresenter<CourseSystemNewActivity> {

    /**
     * Created once in the constructor and reused by every requestData call.
     */
    private CourseSystemNewModel requestModel;
    /**
     * Overwritten on each requestData call, so only the latest request can be cancelled.
     */
    Disposable mDisposable;

    public CourseSystemNewPresenter() {
        requestModel = new CourseSystemNewModel();
    }

    public void requestData(int majorId) {
        mDisposable = requestModel.requestCourseSystemData(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Closed before any check so the dialog never stays open on an empty or unparsable
                // body.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                // TypeToken carries the generic wrapper type to Gson, so getData() returns a
                // CourseSystemPlanResponseEntity.
                ResponseEntity<CourseSystemPlanResponseEntity> respEntity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<CourseSystemPlanResponseEntity>>() {
                        }.getType());
                if (respEntity == null) return;
                // A success code binds the data. Code 14004 routes to login, and every other code
                // toasts the server message.
                int code = respEntity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    mView.bindData(respEntity.getData());
                } else if (code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(respEntity.getMsg());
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
