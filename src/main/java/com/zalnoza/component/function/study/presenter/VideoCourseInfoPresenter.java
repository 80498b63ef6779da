/*
 * Drives the video course detail screen by posting requests for course detail, free-course
 * enrolment, video play authorisation, study progress, notes, questions and face-to-face lists.
 * Each JSON reply is parsed with GsonHelper and branched on its code: 1 is success, 14004 sends
 * the user to login, and any other code toasts the server message. Asking a question is two-stage:
 * uploadImage sends each picture in turn, collects the returned file keys in the shared
 * pictureKeyList, and on completion asks the view to publish, which leads back into
 * publishQuestion. Each request's Disposable is kept in a field so that cancelDisposable can
 * cancel them together.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.model.VideoCourseInfoModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.AddNoteReqEntity;
import com.elvavex.zrlpa.entity.request.AddQuestionRequestEntity;
import com.elvavex.zrlpa.entity.request.CourseInfoRequestEntity;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.StudySecondsReqEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.entity.response.UploadFileRespEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

/**
 * Bound to VideoCourseInfoActivity through BasePresenter, which supplies mView and postUserAction.
 * Each Disposable field holds the latest request of one kind, and starting the same request again
 * overwrites it.
 */
public class VideoCourseInfoPresenter extends BasePresenter<VideoCourseInfoActivity> {
    private final VideoCourseInfoModel model = new VideoCourseInfoModel();
    private Disposable queryCourseInfo;
    private Disposable requestVideoPlayAuth;
    private Disposable studyRecord;
    private Disposable publishNote;
    private Disposable publishQuestion;
    private Disposable mGetFreeCourseDisposable;
    private Disposable mFaceToFaceDisposable;
    private Disposable mUpdateImageDisposable;
    /**
     * File keys returned by the picture upload. The list is recreated at each upload subscription,
     * filled in upload order, cleared on upload error and handed to the view on completion.
     */
    private List<String> pictureKeyList;

    /**
     * The model call sends the free-course request. On code 1 the view continues through
     * getFreeCourses, and 14004 sends the user to login. Empty or unparsable replies and network
     * errors end with no feedback.
     */
    public void getFreeCourses(int courseId) {
        mGetFreeCourseDisposable = model.getFreeCourses(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }

                if (entity.code == 1) {
                    mView.getFreeCourses();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * Fetches course detail by id and attribute type. On code 1 the view redraws from entity.data,
     * and when data is present a viewing action with the course name is logged through
     * addUserAction.
     */
    public void queryCourseInfo(int courseId, int courseType) {
        final CourseInfoRequestEntity entity = new CourseInfoRequestEntity();
        entity.setCourseAttributeType(courseType);
        entity.setCourseId(courseId);
        queryCourseInfo = RxHttpConfig.post(entity, "/app/study/course/new/detail/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CourseInfoResponseEntity entity = GsonHelper.toBean(response, CourseInfoResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // The view may be detached by the time the reply arrives, so nothing is drawn or
                // toasted then.
                if (mView == null) {
                    return;
                }
                // Placing default first does not change matching; codes 1 and 14004 still reach
                // their own cases.
                switch (entity.code) {
                    default:
                        ToastUtils.show(entity.msg);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    case 1:
                        mView.refreshUI(entity.data);
                        if (entity.data != null) {
                            addUserAction("课程详情", entity.data.courseName, "查看", courseId);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * If showPlay4GDialog returns true, this method stops and only the listener can start the
     * request: confirm sends it and cancel finishes the activity. If it returns false, the request
     * goes out at once.
     */
    public void requestVideoPlayAuth(int courseType, int sourceId, int resourceId) {
        if (mView.showPlay4GDialog(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                requestVideoPlayAuthConfirm(courseType, sourceId, resourceId);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                if (mView == null) {
                    return;
                }
                mView.finish();
            }
        })) {
            return;
        }

        requestVideoPlayAuthConfirm(courseType, sourceId, resourceId);
    }

    /**
     * Shows a loading dialog, then posts the play request. The endpoint is chosen by the view's
     * isOldVideo flag, with the live watch path used for old videos. Success with data goes to
     * parserVideoData, and other codes and network errors call prepareAuth. Code 14004 clears the
     * view's cache instead of going to login.
     */
    public void requestVideoPlayAuthConfirm(int courseType, int sourceId, int resourceId) {
        if (mView == null) {
            return;
        }
        mView.showLoadingDialog();
        String url = mView.isOldVideo ? "/app/study/course/live/watch/" : "/app/study/course/watch/";
        requestVideoPlayAuth = RxHttpConfig.post(new LiveReqEntity(courseType, sourceId, resourceId), url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissing first closes the dialog on every reply path, including empty or
                // unparsable bodies; the per-case dismiss calls repeat it.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                VideoResourceInfoRespEntity entity = GsonHelper.toBean(response, VideoResourceInfoRespEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    default:
                        mView.dismissLoadingDialog();
                        mView.prepareAuth();
                        ToastUtils.show(entity.getMsg());
                        break;
                    case 14004:
                        mView.dismissLoadingDialog();
                        mView.clearCache();
                        break;
                    case 1:
                        // Code 1 without data only closes the dialog, and the view gets no video
                        // data.
                        if (entity.getData() == null) {
                            mView.dismissLoadingDialog();
                            return;
                        }
                        //解析返回数据
                        mView.parserVideoData(entity.getData());
                        break;
                }

            }

            @Override
            public void onError(Throwable t) {
                mView.dismissLoadingDialog();
                mView.prepareAuth();
            }
        });

    }

    /**
     * 记录学习记录
     */
    public void studyRecord(int watchPosition, int courseId, int sourceType, int resourceId, long comeInTime, boolean isOldVideo) {
        // Reports study progress and ignores the reply: a null listener is passed, so the result
        // is never inspected.
        StudySecondsReqEntity entity = new StudySecondsReqEntity();
        entity.setCourseAttributeType(sourceType);
        entity.setCourseId(courseId);
        entity.setPlayedPosition(watchPosition);
        entity.setResourceId(resourceId);
        // Studied seconds are wall-clock time since comeInTime, truncated to whole seconds. For
        // example, entering at 1,000,000 ms and recording at 1,095,500 ms gives 95 seconds.
        long studyTime = new Date().getTime();
        entity.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(studyTime - comeInTime));
        // Attribute type 2 marks old videos and 1 marks the rest, matching the endpoint split in
        // requestVideoPlayAuthConfirm.
        entity.setResourceAttributeType(isOldVideo ? 2 : 1);
        studyRecord = RxHttpConfig.post(entity, "/app/course/record/add",  null);
    }

