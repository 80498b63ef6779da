/*
 * Builds the course-plan detail GET path by appending the plan id, and returns the request's
 * Disposable so callers can cancel it.
 */
package com.elvavex.zrlpa.function.study.model;

import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 课程和课时相关的课程信息获取
 */
public class CourseDetailModel {

    public Disposable getCoursePlanDetail(int coursePlanId, RxHttpListener listener){
        return RxHttpConfig.get("/app/course/plan/detail/"+coursePlanId, listener);
    }
}
