/*
 * Builds request entities for two course endpoints and posts them through RxHttpConfig. Results
 * arrive through the supplied RxHttpListener, and the returned Disposable lets the caller cancel
 * the call. getData queries the download directory for a course, and getCourseInfo queries the
 * course detail.
 */
package com.zalnoza.component.function.download.model;

import com.zalnoza.component.entity.request.VideoCatalogRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.CourseInfoRequestEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseDownloadModel extends BaseModel {

    public Disposable getData(int courseId, int courseAttributeType, RxHttpListener listener) {
        VideoCatalogRequestEntity request = new VideoCatalogRequestEntity();
        request.courseId = courseId;
        request.courseAttributeType = courseAttributeType;
        return RxHttpConfig.post(request, "/app/study/course/new/download/directory/query", listener);
    }

    public Disposable getCourseInfo(int courseId, int courseType, RxHttpListener listener) {
        CourseInfoRequestEntity request = new CourseInfoRequestEntity();
        // courseType fills the attribute-type field, the same field that getData fills from
        // courseAttributeType.
        request.setCourseAttributeType(courseType);
        request.setCourseId(courseId);
        return RxHttpConfig.post(request, "/app/study/course/new/detail/query", listener);
    }
}