    /**
     * 发布笔记
     */
    public void publishNote(int courseId, int sourceType, int resourceId, String resName, String content, int playedPosition) {
        // The note is keyed by resourceId as sourceId, with the course id sent as 0 and no major.
        // The courseId parameter reaches only the analytics event on success.
        AddNoteReqEntity entity = new AddNoteReqEntity();
        entity.setContent(content);
        entity.setCourseId(0);
        entity.setMajorId(null);
        entity.setSourceId(resourceId);
        entity.setSourceName(resName);
        entity.setNotesType(sourceType);
        entity.setPlayedPosition(playedPosition);
        // Notes are saved as not shared.
        entity.setShareFlag(false);
        publishNote = RxHttpConfig.post(entity, "/app/user/notes/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity entity = GsonHelper.toBean(response, ResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                    case 1:
                        ToastUtils.show("添加成功");
                        // The analytics event is sent only after the server accepts the note,
                        // reporting resourceId as the note id.
                        umengEventCourseSubmitNote(courseId, resourceId);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 发布问题
     */
    public void publishQuestion(String questionName, int courseId, int courseType, int questionId, int playedPosition, List<String> pictureKeyList) {
        // Mirrors the note request: the course id is sent as 0, questionId goes in sourceId and
        // courseType in userQuestionType. pictureKeyList is null when no pictures were chosen.
        AddQuestionRequestEntity entity = new AddQuestionRequestEntity();
        entity.content = questionName;
        entity.courseId = 0;
        entity.playedPosition = playedPosition;
        entity.sourceId = questionId;
        entity.userQuestionType = courseType;
        entity.questionPictureList = pictureKeyList;
        publishQuestion = RxHttpConfig.post(entity, "/app/user/question/add", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity entity = GsonHelper.toBean(response, ResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                    case 1:
                        umengEventCourseSubmitAskQuestions(courseId, questionId);
                        ToastUtils.show("添加成功");
                        // The question dialog is closed only on code 1; on other codes it stays
                        // open.
                        mView.dismissQuestionDialog();
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 上传图片
     *
     * @param questionName   问题标题
     * @param pictureLocalList 压缩后的本地图片的地址
     */
    public void uploadImage(String questionName, int courseId, int courseType, int questionId, int playedPosition, List<String> pictureLocalList) {
        // Uploads each compressed picture to the file endpoint with the stored token, then
        // publishes the question through the view with the collected keys. With an empty picture
        // list it publishes at once with null keys.
        if (mView == null) {
            return;
        }
        // pictureLocalList must not be null, because size() is called on it directly.
        if (pictureLocalList.size() > 0) {
            // The token is read from shared preferences under the TOKEN enum name, defaulting to
            // an empty string, and is sent as the x-access-token header.
            String token = SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
            List<Observable<String>> list = new ArrayList<>();
            for (String path : pictureLocalList) {
                // Building each request sends nothing by itself; the upload starts only when the
                // concatenated chain subscribes to it.
                Observable stringCall = RxHttp.postForm("/common/file/upload16")
                        .addFile("file", new File(path))
                        .addHeader("x-access-token", token)
                        .asString();
                list.add(stringCall);
            }
            // concatArray subscribes to the uploads one after another, so keys arrive in the same
            // order as the local paths. For example, three paths give at most three keys, in that
            // order.
            Observable union = Observable.concatArray(list.toArray(new Observable[list.size()]));
            // Uploads run on the io scheduler and callbacks run on the main thread, where the view
            // and toasts are used.
            union.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mUpdateImageDisposable = d;
                            // A fresh list per upload keeps keys from an earlier attempt out of
                            // this question.
                            pictureKeyList = new ArrayList<>();
                        }

                        @Override
                        public void onNext(String response) {
                            Logger.e(response);
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            ResponseEntity<UploadFileRespEntity> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<UploadFileRespEntity>>() {
                            }.getType());
                            if (entity == null) {
                                return;
                            }
                            // Only accepted uploads add a key. A rejected upload toasts or
                            // redirects and is skipped, so the key list can be shorter than the
                            // picture list and publishing still goes ahead in onComplete.
                            if (entity.getCode() == Constants.REQUEST_SUCCESS) {
                                String fileKey = entity.getData().getFileKey();
                                pictureKeyList.add(fileKey);
                            } else if (entity.getCode() == 14004) {
                                mView.goToLogin();
                            } else {
                                ToastUtils.show(entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, e.toString());
                            // An error ends the concatenated chain, so onComplete never runs and
                            // no question is published; the collected keys are discarded.
                            pictureKeyList.clear();
                            ToastUtils.show("图片上传失败，请重试");
                        }

                        @Override
                        public void onComplete() {
                            // Runs once, after the last upload finishes, passing the keys gathered
                            // so far.
                            mView.publishQuestion(questionName, courseId, courseType, questionId, playedPosition, pictureKeyList);
                        }
                    });
        } else {
            mView.publishQuestion(questionName, courseId, courseType, questionId, playedPosition, null);
        }
    }


    /**
     * Fetches face-to-face sessions for an offline course. A successful reply with null or empty
     * data toasts a no-course message instead of opening the dialog.
     */
    public void getFaceToFaceList(int courseOfflineId) {
        mFaceToFaceDisposable = model.getFaceToFaceList(courseOfflineId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                FaceCourseListRespEntity entity = GsonHelper.toBean(response, FaceCourseListRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == Constants.REQUEST_SUCCESS) {
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        ToastUtils.show("暂无课程~");
                        return;
                    }
                    mView.showFaceToFaceDialog(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }




    /**
     * Each analytics helper builds a named event against the view, adds ids as strings where
     * needed, and sends it with the flags true and false.
     */
    public void umengEventCourseStartAndContinue() {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_StartAndContinue").sendEvent(true, false);
    }

    public void umengEventCourseDownload(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Download")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void umengEventCourseAskQuestions(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_AskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * The question id is reported under the key resourceId.
     */
    public void umengEventCourseSubmitAskQuestions(int courseId, int questionId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitAskQuestions")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("resourceId", String.valueOf(questionId))
                .sendEvent(true, false);
    }

    public void umengEventCourseNote(int courseId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_Note")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    /**
     * The resource id is reported under the key noteId.
     */
    public void umengEventCourseSubmitNote(int courseId, int resourceId) {
        UmengEventHelper.Builder(mView, "Learn_CourseDetail_SubmitNote")
                .flowPutData("courseId", String.valueOf(courseId))
                .flowPutData("noteId", String.valueOf(resourceId))
                .sendEvent(true, false);
    }

    /**
     * The description joins action and course name with a colon; for example, action A and course
     * B give "A:B". The course id goes into extData as an Integer, and the entity is sent through
     * the base class.
     */
    public void addUserAction(String title, String courseName, String action, int courseId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        entity.setDesc(action + ":" + courseName);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        entity.setExtData(map);
        super.postUserAction(entity);
    }

    /**
     * Cancels every stored request, including the upload chain through mUpdateImageDisposable. A
     * field whose request never started is still null when passed to RxHttpConfig.cancel.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(requestVideoPlayAuth);
        RxHttpConfig.cancel(studyRecord);
        RxHttpConfig.cancel(publishNote);
        RxHttpConfig.cancel(publishQuestion);
        RxHttpConfig.cancel(mGetFreeCourseDisposable);
        RxHttpConfig.cancel(mFaceToFaceDisposable);
        RxHttpConfig.cancel(mUpdateImageDisposable);
    }
}
