/*
 * Loads the list of majors for the major-selection screen. requestMajor sends its request through
 * a model made in the constructor and keeps the Disposable for cancleRequest. The response parses
 * straight into MajorResponseEntity. A non-empty list updates the UI, an empty one shows a no-data
 * toast, and any other code shows the server's message. Both callbacks close the loading dialog.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.entity.response.MajorResponseEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.model.SelectMajorDataModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SelectMajorDataPresenter extends BasePresenter<SelectMajorDataActivity> {

    private SelectMajorDataModel model;
    Disposable mDisposable;

    public SelectMajorDataPresenter() {
        this.model = new SelectMajorDataModel();
    }

    public void requestMajor() {
        mDisposable = model.requestMajor(2, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Closed first, so the dialog goes away even if the body is empty or fails to
                // parse.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                // MajorResponseEntity is parsed as a plain class, so no TypeToken is needed here.
                MajorResponseEntity entity = GsonHelper.toBean(response, MajorResponseEntity.class);
                if (entity == null) return;
                int code = entity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    List<MajorItemEntity> list = entity.getData();
                    // A null or empty list shows the fixed "暂无数据" toast instead of calling
                    // updateUI.
                    if (list != null && list.size() > 0) {
                        mView.updateUI(list);
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                } else {
                    // There is no separate login branch here, so every non-success code, 14004
                    // included, is shown as a toast.
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                // Errors only close the dialog.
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
