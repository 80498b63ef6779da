/*
 * Fetches the full live-course list for the live activity. getLiveList parses the reply into a
 * CourseLiveResponseEntity and passes the whole response, not only its data, to the activity when
 * data holds at least one entry. Code 14004 goes to login and other codes toast the message.
 * Failures and empty replies are dropped without notice, and cancelNetwork disposes the stored
 * request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.model.CourseLiveModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLivePresenter extends BasePresenter<CourseLiveActivity> {

    private final CourseLiveModel model = new CourseLiveModel();

    /**
     * Holds the request started by getLiveList.
     */
    private Disposable mRemindDisposable;

    public void getLiveList(){

        mRemindDisposable = model.getLiveList(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                CourseLiveResponseEntity response = GsonHelper.toBean(result, CourseLiveResponseEntity.class);

                if (response == null){
                    return;
                }

                if (response.code == Constants.REQUEST_SUCCESS){

                    // A null or empty list leaves the activity as it was, and no empty state is
                    // shown here.
                    if (response.data == null || response.data.size() == 0){
                        return;
                    }

                    mView.getLiveList(response);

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
     * Cancels the live-list request stored by getLiveList.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mRemindDisposable);
    }
}
