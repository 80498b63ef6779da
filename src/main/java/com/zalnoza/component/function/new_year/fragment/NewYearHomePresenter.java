/*
 * Drives the new-year home screen: it requests the banner, news, audition list, home sections,
 * live reminders and two settings through HomeModel, parses JSON replies with GsonHelper, and
 * pushes the results to the NewYearHomeFragment held in mView. getHomeListData is the main entry
 * point; on success, configData posts each home section to the view with a delay and then fires
 * the search-setting and distribution-setting requests. Most reply handlers follow one pattern:
 * empty text or unparsable JSON is dropped, a success code updates the view, code 14004 calls
 * goToLogin, and other codes show the reply message as a toast. Each request's Disposable is kept
 * in a field so cancelNetwork can stop it, and the remaining methods send Umeng analytics events.
 */
package com.zalnoza.component.function.new_year.fragment;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.AuditionEntity;
import com.zalnoza.component.entity.response.HomeNewsResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.model.HomeModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.BannerRespEntity;
import com.elvavex.zrlpa.entity.response.BooleanRespEntity;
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

public class NewYearHomePresenter extends BasePresenter<NewYearHomeFragment> {
    /**
     * Handles of the requests; each field is overwritten by the next call of its method, so
     * cancelNetwork reaches only the latest request of each kind.
     */
    private Disposable mBannerDisposable;
    private Disposable mHomeListDisposable;
    private Disposable mHomeNewsListDisposable;
    private Disposable mAuditionListDisposable;
    private Disposable mRemindDisposable;
    private Disposable settingSearchRequest;
    private Disposable distributionSettingRequest;

    private final HomeModel model = new HomeModel();
    /**
     * Base delay in ms for the next configData; runnables posted there raise it by 100 when their
     * section is shown, and setDelayTime replaces it.
     */
    private int delayTime;

    public void getBannerData() {
        if (mView == null) {
            return;
        }
        mBannerDisposable = model.getBannerData(1, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                final BannerRespEntity entity = GsonHelper.toBean(result, BannerRespEntity.class);
                if (entity == null) {
                    return;
                }

                if (entity.getCode() == Constants.REQUEST_SUCCESS) {
                    // A successful reply with no banners hides the banner area instead of
                    // configuring it; configBanner runs before setBannerData so the view is set up
                    // before the data arrives.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        mView.hiddenBanner();
                        return;
                    }

                    mView.configBanner();

                    mView.setBannerData(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            // Network errors are ignored here, leaving the view as it was.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getHomeNewsList() {
        // The news list is filtered by the stored pref_selectmajor_parentid value, which reads as
        // 0 when none is stored; the consumer receives the list already typed.
        mHomeNewsListDisposable = model.getHomeNewsListData(new EntityConsumer<ArrayList<HomeNewsResponseEntity>>() {
            @Override
            public void success(ArrayList<HomeNewsResponseEntity> data) {
                mView.configNewsList(data);
            }
        }, SPHelper.getInt("pref_selectmajor_parentid", 0));
    }

    /**
     * Records a news click: the title is a fixed label, desc is joined to the news title with a
     * colon (desc "open" and title "Exam" give "open:Exam"), and the news id travels in extData
     * under the key newId before the entity goes to postUserAction.
     */
    public void addUserAction(String newsTitle,String desc,int newId){
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle("首页-资讯");
        entity.setDesc(desc + ":" + newsTitle);
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("newId",newId);
        entity.setExtData(map);
        postUserAction(entity);
    }

    public void getAuditionList(){
        // This call keeps its own field, so cancelNetwork cancels it separately from
        // getHomeNewsList.
        mAuditionListDisposable = model.getHomeAuditionListData(new EntityConsumer<AuditionEntity>() {
            @Override
            public void success(AuditionEntity data) {
                Logger.e("返回：："+ GsonHelper.toJson(data));
                // configFreeCourse precedes setFreeCourseData so the section is set up before its
                // data is set.
                mView.configFreeCourse();
                mView.setFreeCourseData(data);
            }
        });
    }

    /**
     * Returns early without a view, so in that case neither the audition list nor the home list is
     * requested.
     */
    public void getHomeListData() {
        if (mView == null) {
            return;
        }
        // The audition list is requested first as a separate call; its result does not depend on
        // the home list reply.
        getAuditionList();
        mHomeListDisposable = model.getHomeListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                final HomeResponseEntity entity = GsonHelper.toBean(result, HomeResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // configData schedules the sections, then the school count from the same reply
                    // is shown.
                    configData(entity.data);
                    mView.setSchoolCount(entity.data.schoolNum);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                // The dialog listener's onEnd stops the view's pull-to-refresh indicator.
                mView.finishRefresh();
            }
        });
    }

