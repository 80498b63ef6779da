/*
 * Runs a keyword search for the grade-point search screen, using the same search model and
 * response type as the search results screen. searchResult stores the request's Disposable for
 * cancleRequest. The listener closes the loading dialog, parses the JSON into a typed wrapper,
 * then binds the data, goes to login or toasts the message depending on the code.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.activity.GradePointSearchActivity;
import com.zalnoza.component.function.home.model.SearchResultModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class GradePointSearchPresenter extends BasePresenter<GradePointSearchActivity> {

    private SearchResultModel model = new SearchResultModel();
    /**
     * Only the most recent search is kept here, because each searchResult call replaces it.
     */
    private Disposable mDisposable;

    public void searchResult(String keyWord) {
        mDisposable = model.searchResult(keyWord, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before the empty and null checks so the dialog always closes once a
                // response arrives.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                // The TypeToken keeps the generic type, so the data is parsed as a
                // CourseCollectionResponseEntity.
                ResponseEntity<CourseCollectionResponseEntity> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>() {
                        }.getType());
                if (entity == null) return;
                // Code 14004 goes to login, and any code other than success or 14004 shows
                // entity.getMsg() as a toast.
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
