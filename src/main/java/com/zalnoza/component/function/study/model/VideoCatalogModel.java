/*
 * Fetches a course's directory and its detail through two POST requests, each keyed by course id
 * plus attribute type and returning a Disposable for cancellation.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.component.entity.request.VideoCatalogRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.CourseInfoRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class VideoCatalogModel extends BaseModel {
    public Disposable getData(int courseId, int courseAttributeType, RxHttpListener listener) {
        VideoCatalogRequestEntity entity = new VideoCatalogRequestEntity();
        // The course id and attribute type together select the catalog. Neither is checked, so 0
        // is sent as it is.
        entity.courseId = courseId;
        entity.courseAttributeType = courseAttributeType;
        String url = "/app/study/course/new/directory/query";
        return RxHttpConfig.post(entity, url, listener);
    }

    //查询课程详情信息
    public Disposable getCourseInfo(int id, int typeId, RxHttpListener listener) {
        CourseInfoRequestEntity entity = new CourseInfoRequestEntity();
        // This uses the same detail endpoint that CourseInfoPresenter posts to, with typeId sent
        // as the attribute type.
        entity.setCourseAttributeType(typeId);
        entity.setCourseId(id);
        return RxHttpConfig.post(entity, "/app/study/course/new/detail/query", listener);
    }
}