    // Each section is shown with a staggered delay; a shown section pushes later ones back by 100 ms
    private void configData(HomeResponseEntity.DataBean data) {
        if (mView == null) {
            return;
        }

        // The delay argument is read when postDelay is called, so all five sections are posted
        // with the current delayTime; the += 100 inside each runnable runs later and only changes
        // the delay used by the next configData call.
        mView.postDelay(() -> {
            if (mView == null) {
                return;
            }

            if (data.liveResourceList == null || data.liveResourceList.size() == 0) {
                mView.hiddenLiveContainer();

                return;
            }

            mView.configCourseLive();

            // With 3 or fewer live items the more control is hidden; with 4 it is shown and the
            // last item is removed, leaving 3. Only one item is dropped, so 6 items would leave 5.
            if (data.liveResourceList.size() <= 3) {
                mView.setMoreLiveVisibility(false);
            } else {
                mView.setMoreLiveVisibility(true);
                data.liveResourceList.remove(data.liveResourceList.size() - 1);
            }

            mView.setCourseLiveData(data.liveResourceList);

            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (mView == null) {
                return;
            }

            if (data.planList == null || data.planList.size() == 0) {
                mView.hiddenCourseSystemContainer();

                return;
            }

            mView.configCourseSystem();

            mView.setCourseSystemData(data.planList);

            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (mView == null) {
                return;
            }

            if (data.classList == null || data.classList.size() == 0) {
                mView.hiddenCourseClassContainer();

                return;
            }

            mView.configCourseClass();

            mView.setCourseClassData(data.classList);

            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (mView == null) {
                return;
            }

            // Tabs are listed as codes in a fixed order, 2 for live and then 1 for video: with
            // both lists filled the list is [2, 1], with only videos it is [1], and with neither
            // the section is hidden.
            List<Integer> list = new ArrayList<>();
            if (data.liveList != null && data.liveList.size() > 0) {
                list.add(2);
            }
            if (data.videoList != null && data.videoList.size() > 0) {
                list.add(1);
            }

            if (list.size() == 0) {
                mView.hiddenSpecialCourseContainer();

                return;
            }

            mView.configSpecialCourse();

            mView.setSpecialCourseData(list, data.liveList, data.videoList);

            delayTime += 100;
        }, delayTime);

        mView.postDelay(() -> {
            if (mView == null) {
                return;
            }

            if (data.offlineList == null || data.offlineList.size() == 0) {
                mView.hiddenFaceToFaceClassContainer();

                return;
            }

            mView.configFaceToFaceCourse();

            mView.setFaceToFaceClassData(data.offlineList);

            delayTime += 100;
        }, delayTime);

        // The two settings requests start here, after the sections are posted, so they follow each
        // successful home list reply.
        settingSearchRequest();
        distributionEntranceSettingRequest();
    }

    public void courseLiveRemind(int resourceId, boolean remindFlag) {
        if (mView == null) {
            return;
        }
        // remindFlag is passed through unchanged; on success the view only refreshes the changed
        // live item.
        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                final CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    mView.notifyCourseLiveItemChanged();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void settingSearchRequest() {
        // Skipped when no user id is stored, since a missing USER_ID reads as 0.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            return;
        }
        settingSearchRequest = model.settingSearchRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {

                if (TextUtils.isEmpty(data)) {
                    return;
                }
                final SettingSearchRespEntity entity = GsonHelper.toBean(data, SettingSearchRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == Constants.REQUEST_SUCCESS) {
                    List<SettingSearchRespEntity.DataEntity> dataList = entity.getData();
                    if (dataList == null || dataList.size() == 0) {
                        return;
                    }
                    // Only entries of type 1 are stored; if several have type 1, the last one's
                    // switchFlag wins.
                    for (int i = 0; i < dataList.size(); i++) {
                        SettingSearchRespEntity.DataEntity entity1 = dataList.get(i);
                        if (entity1.getType() == 1) {
                            SPHelper.putBoolean("msg_learn_secretary", entity1.isSwitchFlag());
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void distributionEntranceSettingRequest() {
        distributionSettingRequest = model.distributionSettingRequest(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                final BooleanRespEntity entity = GsonHelper.toBean(data, BooleanRespEntity.class);
                if (entity == null) {
                    return;
                }
                // The flag is stored only for a success code, and it is saved even when
                // the view has gone.
                if (entity.code != 1) {
                    return;
                }
                SPHelper.putBoolean("distribution_entrance_show", entity.data);
                if (mView != null) {
                    mView.setDistributionVisibility();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * needUserId and needMajorId are handed to sendEvent to choose which ids go with the event.
     */
    public void umengEvent(String umEvent, boolean needUserId, boolean needMajorId) {
        if (mView == null) {
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(), umEvent).sendEvent(needUserId, needMajorId);
    }

    /**
     * The menu, more and detail events all send with the user id and without the major id; menu
     * and more both attach str as courseTypeName.
     */
    public void umengEventMenu(String umEvent, String str) {
        if (mView == null) {
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(), umEvent)
                .flowPutData("courseTypeName", str)
                .sendEvent(true, false);
    }

    public void umengEventMore(String umEvent, String str) {
        if (mView == null) {
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(), umEvent)
                .flowPutData("courseTypeName", str)
                .sendEvent(true, false);
    }
    /**
     * Same as umengEventMenu, except that str goes under courseid.
     */
    public void umengEventDetail(String umEvent, String str) {
        if (mView == null) {
            return;
        }
        UmengEventHelper.Builder(mView.getAttachActivity(), umEvent)
                .flowPutData("courseid", str)
                .sendEvent(true, false);
    }

    /**
     * Cancels the latest request of each of the seven kinds, including the news and audition
     * lists.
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
     * Replaces the accumulated delay; without a reset, each shown section adds 100 ms to later
     * configData calls, so after one load with all five sections shown the next load starts at 500
     * ms.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
