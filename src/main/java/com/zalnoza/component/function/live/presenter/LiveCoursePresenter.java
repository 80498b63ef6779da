/*
 * Presenter behind the live course screen. It sends study time and playback position, posts notes
 * and questions (uploading attached images first), and loads the live resource detail. It also
 * shows recommendation popups from pushed live messages or from a course search. Each request
 * keeps its Disposable in a field so cancelDisposable can cancel them together, and starting a
 * request again replaces that handle. In most handlers code 14004 sends the user to login through
 * the view and other non-success codes show the server message. Questions go through uploadImage
 * and then publishQuestion, and the uploaded file keys are carried in the shared pictureKeyList.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;

import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.dialog.RecommendLandscapeDialog;
import com.zalnoza.component.dialog.RecommendPortraitDialog;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.zalnoza.component.function.study.model.VideoCourseInfoModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.AddNoteReqEntity;
import com.elvavex.zrlpa.entity.request.AddQuestionRequestEntity;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.StudySecondsReqEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.entity.response.UploadFileRespEntity;
import com.elvavex.zrlpa.function.live.model.LivePopStatusVo;
import com.elvavex.zrlpa.function.live.model.PushBean;
import com.elvavex.zrlpa.function.live.model.PushCourseClassBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

/**
 * A presenter that processes the network requests of LiveCourseActivity
 *
 */
public class LiveCoursePresenter extends BasePresenter<LiveCourseActivity> {
    private final VideoCourseInfoModel courseInfoModel = new VideoCourseInfoModel();

    private Disposable studyRecord;

    private Disposable publishNote;

    private Disposable publishQuestion;

    private Disposable mUpdateImageDisposable;

    /**
     * File keys from the current upload run: recreated in onSubscribe, appended in onNext in
     * upload order, then passed to publishQuestion in onComplete.
     */
    private List<String> pictureKeyList;

    /**
     * Request handles below are overwritten on each new call, so cancelDisposable reaches only the
     * latest request of each kind.
     */
    Disposable requestLiveResource;

    /// Recommended live broadcast class
    RecommendModel recommendModel = new RecommendModel();
    /**
     * Builders of the currently shown recommendation dialogs, kept so a newer push can dismiss the
     * previous popup before showing its own.
     */
    RecommendPortraitDialog.Builder recommendPortDialog;
    RecommendLandscapeDialog.Builder recommendLandDialog;
    Disposable queryRecommend;
    Disposable recommendDisposable;

