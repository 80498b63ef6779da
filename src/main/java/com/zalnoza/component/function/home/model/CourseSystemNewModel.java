/*
 * Fetches the course plan subjects of one major by GET, taking the major id from the caller rather
 * than from stored preferences.
 */
package com.zalnoza.component.function.home.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseSystemNewModel extends BaseModel {
    //获取专业下的课程计划科目
    public Disposable requestCourseSystemData(int majorId, RxHttpListener rxHttpListener){
        String url = "/app/course/plan/new/subject/" + majorId;
        return RxHttpConfig.get(url, rxHttpListener);
    }

}
