/*
 * Builds request bodies for the course-notes screen and posts them through RxHttpConfig, returning
 * the Disposable so the caller can cancel. getNoteList fills a CourseNotesRequestEntity with
 * filter and paging fields, and giveLike sends a GreatReqEntity to the likes endpoint. No state is
 * kept between calls.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.component.entity.request.CourseNotesRequestEntity;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.entity.request.GreatReqEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseNotesModel extends BaseModel {

    /**
     * 获取笔记列表
     *
     * @param courseId
     * @param courseAttributeType
     * @param resourceId
     * @param onlyMyNote
     * @param pageNum
     * @param listener
     * @return
     */
    public Disposable getNoteList(
            int courseId
            , int courseAttributeType
            , Integer resourceId
            , boolean onlyMyNote
            , int pageNum
            , RxHttpListener listener
            , RxHttpDialogListener dialogListener
    ) {
        CourseNotesRequestEntity entity = new CourseNotesRequestEntity();
        entity.courseId = courseId;
        entity.courseAttributeType = courseAttributeType;
        // A null or non-positive resourceId leaves sourceId at its default, so the query is not
        // narrowed to one resource. For example, resourceId 0 sets nothing.
        if (null != resourceId && resourceId > 0) {
            entity.sourceId = resourceId;
        }
        //false查看他人笔记，true查看我的笔记
        entity.myOwn = onlyMyNote;
        //分享的笔记
        entity.shareFlag = true;
        // Page size is fixed at 10, and pageNum is passed through unchanged, so the caller owns
        // the page counter.
        entity.pageSize = 10;
        entity.pageNum = pageNum;
        return RxHttpConfig.post(entity, "/app/user/notes/course/new/query", listener, dialogListener);
    }

    /**
     * 点赞
     *
     * @param resourceId
     * @param like
     * @param listener
     * @return
     */
    public Disposable giveLike(int resourceId, int like, RxHttpListener listener) {
        GreatReqEntity entity = new GreatReqEntity();
        // The like argument becomes the like type. CourseNotesPresenter passes 1 here, while
        // CourseQuestionPresenter posts type 2 to the same endpoint for answers.
        entity.setLikeType(like);
        entity.setSourceId(resourceId);
        return RxHttpConfig.post(entity, "/app/user/notes/likes", listener);
    }
}
