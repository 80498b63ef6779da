/*
 * Backs the top study screen. It asks the calendar model for a single day and shows that day's
 * live-course count in the tab layout, and it reports two fixed analytics events. cancelNetwork
 * stops the stored calendar request.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.StudyCalendarResponseEntity;
import com.zalnoza.component.function.study.StudyFragment;
import com.zalnoza.component.function.study.model.StudyCalendarModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class StudyPresenter extends BasePresenter<StudyFragment> {

    private final StudyCalendarModel model;
    private Disposable mDisposable;

    public StudyPresenter() {
        model = new StudyCalendarModel();
    }

    /**
     * Only a single-day range is requested: different dates return at once, and a null startDate
     * throws. The model gets false here, where the calendar screen passes true.
     */
    public void getCalendarData(String startDate, String endDate){
        if (!startDate.equals(endDate)){
            return;
        }
        mDisposable = model.getCalendarData(startDate, endDate, false, new RxHttpListener() {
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
                    // Reads only the first day of the response, so data must hold at least one
                    // entry or get(0) throws.
                    mView.configTabLayout(entity.data.get(0).liveCourseCount);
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

    public void umengEventMyCourse() {
        UmengEventHelper.Builder(mView.getContext(),"Learn_Learn_MyCourse").sendEvent(true,false);
    }

    public void umengEventMyCalendar() {
        UmengEventHelper.Builder(mView.getContext(),"Learn_Learn_LiveCalendar").sendEvent(true,false);
    }

    /**
     * Cancels the latest calendar request. Each call to getCalendarData overwrites the stored
     * handle.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
