/*
 * Drives the live calendar screen. It fetches day data through the model, marks the days that have
 * live lessons, returns the lesson list for a picked day, and loads recommended live items and
 * reminder changes. getCalendarData feeds setSchemeDate, which rebuilds mLiveData, and
 * getSchemeListData reads that list afterwards. When a parsed response has a failure code other
 * than 14004, the server message is shown as a toast.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.study.fragment.StudyCalendarFragment;
import com.zalnoza.component.function.study.model.StudyCalendarModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyCalendarPresenter extends BasePresenter<StudyCalendarFragment> {

    private final StudyCalendarModel model;
    /**
     * Each of these three fields holds only the latest request of its kind, because every new call
     * overwrites it. cancelNetwork cancels through them.
     */
    private Disposable mDisposable;
    private Disposable mRecommendDisposable;
    private Disposable mRemindDisposable;
    /**
     * Days from the last successful calendar load whose live-course flag is set. It is null until
     * the first load, and each later load clears and refills it in place.
     */
    private List<StudyCalendarResponseEntity.DataBean> mLiveData;

    public StudyCalendarPresenter() {
        model = new StudyCalendarModel();
    }

    /**
     * Requests the calendar between the two dates. An empty or unparsable body leaves the current
     * marks in place, and a success rebuilds them.
     */
    public void getCalendarData(String startDate, String endDate){
        mDisposable = model.getCalendarData(startDate, endDate, true, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                StudyCalendarResponseEntity entity = GsonHelper.toBean(result, StudyCalendarResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    setSchemeDate(entity.data);
                } else if (entity.code == 14004) {

                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Rebuilds the day marks and mLiveData from data, which must be non-null. Each flagged bean's
     * liveDate must split on '-' into three integer parts (year, month, day), or parseInt or the
     * array index throws. Marks are keyed by the Calendar's toString, so two beans for the same
     * day give one mark, but both stay in mLiveData.
     */
    private void setSchemeDate(List<StudyCalendarResponseEntity.DataBean> data) {
        if (mLiveData == null) {
            mLiveData = new ArrayList<>();
        } else {
            mLiveData.clear();
        }

        Map<String, Calendar> map = new HashMap<>();
        for (StudyCalendarResponseEntity.DataBean bean : data) {
            if (bean.haveLiveCourseFlag){
                String[] split = bean.liveDate.split("-");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);
                map.put(getSchemeCalendar(year, month, day).toString(),getSchemeCalendar(year, month, day));
                mLiveData.add(bean);
            }
        }
        // Called even when no day has lessons. An empty scheme map is sent too, so days marked by
        // an earlier load lose their marks.
        mView.selectedTodayWithFirstCreate();
        mView.setSchemeDate(map);
    }

    /**
     * Looks up lessons for a day by exact string match on liveDate, so currentDate must use the
     * same text form as liveDate. The first match wins. If nothing matches, null is sent to clear
     * the list. If mLiveData is null because no load has happened yet, nothing is sent.
     */
    public void getSchemeListData(String currentDate) {
        if (mLiveData == null){
            return;
        }
        for (StudyCalendarResponseEntity.DataBean bean : mLiveData) {
            if (bean.liveDate.equals(currentDate)){
                mView.setSchemeListData(bean.liveList);
                return;
            }
        }
        mView.setSchemeListData(null);
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Turns an eight-character compact date into a dashed one: 'abcdefgh' becomes 'abcd-ef-gh'.
     * The dash at 6 goes in first, because inserting at 4 first would shift the later position by
     * one. Input shorter than six characters throws.
     */
    public String covertDate(String date){
        StringBuilder dateStr = new StringBuilder(date);
        dateStr.insert(6, "-");
        dateStr.insert(4, "-");
        return dateStr.toString();
    }

    public void cancelNetwork(){
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(mRecommendDisposable);
        RxHttpConfig.cancel(mRemindDisposable);
    }

    /**
     * Loads recommended live resources. An empty or missing list sends null to the view and leaves
     * the more-button and the header untouched.
     */
    public void getRecommendListData() {
        mRecommendDisposable = model.getRecommendListData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                HomeResponseEntity entity = GsonHelper.toBean(result, HomeResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    if (entity.data == null) {
                        return;
                    }
                    if (entity.data.liveResourceList == null || entity.data.liveResourceList.size() == 0){
                        mView.setRecommendListData(null);
                        return;
                    }
                    // Up to three items are shown with no more-button. Above three, the
                    // more-button is shown and only the last item is removed, so four items show
                    // three and six show five.
                    if (entity.data.liveResourceList.size() <= 3){
                        mView.setMoreLiveVisibility(false);
                    } else {
                        mView.setMoreLiveVisibility(true);
                        entity.data.liveResourceList.remove(entity.data.liveResourceList.size() - 1);
                    }
                    mView.setRecommendHeaderViewMajorName();
                    mView.setRecommendListData(entity.data.liveResourceList);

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

    /**
     * Sends the reminder flag for one resource, and on success asks the view to refresh the
     * changed live item. As with the recommended list, code 14004 sends the user to login.
     */
    public void courseLiveRemind(int resourceId, boolean remindFlag) {
        mRemindDisposable = model.courseLiveRemind(resourceId, remindFlag,new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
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

    /**
     * These methods only report analytics events under fixed keys, using the view's context. The
     * last one adds the course and resource ids as strings.
     */
    public void umengEventToToday() {
        UmengEventHelper.Builder(mView.getContext(),"Learn_LiveCalendar_ToToday").sendEvent(true,false);
    }

    public void umengEventToDate() {
        UmengEventHelper.Builder(mView.getContext(),"Learn_LiveCalendar_Date").sendEvent(true,false);
    }

    public void umengEventRecommendedResources(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView.getContext(),"Learn_LiveCalendar_ClickRecommendedResource")
                .flowPutData("courseid",String.valueOf(courseId))
                .flowPutData("resourceId",String.valueOf(resourceId))
                .sendEvent(true,false);
    }
}
