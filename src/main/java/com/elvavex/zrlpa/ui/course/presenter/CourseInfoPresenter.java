/*
 * Loads a course's video directory, picks the resource to resume, requests playback authorization,
 * and posts study records after viewing. queryCourseInfo and validVideo both parse replies into
 * CourseInfoResponseBean and pass the data to paresDate, which marks the current resource and
 * calls the view's refreshUI. requestVideoPlayAuth warns about mobile data and then delegates to
 * requestVideoPlayAuthConfirm, which shows a loading dialog and, on reply, feeds the player,
 * clears the cache, or calls prepareAuth. Both study-record methods send the seconds elapsed since
 * a caller-supplied start time, and show a blocking dialog that finishes the screen when the
 * server rejects the record. Each request handle is kept in a field so cancelDisposable and
 * unBindView can cancel it.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.os.SystemClock;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.StudyRecordBean;
import com.elvavex.zrlpa.bean.response.BaseResponse;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.bean.response.VideoPlayerInfoBean;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.CourseInfoActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseInfoPresenter extends BasePresenter<CourseInfoActivity> {
    /**
     * Each call to a request method overwrites its field, so only the latest request of each kind
     * can be cancelled.
     */
    private Disposable queryCourseInfo;
    private Disposable requestVideoPlayAuth;
    private Disposable validVideo;
    /**
     * Shared by studyRecord and studyRecordAndStartNext, so a call to one replaces the handle
     * stored by the other.
     */
    private Disposable studyRecord;
    /**
     * Kept so that showDialog can dismiss an earlier dialog before it builds a new one.
     */
    MessageDialog.Builder builder;

    public void queryCourseInfo(int courseId, int courseClassId) {
        // The class id comes before the course id in the path, e.g. courseId 7 and courseClassId 3
        // request ".../directory/3/7". Code 1 goes to paresDate, 14004 sends the user to login,
        // and any other code shows the server's message.
        queryCourseInfo = RxHttpConfig.get("/app/course/class/course/directory/" + courseClassId + "/" + courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CourseInfoResponseBean response = GsonHelper.toBean(json, CourseInfoResponseBean.class);
                if (response == null) return;
                // The view can be unbound while the request is in flight, and paresDate and
                // UserUtils.login both need it.
                if (mView == null) return;
                switch (response.getCode()) {
                    case 1:
                        paresDate(response.getData());
                        break;
                    case 14004:
                        UserUtils.login(mView);
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            // Network failures are ignored, so the screen keeps whatever it already shows.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void validVideo(String playValidKey) {
        // The key is appended to the path unchanged. The reply is handled exactly like the
        // directory reply, so a valid key also refreshes the directory UI through paresDate.
        validVideo = RxHttpConfig.get("/app/user/course/video/play/valid/" + playValidKey, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CourseInfoResponseBean response = GsonHelper.toBean(json, CourseInfoResponseBean.class);
                if (response == null) return;
                if (mView == null) return;
                switch (response.getCode()) {
                    case 1:
                        paresDate(response.getData());
                        break;
                    case 14004:
                        UserUtils.login(mView);
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 请求视频授权
     */
    public void requestVideoPlayAuth(int courseResourceId, int courseClassId) {
        // This only warns. The authorization request goes ahead on mobile data too.
        if (NetUtil.isMobileConnected(mView)) {
            ToastUtils.show("您正在使用非wifi网络，播放将消耗流量费用");
        }
        requestVideoPlayAuthConfirm(courseResourceId, courseClassId);
    }
    public void requestVideoPlayAuthConfirm(int courseResourceId, int courseClassId) {
        // Without a view, no loading dialog is shown and no request is sent.
        if (mView == null) return;
        mView.showLoadingDialog();
        // The path is built the same way as the directory path: class id, then resource id.
        requestVideoPlayAuth = RxHttpConfig.get("/app/user/course/video/" + courseClassId + "/" + courseResourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // The dialog is closed as soon as any reply arrives, so the early returns for
                // empty or unparseable JSON leave no spinner behind.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(json)) return;
                VideoPlayerInfoBean response = GsonHelper.toBean(json, VideoPlayerInfoBean.class);
                if (response == null) return;
                switch (response.getCode()) {
                    case 1:
                        // A success code with no data only hides the dialog, and the player
                        // receives nothing.
                        if (response.getData() == null) {
                            mView.dismissLoadingDialog();
                            return;
                        }
                        mView.parserVideoData(response.getData());
                        break;
                    case 14004:
                        // Here 14004 clears the view's cache instead of opening login, as the
                        // other requests in this presenter do.
                        mView.dismissLoadingDialog();
                        mView.clearCache();
                        break;
                    default:
                        mView.dismissLoadingDialog();
                        // A rejected authorization resets the view through prepareAuth before the
                        // server message is shown.
                        mView.prepareAuth();
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
                // A network failure is handled like a rejection, except that no message is shown.
                mView.prepareAuth();
            }
        });
    }

    /**
     * Chooses the resource to resume. For last-watch flags [false, true, false], entry 1 becomes
     * current and firstResourceFlag is false. If no entry is flagged, entry 0 becomes current and
     * the flag is true. An empty list sets no current resource but still sets the flag to true and
     * refreshes the UI. A null list returns without refreshing anything.
     */
    private void paresDate(CourseInfoResponseBean.DataBean data) {
        List<CourseInfoResponseBean.DataBean.VideoDirectoryListBean> videoDirectoryList = data.getVideoDirectoryList();
        if (videoDirectoryList == null) return;
        boolean isFirstResource = true;
        for (int i = 0; i < videoDirectoryList.size(); i++) {
            CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoDirectoryListBean = videoDirectoryList.get(i);
            // Only the first flagged entry counts, because the loop breaks there.
            if (videoDirectoryListBean.isLastWatchFlag()) {
                isFirstResource = false;
                data.setCurrentResourceId(videoDirectoryListBean.getCourseResourceId());
                data.setCurrentResourceTitle(videoDirectoryListBean.getCourseResourceTitle());
                break;
            }
        }
        if (isFirstResource && videoDirectoryList.size() >= 1) {
            CourseInfoResponseBean.DataBean.VideoDirectoryListBean videoDirectoryListBean = videoDirectoryList.get(0);
            data.setCurrentResourceId(videoDirectoryListBean.getCourseResourceId());
            data.setCurrentResourceTitle(videoDirectoryListBean.getCourseResourceTitle());
        }
        // True means that no entry carried the last-watch flag.
        data.setFirstResourceFlag(isFirstResource);
        mView.refreshUI(data);
    }

    /**
     * 学习记录
     */
    public void studyRecord(int playedPosition, int courseClassId, int courseResourceId, long comeInTime, String playValidKey, boolean isValid) {
        // comeInTime must come from SystemClock.elapsedRealtime, or the difference taken below has
        // no meaning.
        StudyRecordBean studyRecordBean = new StudyRecordBean();
        studyRecordBean.setCourseClassId(courseClassId);
        studyRecordBean.setCourseResourceId(courseResourceId);
        studyRecordBean.setPlayedPosition(playedPosition);
        studyRecordBean.setPlayValidKey(playValidKey);
        long leaveTime = SystemClock.elapsedRealtime();
        long studyTime = leaveTime - comeInTime;
        // toSeconds truncates, so 90,500 ms are sent as 90 seconds. The result is then narrowed to
        // int.
        studyRecordBean.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(studyTime));
        studyRecord = RxHttpConfig.post(studyRecordBean, "/app/course/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                BaseResponse response = GsonHelper.toBean(json, BaseResponse.class);
                // A reply that cannot be parsed is treated the same as an illegal-playback
                // rejection.
                if (response == null) {
                    //禁止非法播放
                    showDialog();
                    return;
                } else {
                    // Only a failed reply with code 201 blocks playback. Other failure codes fall
                    // through and still resume playback when isValid is set.
                    if (!response.isSuccess() && response.getCode() == 201) {
                        //禁止非法播放
                        showDialog();
                        return;
                    }
                }

                // When isValid is false, the record is sent but playback is not resumed.
                if (!isValid) return;
                mView.playByAli();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 学习记录
     */
    public void studyRecordAndStartNext(int playedPosition, int courseClassId, int courseResourceId, long comeInTime, String playValidKey, boolean isValid) {
        // Sends the same record as studyRecord. The only difference is that an accepted record
        // moves the view on to the next resource instead of resuming playback.
        StudyRecordBean studyRecordBean = new StudyRecordBean();
        studyRecordBean.setCourseClassId(courseClassId);
        studyRecordBean.setCourseResourceId(courseResourceId);
        studyRecordBean.setPlayedPosition(playedPosition);
        studyRecordBean.setPlayValidKey(playValidKey);
        long leaveTime = SystemClock.elapsedRealtime();
        long studyTime = leaveTime - comeInTime;
        studyRecordBean.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(studyTime));
        studyRecord = RxHttpConfig.post(studyRecordBean, "/app/course/record/add", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                BaseResponse response = GsonHelper.toBean(json, BaseResponse.class);
                if (response == null) {
                    //禁止非法播放
                    showDialog();
                    return;
                } else {
                    if (!response.isSuccess() && response.getCode() == 201) {
                        //禁止非法播放
                        showDialog();
                        return;
                    }
                }

                if (!isValid) return;
                mView.playerNextResource();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Replaces any dialog that is already showing, so at most one is on screen. Nothing is shown
     * if the activity is already finishing. Confirming the dialog closes the activity.
     */
    public void showDialog() {
        if (mView!=null && !mView.isFinishing()) {
            if (builder != null) {
                builder.dismiss();
                builder = null;
            }
            builder = new MessageDialog.Builder(mView)
                    .setTitle("提示")
                    .setMessage("禁止重复打开播放页面！")
                    .setConfirm("确定")
                    .setCancelGone()
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // The activity may have gone away between showing the dialog and the
                            // user confirming it.
                            if (mView==null || mView.isFinishing())return;
                            dialog.cancel();
                            mView.finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.cancel();
                        }
                    });
            // The dialog cannot be dismissed by touching outside it or by pressing back, so
            // confirming is the only way out.
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.show();
        }
    }

    public void cancelDisposable() {
        // Only the directory and authorization requests are cancelled here. Study-record requests
        // keep running.
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(requestVideoPlayAuth);
    }

    /**
     * The validation request is cancelled only when the screen is destroyed.
     */
    @Override
    public void unBindView() {
        // The validation request is cancelled before the base class unbinds the view.
        RxHttpConfig.cancel(validVideo);
        super.unBindView();
    }
}
