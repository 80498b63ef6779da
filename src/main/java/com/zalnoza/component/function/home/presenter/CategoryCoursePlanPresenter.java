/*
 * Loads the course-system data for a major and binds it to the plan fragment. requestData calls
 * the model with majorId, and the listener first dismisses the host activity's loading dialog,
 * then parses the reply as a generic ResponseEntity. Success binds the data, 14004 sends the view
 * to login, and other codes toast the server message. Both callbacks return early when mView is
 * null, so a reply arriving with no attached view is dropped, and cancleRequest disposes the
 * stored request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryCoursePlanFragment;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryCoursePlanPresenter extends BasePresenter<CategoryCoursePlanFragment> {

    private CourseSystemNewModel requestModel = new CourseSystemNewModel();
    /**
     * Package-private and holds only the latest request.
     */
    Disposable mDisposable;

    public void requestData(int majorId){

        mDisposable = requestModel.requestCourseSystemData(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (mView == null){
                    return;
                }



                // Dismissed before the body checks, so the dialog closes even when the reply is
                // empty or cannot be parsed.
                mView.getAttachActivity().dismissLoadingDialog();

                if (TextUtils.isEmpty(result)){
                    return;
                }

                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // data as CategoryCoursePlanResponseEntity rather than a plain map.
                ResponseEntity<CategoryCoursePlanResponseEntity> response = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CategoryCoursePlanResponseEntity>>(){}.getType());

                if (response == null){
                    return;
                }

                if (response.getCode() == Constants.REQUEST_SUCCESS){
                    mView.bindData(response.getData());
                } else

                //未登录
                if (response.getCode() == 14004){
                    mView.goToLogin();
                } else {

                    ToastUtils.show(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null){
                    return;
                }
                // A failed request only closes the dialog; no message is shown.
                mView.getAttachActivity().dismissLoadingDialog();
            }
        });


    }

    /**
     * The null check skips cancelling when requestData has not run yet.
     */
    public void cancleRequest(){

        if (mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }

}
