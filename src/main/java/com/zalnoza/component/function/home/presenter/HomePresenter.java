/*
 * Drives the home fragment: it loads the banner, news, free audition courses, course lists and
 * live reminders through HomeModel, and sends each result to the view. Every request keeps its own
 * Disposable field so cancelNetwork can stop them all together. The home list request leads on to
 * configData, which schedules the course sections with a running delay and then starts the
 * setting-search request. That last request stores a switch in shared preferences. The analytics
 * helpers build events from the fragment's attached activity.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.HomeFragment;
import com.zalnoza.component.function.home.model.HomeModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.SettingSearchRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeFragment> {

    /**
     * Final and created in the constructor, so every request method shares one model.
     */
    private final HomeModel model;
    /**
     * One handle per request type, so a new call of one kind replaces only its own handle and
     * leaves the others alone.
     */
    private Disposable mHomeListDisposable;
    private Disposable mRemindDisposable;
    private Disposable mBannerDisposable;
    private Disposable settingSearchRequest;
    private Disposable distributionSettingRequest;
    private Disposable mHomeNewsListDisposable;
    private Disposable mAuditionListDisposable;
    /**
     * Delay in milliseconds used by configData for its posted tasks. Each section that gets data
     * adds 100 to it, and setDelayTime resets it.
     */
    private int delayTime;

    public HomePresenter() {
        model = new HomeModel();
    }

    public void getBannerData() {
        // Returns before the request when no view is attached, because the callbacks write to
        // mView.
        if (null == mView) return;
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                BannerRespEntity entity = GsonHelper.toBean(response, BannerRespEntity.class);
                if (null == entity) return;
                int code = entity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    // A null or empty list hides the banner and skips configuration.
                    if (null == entity.getData() || entity.getData().size() == 0) {
                        mView.hiddenBanner();
                        return;
                    }
                    // configBanner is called before setBannerData, so the banner is set up before
                    // it receives items.
                    mView.configBanner();
                    mView.setBannerData(entity.getData());
                } else {
                    if (code == 14004) {
                        mView.goToLogin();
                    } else {
                        ToastUtils.show(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
            }
        });
    }

    public void getHomeNewsList() {
        // This EntityConsumer overrides only success, so the fragment receives the parsed list
        // with no code checks in this presenter.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> data) {
                mView.configNewsList(data);
            }
        }, 1000087);
    }

    public void addUserAction(String title, String action, int newId) {
        // The title field is the fixed label "首页-资讯". The action and the given title are joined
        // with a colon in desc, so action "click" with title "Exam" gives "click:Exam".
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(action + ":" + title);
        HashMap<String, Integer> extData = new HashMap<>();
        // The news id is sent in extData under the key "newId".
        extData.put("newId", newId);
        entity.setExtData(extData);
        super.postUserAction(entity);
    }

    /**
     * Stores its handle in its own field, apart from the news-list handle, so both get cancelled.
     */
    public void getAuditionList() {
        mAuditionListDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity data) {
                // Logs the whole parsed entity as JSON before handing it to the view.
                Logger.e("返回：：" + GsonHelper.toJson(data));
                mView.configFreeCourse();
                mView.setFreeCourseData(data);
            }
        });
    }

    public void getHomeListData() {
        if (null == mView) return;
        // Takes two listeners. The first parses the body, and the second's onEnd calls
        // finishRefresh on the fragment.
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        HomeResponseEntity entity = GsonHelper.toBean(response, HomeResponseEntity.class);
                        if (null == entity) return;
                        int code = entity.code;
                        if (code == Constants.REQUEST_SUCCESS) {
                            // configData is called before setSchoolCount, and both read
                            // entity.data.
                            configData(entity.data);
                            mView.setSchoolCount(entity.data.schoolNum);
                        } else {
                            if (code == 14004) {
                                mView.goToLogin();
                            } else {
                                ToastUtils.show(entity.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable errorMsg) {
                    }
                },
                new RxHttpSimpleDialogListener() {
                    @Override
                    public void onEnd() {
                        mView.finishRefresh();
                    }
                });
    }

    // 设置 视图 数据
    private void configData(HomeResponseEntity.DataBean data) {
        if (null == mView) return;
        mView.postDelay(() -> {
            // A null or empty list hides that section's container and adds nothing to the delay.
            if (null == data.classList || data.classList.size() == 0) {
                mView.hiddenCourseClassContainer();
            } else {
                mView.configCourseClass();
                mView.setCourseClassData(data.classList);
                delayTime += 100;
            }
        }, delayTime);
        mView.postDelay(() -> {
            if (null == data.offlineList || data.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();
            } else {
                mView.configFaceToFaceCourse();
                mView.setFaceToFaceClassData(data.offlineList);
                delayTime += 100;
            }
        }, delayTime);

        // 获取设置搜索的数据
        settingSearchRequest();
    }

    /**
     * 课程直播提醒
     *
     * @param resourceId 直播记录ID
     * @param remindFlag true预约提醒，false取消预约提醒
     */
    public void courseLiveRemind(int resourceId, boolean remindFlag) {
        if (null == mView) return;
        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (null == entity) return;
                int code = entity.code;
                if (code == Constants.REQUEST_SUCCESS) {
                    mView.notifyCourseLiveItemChanged();
                } else {
                    if (code == 14004) {
                        mView.goToLogin();
                    } else {
                        ToastUtils.show(entity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
            }
        });
    }

    /**
     * 获取设置搜索接口返回的数据
     */
    public void settingSearchRequest() {
        // A stored user id of 0, or no stored id, means nothing is requested and the saved flag
        // stays as it is.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            return;
        }
        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                SettingSearchRespEntity entity = GsonHelper.toBean(result, SettingSearchRespEntity.class);
                if (null == entity) {
                    return;
                }

                int code = entity.getCode();
                if (code == Constants.REQUEST_SUCCESS) {
                    List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                    if (data == null || data.size() == 0) {
                        return;
                    }

                    // Only entries of type 1 are used. Each one writes its switch flag under
                    // "msg_learn_secretary", so the last such entry wins.
                    for (int i = 0; i < data.size(); i++) {
                        SettingSearchRespEntity.DataEntity dataEntity = data.get(i);
                        if (dataEntity.getType() == 1) {
                            SPHelper.putBoolean("msg_learn_secretary", dataEntity.isSwitchFlag());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void umengEvent(String id, boolean needUserId, boolean needMajorId) {
        if (null == mView) return;
        // The two flags are passed to sendEvent in order, choosing whether the user id and the
        // major id go with the event.
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .sendEvent(needUserId, needMajorId);
    }

    /**
     * Records the title under "courseTypeName" and sends with the user id but not the major id,
     * the same as umengEventMore.
     */
    public void umengEventMenu(String id, String title) {
        if (null == mView) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseTypeName", title)
                .sendEvent(true, false);

    }

    public void umengEventMore(String id, String title) {
        if (null == mView) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseTypeName", title)
                .sendEvent(true, false);
    }

    public void umengEventDetail(String id, String courseId) {
        // Sends the course id under "courseid", with the user id and without the major id.
        if (null == mView) return;
        UmengEventHelper.Builder(mView.getAttachActivity(), id)
                .flowPutData("courseid", courseId)
                .sendEvent(true, false);
    }

    /**
     * Cancels each stored handle.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mBannerDisposable);
        RxHttpConfig.cancel(mHomeListDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
        RxHttpConfig.cancel(settingSearchRequest);
        RxHttpConfig.cancel(distributionSettingRequest);
        RxHttpConfig.cancel(mHomeNewsListDisposable);
        RxHttpConfig.cancel(mAuditionListDisposable);
    }

    /**
     * Sets the starting offset for the next configData call, since the value grows by 100 for each
     * filled section.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
