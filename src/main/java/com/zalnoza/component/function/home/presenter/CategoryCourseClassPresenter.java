/*
 * Fetches a category's class-course list once, caches it, and then filters it locally by a numeric
 * type. Because the list is cached, the fragment can switch filters without sending another
 * request. getData asks the model, parses the JSON reply, stores the list in mList and hands off
 * to setData, which picks the subset and pushes it to the view. Whatever the reply, the dialog
 * listener's onEnd ends the view's refresh, and cancelNetwork disposes the request held in
 * mDisposable.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.function.home.fragment.CategoryCourseClassFragment;
import com.zalnoza.component.function.home.model.CategoryCourseClassModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryCourseClassPresenter  extends BasePresenter<CategoryCourseClassFragment> {

    private final CategoryCourseClassModel model = new CategoryCourseClassModel();

    /**
     * Last list returned by a successful request with data. setData reads it, so calling setData
     * before any such reply shows the empty view.
     */
    private List<CategoryCourseClassResponseEntity.DataBean> mList;

    /**
     * Holds only the latest request; a second getData overwrites it, so cancelNetwork can cancel
     * only the newest one.
     */
    private Disposable mDisposable;


    public void getData(int type){

        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                CategoryCourseClassResponseEntity response = GsonHelper.toBean(result, CategoryCourseClassResponseEntity.class);

                if (response == null){
                    return;
                }

                // Code 14004 sends the view to login, and any other non-success code shows the
                // server message as a toast. A successful reply with a null or empty list shows
                // the empty view and returns before mList is replaced, so the previous cache
                // stays.
                if (response.code == Constants.REQUEST_SUCCESS){

                    if (response.data == null || response.data.size() == 0){

                        mView.setEmptyView();

                        return;

                    }

                    mList = response.data;

                    setData(type);


                } else if (response.code == 14004){

                    mView.goToLogin();

                } else {

                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }


    /**
     * Filters the cached list by type. Type 1 keeps everything, 2 keeps classCourseType 1 or 3, 3
     * keeps classCourseType 1 or 2, 4 keeps items with auditionFlag set, and 5 keeps saleType 1 or
     * 3. For example, items with classCourseType 1, 2 and 3 give the first and third under type 2,
     * and the first and second under type 3. Any other type value matches nothing and ends in the
     * empty view.
     */
    public void setData(int type){

        if (mList == null || mList.size() == 0){

            mView.setEmptyView();

            return;
        }

        List<CategoryCourseClassResponseEntity.DataBean> mTempList = new ArrayList<>();

        // 全部
        if (type == 1){
            // Passes the cached list object itself to the view rather than a new list, so both
            // share one instance.
            mTempList = mList;
        } else

            if (type == 2){

                for (CategoryCourseClassResponseEntity.DataBean data : mList){

                    if (data.classCourseType == 1 ||
                            data.classCourseType == 3
                    ){

                        mTempList.add(data);
                    }
                }

            } else

            if (type == 3){

                for (CategoryCourseClassResponseEntity.DataBean data : mList){

                    if (data.classCourseType == 1 ||
                            data.classCourseType == 2
                    ){

                        mTempList.add(data);
                    }
                }

            } else

            // 试听
            if (type == 4){

                for (CategoryCourseClassResponseEntity.DataBean data : mList){

                    if (data.auditionFlag){
                        mTempList.add(data);
                    }
                }

            } else

                if (type == 5){

                    for (CategoryCourseClassResponseEntity.DataBean data : mList){

                        if (data.saleType == 1 ||
                                data.saleType == 3
                        ){

                            mTempList.add(data);
                        }
                    }
                }


        // 如果过滤下，列表数据为空，那么显示空白页
        if (mTempList.size() == 0){
            mView.setEmptyView();
        }

        // Runs even after the empty view is shown, so the view always receives the filtered list,
        // which may be empty.
        mView.setListData(mTempList);



    }



    /**
     * Cancels the request stored by the latest getData call.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mDisposable);
    }

}
