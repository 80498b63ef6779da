/*
 * Decides how a course's live or playback content should be opened and then starts the matching
 * screen. requestLiveResource asks the course backend about the resource and checks purchase and
 * playback availability. It then either goes to the recorded-video page through
 * requestVideoPlayAuth or calls loginLive. loginLive calls checkToken, which stores its arguments
 * in fields, verifies the login token with the Polyv SDK, then chains to requestPlayBackStatus or
 * requestLiveStatus, whose results reach the stored OnPolyvLoginListener. Pending SDK requests are
 * held in Disposable fields that onDismiss releases, and a backend code 14004 clears cached user
 * data and opens the login screen.
 */
package com.elvavex.zrlpa.function.live;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.request.H5PlaybackRequestEntity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.LiveTools;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.entity.response.VideoResourceInfoRespEntity;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.live.polyv.utils.OnPolyvLoginListener;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;

public class PolyvLoginUtil {
    /**
     * Used for the network check and for starting activities from asynchronous callbacks, so it is
     * held for the life of this object.
     */
    private Context context;

    /**
     * These fields are overwritten by each checkToken call: channel is later read by
     * requestLiveStatus and requestLiveDetail, and onPolyvLoginListener by every Polyv callback,
     * so overlapping checkToken calls on one instance share whichever values were stored last.
     */
    private String userId;
    private String appSecret;
    private String channel;
    private String vid;
    private String appId;
    private int isLiving;
    private OnPolyvLoginListener onPolyvLoginListener;
    /**
     * Holds whichever of the playback-type or live-status requests was started last, since both
     * assign this field.
     */
    public Disposable verifyDispose;
    public Disposable getTokenDisposable;
    private Disposable liveDetailDisposable;
    /**
     * When true, the live path refuses channels whose rtc type is "urtc" or empty instead of
     * opening LiveCourseActivity.
     */
    private boolean isParticipant = false; // 判断是否从参与进入该页面

    /**
     * Read only by requestVideoPlayAuth when the watch response has no data: 3 gives the "not
     * claimed" message, 2 the "not purchased" message, any other value shows nothing.
     */
    private int saleType = 2;

    public PolyvLoginUtil(Context context) {
        this.context = context;
    }

    /**
     * Lets the caller choose which "not owned" message requestVideoPlayAuth shows; the other
     * constructor keeps 2.
     */
    public PolyvLoginUtil(Context context, int saleType) {
        this.context = context;
        this.saleType = saleType;
    }

