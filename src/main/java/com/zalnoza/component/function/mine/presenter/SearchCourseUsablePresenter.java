/*
 * Runs a course search through SearchResultUsableModel with a keyword, a major id and a coupon id,
 * and hands the result to SearchCourseUsableActivity. The reply is parsed as a generic
 * ResponseEntity wrapping CourseCollectionResponseEntity. A success code binds its data, 14004
 * calls goToLogin, and any other code shows the message. Only the latest request's Disposable is
 * kept for cancleRequest.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.function.mine.model.SearchResultUsableModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchCourseUsablePresenter extends BasePresenter<SearchCourseUsableActivity> {

    private SearchResultUsableModel model;
    private Disposable mDisposable;

    public SearchCourseUsablePresenter() {
        model = new SearchResultUsableModel();
    }

    public void searchResult(String key, int majorId, int couponId) {

        mDisposable = model.searchResult(key, majorId, couponId, new RxHttpListener() {
            @Override
            public void onSuccess(String info) {
                // The loading dialog is closed first, in both callbacks, so it also goes away on
                // empty, unparsable or failed replies.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(info))return;
                // The anonymous TypeToken subclass keeps the generic argument at runtime, which a
                // plain class literal would lose, so getData returns a typed
                // CourseCollectionResponseEntity.
                TypeToken<ResponseEntity<CourseCollectionResponseEntity>> type = new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>(){};
                ResponseEntity<CourseCollectionResponseEntity> response = GsonHelper.toBean(info, type.getType());
                if (response == null)return;
                if (response.getCode() == Constants.REQUEST_SUCCESS) {
                    mView.bindData(response.getData());
                } else if (response.getCode() == 14004) {
                    mView.goToLogin();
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
