/*
 * Turns live-course categories into a sectioned list for the all-day tab and toggles live
 * reminders. configListData flattens each category into a header entry followed by one entry per
 * resource, skipping the category named 全部, and gives the result to the fragment. courseLiveRemind
 * posts the reminder change through the model and, on success, tells the fragment an item changed.
 * Code 14004 goes to login, and other codes toast the server message.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;
import com.zalnoza.component.function.home.fragment.CourseLiveAllDayFragment;
import com.zalnoza.component.function.home.model.CourseLiveModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveAllDayPresenter extends BasePresenter<CourseLiveAllDayFragment> {

    private final CourseLiveModel model = new CourseLiveModel();

    /**
     * Holds only the latest reminder request; cancelNetwork cancels that one.
     */
    private Disposable mRemindDisposable;

    public void courseLiveRemind(int resourceId, boolean remindFlag){

        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }

                CommonResponseEntity response = GsonHelper.toBean(result, CommonResponseEntity.class);

                if (response == null){
                    return;
                }

                if (response.code == Constants.REQUEST_SUCCESS){

                    // No item or flag is passed back, so the fragment must already know which item
                    // was toggled.
                    mView.notifyCourseLiveItemChanged();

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
     * Example: categories 全部, A with two resources and B with one give A's header, its two items,
     * B's header and its item, which is five entries in that order. Each included category needs a
     * non-null categoryName for equals and a non-null resourceList for the inner loop.
     */
    public void configListData(List<CourseLiveResponseEntity.DataBean> list){

         List<CourseLiveSectionEntity> courseLiveSectionEntities = new ArrayList<>();

        for (CourseLiveResponseEntity.DataBean data : list){

            if (! data.categoryName.equals("全部")){

                courseLiveSectionEntities.add(new CourseLiveSectionEntity(true, data.categoryName));

                for (CourseLiveResponseEntity.DataBean.ResourceListBean mData : data.resourceList){

                    courseLiveSectionEntities.add(new CourseLiveSectionEntity(false, mData));
                }

            }
        }

        // An all-empty result, such as a list holding only 全部, leaves the adapter as it was.
        if (courseLiveSectionEntities.size() == 0){
            return;
        }

        mView.setAdapterList(courseLiveSectionEntities);
    }


    /**
     * Cancels the reminder request from the latest courseLiveRemind call.
     */
    public void cancelNetwork(){
        RxHttpConfig.cancel(mRemindDisposable);
    }
}
