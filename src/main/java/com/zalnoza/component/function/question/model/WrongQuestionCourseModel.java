/*
 * Fetches the course list by GET from a fixed path and returns the Disposable; unlike the catalog
 * models, no major id is read.
 */
package com.zalnoza.component.function.question.model;

import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionCourseModel extends BaseModel {
    public Disposable getData(RxHttpListener listener) {
        return RxHttpConfig.get("/app/study/course/new/query",listener);
    }
}
