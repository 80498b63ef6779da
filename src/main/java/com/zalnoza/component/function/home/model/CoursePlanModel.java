/*
 * Fetches one course plan's details with a GET whose path ends in the plan id, for example
 * /app/course/plan/new/details/7.
 */
package com.zalnoza.component.function.home.model;

import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CoursePlanModel {
    //获取课程计划详情
    public Disposable coursePlanDetail(int coursePlanId, RxHttpListener rxHttpListener){
        String url = "/app/course/plan/new/details/" + coursePlanId;
        return RxHttpConfig.get(url, rxHttpListener);
    }

}
