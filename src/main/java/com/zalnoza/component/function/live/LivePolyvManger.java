/*
 * Provides an abstract activity base that reads launch extras, builds either a playback or a live
 * player into two containers supplied by the caller, logs the viewer into the chat room, and turns
 * bus events into calls on abstract hooks that the concrete activity implements. A subclass should
 * call initialParams and initialStudentIdAndNickName before initialVideo, because player setup
 * reads playMode, the normal-live flags, channelId, viewerId and viewerName. Chat messages and
 * teacher or push status events travel over PolyvRxBus and PolyvSingleRelayBus. The three
 * CompositeDisposable fields keep those subscriptions alive until polyvDestroy disposes them along
 * with the helpers and the chat manager. Nothing in this class assigns mActivity or chatManager,
 * and the player setup, loginChatRoom and the success path of requestLiveClassDetailApi all
 * dereference them.
 */
package com.zalnoza.component.function.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.helper.SoftKeyBoardUtil;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.function.live.LiveVideoStartListener;
import com.elvavex.zrlpa.function.live.model.LivePopStatusVo;
import com.elvavex.zrlpa.function.live.polyv.back.PolyvPlaybackVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.back.PolyvPlaybackVideoItem;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatBaseFragment;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatGroupFragment;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.player.PolyvCloudClassVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.player.PolyvCloudClassVideoItem;
import com.elvavex.zrlpa.function.live.polyv.ppt.PolyvPPTItem;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.AttachButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base for the live course screen: the subclass supplies the UI reactions through the abstract
 * callbacks, and this class owns the player helpers, the chat wiring and their teardown.
 */
public abstract class LivePolyvManger extends MyActivity<LiveCoursePresenter> {
    public static final String TAG = "PolyvCloudClassHomeActivity";
    public static final String NORMALLIVE = "normallive";
    public static final String NORMALLIVE_PLAYBACK = "normallive_playback";
    public static final String EXTRA_IS_PARTICIPANT = "is_participant";
    public static final String EXTRA_RTC_TYPE = "rtc_type";
    public static final String SUPPORT_RTC = "supportrtc";
    /**
     * The start methods write 1001 here for playback and 1002 for live; initialParams falls back
     * to 1001 when the extra is missing.
     */
    public static final String PLAY_TYPE_KEY = "playtype";
    public static final String CHANNELID_KEY = "channelid";
    public static final String USERID_KEY = "userid";
    public static final String VIDEOID_KEY = "videoid";
    public static final String ISALONE = "alone";
    public static final String COURSEID = "courseId";
    public static final String RESOURCEID = "resourceId";
    public static final String SOURCETYPE = "sourceType";
    //播放网络直播
    public boolean isNormalLive;
    //是否为网络直播回放
    public boolean isNormalLivePlayBack;
    //播放类型 直播和回放
    public int playMode;
    //连接直播时的频道ID
    public String channelId;
    //当前视频的播放位置
    public int videoCurrentPosition = -1;
    //当前学生在观看视频的观看位置
    public int watchPosition = -1;
    //资源ID
    public int resourceId = 0;

    /**
     * Copied from the SOURCETYPE extra in initialParams, defaulting to 0.
     */
    public int sourceType = 0;

    /**
     * Stays null until initialParams runs; that call boxes the COURSEID extra (default 0) into it,
     * so it is non-null afterwards.
     */
    public Integer sourceId = null;
    //回放视频ID
    public String videoId;
    //课程回放列表类型
    public int videoListType;
    //用户ID
    public String userId;
    //参与者还是观看者  true：参与者  false：观看者
    public boolean isParticipant;
    //是否独立类型
    public boolean isAlone = false;
    //当前使用的播放器
    public PolyvCommonVideoHelper helper;
    //直播
    public PolyvCloudClassVideoHelper livePlayerHelper;
    //课程回放
    public PolyvPlaybackVideoHelper playbackVideoHelper;

