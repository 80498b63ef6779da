/*
 * Builds the question-list URL from the course id and resource id and issues a GET through
 * RxHttpConfig, returning the Disposable so the caller can cancel the request later.
 */
package com.zalnoza.component.function.live.model;

import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveAnswerModel {

    /**
     * 获取课程问答
     */
    public Disposable getCourseLiveQuestions(int userCourseAttributeType, int courseId, int resourceId, RxHttpListener rxHttpListener) {
        String url = "/app/study/course/resource/new/question/" + courseId + "/" + resourceId;
        return RxHttpConfig.get(url, rxHttpListener);
    }
}
