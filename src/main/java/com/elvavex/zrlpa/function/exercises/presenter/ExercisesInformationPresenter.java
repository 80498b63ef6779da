/*
 * Drives the banner and major-list requests for the exercises activity through
 * ExercisesInformationModel. Each request keeps its own Disposable, mDisposable for the banner and
 * the field getMajorList for the list, and cancelNetwork cancels both. Banner replies refresh the
 * banner, while major-list replies decide through setVisibleOrGone whether the view is shown,
 * depending on whether the stored major id appears among the children of the list. Code 14004 from
 * either request calls goToLogin on the activity, and errors from either request are ignored.
 */
package com.elvavex.zrlpa.function.exercises.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.entity.response.MajorListRespEntity;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.function.exercises.model.ExercisesInformationModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ExercisesInformationPresenter extends BasePresenter<ExercisesInformationActivity> {

    /**
     * 数据模型
     */
    private final ExercisesInformationModel model;

    /**
     * 请求
     */
    private Disposable mDisposable;

    /**
     * 请求专业列表
     */
    private Disposable getMajorList;

    public ExercisesInformationPresenter() {
        this.model = new ExercisesInformationModel();
    }

    /**
     * 获取轮播图
     */
    public void getBannerData() {
        this.mDisposable = this.model.getBannerData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                BannerRespEntity bannerRespEntity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (bannerRespEntity == null) {
                    return;
                }
                if (bannerRespEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else if (bannerRespEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    mView.refreshBanner(bannerRespEntity.getData());
                } else  {
                    // Any code other than 14004 and the success constant shows the server message
                    // as a toast.
                    ToastUtils.show(bannerRespEntity.getMsg());
                }
            }

            // A failed banner request is ignored, so the banner keeps its previous content.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getMajorList() {
        this.getMajorList = this.model.getMajorList(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                MajorListRespEntity majorListRespEntity = GsonHelper.toBean(result, MajorListRespEntity.class);
                if (majorListRespEntity == null) {
                    return;
                }
                // The success case matches the literal 1 rather than Constants.REQUEST_SUCCESS;
                // every other code apart from 14004 is dropped without a toast or any view change.
                switch (majorListRespEntity.getCode()) {
                    case 1:
                        presentData(majorListRespEntity);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 当前选中的专业存在于专业列表中时显示
     */
    private void presentData(MajorListRespEntity majorListRespEntity) {
        // Example: if the stored id is 7 and the second parent has a child with majorId 7, the
        // inner loop calls setVisibleOrGone(true) and breaks, the outer check also breaks, and the
        // final call passes true again. If no child matches, or every parent has null or empty
        // children, the final call passes false. Only the children's ids are compared, never the
        // parents' own ids.
        List<MajorListRespEntity.DataEntity> majorListEntityList = majorListRespEntity.getData();
        if (majorListEntityList == null || majorListEntityList.size() == 0) {
            mView.setVisibleOrGone(false);
        } else {
            boolean majorSelectExist = false;
            // Defaults to 0, matching the banner request, whereas the list models send -1 when no
            // major id is stored.
            int majorSelectId = SPHelper.getInt("pref_select_major_id", 0);
            for (int i = 0; i < majorListEntityList.size(); i++) {
                MajorListRespEntity.DataEntity majorListEntity = majorListEntityList.get(i);
                if (majorListEntity.getChildren() != null && majorListEntity.getChildren().size() != 0) {
                    for (int j = 0; j < majorListEntity.getChildren().size(); j++) {
                        MajorListRespEntity.DataEntity.ChildrenEntity dataChildrenEntity = majorListEntity.getChildren().get(j);
                        if (majorSelectId == dataChildrenEntity.getMajorId()) {
                            mView.setVisibleOrGone(true);
                            majorSelectExist = true;
                            break;
                        }
                    }
                    // A second break is needed because the inner break only leaves the loop over
                    // children.
                    if (majorSelectExist) {
                        break;
                    }
                }
            }
            mView.setVisibleOrGone(majorSelectExist);
        }
    }

    /**
     * 取消网络请求
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(this.mDisposable);
        RxHttpConfig.cancel(this.getMajorList);
    }
}
