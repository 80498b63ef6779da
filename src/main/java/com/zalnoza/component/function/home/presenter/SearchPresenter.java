/*
 * Fetches autocomplete suggestions for a search keyword and shows them on the search screen.
 * searchSuggest stores the request's Disposable and also returns it, so the caller can manage it
 * and cancleRequest can stop it. The response is parsed into a wrapper holding a list of strings.
 * Unlike the other presenters here, no loading dialog is touched.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.model.SearchModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    private Disposable mDisposable;
    private SearchModel model;

    public SearchPresenter() {
        model = new SearchModel();
    }

    /**
     * Returns the same handle it stores, so the caller and cancleRequest both point to the latest
     * suggestion request.
     */
    public Disposable searchSuggest(String keyWord) {
        mDisposable = model.requestSearchSuggest(keyWord, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Empty or unparsable bodies are dropped quietly, leaving the current suggestions
                // unchanged.
                if (TextUtils.isEmpty(response)) return;
                // TypeToken keeps List<String> as the data type, so getData() gives the suggestion
                // strings directly.
                ResponseEntity<List<String>> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<List<String>>>() {
                        }.getType());
                if (entity == null) return;
                int code = entity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    // A success code shows the suggestions, code 14004 routes to login, and any
                    // other code toasts the message.
                    mView.showAutosuggest(entity.getData());
                } else if (code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
            }
        });
        return mDisposable;
    }

    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
