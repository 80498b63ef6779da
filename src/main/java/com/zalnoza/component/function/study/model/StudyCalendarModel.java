/*
 * Issues three study-calendar requests: a date-range schedule query, a recommendation query
 * through the home-course endpoint, and a remind toggle for one live resource. Each method builds
 * its request and returns RxHttpConfig's Disposable without keeping any state.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.component.entity.request.HomeRequestEntity;
import com.zalnoza.component.entity.request.StudyCalendarRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class StudyCalendarModel extends BaseModel {
    /**
     * 开课安排
     *
     * @param fileDate
     * @param nextDate
     * @param flag
     * @param listener
     * @return
     */
    public Disposable getCalendarData(String fileDate, String nextDate, boolean flag, RxHttpListener listener) {
        StudyCalendarRequestEntity requestEntity = new StudyCalendarRequestEntity();
        // fileDate is the range start and nextDate the range end. Both strings go out unchanged,
        // so any formatting is the caller's job.
        requestEntity.endDate = nextDate;
        requestEntity.startDate = fileDate;
        requestEntity.queryDetailFlag = flag;
        return RxHttpConfig.post(requestEntity, "/app/course/live/calendar/query", listener);
    }

    /**
     * 获取推荐列表
     *
     * @param listener
     * @return
     */
    public Disposable getRecommendListData(RxHttpListener listener) {
        HomeRequestEntity requestEntity = new HomeRequestEntity();
        // The major id is read from shared preferences and falls back to 0 when none was saved.
        requestEntity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Every count is zero except live resources, so the request asks for at most four live
        // items and nothing else.
        requestEntity.showFreeCourseNum = 0;
        requestEntity.showCourseClassNum = 0;
        requestEntity.showVideoCourseNum = 0;
        requestEntity.showLiveCourseNum = 0;
        requestEntity.showCourseOfflineNum = 0;
        requestEntity.showLiveResourceNum = 4;
        String url = "/app/index/new/course";
        return RxHttpConfig.post(requestEntity, url, listener);
    }


    /**
     * 预留/取消
     *
     * @param liveResourceId 条目Id
     * @param flag           是否添加
     * @param listener
     * @return
     */
    public Disposable courseLiveRemind(int liveResourceId, boolean flag, RxHttpListener listener) {
        // Both arguments travel in the path, so id 12 with flag true gives .../remind/12/true.
        String url = "/app/course/live/resource/remind/" + liveResourceId + "/" + flag;
        return RxHttpConfig.get(url, listener);
    }
}