    /**
     * Used as the Context for the player items, Glide and keyboard hiding, so it must be set
     * before initialVideo or polyvPause run.
     */
    public LiveCourseActivity mActivity;
    /**
     * 直播界面+播放器
     */
    public PolyvCloudClassVideoItem cloudClassVideoItem;
    /**
     * 回放界面+播放器
     */
    public PolyvPlaybackVideoItem playbackVideoItem;
    /**
     * 聊天室
     */
    public PolyvChatGroupFragment chatGroupFragment;


    /**
     * Created anew by each requestLiveClassDetailApi call; polyvDestroy disposes it and sets it to
     * null.
     */
    public CompositeDisposable disposables;
    /**
     * Holds the teacher-status subscription made in registerBeanListener.
     */
    public CompositeDisposable teacherDisposable;
    /**
     * Holds the push/link-status subscription made in registerMyPopListener.
     */
    public CompositeDisposable mPopDisposable;
    //学生身份的标识的id号生成
    public String viewerId;

    /**
     * Chat login name and player nickname; set by initialStudentIdAndNickName from the stored
     * nickname, or a fixed default when none is stored.
     */
    public String viewerName;
    /**
     * Passed into the live helper and used by loginChatRoom without a null check; polyvDestroy
     * destroys it and sets it to null.
     */
    public PolyvChatManager chatManager;

    public static final String DEFAULT_NICKNAME = "POLYV";

    /**
     * initialVideo applies the current value through changeView and then flips it, so after setup
     * it holds the opposite of the layout just shown.
     */
    public boolean isPPtMain = true;

    public boolean isLiveStart = false;

    /**
     * Passed to the presenter's recommendation query when a push status arrives, so the result can
     * match the screen orientation.
     */
    public boolean isHorizontalScreen = false;
    //配置视频学生id和昵称
    public void initialStudentIdAndNickName() {
        // Fallback id for viewers without a stored account: the current time in milliseconds plus
        // a fixed suffix, so each launch gets a different id.
        viewerId = System.currentTimeMillis() + "rmyx";
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);

