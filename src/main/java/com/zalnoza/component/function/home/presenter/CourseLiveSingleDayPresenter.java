/*
 * Toggles the reminder on a live course for the single-day fragment. courseLiveRemind sends the
 * resource id and the new flag through the model and reads the reply as a CommonResponseEntity. On
 * success it tells the fragment an item changed, 14004 sends it to login, and other codes toast
 * the server message. Network errors are dropped, and cancelNetwork disposes the latest reminder
 * request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.home.fragment.CourseLiveSingleDayFragment;
import com.zalnoza.component.function.home.model.CourseLiveModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveSingleDayPresenter extends BasePresenter<CourseLiveSingleDayFragment> {

    private final CourseLiveModel model = new CourseLiveModel();

    /**
     * Only the newest reminder call is kept, so an earlier one still in flight can no longer be
     * cancelled from here.
     */
    private Disposable mRemindDisposable;

    public void courseLiveRemind(int resourceId, boolean remindFlag){

        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                CommonResponseEntity response = GsonHelper.toBean(result, CommonResponseEntity.class);

                if (response == null){
                    return;
                }

                if (response.code == Constants.REQUEST_SUCCESS){

                    // notifyCourseLiveItemChanged gets no arguments, so the view must already know
                    // which item was toggled.
                    mView.notifyCourseLiveItemChanged();

                } else

                if (response.code == 14004){

                    mView.goToLogin();

                } else {

                    ToastUtils.show(response.msg);

                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Cancels the reminder request from the latest courseLiveRemind call.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mRemindDisposable);
    }

}