    /**
     * 学习记录
     */
    public void studyRecord(int mCourseAttributeType, int mResourceId, long enterTime) {
        // The course id is read from the view's sourceId field, not passed in as an argument.
        int courseId = mView.sourceId;
        int actPosition = 0;
        //直播暂时只考虑直播回放的情况
        if (mView.playbackVideoHelper != null && mView.playMode == 1001) {
            // The playback position is read only when a playback helper exists and playMode equals
            // 1001; otherwise 0 is reported as the played position.
            actPosition = mView.playbackVideoHelper.getCurrentPosition();
        }
        StudySecondsReqEntity studySecondsReqEntity = new StudySecondsReqEntity();
        studySecondsReqEntity.setCourseAttributeType(mCourseAttributeType);
        studySecondsReqEntity.setCourseId(courseId);
        studySecondsReqEntity.setPlayedPosition(actPosition);
        studySecondsReqEntity.setResourceId(mResourceId);
        long exitTime = new Date().getTime();
        // Elapsed milliseconds are truncated to whole seconds, e.g. enterTime 90,500 ms before
        // exit gives 90 seconds, and 999 ms gives 0.
        studySecondsReqEntity.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(exitTime - enterTime));
        studySecondsReqEntity.setResourceAttributeType(2);
        // No listener is passed, so nothing in this presenter reacts to the reply of the study
        // record request.
        studyRecord = RxHttpConfig.post(studySecondsReqEntity, "/app/course/record/add", null);
    }

    /**
     * 发表笔记
     */
    public void publishNote(int courseId, int type, int resourceId, String resourceName, String content, int playedPosition) {
        AddNoteReqEntity addNoteReqEntity = new AddNoteReqEntity();
        addNoteReqEntity.setContent(content);
        // The request always carries courseId 0 and a null majorId; the courseId argument is used
        // only for the analytics event after success.
        addNoteReqEntity.setCourseId(0);
        addNoteReqEntity.setMajorId(null);
        addNoteReqEntity.setSourceId(resourceId);
        addNoteReqEntity.setSourceName(resourceName);
        addNoteReqEntity.setNotesType(type);
        addNoteReqEntity.setPlayedPosition(playedPosition);
        addNoteReqEntity.setShareFlag(false);

        publishNote = RxHttpConfig.post(addNoteReqEntity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    // On code 1 a toast and the note analytics event follow, and the event reports
                    // the resource id under its noteId key.
                    case 1:
                        ToastUtils.show("添加成功");
                        umengEventCourseSubmitNote(courseId, resourceId);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 发布提问
     */
    public void publishQuestion(String content, int courseId, int sourceType, int sourceId, int playedPosition, List<String> questionPictureList) {
        AddQuestionRequestEntity addQuestionRequestEntity = new AddQuestionRequestEntity();
        addQuestionRequestEntity.content = content;
        // As with notes, the request's courseId is fixed at 0. The question is attached to
        // sourceId, and the caller's courseId goes only to analytics.
        addQuestionRequestEntity.courseId = 0;
        addQuestionRequestEntity.playedPosition = playedPosition;
        addQuestionRequestEntity.sourceId = sourceId;
        addQuestionRequestEntity.userQuestionType = sourceType;
        // questionPictureList is either the file keys collected by uploadImage or null when no
        // images were attached.
        addQuestionRequestEntity.questionPictureList = questionPictureList;
        publishQuestion = RxHttpConfig.post(addQuestionRequestEntity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity responseEntity = GsonHelper.toBean(response, ResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 1:
                        umengEventCourseSubmitAskQuestions(courseId, sourceId);
                        ToastUtils.show("添加成功");
                        // The question dialog is closed only on success, so the user's input stays
                        // open after an error code.
                        mView.dismissQuestionDialog();
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void uploadImage(String content, int courseId, int sourceType, int sourceId, int playedPosition, List<String> pictureLocalList) {
        if (mView == null) return;
        // pictureLocalList must be non-null because size() is called on it. An empty list skips
        // uploading and publishes the question with a null picture list.
        if (pictureLocalList.size() > 0) {
            // The stored token is sent as the x-access-token header on each upload; if none is
            // stored, the default empty string is sent.
            String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            List<Observable<String>> observables = new ArrayList<>();

            for (String s : pictureLocalList) {
                // One form POST is built per local path, each sending the file under the form
                // field name "file".
                Observable<String> observable =
                        RxHttp.postForm("/common/file/upload16")
                                .addFile("file", new File(s))
                                .addHeader("x-access-token", token)
                                .asString();
                observables.add(observable);
            }

            // concatArray subscribes to the uploads one after another, so keys are added in the
            // order of pictureLocalList. The work runs on the IO scheduler and the callbacks run
            // on the main thread.
            Observable.concatArray(observables.toArray(new Observable[observables.size()]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mUpdateImageDisposable = d;
                            // The key list is reset when each run subscribes, so keys from an
                            // earlier run are never sent with a new question.
                            pictureKeyList = new ArrayList<>();
                        }

                        @Override
                        public void onNext(String response) {
                            Logger.e(response);
                            if (TextUtils.isEmpty(response)) return;
                            ResponseEntity<UploadFileRespEntity> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                            }.getType());
                            if (responseEntity == null) return;
                            // A non-success reply for one image adds no key but does not stop the
                            // chain. For example, with 3 images and the second rejected, the
                            // question is published with 2 keys.
                            if (responseEntity.getCode() == Constants.REQUEST_SUCCESS) {
                                String pictureKey = responseEntity.getData().getFileKey();
                                pictureKeyList.add(pictureKey);
                            } else if (responseEntity.getCode() == 14004) {
                                mView.goToLogin();
                            } else {
                                ToastUtils.show(responseEntity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, e.toString());
                            // After onError RxJava does not call onComplete, so a failed upload
                            // means the question is not published at all.
                            pictureKeyList.clear();
                            ToastUtils.show("图片上传失败，请重试");
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after every upload has emitted, publishing the question
                            // with whatever keys were collected.
                            publishQuestion(content, courseId, sourceType, sourceId, playedPosition, pictureKeyList);
                        }
                    });
        } else {
            publishQuestion(content, courseId, sourceType, sourceId, playedPosition, null);
        }
    }

    /**
     * query push
     */
    public void queryRecommend(
            String liveId,
            boolean isHorizontalScreen
    ) {
        // The live message id is the only path segment. The reply's code is not checked; only the
        // presence of nested data decides whether a popup appears.
        queryRecommend = RxHttpConfig.get(
                "/common/liveMsg/" + liveId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        ResponseEntity<PushBean> responseEntity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<PushBean>>() {
                        }.getType());
                        if (responseEntity == null) return;
                        if (responseEntity.getData() == null) return;
                        PushBean pushBean = responseEntity.getData();
                        if (pushBean == null) return;
                        // The payload is nested twice, envelope data to PushBean to
                        // PushCourseClassBean, and a null at any level ends the handler without
                        // showing anything.
                        PushCourseClassBean data = pushBean.getData();
                        if (data == null) return;
                        if (mView == null) return;
                        // An already visible portrait popup is dismissed first, so only the newest
                        // pushed recommendation stays on screen.
                        if (recommendPortDialog != null && recommendPortDialog.isShowing()) {
                            recommendPortDialog.dismiss();
                            recommendPortDialog = null;
                        }
                        recommendPortDialog = RecommendPortraitDialog.newBuilder(
                                mView, data,
                                isHorizontalScreen,
                                () -> RecommendModel.recommendPushClick(mView, pushBean.getMsgType(), data)
                        );
                        recommendPortDialog.show();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }

    /**
     * 请求直播资源
     */
    public void requestLiveResource(boolean normalStart, int productId, int productType, int resourceId) {
        requestLiveResource = RxHttpConfig.post(
                new LiveReqEntity(productId, productType, resourceId),
                "/app/live/course/resource/query/detail/",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (mView == null) return;
                        // The loading dialog is closed before the body is checked, so it closes on
                        // every successful HTTP reply, even an empty one.
                        mView.dismissLoadingDialog();
                        if (TextUtils.isEmpty(response)) return;
                        LiveResourceRespEntity responseEntity = GsonHelper.toBean(response, LiveResourceRespEntity.class);
                        if (responseEntity == null) return;
                        switch (responseEntity.getCode()) {
                            case 1:
                                // Code 1 with null data ends silently, without a toast.
                                if (responseEntity.getData() == null) return;
                                // normalStart is passed through unchanged, letting the view tell
                                // apart the start paths that asked for this resource.
                                mView.getLiveData(normalStart, responseEntity.getData());
                                break;
                            case 14004:
                                mView.goToLogin();
                                break;
                            default:
                                ToastUtils.show(responseEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * search push
     */
    public void searchRecommendCourse(int courseId, boolean isLandScreen) {
        recommendDisposable = recommendModel.searchPush(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                SearchLivePushResponseEntity responseEntity = GsonHelper.toBean(response, SearchLivePushResponseEntity.class);
                if (responseEntity == null) return;
                switch (responseEntity.getCode()) {
                    case 14004:
                        // Code 14004 asks for login; codes other than 1 and 14004 are ignored
                        // without feedback.
                        mView.goToLogin();
                        break;
                    case 1:
                        if (mView == null) return;
                        // As with the portrait popup, a visible landscape popup is replaced rather
                        // than stacked.
                        if (recommendLandDialog != null && recommendLandDialog.isShowing()) {
                            recommendLandDialog.dismiss();
                            recommendLandDialog = null;
                        }
                        recommendLandDialog = RecommendLandscapeDialog.newBuilder(mView, responseEntity.getData());
                        recommendLandDialog.show();

                        LivePopStatusVo statusVo = new LivePopStatusVo();
                        statusVo.setLinkStatus("pushed");
                        // A LivePopStatusVo marked "pushed" is posted on the Polyv RxBus after the
                        // popup is shown, so subscribers to that bus learn that a recommendation
                        // was displayed.
                        PolyvRxBus.get().post(statusVo);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 开始/继续学习
     */
    public void umengEventCourseStartAndContinue() {
        // This event carries no data fields, only its name.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_StartAndContinue")
                .sendEvent(true, false);
    }

    /**
     * 下载
     */
    public void umengEventCourseDownload(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * 提问-弹出输入框页面
     */
    public void umengEventCourseAskQuestions(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * 提问-提交提问
     */
    public void umengEventCourseSubmitAskQuestions(int courseId, int questionId) {
        // The second argument is reported under the key "resourceId"; publishQuestion passes its
        // sourceId here.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(questionId))
                .sendEvent(true, false);
    }

    /**
     * 记笔记-弹出输入框
     */
    public void umengEventCourseNote(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * 记笔记-提交笔记
     */
    public void umengEventCourseSubmitNote(int courseId, int noteId) {
        // publishNote passes the resource id as noteId, so that is the value reported here.
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(noteId))
                .sendEvent(true, false);
    }

    /**
     * Cancels all seven stored handles, including the sequential image upload chain; a question
     * posted by that chain's onComplete has its own handle, publishQuestion.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(studyRecord);
        RxHttpConfig.cancel(publishNote);
        RxHttpConfig.cancel(publishQuestion);
        RxHttpConfig.cancel(mUpdateImageDisposable);
        RxHttpConfig.cancel(queryRecommend);
        RxHttpConfig.cancel(recommendDisposable);
        RxHttpConfig.cancel(requestLiveResource);
    }
}
