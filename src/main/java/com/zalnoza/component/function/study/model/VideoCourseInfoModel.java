/*
 * Holds two GET requests for a video course page and a set of static helpers that report button
 * taps as analytics events. The requests put the id in the query string or the path and return the
 * Disposable. Each helper builds an event by name through UmengEventHelper, attaches ids converted
 * with String.valueOf, and sends it with the flags true, false. The helpers are static and need
 * only a Context, so callers use them without an instance.
 */
package com.zalnoza.component.function.study.model;

import android.content.Context;

import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.model.BaseModel;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class VideoCourseInfoModel extends BaseModel {
    public Disposable getFreeCourses(int courseId, RxHttpListener listener) {
        // The course id goes in the query string, so courseId 5 gives ?courseId=5.
        String url = "/app/course/user/fetch/free" + "?courseId=" + courseId;
        return RxHttpConfig.get(url, listener);
    }

    public Disposable getFaceToFaceList(int courseOfflineId, RxHttpListener listener) {
        // The offline course id becomes the last path segment.
        String url = "/app/course/offline/teach" + "/" + courseOfflineId;
        return RxHttpConfig.get(url, listener);
    }

    //统计数据
    public static void umengEventCourseStartAndContinue(Context context) {
        //点击开始学习和继续学习
        UmengEventHelper.Builder(context,"Learn_CourseDetail_StartAndContinue").sendEvent(true,false);
    }
    public static void umengEventCourseDownload(Context context, int courseId) {
        //点击下载
        UmengEventHelper.Builder(context, "Learn_CourseDetail_Download")
                .flowPutData("courseId",String.valueOf(courseId))
                .sendEvent(true, false);
    }
    public static void umengEventCourseAskQuestions(Context context,int courseId) {
        //点击我要提问
        UmengEventHelper.Builder(context, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId",String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public static void umengEventCourseSubmitAskQuestions(Context context,int courseId,int resourceId) {
        //点击我要提问的确定
        UmengEventHelper.Builder(context, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId",String.valueOf(courseId))
                .flowPutData("resourceId",String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    public static void umengEventCourseNote(Context context,int courseId) {
        //点击记笔记
        UmengEventHelper.Builder(context, "Learn_CourseDetail_Note")
                .flowPutData("courseId",String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * The resourceId argument is reported under the key noteId, while the ask-question submit
     * event reports it under resourceId.
     */
    public static void umengEventCourseSubmitNote(Context context,int courseId,int resourceId) {
        //点击记笔记的确定
        UmengEventHelper.Builder(context, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId",String.valueOf(courseId))
                .flowPutData("noteId",String.valueOf(resourceId))
                .sendEvent(true, false);
    }
}