        // A stored user id replaces the fallback; for example, a stored id of 42 gives viewerId
        // "42".
        if (userId != 0) {
            viewerId = userId + "";
        }
        viewerName = SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "医学用户");

        // Copies the userId field read from the intent, not the local preference value above, so
        // initialParams must run first or null is copied.
        PolyvVClassGlobalConfig.userId = this.userId;
    }

    //获取Intent参数
    public void initialParams() {
        Intent intent = getIntent();
        // Each numeric extra defaults to 0 when the caller did not put it.
        resourceId = intent.getIntExtra(RESOURCEID, 0);
        sourceId = intent.getIntExtra(COURSEID, 0);
        sourceType = intent.getIntExtra(SOURCETYPE, 0);
        channelId = intent.getStringExtra(CHANNELID_KEY);
        userId = intent.getStringExtra(USERID_KEY);
        videoId = intent.getStringExtra(VIDEOID_KEY);
        // Both flags default to true, so a launch that leaves a flag out is set up as normal live
        // without a PPT item.
        isNormalLive = intent.getBooleanExtra(NORMALLIVE, true);
        isNormalLivePlayBack = intent.getBooleanExtra(NORMALLIVE_PLAYBACK, true);
        // A missing play type is treated as 1001, which initialVideo handles as playback.
        playMode = intent.getIntExtra(PLAY_TYPE_KEY, 1001);
        isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false);
        // This literal key must match the one written in startActivityForPlayBack.
        videoListType = intent.getIntExtra("video_listtype", 0);
        isAlone = intent.getBooleanExtra(ISALONE, false);
    }

    //播放器初始化，1001为回放，其余为直播
    public void initialVideo(FrameLayout fl_live, AttachButton fl_ppt) {

        // 1001 selects playback; any other value, such as the 1002 written by
        // startActivityForLive, builds the live player. helper then points at whichever one was
        // built.
        if (playMode == 1001) {
            initialPlaybackVideo(fl_live, fl_ppt);
            helper = playbackVideoHelper;

        } else {
            initialLiveVideo(fl_live, fl_ppt);
            helper = livePlayerHelper;
        }

        // The loading view can be null; when it exists, Glide plays the loading drawable into it
        // as an animated GIF.
        ImageView showLoadingImage = helper.getShowLoadingImage(true);
        if (showLoadingImage != null) {
            Glide.with(mActivity).asGif().load(R.drawable.ic_live_loading)
                    .into(showLoadingImage);
        }

        //如果是独立类型,就隐藏切换按钮
        helper.getController().hiddenSwitch(isAlone);

        // Applies the current main-view choice to the new player, then inverts the flag for the
        // next toggle.
        helper.changeView(isPPtMain);
        isPPtMain = !isPPtMain;

        // Only the more, controller-visibility and landscape-click events reach the subclass;
        // lecture-notes and speed clicks are left empty.
        helper.setMoreClickListener(new PolyvCommonVideoHelper.MoreClickListener() {
            @Override
            public void onMoreClickListener() {
                onPolyvMoreClickListener();
            }

            @Override
            public void onLectureNotesClickListener() {

            }

            @Override
            public void onSpeedClickListener() {

            }

            @Override
            public void onControllerIsShow(boolean visible) {
                onPolyvControllerIsShow(visible);
            }

            @Override
            public void isClickLand(boolean isClickLand) {
                onPolyvControllerIsClickLan(isClickLand);
            }
        });

    }

    public abstract void onPolyvControllerIsClickLan(boolean isClick);

    public abstract void onPolyvControllerIsShow(boolean isShow);


    public abstract void onPolyvMoreClickListener();

    /**
     * 初始化课程回放界面
     */
    public void initialPlaybackVideo(FrameLayout fl_live, AttachButton fl_ppt) {
        // The item must exist before the helper, because the helper is built around it.
        playbackVideoItem = new PolyvPlaybackVideoItem(mActivity);
        // A PPT item is created only for non-normal playback; normal playback passes null and
        // shows video only.
        playbackVideoHelper = new PolyvPlaybackVideoHelper(playbackVideoItem, isNormalLivePlayBack ? null : new PolyvPPTItem<>(mActivity));

        // Attaches the player view and the PPT view to the caller's containers; polyvDestroy later
        // removes them through helper.
        playbackVideoHelper.addVideoPlayer(fl_live);
        playbackVideoHelper.addPPT(fl_ppt);
        //初始化，使用默认切换视图的监听
        playbackVideoHelper.initConfig(isNormalLivePlayBack);
        // Replaces the controller's screen-switch icon with this app's orientation drawable.
        playbackVideoHelper.getController().changeScreenSwitchImage(R.drawable.ic_orientation_live);
        //设置学生在回放聊天室中的昵称
        playbackVideoHelper.setNickName(viewerName);
        /*播放状态变化监听*/
        playbackVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isStart) {
                isPlayBackStartListener(isStart);
            }

            @Override
            public void netError(PolyvPlayError error) {
                showNetError(error);
            }

            @Override
            public void inviteFriends() {
                inviteFriendsListener();
            }
        });
        // Resets the view for the normal or PPT layout before startPlay begins loading the video
        // for channelId and videoId.
        playbackVideoHelper.resetView(isNormalLivePlayBack);
        playbackVideoHelper.startPlay(channelId, userId, viewerId, viewerName, videoId, videoListType);
    }

    /**
     * 当课程回放播放界面中视频播放时回调
     */
    public abstract void isPlayBackStartListener(boolean isStart);

    /**
     * 直播视频初始化
     *
     * @param fl_live
     * @param fl_ppt
     */
    public void initialLiveVideo(FrameLayout fl_live, AttachButton fl_ppt) {
        // The listener is attached to the item before the helper wraps it, so the first start or
        // error event already reaches the subclass.
        cloudClassVideoItem = new PolyvCloudClassVideoItem(mActivity);
        cloudClassVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isStart) {
                isLiveStartListener(isStart);
            }

            @Override
            public void netError(PolyvPlayError error) {
                showNetError(error);
            }

            @Override
            public void inviteFriends() {
                inviteFriendsListener();
            }
        });

        // The PPT item follows the same rule as playback, created only when isNormalLive is false;
        // chatManager is handed in at this point.
        livePlayerHelper = new PolyvCloudClassVideoHelper(mActivity, cloudClassVideoItem, isNormalLive ? null : new PolyvPPTItem<>(mActivity), chatManager);
        livePlayerHelper.addVideoPlayer(fl_live);
        livePlayerHelper.addPPT(fl_ppt);
        //初始化，使用默认切换视图的监听
        livePlayerHelper.initConfig(isNormalLive);
        livePlayerHelper.getController().changeScreenSwitchImage(R.drawable.ic_orientation_live);
        // Starts the live stream with the viewer identity, so viewerId and viewerName must be set
        // first.
        livePlayerHelper.startPlay(channelId, userId, viewerId, viewerName);
        // Participants also join the link (mic) session right after playback starts.
        if (isParticipant) {
            livePlayerHelper.joinLink(true);
        }
    }

    /**
     * 当直播播放界面中视频播放时回调
     */
    public abstract void isLiveStartListener(boolean isStart);

    /**
     * 邀请好友回调
     */
    public abstract void inviteFriendsListener();

    /**
     * 视频中的错误回调
     */
    public abstract void showNetError(PolyvPlayError error);

    /**
     * 配置视频具体位置数据
     *
     * @param data
     */
    public void setPlayBackWatchPosition(LiveResourceRespEntity.DataEntity data) {
        // Without response data both positions stay unchanged.
        if (null == data)
            return;

        // A position equal to the duration means the video was watched to the end, so
        // watchPosition is set to -1 and no resume seek happens. With duration 600 and position
        // 250 it becomes 250.
        int duration = data.getResourceDuration();
        int userWatchPosition = data.getUserWatchPosition();
        if (duration == userWatchPosition) {
            watchPosition = -1;
        } else {
            watchPosition = data.getUserWatchPosition();
        }

        // Seeking only applies to playback; in live mode the stored position is kept but not used
        // here.
        if (playMode == 1001) {
            if (playbackVideoItem != null && playbackVideoItem.getVideoView() != null) {
                // The server position is used only when no local position is saved. It is
                // multiplied by 1000 before seekTo, so 250 becomes 250000, while
                // videoCurrentPosition is passed unscaled.
                if (watchPosition != -1 && videoCurrentPosition == -1) {
                    playbackVideoItem.getVideoView().start();
                    playbackVideoItem.getVideoView().seekTo(watchPosition * 1000);
                    watchPosition = -1;
                }

                // A saved local position overrides the server one and is consumed, so each saved
                // value is applied at most once.
                if (videoCurrentPosition != -1) {
                    playbackVideoItem.getVideoView().start();
                    playbackVideoItem.getVideoView().seekTo(videoCurrentPosition);
                    videoCurrentPosition = -1;
                }

            }
        }
    }

    /**
     * 打开直播页面
     *
     * @param context       上下文
     * @param courseId      课程id（直播或者回放是对应课程id）
     * @param resourceId    资源id
     * @param channelId     频道id
     * @param userId        用户id
     * @param isNormalLive  是否网络直播
     * @param isParticipant 是否参与者
     */
    public static void startActivityForLive(Context context, int sourceType, int courseId, int resourceId,
                                            String channelId, String userId, boolean isNormalLive, boolean isParticipant, String rtcType) {
        // Same as the overload below, with isAlone set to false.
        startActivityForLive(context, sourceType, courseId, resourceId, channelId, userId, isNormalLive, isParticipant, rtcType, false);
    }

    /**
     * 打开直播页面
     *
     * @param context       上下文
     * @param courseId      课程id（直播或者回放是对应课程id）
     * @param resourceId    资源id
     * @param channelId     频道id
     * @param userId        用户id
     * @param isNormalLive  是否网络直播
     * @param isParticipant 是否参与者
     * @param isAlone       是否独立类型
     */
    public static void startActivityForLive(Context context, int sourceType, int courseId, int resourceId,
                                            String channelId, String userId, boolean isNormalLive, boolean isParticipant, String rtcType, boolean isAlone) {
        // Live and playback both open LiveCourseActivity; the PLAY_TYPE_KEY extra is what tells
        // them apart.
        Intent intent = new Intent(context, LiveCourseActivity.class);

        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(COURSEID, courseId);

        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, userId);
        // NORMALLIVE_PLAYBACK is not put here, so initialParams reads it as true for live
        // launches.
        intent.putExtra(NORMALLIVE, isNormalLive);
        // 1002 is not 1001, so initialVideo takes the live branch.
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(ISALONE, isAlone);

        context.startActivity(intent);
    }

    /**
     * 打开回放页面
     *
     * @param context               上下文
     * @param courseId              课程id（直播或者回放是对应课程id）
     * @param resourceId            资源id
     * @param videoId               视频id
     * @param channelId             频道id
     * @param userId                用户id
     * @param isNormalLivePlayBack  是否为网络直播回放
     * @param videoListType         回放列表类型
     */
    public static void startActivityForPlayBack(Context context, int sourceType, int courseId, int resourceId,
                                                String videoId, String channelId, String userId, boolean isNormalLivePlayBack, int videoListType) {
        // Same as the overload below, with isAlone set to false.
        startActivityForPlayBack(context, sourceType, courseId, resourceId, videoId, channelId, userId, isNormalLivePlayBack, videoListType, false);
    }

    /**
     * 打开回放页面
     *
     * @param context              上下文
     * @param courseId             课程id（直播或者回放是对应课程id）
     * @param resourceId           资源id
     * @param videoId              视频id
     * @param channelId            频道id
     * @param userId               用户id
     * @param isNormalLivePlayBack 是否为网络直播回放
     * @param videoListType        回放列表类型
     * @param isAlone              是否是独立播放回放的界面
     */
    public static void startActivityForPlayBack(Context context, int sourceType, int courseId, int resourceId,
                                                String videoId, String channelId, String userId, boolean isNormalLivePlayBack, int videoListType, boolean isAlone) {
        Intent intent = new Intent(context, LiveCourseActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(COURSEID, courseId);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(CHANNELID_KEY, channelId);
        // NORMALLIVE is not put here, so initialParams reads isNormalLive as true; that value is
        // later used for the chat fragment and the chat userType.
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLivePlayBack);
        // Marks the launch as playback, matching the 1001 check in initialVideo and
        // setPlayBackWatchPosition.
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("video_listtype", videoListType);
        intent.putExtra(ISALONE, isAlone);
        context.startActivity(intent);
    }

    public void registerBeanListener() {

        // Calling this again replaces the field with a new container, and the earlier container is
        // not disposed here.
        teacherDisposable = new CompositeDisposable();

        // Each teacher status is handled inside post(...). Only loginChatRoom and
        // update_online_number refresh the online count; other statuses are only logged.
        Disposable teacherDisposable = PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo.class).subscribe(new Consumer<PolyvTeacherStatusInfo>() {
            @Override
            public void accept(PolyvTeacherStatusInfo polyvTeacherStatusInfo) {
                post(() -> {
                    String watchStatus = polyvTeacherStatusInfo.getWatchStatus();
                    PolyvCommonLog.d("Polyv", "teacher receive status:" + watchStatus);
                    if ("loginChatRoom".equals(watchStatus) || "update_online_number".equals(watchStatus)) {
                        updateOnlinePeople();
                    }
                });
            }
        });

        // this. refers to the field; the local variable of the same name is the single
        // subscription added to it.
        this.teacherDisposable.add(teacherDisposable);
    }

    /**
     * 更新在线人数
     */
    public abstract void updateOnlinePeople();

    public void registerMyPopListener() {
        mPopDisposable = new CompositeDisposable();

        // Each LivePopStatusVo is handled inside post(...): "push" shows the badge and queries a
        // recommendation, "pushed" hides it, and any other status is only logged.
        Disposable status = PolyvRxBus.get().toObservable(LivePopStatusVo.class).subscribe(vo -> {
            try {
                post(() -> {
                    String linkStatus = vo.getLinkStatus();
                    PolyvCommonLog.d("Polyv", "link status:" + linkStatus);
                    if ("push".equals(linkStatus)) {
                        isLivePushBadgeShow(true);
                        // The badge is shown even when the message is empty; only the
                        // recommendation query is skipped.
                        if (TextUtils.isEmpty(vo.getMessage()))
                            return;
                        // Uses the text after the last slash as the query key: "a/b/123" gives
                        // "123", and a message with no slash is passed whole.
                        String[] strings = vo.getMessage().split("\\/");
                        mPresenter.queryRecommend(strings[strings.length - 1],isHorizontalScreen);
                    } else if ("pushed".equals(linkStatus)) {
                        isLivePushBadgeShow(false);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mPopDisposable.add(status);
    }

    /**
     * 收到推送状态时，控制推送标志是否显示
     *
     * @param isShow
     */
    public abstract void isLivePushBadgeShow(boolean isShow);

    public void requestLiveClassDetailApi() {
        disposables = new CompositeDisposable();

        // Failure does not block chat: both the success and the error consumer build the chat
        // fragment. Only success sets the room id here.
        Disposable disposable = PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId).subscribe(new Consumer<PolyvLiveClassDetailVO>() {
            @Override
            public void accept(PolyvLiveClassDetailVO vo) throws Exception {
                chatManager.roomId = channelId;
                setupChatGroupFragment();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                setupChatGroupFragment();
            }
        });

        disposables.add(disposable);
    }

    /**
     * Creates a new fragment on each call and passes it to the subclass through initFragment.
     */
    private void setupChatGroupFragment() {
        chatGroupFragment = new PolyvChatGroupFragment();
        chatGroupFragment.setNormalLive(isNormalLive);
        chatGroupFragment.setHideActivityInputListener(v -> {
            // Input-visibility callbacks that arrive while the activity is finishing are dropped
            // before they reach the subclass.
            if (isFinishing()) return;
            onControlBottomChatViewShow(v);
        });

        initFragment(chatGroupFragment);
    }

    /**
     * 控制底部聊天的界面是否显示
     *
     * @param visible
     */
    public abstract void onControlBottomChatViewShow(boolean visible);

    public abstract void initFragment(PolyvChatBaseFragment polyvChatBaseFragment);

    public void loginChatRoom() {
        // Clears the relay bus before the connect-status listener is registered.
        PolyvSingleRelayBus.clear();
        chatManager.roomId = channelId;
        chatManager.setAccountId(userId);
        // Connection state changes are re-posted as ConnectStatus objects for the chat fragment to
        // read.
        chatManager.addConnectStatusListener((status, e) ->
                PolyvSingleRelayBus.get().post(new PolyvChatBaseFragment.ConnectStatus(status, e)));
        // Every message, along with its sender, is also posted on PolyvRxBus as an EventMessage.
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
                                              @Override
                                              public void onNewMessage(String message, String event, String from) {
                                                  PolyvRxBus.get().post(new PolyvChatBaseFragment.EventMessage(message, event, from));
                                              }

                                              @Override
                                              public void onDestroy() {

                                              }
                                          }
        );
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String message, String event) {
                // Slice control and slice id events go straight to the live player only while it
                // is in a link-mic session; all other messages, and these when not linked, are
                // posted as PolyvSocketMessageVO.
                if (("onSliceControl".equals(event) || "onSliceID".equals(event)) && livePlayerHelper != null && livePlayerHelper.isJoinLinkMick()) {
                    livePlayerHelper.updateMainScreenStatus(message, event);
                } else {
                    PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        // Normal live logs in as "student" and other live as "slice"; a participant is always
        // "viewer", whatever the live type.
        chatManager.userType = isNormalLive ? "student" : "slice";
        if (isParticipant) {
            chatManager.userType = "viewer";
        }
        // The stored avatar address is used when present; otherwise a fixed default address is
        // used.
        String userHeader = SPHelper.getString(UserInfoEnum.USER_HEADER.name(), "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg");
        //如果userHeader为空串，就设置为默认显示的头像地址
        if (TextUtils.isEmpty(userHeader)) {
            userHeader = "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg";
        }
        // Logs in with the ids and name prepared by initialParams and initialStudentIdAndNickName.
        chatManager.login(viewerId, channelId, viewerName, userHeader);
        // Whichever player helpers exist also get the chat nickname.
        if (livePlayerHelper != null) {
            livePlayerHelper.setNickName(viewerName);
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.setNickName(viewerName);
        }
    }

    /**
     * Resumes whichever helpers exist, so it works in both live and playback mode.
     */
    public void polyvResume() {
        if (livePlayerHelper != null) {
            livePlayerHelper.resume();
        }
        //恢复播放回放
        if (playbackVideoHelper != null) {
            playbackVideoHelper.resume();
        }
    }

    public void polyvPause() {

        // The concrete video view type decides which onPause is called; other view types get no
        // pause call here.
        if (helper != null) {
            PolyvCommonVideoView videoView = helper.getVideoView();
            if (videoView instanceof MyPolyvCloudClassVideoView) {
                MyPolyvCloudClassVideoView polyvCloudClassVideoView = (MyPolyvCloudClassVideoView) videoView;
                polyvCloudClassVideoView.onPause();
            } else if (videoView instanceof MyPolyvPlaybackVideoView) {
                MyPolyvPlaybackVideoView polyvPlaybackVideoView = (MyPolyvPlaybackVideoView) videoView;
                polyvPlaybackVideoView.onPause();
            }
        }

        // Without a chat fragment the method returns here, so the keyboard hiding and the helper
        // pause calls below are skipped.
        if (chatGroupFragment == null) return;

        //保证在离开页面时软键盘一定是关闭的
        SoftKeyBoardUtil.hideSoftKeyboard(mActivity, chatGroupFragment.getTalk());
        // Hides the keyboard both through the app utility and through the fragment itself.
        chatGroupFragment.hideSoft();
        if (livePlayerHelper != null) {
            livePlayerHelper.pause();
        }
        //停止播放回放
        if (playbackVideoHelper != null) {
            playbackVideoHelper.pause();
        }

    }

    /**
     * Only the live helper has this mute-saving step; playback has none.
     */
    public void polyvPauseSaveMute() {
        if (livePlayerHelper != null)
            livePlayerHelper.saveMuteVideoView();
    }

    /**
     * Detaches the views from the containers before the helpers are destroyed. Each resource is
     * then released and set to null, so a second call skips the parts already released.
     */
    public void polyvDestroy(FrameLayout fl_live, AttachButton fl_ppt) {
        if (helper != null) {
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
        }

        if (livePlayerHelper != null) {
            livePlayerHelper.destroy();
            livePlayerHelper = null;
        }

        if (playbackVideoHelper != null) {
            playbackVideoHelper.destroy();
            playbackVideoHelper = null;
        }

        if (chatManager != null) {
            chatManager.destroy();
            chatManager = null;
        }

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (teacherDisposable != null) {
            teacherDisposable.dispose();
            teacherDisposable = null;
        }
        if (mPopDisposable != null) {
            mPopDisposable.dispose();
            mPopDisposable = null;
        }
        if (chatGroupFragment != null) {
            chatGroupFragment.onDestroy();
            chatGroupFragment = null;
        }
        // Cleared last, after the chat manager and its listeners are gone.
        PolyvSingleRelayBus.clear();
    }
}
