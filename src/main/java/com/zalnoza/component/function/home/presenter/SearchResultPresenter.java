/*
 * Runs a keyword search and binds the matching course collection to the search results screen. The
 * model is built in the constructor. searchResult stores the request's Disposable, which
 * cancleRequest cancels. The listener closes the loading dialog, parses the body into a typed
 * wrapper, then binds data, goes to login or shows a toast depending on the response code.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.activity.SearchResultActivity;
import com.zalnoza.component.function.home.model.SearchResultModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> {

    /**
     * Set once in the constructor and shared by every searchResult call.
     */
    private SearchResultModel model;
    /**
     * Replaced on each search, so cancleRequest reaches only the newest one.
     */
    private Disposable mDisposable;

    public SearchResultPresenter() {
        this.model = new SearchResultModel();
    }

    public void searchResult(String keyWord) {
        mDisposable = model.searchResult(keyWord, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before the checks, so an empty or null result still closes the dialog.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                // The anonymous TypeToken keeps the generic argument, so the data parses as a
                // CourseCollectionResponseEntity.
                ResponseEntity<CourseCollectionResponseEntity> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>() {
                        }.getType());
                if (entity == null) return;
                // Code 14004 leads to login, and any other non-success code shows getMsg() as a
                // toast.
                int code = entity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    mView.bindData(entity.getData());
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
