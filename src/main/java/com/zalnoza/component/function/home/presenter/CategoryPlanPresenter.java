/*
 * Loads the course-system plan data for a major and binds it to the category plan fragment.
 * requestData calls the shared course-system model, and the listener closes the host activity's
 * loading dialog before looking at the body. The body is parsed into a generic ResponseEntity:
 * success binds data, 14004 sends the view to login, and other codes toast the server message.
 * Both callbacks stop when mView is null, and cancleRequest disposes the stored request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryPlanFragment;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Description:    分类页套餐Presenter
 */
public class CategoryPlanPresenter extends BasePresenter<CategoryPlanFragment> {
    private CourseSystemNewModel requestModel = new CourseSystemNewModel();

    /**
     * Package-private and holds only the latest requestData call, which cancleRequest cancels.
     */
    Disposable mDisposable;

    public void requestData(int majorId){
        mDisposable = requestModel.requestCourseSystemData(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (mView == null){
                    return;
                }


                // Closing the dialog first means it also closes for an empty or unparseable body.
                mView.getAttachActivity().dismissLoadingDialog();

                if (TextUtils.isEmpty(result)){
                    return;
                }

                // TypeToken keeps the generic type so Gson fills data as
                // CourseSystemPlanResponseEntity.
                ResponseEntity<CourseSystemPlanResponseEntity> response = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CourseSystemPlanResponseEntity>>(){}.getType());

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
                // A network failure only closes the dialog and shows nothing to the user.
                mView.getAttachActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * The null check skips cancelling when no request has been made yet.
     */
    public void cancleRequest(){
        if (mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