    /**
     * is_Live goes into the request body as the third LiveReqEntity value and is forwarded
     * unchanged to whichever path is chosen below.
     */
    public void requestLiveResource(int source_id, int course_id, int is_Live) {
        RxHttpConfig.post(new LiveReqEntity(source_id, course_id, is_Live), "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or one that fails to parse ends the flow silently with no toast.
                if (TextUtils.isEmpty(result)) return;
                LiveResourceRespEntity entity = GsonHelper.toBean(result, LiveResourceRespEntity.class);
                if (entity == null) return;
                int code = entity.getCode();

                // 1 is success, 14004 means the session is no longer valid and sends the user to
                // log in, and any other code shows the server's message.
                switch (code) {
                    case 1:
                        // A course that is neither bought nor public is blocked here with a
                        // sale-type-specific toast; for a sale type other than 2 or 3 the flow
                        // continues even when not bought.
                        LiveResourceRespEntity.DataEntity data = entity.getData();
                        //当前是否已购买
                        if (!data.isBuyFlag() && data.getCourseSaleType() == 3 && !data.isPublicFlag()) {
                            ToastUtils.show("您未领取当前课程,领取后即可观看~");
                            return;
                        } else if (!data.isBuyFlag() && data.getCourseSaleType() == 2 && !data.isPublicFlag()) {
                            ToastUtils.show("您未购买当前课程,购买后即可观看~");
                            return;
                        }

                        //直播结束，回放id与录播id都为空 -> PlaybackStatus=4 无回放文件，否则回放视频上传中
                        if (data.getCourseLiveType() == -1
                                && TextUtils.isEmpty(data.getPlaybackVideoId())
                                && TextUtils.isEmpty(data.getOldPlaybackVideoId())) {
                            // A live type of -1 marks an ended live; with no playback ids, status
                            // 4 means no file exists and every other status is reported as still
                            // uploading.
                            if (data.getPlaybackStatus() == 4) {
                                ToastUtils.show("无回放文件");
                            } else {
                                ToastUtils.show("回放视频上传中");
                            }
                            return;
                        }

                        //直播结束，录播id不为空且PlaybackType=2 -> 走视频播放页面，否则走直播登录
                        if (data.getCourseLiveType() == -1
                                && !TextUtils.isEmpty(data.getOldPlaybackVideoId())
                                && data.getPlaybackType() == 2) {
                            // The network check is made only on the recorded-video branch; the
                            // live-login branch relies on the SDK callbacks to report failures.
                            if (!NetUtil.isNetworkConnected(context)) {
                                ToastUtils.show("网络未连接");
                                return;
                            }
                            // is_Live is passed in requestVideoPlayAuth's video_id position, so it
                            // becomes both the request's third value and the id given to
                            // VideoCourseInfoActivity.
                            requestVideoPlayAuth(is_Live, saleType, source_id, course_id);
                        } else {
                            // The argument order maps source_id to appName, the response course id
                            // to classId, courseLiveType to is_Live and the caller's is_Live to
                            // is_Focus; a courseLiveType of -1 therefore selects the playback
                            // branch inside checkToken.
                            boolean alone = "alone".equals(data.getLiveScene());
                            loginLive(context, source_id, entity.getData().getCourseId(),
                                    data.getCourseLiveType(),
                                    is_Live,
                                    "" + data.getChannelId(),
                                    data.getPlaybackVideoId(),
                                    alone);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Same as the full overload with alone set to false.
     */
    public void loginLive(Context activity, int appName, int classId, int is_Live, int is_Focus, String channel_Id, String video_id) {
        loginLive(activity, appName, classId, is_Live, is_Focus, channel_Id, video_id, false);
    }

    /**
     * @param is_Live    直播类型，-1 为回放
     * @param channel_Id 频道号
     * @param video_id   回放id
     */
    public void loginLive(Context activity, int appName, int classId, int is_Live, int is_Focus, String channel_Id, String video_id, boolean alone) {
        // Credentials come from LiveTools rather than from the backend response, so every course
        // uses the same app id, secret and user id.
        String appId = LiveTools.getAppId();
        String appSecret = LiveTools.getAppSecret();
        String user_id = LiveTools.getUserId();

        checkToken(is_Live, user_id, appSecret, channel_Id, video_id, appId, new OnPolyvLoginListener() {
            @Override
            public void onPlaySuccess(PolyvLiveStatusVO statusVO) {
                // The live status data is split on commas and its second part decides the flag,
                // e.g. "a,alone" gives true; this local shadows the alone parameter, which is
                // therefore used only on the playback path.
                boolean alone = "alone".equals(statusVO.getData().split(",")[1]);
                // The activity starts only after a second request returns the channel's rtc type;
                // if that request errors, errorStatus shows a toast and nothing opens.
                requestLiveDetail(rtcType -> {
                    if (isParticipant) {
                        if ("urtc".equals(rtcType) || TextUtils.isEmpty(rtcType)) {
                            com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showShort("暂不支持该频道观看");
                            return;
                        }
                    }

                    LiveCourseActivity.startActivityForLive(activity, appName, classId, is_Focus,
                            channel_Id, user_id, alone, PolyvVClassGlobalConfig.IS_VCLASS, rtcType, alone);
                });
            }

            @Override
            public void onBackSuccess(PolyvPlayBackVO playBack) {
                // A playback live type of 0 is shown in landscape; any other value opens in
                // portrait.
                boolean isLanScape = playBack.getLiveType() == 0;
                LiveCourseActivity.startActivityForPlayBack(activity,
                        appName,
                        classId,
                        is_Focus,
                        video_id,
                        channel_Id,
                        user_id, isLanScape, 0, alone);
            }

            // Failures and errors are already shown as toasts by failedStatus or errorStatus in
            // the request chain, so these callbacks add nothing.
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Opens the recorded-video course page when the backend returns watch data; the saleType
     * parameter shadows the field and here carries the field's value.
     */
    private void requestVideoPlayAuth(int video_id, int saleType, int source_id, int course_id) {
        RxHttpConfig.post(new LiveReqEntity(source_id, course_id, video_id), "/app/study/course/live/watch/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                VideoResourceInfoRespEntity entity = GsonHelper.toBean(result, VideoResourceInfoRespEntity.class);
                if (entity == null) return;
                int code = entity.getCode();
                switch (code) {
                    case 1:
                        VideoPlayerInfoEntity data = entity.getData();
                        if (data != null) {
                            // The course id comes from the response, while 2, video_id and true
                            // are passed as fixed or caller values.
                            VideoCourseInfoActivity.toThis(context, data.getCourseId(), 2, video_id, true);
                        } else if (3 == saleType) {
                            ToastUtils.show("您未领取当前课程,领取后即可观看~");
                        } else if (2 == saleType) {
                            ToastUtils.show("您未购买当前课程,购买后即可观看~");
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * isLiving of -1 means playback: the stored secret is set to null and vid kept; for any other
     * value vid is cleared to "", so the token check sees only the fields its mode needs.
     */
    public void checkToken(final int isLiving, final String userId, final String appSecret, final String channel, final String vid,
                           final String appId, final OnPolyvLoginListener onPolyvLoginListener) {
        this.userId = userId;
        this.appSecret = appSecret;
        this.channel = channel;
        this.vid = vid;
        this.appId = appId;
        this.isLiving = isLiving;
        this.onPolyvLoginListener = onPolyvLoginListener;
        if (isLiving == -1) {
            this.appSecret = null;
        } else {
            this.vid = "";
        }

        getTokenDisposable = PolyvLoginManager.checkLoginToken(userId, this.appSecret, appId, channel, this.vid, new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(final PolyvChatDomain responseBean) {
                // The SDK clients are configured with the final appSecret parameter, not the
                // nulled field, so they get the real secret in both modes, and they are set up
                // before the follow-up request is made.
                PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret);
                PolyvVodSDKClient.getInstance().initConfig(appId, appSecret);
                // The parameters isLiving and vid are used here, so the branch matches the mode
                // chosen above; for live, vid was cleared only in the field.
                if (isLiving == -1) {
                    requestPlayBackStatus(userId, vid);
                } else {
                    requestLiveStatus(userId);
                    // 设置聊天室域名的选择结果
                    PolyvChatDomainManager.getInstance().setChatDomain(responseBean);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> responseBean) {
                super.onFailure(responseBean);
                // The listener is told first, then a long toast shows the same message.
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onFailure(responseBean.getMessage());
                }
                failedStatus(responseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onError(e.getMessage());
                }

                errorStatus(e);
            }
        });
    }

    private void requestPlayBackStatus(final String userId, String vid) {
        // An empty playback id returns without any callback, so the listener never hears back for
        // this request.
        if (TextUtils.isEmpty(vid)) return;
        verifyDispose = PolyvLoginManager.getPlayBackType(vid, new PolyvrResponseCallback<PolyvPlayBackVO>() {
            @Override
            public void onSuccess(PolyvPlayBackVO playBack) {
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onBackSuccess(playBack);
                }
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvPlayBackVO> responseBean) {
                super.onFailure(responseBean);

                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onFailure(responseBean.getMessage());
                }
                failedStatus(responseBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onPolyvLoginListener != null) {
                    onPolyvLoginListener.onError(e.getMessage());
                }

                errorStatus(e);
            }
        });
    }

    /**
     * Shows the server message as a long toast; called after each failure callback in this class.
     */
    public void failedStatus(String message) {
        com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(message);
    }

    /**
     * Logs the throwable, then picks a toast: an HTTP 400 body like {"message":"x"} gives
     * "请检查系统时间设置(x)", a 400 body without a message field is shown whole inside the brackets, other
     * HTTP codes show the raw error body, and any failure reading or parsing the body falls back
     * to a short "网络错误" toast.
     */
    public void errorStatus(Throwable e) {
        PolyvCommonLog.exception(e);
        if (e instanceof HttpException) {
            try {
                if (((HttpException) e).response().code() == 400) {
                    String body = ((HttpException) e).response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(body);
                    String error = "请检查系统时间设置(" + (jsonObject.has("message") ? jsonObject.getString("message") : body) + ")";
                    com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(error);
                } else {
                    String error = ((HttpException) e).response().errorBody().string();
                    com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(error);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showShort("网络错误");
            }
        } else {
            // Non-HTTP throwables show their own message as a long toast.
            com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils.showLong(e.getMessage());
        }
    }

    //释放网络请求
    public void onDismiss() {
        // Releases all three pending requests so their callbacks do not start activities or show
        // toasts after the hosting screen is gone; each is null until its request has been
        // started.
        if (getTokenDisposable != null)
            getTokenDisposable.dispose();
        if (verifyDispose != null) {
            if (verifyDispose != null)
                verifyDispose.dispose();
        }
        if (liveDetailDisposable != null)
            liveDetailDisposable.dispose();
    }

    /**
     * 登录成功，请求直播状态
     */
    private void requestLiveStatus(final String userId) {
        // Reads the channel field stored by checkToken, so it is only valid after that method has
        // run; the whole status object is passed to the listener, which parses it again.
        verifyDispose = PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(channel),
                new PolyvrResponseCallback<PolyvLiveStatusVO>() {
                    @Override
                    public void onSuccess(final PolyvLiveStatusVO statusVO) {
                        "alone".equals(statusVO.getData().split(",")[1]);
                        if (onPolyvLoginListener != null) {
                            onPolyvLoginListener.onPlaySuccess(statusVO);
                        }
                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> responseBean) {
                        super.onFailure(responseBean);

                        if (onPolyvLoginListener != null) {
                            onPolyvLoginListener.onFailure(responseBean.getMessage());
                        }

                        failedStatus(responseBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (onPolyvLoginListener != null) {
                            onPolyvLoginListener.onError(e.getMessage());
                        }

                        errorStatus(e);
                    }
                });
    }

    /**
     * 获取频道详情，即直播类型
     */
    private void requestLiveDetail(final Consumer<String> onSuccess) {
        // An earlier detail request is cancelled so only the latest response can start an
        // activity.
        if (liveDetailDisposable != null) {
            liveDetailDisposable.dispose();
        }

        liveDetailDisposable = PolyvResponseExcutor.excuteUndefinData(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channel),
                new PolyvrResponseCallback<PolyvLiveClassDetailVO>() {

                    @Override
                    public void onSuccess(PolyvLiveClassDetailVO polyvLiveClassDetailVO) {
                        try {
                            // Any exception while reading the rtc type or inside the consumer,
                            // such as from starting the activity, is caught and printed, so the
                            // user sees nothing in that case.
                            onSuccess.accept(polyvLiveClassDetailVO.getData().getRtcType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        errorStatus(e);
                    }
                });
    }


    /**
     * 加载回放H5连接
     */
    private void goToPlaybackH5Page(int resourceId, int sourceType, int sourceId) {
        // The user id is read from preferences and becomes "0" when no user id is stored.
        H5PlaybackRequestEntity entity = new H5PlaybackRequestEntity(resourceId, sourceType, sourceId,
                String.valueOf(SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0)));
        RxHttpConfig.post(entity, "/app/course/live/play/url", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                // Only a String data value is handled: code 1 opens it as a web page, 14004
                // returns silently without the login redirect used elsewhere, and other codes show
                // the server message.
                if (responseEntity != null && responseEntity.data instanceof String) {
                    if (responseEntity.code == 1) {
                        HtmlActivity.toThis(context, (String) responseEntity.data, "直播回放");
                    } else if (responseEntity.code == 14004) {
                        return;
                    } else {
                        ToastUtils.show(responseEntity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Cached user data is cleared before the login screen opens, so it starts from a logged-out
     * state.
     */
    protected void goToLogin() {
        clearCache();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * Resets the stored profile, sets the token to null and the user id to 0, then posts a
     * logged-out LoginSuccessEvent, so subscribers read the cleared values.
     */
    private void clearCache() {
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");
        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);
        EventBus.getDefault().post(new LoginSuccessEvent(false));

        // Re-posts the saved major selection, defaulting to "选择专业" and id 0, so listeners refresh
        // their major display after logout.
        MajorChooseEvent majorEvent = new MajorChooseEvent();
        majorEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        majorEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorEvent);
    }


}
