/*
 * Requests the majors available for a coupon through SelectMajorUsableModel and shows them on
 * SelectMajorUsableActivity. On a success code, a non-empty list goes to updateUI. An empty or
 * null list only shows a no-data toast and leaves the view as it was. Any other code shows the
 * server's message. cancleRequest cancels the last stored request.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.entity.response.MajorResponseEntity;
import com.zalnoza.component.function.mine.activity.SelectMajorUsableActivity;
import com.zalnoza.component.function.mine.model.SelectMajorUsableModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SelectMajorUsablePresenter extends BasePresenter<SelectMajorUsableActivity> {
    private SelectMajorUsableModel model;
    Disposable mDisposable;

    public SelectMajorUsablePresenter() {
        model = new SelectMajorUsableModel();
    }

    public void requestMajor(int couponId) {
        mDisposable = model.requestMajor(couponId, new RxHttpListener() {

            @Override
            public void onSuccess(String info) {
                // Dismissed before any other step in both callbacks, so the dialog closes even
                // when the reply is empty or cannot be parsed.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(info))return;
                MajorResponseEntity response = GsonHelper.toBean(info, MajorResponseEntity.class);
                if (response == null)return;
                // There is no 14004 branch here, so that code only shows its message and does not
                // go to login.
                if (response.getCode() == Constants.REQUEST_SUCCESS) {
                    List<MajorItemEntity> data = response.getData();
                    if (data != null&& data.size() > 0) {
                        mView.updateUI(data);
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                } else {
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        });
    }

    public void cancleRequest(){
        if (mDisposable!=null){
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
