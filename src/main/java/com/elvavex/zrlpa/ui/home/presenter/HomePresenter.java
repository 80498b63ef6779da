/*
 * Loads the home banner images and the first-level news categories, and passes the results to
 * HomeFragment. Both requests parse the JSON reply with Gson and handle the response code the same
 * way. On the success code, non-empty data goes to the view. Code 14004 sends the user to login,
 * and any other code shows the server message as a toast. Every reply, including failures, clears
 * the fragment's refresh state and loading dialog.
 */
package com.elvavex.zrlpa.ui.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.NewsTypeResponseBean;
import com.elvavex.zrlpa.entity.request.BannerReqEntity;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.home.HomeFragment;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class HomePresenter extends BasePresenter<HomeFragment> {
    /**
     * Only the banner request's handle is kept, so cancelDisposable can stop that request but not
     * the category request.
     */
    Disposable bannerDisposable;

    /**
     * Platform type and location id are both sent as 1. The banner is configured before its data
     * is set, and only when the list is non-empty.
     */
    public void getBannerData() {
        BannerReqEntity reqEntity = new BannerReqEntity();
        reqEntity.setPlatformType(1);
        reqEntity.setLocationId(1);
        bannerDisposable = RxHttpConfig.post(reqEntity, "/common/pic/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // The loading dialog and refresh are cleared before any parsing, so they still end
                // when the reply is empty or cannot be parsed.
                mView.dismissLoadingDialog();
                mView.finishRefresh();
                if (TextUtils.isEmpty(data))
                    return;

                BannerRespEntity bannerRespEntity = GsonHelper.toBean(data, BannerRespEntity.class);
                if (bannerRespEntity == null)
                    return;
                if (bannerRespEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    if (bannerRespEntity.getData() != null && !(bannerRespEntity.getData().size() == 0)) {
                        mView.configBanner();
                        mView.setBannerData(bannerRespEntity.getData());
                    }
                } else if (bannerRespEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bannerRespEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
                mView.finishRefresh();
            }
        });
    }

    /**
     * The loading dialog is shown here, so both callbacks must dismiss it.
     */
    public void getNewsTypeList(){
        mView.showLoadingDialog();
        RxHttpConfig.get("/app/news/type/first/list",new RxHttpListener(){
            @Override
            public void onSuccess(String data) {
                // The callback can arrive after the presenter has dropped its view, so it returns
                // early when there is no view.
                if (mView == null)
                    return;
                mView.finishRefresh();
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(data)){
                    return;
                }
                NewsTypeResponseBean bean = GsonHelper.toBean(data,NewsTypeResponseBean.class);
                if (bean == null){
                    return;
                }
                if ( bean.getCode() ==Constants.REQUEST_SUCCESS){
                    if (bean.getData() != null && bean.getData().size() != 0){
                        mView.configNewsList(bean.getData());
                    }
                }else if ( bean.getCode() == 14004){
                    mView.goToLogin();
                }else {
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null)
                    return;
                mView.finishRefresh();
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Call when the screen stops, so that a banner reply does not reach a view that is going away.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(bannerDisposable);
    }
}
