/*
 * Requests one page of courses for a search type through the model, parses the JSON reply and
 * hands the list straight to the fragment. A success with data calls setListData, code 14004 sends
 * the view to login, and other codes show the server message. A transport error switches the
 * fragment to its error adapter. The dialog listener's onEnd finishes the refresh, and
 * cancelNetwork disposes the latest request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryCourseFragment;
import com.zalnoza.component.function.home.model.CategoryCourseFragmentModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryCourseFragmentPresenter extends BasePresenter<CategoryCourseFragment> {

    private final CategoryCourseFragmentModel model = new CategoryCourseFragmentModel();

    private Disposable mDisposable;

    /**
     * @param pageNum 页码
     */
    public void getData(Integer courseSearchType, int pageNum){

        mDisposable = model.getData(courseSearchType, pageNum,
                new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                CategoryCourseFragmentResponseEntity response = GsonHelper.toBean(result, CategoryCourseFragmentResponseEntity.class);

                if (response == null){
                    return;
                }

                if (response.code == Constants.REQUEST_SUCCESS){

                    // A null data list leaves the view untouched, and only onEnd still ends the
                    // refresh.
                    if (response.data == null){
                        return;
                    }

                    mView.setListData(response.data);

                } else

                if (response.code == 14004){

                    mView.goToLogin();

                } else {

                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

                // Only failures delivered through onError reach the error adapter; an empty or
                // unparseable body just returns.
                mView.setErrorAdapter();
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * Cancels the request stored by the latest getData call.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mDisposable);
    }

}
