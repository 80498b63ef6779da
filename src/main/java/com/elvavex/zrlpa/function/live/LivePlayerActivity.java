/*
 * Runs the screen for one live or replay lesson. It reads the launch extras and builds either a
 * live-player helper or a playback helper in the portrait containers. It logs into the chat room
 * and fetches the lesson's resource detail from the app server, which drives the status overlays.
 * playMode (1001 playback, 1002 live) decides which helper every later branch uses, and the shared
 * helper field is what gets moved between portrait and landscape containers on rotation. Teacher,
 * socket and link-mic events arrive through PolyvRxBus subscriptions and update buttons and
 * banners. When a started live stream stops, a Handler message re-queries the detail every 60
 * seconds while the course still reports type 1.
 */
package com.elvavex.zrlpa.function.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicJoinSuccess;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.cloudclass.model.bulletin.PolyvBulletinVO;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.StatePagerFragmentAdapter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.ShareDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.LiveReqEntity;
import com.elvavex.zrlpa.entity.request.StudySecondsReqEntity;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.event.CoursePlanEvent;
import com.elvavex.zrlpa.event.LiveRoomEvent;
import com.elvavex.zrlpa.function.live.fragment.LiveStudyInfoFragment;
import com.elvavex.zrlpa.function.live.model.LivePopStatusVo;
import com.elvavex.zrlpa.function.live.model.PushBean;
import com.elvavex.zrlpa.function.live.polyv.back.PolyvPlaybackVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.back.PolyvPlaybackVideoItem;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatBaseFragment;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatGroupFragment;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatPlaybackFragment;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.player.PolyvCloudClassVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.player.PolyvCloudClassVideoItem;
import com.elvavex.zrlpa.function.live.polyv.ppt.PolyvPPTItem;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.helper.FullScreenHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SentryEventHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.MoveViewGroup;
import com.elvavex.zrlpa.widget.NoScrollViewPager;
import com.elvavex.zrlpa.widget.tablayout.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 直播播放页面
public class LivePlayerActivity extends MyActivity implements IPolyvHomeProtocol {

    private static final String TAG = "PolyvCloudClassHomeActivity";
    /**
     * Intent extra keys. The two static start methods write these and initialParams reads them
     * back, so both sides always use the same constant.
     */
    private static final String CHANNELID_KEY = "channelid";
    private static final String USERID_KEY = "userid";
    private static final String PLAY_TYPE_KEY = "playtype";
    private static final String NORMALLIVE = "normallive";
    private static final String NORMALLIVE_PLAYBACK = "normallive_playback";
    private static final String VIDEOID_KEY = "videoid";
    private static final String SUPPORT_RTC = "supportrtc";
    private static final String EXTRA_RTC_TYPE = "rtc_type";
    private static final String EXTRA_IS_PARTICIPANT = "is_participant";
    private static final String DEFAULT_NICKNAME = "POLYV";

    /**
     * Keys for the app's own ids. initialParams reads each of them with a default of 0 when the
     * extra is absent.
     */
    private static final String RESOURCEID = "resourceId";
    private static final String COURSEID = "courseId";
    private static final String SOURCETYPE = "sourceType";

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Portrait player container. The active helper's video view lives here unless the screen is in
     * landscape, when changeLiveVideoShowContainers moves it to fl_full_video.
     */
    @BindView(R.id.fl_live)
    FrameLayout fl_live;

    /**
     * Portrait PPT container, swapped with fl_full_ppt on rotation in the same way as fl_live.
     */
    @BindView(R.id.fl_ppt)
    FrameLayout fl_ppt;

    /**
     * Landscape containers. They receive the player and PPT views only while the orientation is
     * not portrait.
     */
    @BindView(R.id.fl_full_video)
    public FrameLayout fl_full_video;

    @BindView(R.id.fl_full_ppt)
    public FrameLayout fl_full_ppt;

    /**
     * Handed to the chat fragment through getImageViewerContainer so it can show images above the
     * page.
     */
    @BindView(R.id.image_viewer_container)
    FrameLayout imageViewerContainer;

    /**
     * Container passed to the chat fragment's softInputWillShow, both from the input tap and from
     * the keyboard listener.
     */
    @BindView(R.id.chat_edit_container)
    FrameLayout chatEditContainer;

    /**
     * Tap target that opens the chat editor. The pager listener hides it while the second page is
     * selected.
     */
    @BindView(R.id.et_input)
    TextView et_input;

    /**
     * Question button. initialPlaybackVideo shows it and initialLiveVideo hides it, so questions
     * can only be posted during replay.
     */
    @BindView(R.id.iv_question)
    public ImageView iv_question;

    /**
     * Hands-up button. Its drawable is swapped between the raised and unraised icons by the
     * teacher status stream.
     */
    @BindView(R.id.iv_hands_up)
    public ImageView iv_hands_up;

    @BindView(R.id.iv_teacher)
    ImageView iv_teacher;

    /**
     * Retry button on the no-network overlay. Each offline event assigns a new listener, and that
     * listener only hides the overlay.
     */
    @BindView(R.id.retry)
    TextView retry;

    /**
     * Root layout. It is given to LivePopManager as the popup anchor and to hideBottomUIMenu.
     */
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen;

    /**
     * Landscape operation overlay. updateLiveConfiguration shows it in landscape and hides it in
     * portrait.
     */
    @BindView(R.id.rl_fullScreen)
    public MoveViewGroup rl_fullScreen;

    @BindView(R.id.rl_live_news)
    RelativeLayout rl_live_news;

    /**
     * Notice banner. It shows the bulletin, the current link-mic speaker, or the default
     * discipline text.
     */
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;

    @BindView(R.id.iv_notice)
    ImageView iv_notice;

    @BindView(R.id.iv_notice_gif)
    ImageView iv_notice_gif;

    @BindView(R.id.rl_live_desc)
    RelativeLayout rlLiveDesc;

    /**
     * Push badges, shown by the "push" and "pushed" link statuses in both layouts.
     */
    @BindView(R.id.tv_badge)
    public TextView tv_badge;

    @BindView(R.id.iv_shop)
    public ImageView iv_shop;

    @BindView(R.id.iv_full_notice)
    public ImageView iv_full_notice;

    @BindView(R.id.tv_full_msg)
    public TextView tv_full_msg;

    @BindView(R.id.tv_badge_full)
    public TextView tv_badge_full;

    @BindView(R.id.iv_full_notice_gif)
    public ImageView iv_full_notice_gif;

    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;

    @BindView(R.id.tv_online_count)
    TextView tv_online_count;

    @BindView(R.id.iv_hands_up_full)
    ImageView iv_hands_up_full;

    @BindView(R.id.iv_link_cancel_full)
    ImageView iv_link_cancel_full;

    /**
     * Back arrow over the player. It is shown whenever an overlay (ended, no stream, offline,
     * countdown) covers the video.
     */
    @BindView(R.id.iv_live_back)
    ImageView iv_live_back;

    /**
     * Overlay text for ended or not-yet-streaming lessons. Both refreshUI and the live start
     * listener set it.
     */
    @BindView(R.id.tv_live_no_stream)
    TextView tv_live_no_stream;

    @BindView(R.id.iv_gif_container)
    ImageView iv_gif_container;

    @BindView(R.id.iv_note_full)
    RTextView iv_note_full;

    @BindView(R.id.iv_question_full)
    RTextView iv_question_full;

    @BindView(R.id.iv_shop_full)
    RTextView iv_shop_full;

    /**
     * 连麦相关
     */
    // 是否开启连麦(始终管理员在直播间中的状态，而不是用户是否在连麦中)
    private boolean isOpenLinkMic = false;
    // 是否申请上麦(始终学员在直播间中的状态，而不是用户是否在连麦中)
    private boolean isApplyLinkMic = false;

    /**
     * Created only in live mode (playMode 1002); it stays null during replay.
     */
    private PolyvCloudClassVideoHelper livePlayerHelper;
    /**
     * Created only in replay mode (playMode 1001); it stays null during live.
     */
    private PolyvPlaybackVideoHelper playbackVideoHelper;
    private String channelId;
    private String videoId;
    private String userId;
    private boolean isNormalLive;
    private boolean isNormalLivePlayBack;
    /**
     * 1001 means replay and 1002 means live, as set by startActivityForPlayBack and
     * startActivityForLive. Missing extras default to 1001.
     */
    private int playMode;   //播放模式
    /**
     * When true, live mode joins link-mic right after playback starts, and the chat login uses
     * user type "viewer".
     */
    private boolean isParticipant;
    /**
     * Forwarded unchanged to the playback helper's startPlay.
     */
    private int videoListType;

    // 初始化布局的参数(连麦相关)
    private String viewerId;
    private String viewerName;

    private PolyvChatGroupFragment chatGroupFragment;//直播

    private PolyvChatPlaybackFragment chatPlaybackFragment;//回放

    /**
     * The active helper. It points to the same object as livePlayerHelper or playbackVideoHelper.
     * Rotation, back press and the offline handlers act through it, so it must be set by
     * initialVideo before any of them fire.
     */
    private PolyvCommonVideoHelper helper;
    /**
     * Holds the live-detail request subscription from requestLiveClassDetailApi. It is disposed in
     * polyvDestroy.
     */
    CompositeDisposable disposables;
    CompositeDisposable teacherDisposable;//教师管理员状态
    /**
     * Holds the LivePopStatusVo subscription from registerMyPopListener.
     */
    CompositeDisposable mPopDisposable;
    /**
     * Subscription for PolyvSocketMessageVO events, which are routed to processSocketMessage.
     */
    Disposable messageDispose;  //socket

    /**
     * The chat manager singleton. loginChatRoom configures it, and polyvDestroy destroys it and
     * clears the field.
     */
    PolyvChatManager chatManager;

    // 标题数据
    String[] mTitleSet = {"课堂互动", "练习资料"};


    /**
     * True while someone is speaking on link-mic. While it is set, BULLETIN events are ignored so
     * the speaker banner is not overwritten.
     */
    private boolean isLinkShow = false; //上麦状态

    /**
     * initialVideo passes the current value to changeView and then flips it, so after start-up it
     * holds false.
     */
    public boolean isPPtMain = true;

    /**
     * Ids from the launch intent. requestLiveResource sends them as LiveReqEntity(sourceType,
     * sourceId, resourceId).
     */
    int resourceId = 0;
    int sourceType = 0;
    Integer sourceId = null;
    /**
     * Set true by a start listener once video actually plays. getLivePlayStatus uses it to choose
     * between polling and redrawing, and isShowInput returns it to the chat fragment.
     */
    private boolean isLiveStart = false;

    /**
     * Resume point in seconds taken from the server detail; -1 means none. refreshUI multiplies it
     * by 1000 when seeking.
     */
    private int watchPosition = -1; //观看进度
    /**
     * Resume point in milliseconds captured in onNetChange; -1 means none. When it is set, it wins
     * over watchPosition in refreshUI.
     */
    private int videoCurrentPosition = -1;
    /**
     * Overrides sourceType in studyRecord when a positive value arrives through CoursePlanEvent.
     */
    private int childSourceType = -1;
    /**
     * Course id sent by studyRecord when the course attribute type is 3. It comes from
     * CourseClassEvent.
     */
    private int courseClassId = -1;

    /**
     * Handler built on the thread that constructs the activity. Its only message,
     * HANDLER_IS_LIVE_OVER, triggers a status check. Returning false lets the Handler's own
     * handleMessage also run.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == HANDLER_IS_LIVE_OVER) {
                getLivePlayStatus();
            }
            return false;
        }
    });
    /**
     * Latest resource detail from requestLiveResource. It is null until the first successful
     * response, and most handlers return early while it is null.
     */
    LiveResourceRespEntity.DataEntity dataEntity;
    public static final int HANDLER_IS_LIVE_OVER = 1;
    /**
     * Set by onStop when a poll message was queued, so that onResume can re-send it.
     */
    private boolean isLivePollPending = false;

    /**
     * Disposable of the latest resource-detail request. onStop cancels it only when the page is
     * finishing.
     */
    io.reactivex.rxjava3.disposables.Disposable requestLiveResource;  //直播状态  定时拉取  请求是否结束了

    PolyvCloudClassVideoItem cloudClassVideoItem;
    PolyvPlaybackVideoItem playbackVideoItem;


    /**
     * Scheduled start time from the chat detail API. It is only set when the watch status is not
     * "live", and is passed by toString to the countdown.
     */
    Object startTime;  //直播开始时间

    /**
     * Reset on every onResume. studyRecord measures study seconds from this moment.
     */
    long comeInTime;

    LivePopManager livePopManager;  //视频相关弹框：笔记、提问、商品、分享等

    /**
     * Disposable of the latest push-message lookup. It is cancelled with the detail request in
     * onStop.
     */
    io.reactivex.rxjava3.disposables.Disposable queryRecommend;

    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;

    /**
     * Current data-usage dialog, if any. onNetChange dismisses the old one before building a new
     * one, so at most one is open.
     */
    MessageDialog.Builder netMessageDialog;

    @BindView(R.id.cl_guide_cover)
    ConstraintLayout clGuideCover;

    /**
     * Landscape action column. onControllerIsShow rebuilds its layout params so it moves above the
     * player controller.
     */
    @BindView(R.id.rl_full_operate)
    public LinearLayout rl_full_operate;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.fl_bottom_live)
    FrameLayout fl_bottom_live;

    @BindView(R.id.iv_link_cancel)
    ImageView iv_link_cancel;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @Override
    protected void initView() {
        // Registering here delivers any sticky CoursePlanEvent or CourseClassEvent already posted,
        // so childSourceType and courseClassId are set before studyRecord can need them.
        EventBus.getDefault().register(this);

        // Dismissed by each exit of requestLiveResource's first load, by its errors, and by
        // onPause.
        showLoadingDialog();

        // 竖屏(默认)
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
        FullScreenHelper.hideBottomUIMenu(this);

        // Tab labels are added by hand here; the pager adapter gets the same titles from
        // mTitleSet.
        tabLayout.addTab(tabLayout.newTab().setText("课堂互动"));
        tabLayout.addTab(tabLayout.newTab().setText("练习资料"));

        chatManager = PolyvChatManager.getInstance();

        Glide.with(this).asGif().load(R.drawable.ic_two_dot).into(iv_notice_gif);
        Glide.with(this).asGif().load(R.drawable.ic_two_dot).into(iv_full_notice_gif);

        Glide.with(this).asGif().load(R.drawable.ic_live_video).into(iv_gif_container);

        // Installs the keyboard listener before any chat fragment exists. Its callbacks return
        // early until a fragment is set.
        softListener();

        // Must run before LivePopManager is created (it takes resourceId) and before initialVideo
        // (it reads playMode and the channel ids).
        initialParams();

        livePopManager = new LivePopManager(getActivity(), fullScreen, resourceId);

        // Must run before initialVideo and loginChatRoom, because both pass viewerId and
        // viewerName to the SDK.
        initialStudentIdAndNickName();

        initialVideoParam();

        // 生成视高，以保持可以预览ppt、视频
        PolyvScreenUtils.generateHeightByRatio(this, 9f / 16);

        // Both bus subscriptions are made before initialVideo and loginChatRoom start the player
        // and chat sources that post to these buses.
        registerMyPopListener();

        registerBeanListener();

        // Creates the helper for the current mode and assigns helper. Rotation and offline
        // handling rely on it being non-null afterwards.
        initialVideo();

        // The chat fragment and pager are only built once this call completes, so they do not
        // exist yet when initView returns.
        requestLiveClassDetailApi();

        loginChatRoom();


    }

    @Override
    protected void initData() {

        // First load (isListener false). On success it redraws overlays, posts the sticky
        // LiveRoomEvent and closes the loading dialog.
        requestLiveResource(false);
        // 距上次显示引导层超过7天则再次显示
        if (System.currentTimeMillis() - SPHelper.getLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), 0) > 7 * 24 * 60 * 60 * 1000) {
            clGuideCover.setVisibility(View.VISIBLE);
            // Dismissing the cover stores the current time, which restarts the 7-day window.
            clGuideCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clGuideCover.setVisibility(View.GONE);
                    SPHelper.putLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), System.currentTimeMillis());
                }
            });
        }

    }

    /**
     * 设置聊天Fragment
     */


    public void initFragment(PolyvChatBaseFragment fragment) {
        // Builds the two-page pager: the given chat fragment at index 0 and LiveStudyInfoFragment
        // at index 1, matching mTitleSet and the tabs added in initView.
        StatePagerFragmentAdapter adapter = new StatePagerFragmentAdapter<>(getSupportFragmentManager());
        adapter.setTitleSet(mTitleSet);
        adapter.addFragment(fragment);
        adapter.addFragment(new LiveStudyInfoFragment());

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // A limit of 2 keeps both pages alive, so switching tabs does not recreate the chat
            // fragment.
            viewPager.setOffscreenPageLimit(2);
        }
        // Tab clicks drive the pager. The page listener below only toggles the chat input, so page
        // 0 is the only page with an input entry.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (et_input == null) return;
                if (position == 0) {
                    et_input.setVisibility(View.VISIBLE);
                } else {
                    et_input.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.et_input, R.id.iv_question, R.id.iv_shop, R.id.iv_shop_full, R.id.iv_question_full, R.id.iv_live_back, R.id.iv_note_full, R.id.iv_hands_up, R.id.iv_link_cancel, R.id.iv_link_cancel_full, R.id.iv_note, R.id.iv_hands_up_full})
    public void initViewClick(View view) {
        // Back is handled before the login check so a logged-out user can still leave. Every other
        // button needs a nonzero stored USER_ID; otherwise it toasts, opens login and closes this
        // page.
        if (view.getId() == R.id.iv_live_back) {
            finish();
            return;
        }
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            ToastUtils.show("请先登录");
            toLogin();
            finish();
            return;
        }

        switch (view.getId()) {
            case R.id.et_input:
                // 聊天模块
                FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
                // Replay uses chatPlaybackFragment and live uses chatGroupFragment. If the chosen
                // fragment does not exist yet, the user gets a toast instead of an editor.
                if (playMode == 1001) {
                    if (chatPlaybackFragment == null) {
                        ToastUtils.show("暂时不能输入");
                        break;
                    }
                    chatPlaybackFragment.softInputWillShow(chatEditContainer);
                } else {
                    if (chatGroupFragment == null) {
                        ToastUtils.show("暂时不能输入");
                        break;
                    }
                    chatGroupFragment.softInputWillShow(chatEditContainer);
                }
                break;

            case R.id.iv_hands_up:
            case R.id.iv_hands_up_full:
                // isOpenLinkMic follows teacher status events, and isApplyLinkMic is set when the
                // popup reports apply_link_teacher. A second tap after applying therefore shows
                // the wait dialog instead of a new application.
                if (isOpenLinkMic) {
                    if (isApplyLinkMic) {
                        livePopManager.showHandWaitAgree();
                    } else {
                        livePopManager.showApplyHand();
                    }
                } else {
                    ToastUtils.show("教师未开启连麦！");
                }
                break;
            case R.id.iv_shop:
            case R.id.iv_shop_full:
                if (livePopManager != null) {
                    livePopManager.showShopPop();
                }
                break;

            case R.id.iv_link_cancel:
            case R.id.iv_link_cancel_full:
                // Returns rather than breaks in replay mode, where there is no live helper to
                // cancel on.
                if (livePlayerHelper == null) return;
                livePlayerHelper.cancelWaitLink();
                ToastUtils.show("连麦结束~");
                // Resets the link flags and restores the default banner, icons and text, mirroring
                // the teacher_cancel_link branch in registerMyPopListener.
                isApplyLinkMic = false;
                isLinkShow = false;
                iv_link_cancel.setVisibility(View.GONE);
                iv_link_cancel_full.setVisibility(View.GONE);
                iv_hands_up_full.setVisibility(View.VISIBLE);
                rl_notice.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_notice1).into(iv_notice);
                Glide.with(this).load(R.drawable.ic_notice).into(iv_full_notice);
                tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");

                break;
            case R.id.iv_note:
            case R.id.iv_note_full:
                if (dataEntity == null || livePopManager == null) {
                    return;
                }
                // Live mode sends position 0. Replay sends the helper's current playback position.
                int currentPosition = 0;
                if (playbackVideoHelper != null && playMode == 1001) {
                    currentPosition = playbackVideoHelper.getCurrentPosition();
                }
                livePopManager.showWriteNote(dataEntity.getCourseId(), resourceId, dataEntity.getLiveTitle(), currentPosition);
                break;

            case R.id.iv_question:
            case R.id.iv_question_full:
                // Only posts in replay with detail loaded. currentPosition is the variable
                // declared in the note case, since all cases share one switch scope.
                if (playbackVideoHelper != null && playMode == 1001 && dataEntity != null) {
                    currentPosition = playbackVideoHelper.getCurrentPosition();

                    livePopManager.postQuestion(dataEntity.getCourseId(), resourceId, currentPosition);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Target of the poll message. While the stream is flagged started it re-queries the server in
     * listener mode; otherwise it only redraws overlays from the last detail.
     */
    public void getLivePlayStatus() {
        if (isLiveStart) {
            requestLiveResource(true);
        } else {
            refreshUI();
        }
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {

        // Needs a loaded detail. Before the first successful response this does nothing.
        if (dataEntity == null) {
            return;
        }

        // Started stream: the overlays are hidden, and the bottom bar shows only in portrait
        // because landscape uses rl_fullScreen.
        if (isLiveStart) {
            tv_live_no_stream.setVisibility(View.GONE);
            iv_teacher.setVisibility(View.INVISIBLE);
            iv_live_back.setVisibility(View.GONE);

            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                fl_bottom_live.setVisibility(View.INVISIBLE);
            } else {
                fl_bottom_live.setVisibility(View.VISIBLE);
            }
            if (chatGroupFragment != null && chatGroupFragment.getInputLayout() != null) {
                chatGroupFragment.getInputLayout().setVisibility(View.VISIBLE);
            }
            if (chatPlaybackFragment != null && chatPlaybackFragment.getInputLayout() != null) {
                chatPlaybackFragment.getInputLayout().setVisibility(View.VISIBLE);
            }
        } else {

            // Not started: the text depends on courseLiveType. -1 shows the ended text, 1 shows
            // the no-stream text, and any other value hides the text and starts the countdown when
            // a startTime is known.
            iv_teacher.setVisibility(View.VISIBLE);
            if (dataEntity.getCourseLiveType() == -1) {
                tv_live_no_stream.setText("直播结束");
                iv_live_back.setVisibility(View.VISIBLE);
                tv_live_no_stream.setVisibility(View.VISIBLE);
            } else if (dataEntity.getCourseLiveType() == 1) {
                tv_live_no_stream.setText("暂无直播");
                tv_live_no_stream.setVisibility(View.VISIBLE);
                iv_live_back.setVisibility(View.VISIBLE);
            } else {
                tv_live_no_stream.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                if (startTime != null && cloudClassVideoItem != null) {
                    iv_live_back.setVisibility(View.VISIBLE);
                    cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                }
            }
            // The chat input stays hidden until the stream starts, matching isShowInput.
            if (chatGroupFragment != null && chatGroupFragment.getInputLayout() != null) {
                chatGroupFragment.getInputLayout().setVisibility(View.GONE);
            }
            if (chatPlaybackFragment != null && chatPlaybackFragment.getInputLayout() != null) {
                chatPlaybackFragment.getInputLayout().setVisibility(View.GONE);
            }
        }

        tv_course_name.setText(dataEntity.getLiveTitle());
        tv_teacher_name.setText(dataEntity.getLecturerName());
        Glide.with(this).load(dataEntity.getLecturerPhotoUrl()).into(iv_teacher);

        // In live mode a detail reporting type -1 tells the video item the live has stopped.
        if (playMode == 1002 && dataEntity.getCourseLiveType() == -1 && cloudClassVideoItem != null) {
            cloudClassVideoItem.liveIsStop();
        }
        // The resume seek runs 100 ms later on the UI thread and reads dataEntity at that moment.
        tv_course_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A saved position equal to the full duration counts as finished and becomes -1.
                // For example, 3600 of 3600 seconds does not resume, while 125 of 3600 seeks to
                // 125,000 ms.
                int position = dataEntity.getUserWatchPosition() == dataEntity.getResourceDuration() ? -1 : dataEntity.getUserWatchPosition();
                watchPosition = position;
                if (playMode == 1001 && playbackVideoItem != null && playbackVideoItem.getVideoView() != null) {
                    // The server position is used only when no network-drop position is pending.
                    // Setting it back to -1 stops later refreshUI calls from seeking again.
                    if (watchPosition != -1 && videoCurrentPosition == -1) {
                        playbackVideoItem.getVideoView().seekTo(watchPosition * 1000);
                        playbackVideoItem.getVideoView().start();
                        watchPosition = -1;
                    }
                    //网络断开后 再次播放
                    if (videoCurrentPosition != -1) {
                        playbackVideoItem.getVideoView().seekTo(videoCurrentPosition);
                        playbackVideoItem.getVideoView().start();
                        videoCurrentPosition = -1;
                    }
                }
            }
        }, 100);
    }


    /**
     * 获取课程播放状态
     */
    private void requestLiveResource(boolean isListener) {
        // isListener true means polling after the stream stopped; false means the first load.
        // Response code 1 carries data, 14004 sends the user to login, and any other code toasts
        // the server message.
        requestLiveResource = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, resourceId), "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    dismissLoadingDialog();
                    return;
                }
                LiveResourceRespEntity responseEntity = GsonHelper.toBean(response, LiveResourceRespEntity.class);
                if (responseEntity == null) {
                    dismissLoadingDialog();
                    return;
                }
                switch (responseEntity.getCode()) {
                    case 1:
                        if (responseEntity.getData() == null) {
                            return;
                        }
                        dataEntity = responseEntity.getData();
                        int courseLiveType = dataEntity.getCourseLiveType();
                        // Polling: courseLiveType 1 schedules the next check in 60,000 ms. Any
                        // other type ends polling by clearing isLiveStart, so getLivePlayStatus
                        // falls through to refreshUI. For example, -1 then shows the ended text.
                        if (isListener) {
                            if (courseLiveType == 1) {
                                mHandler.sendEmptyMessageDelayed(HANDLER_IS_LIVE_OVER, 60000);
                            } else {
                                isLiveStart = false;
                                getLivePlayStatus();
                            }
                        } else {
                            // First load: the sticky post lets components that register later
                            // still receive this detail and resourceId.
                            refreshUI();
                            EventBus.getDefault().postSticky(new LiveRoomEvent(dataEntity, resourceId));
                            dismissLoadingDialog();

                        }
                        break;
                    case 14004:
                        dismissLoadingDialog();
                        goToLogin();
                        break;
                    default:
                        dismissLoadingDialog();
                        ToastUtils.show(responseEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable errorMsg) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChildSourceType(CoursePlanEvent event) {
        if (event == null) {
            return;
        }
        if (event.childCourseType > 0) {
            childSourceType = event.childCourseType;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent event) {
        if (event == null) {
            return;
        }
        if (event.courseClassId > 0) {
            courseClassId = event.courseClassId;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * Posts a study record without a result listener. The attribute type is childSourceType when
     * positive, otherwise sourceType. Type 3 records courseClassId, and any other type records the
     * detail's course id when loaded. The played position is only sent in replay.
     */
    public void studyRecord() {
        StudySecondsReqEntity reqEntity = new StudySecondsReqEntity();
        if (childSourceType > 0) {
            reqEntity.setCourseAttributeType(childSourceType);
        } else {
            reqEntity.setCourseAttributeType(sourceType);
        }

        if (reqEntity.getCourseAttributeType() == 3) {
            reqEntity.setCourseId(courseClassId);
        } else {
            if (dataEntity != null) {
                reqEntity.setCourseId(dataEntity.getCourseId());
            }
        }
        if (playbackVideoHelper != null && playMode == 1001) {
            reqEntity.setPlayedPosition(playbackVideoHelper.getCurrentPosition());
        }
        reqEntity.setResourceId(resourceId);

        // Whole seconds since the last onResume, truncated. For example, 330,900 ms becomes 330.
        long now = new Date().getTime();
        long time = TimeUnit.MILLISECONDS.toSeconds(now - comeInTime);
        reqEntity.setStudySeconds((int) time);
        reqEntity.setResourceAttributeType(2);
        RxHttpConfig.post(reqEntity, "/app/course/record/add", null);
    }

    @Override
    public boolean onNetChange(int netMobile) {

        if (playMode == 1001 && playbackVideoHelper != null) {
            // A position of 0 is skipped. Otherwise the milliseconds are kept for refreshUI, and
            // the seconds go into dataEntity. For example, 95,400 ms is stored as 95,400 and as
            // 95.
            if (dataEntity != null && playbackVideoHelper.getCurrentPositionByMs() != 0) {
                videoCurrentPosition = this.playbackVideoHelper.getCurrentPositionByMs();
                dataEntity.setUserWatchPosition(videoCurrentPosition / 1000);
            }
        }
        switch (netMobile) {
            case 0:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                break;
            case 1:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                break;
            case 2:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                if (netMessageDialog != null && netMessageDialog.isShowing()) {
                    netMessageDialog.dismiss();
                    netMessageDialog = null;
                }


                // Not cancelable and not auto-dismissed, so the listener alone closes it. Cancel
                // always closes the page.
                netMessageDialog = new MessageDialog.Builder(this);

                netMessageDialog.setCancelable(false);
                netMessageDialog.setCanceledOnTouchOutside(false);
                netMessageDialog.setTitle("提示");
                netMessageDialog.setAutoDismiss(false);
                netMessageDialog.setCancel("关闭视频");

                boolean isUseMobile = SPHelper.getBoolean("video_use_isp_view", false);
                boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0 ? false : true;
                // Let U be the mobile-data setting, L logged in and M mobile connected. If (!U &&
                // L) || !M holds and !U && M also holds, the dialog offers settings. If the outer
                // test holds otherwise, it shows a warning with no confirm button. If the outer
                // test fails (U or logged out, and on mobile), it offers watch anyway.
                if ((!isUseMobile && isLogin) || !NetUtil.isMobileConnected(this)) {
                    if (!isUseMobile && NetUtil.isMobileConnected(this)) {
                        netMessageDialog.setMessage("您当前设置不允许使用移动流量,是否 前往设置使用移动流量播放？");
                        netMessageDialog.setConfirm("前往设置");
                    } else {
                        netMessageDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
                    }
                } else {
                    netMessageDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
                    netMessageDialog.setConfirm("任性观看");
                }
                netMessageDialog.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // Repeats the same test so that only the settings variant opens
                        // SettingVideoActivity and closes the page. In other variants confirm just
                        // dismisses and playback continues.
                        if (((!isUseMobile && isLogin) || !NetUtil.isMobileConnected(LivePlayerActivity.this))
                                && !isUseMobile && NetUtil.isMobileConnected(LivePlayerActivity.this)) {
                            startActivity(SettingVideoActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                // The isFinishing check stops the dialog from being shown on a page that is
                // already closing.
                if (!netMessageDialog.isShowing() && !isFinishing()) {
                    netMessageDialog.show();
                }
                break;
            case 3:
                // Only replay with a loaded detail reports the disconnect, together with the
                // current millisecond position.
                if (playMode == 1001) {
                    if (dataEntity != null) {
                        if (playbackVideoHelper != null) {
                            SentryEventHelper.sendEventNetDisconnect(dataEntity.getCourseName(), dataEntity.getCourseId(), dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs());
                        }
                    }
                }
                // The overlay appears only when there is no network at all. In landscape the page
                // is forced back to portrait and the helper's layout follows.
                if (!NetUtil.isNetworkConnected(this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        //强制竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        this.helper.changeToPortrait();
                    }
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });
                }
                break;
            default:

                break;
        }


        // The result comes from the superclass; this override only adds side effects.
        return super.onNetChange(netMobile);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-hides the navigation bar after returning to the foreground, then resumes whichever
        // helper exists.
        FullScreenHelper.hideBottomUIMenu(this);
        //切换回前台
        if (livePlayerHelper != null) {
            livePlayerHelper.resume();
        }

        if (playbackVideoHelper != null) {
            playbackVideoHelper.resume();
        }
        // Restarting the clock here means studyRecord counts only time since the latest resume.
        comeInTime = new Date().getTime();
        // Re-sends a poll parked by onStop right away, rather than after the rest of its 60-second
        // delay.
        if (isLivePollPending && mHandler != null) {
            isLivePollPending = false;
            mHandler.sendEmptyMessage(HANDLER_IS_LIVE_OVER);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The record is sent before polyvPause, while the helper can still report its position.
        if (isFinishing()) {
            studyRecord();
        }

        // Hides the keyboard for the active mode's chat fragment so it does not stay open over the
        // next screen.
        if (playMode == 1001) {
            if (chatPlaybackFragment != null) {
                hideKeyboard(chatPlaybackFragment.getTalk());
                chatPlaybackFragment.hideSoft();
            }
        } else {
            if (chatGroupFragment != null) {
                hideKeyboard(chatGroupFragment.getTalk());
                chatGroupFragment.hideSoft();
            }
        }

        dismissLoadingDialog();

        polyvPause();

    }

    /**
     * Focuses the view if it is an EditText, forces the input method to show for it, then hides it
     * using the view's window token. A null view or a missing input-method service does nothing.
     */
    private void hideKeyboard(View editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && editText != null) {
            // 获取焦点
            if (editText instanceof EditText) {
                editText.setFocusable(true);
                editText.requestFocus();
            }
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removes any queued poll so no status query runs while the page is stopped; onResume
            // queues it again.
            isLivePollPending = mHandler.hasMessages(HANDLER_IS_LIVE_OVER);
            mHandler.removeMessages(HANDLER_IS_LIVE_OVER);
        }
        // Requests are only cancelled when the page is closing. A plain stop keeps in-flight
        // responses.
        if (this.isFinishing()) {  // 页面关闭时取消请求
            RxHttpConfig.cancel(requestLiveResource);
            RxHttpConfig.cancel(queryRecommend);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses popups first, then releases players, chat and subscriptions.
        super.onDestroy();
        if (livePopManager != null) {
            livePopManager.destroy();
        }
        polyvDestroy();
    }

    /**
     * 暂停播放
     */
    public void polyvPause() {
        // Clears the "pref_push_course" preference each time playback is paused.
        SPHelper.putString("pref_push_course", "");
        // Live is muted as well as paused; replay is only paused.
        if (livePlayerHelper != null) {
            //静音
            livePlayerHelper.muteVideoView();
            //暂停视频
            livePlayerHelper.pause();
        }
        if (playbackVideoHelper != null) {
            // 切换至后台需要暂停播放器
            playbackVideoHelper.pause();
        }
    }

    /**
     * 区分直播与回放，做销毁处理
     */
    public void polyvDestroy() {

        // Detaches the player and PPT from the portrait containers before the helpers are
        // destroyed. Each resource is nulled after release, so a second call does nothing.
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
        if (messageDispose != null) {
            messageDispose.dispose();
            messageDispose = null;
        }

        // Calls the fragments' onDestroy directly before dropping the references.
        if (chatGroupFragment != null) {
            chatGroupFragment.onDestroy();
            chatGroupFragment = null;
        }
        if (chatPlaybackFragment != null) {
            chatPlaybackFragment.onDestroy();
            chatPlaybackFragment = null;
        }
        // 释放变量和监听
        PolyvSingleRelayBus.clear();
    }


    @Override
    public void onBackPressed() {
        // Back press order: landscape first returns to portrait, then an open popup closes, then
        // the chat fragment may consume the event, and only then does the page go back.
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (helper!=null){
                helper.changeToPortrait();
            }
            //强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (livePopManager != null && livePopManager.getUtil() != null && livePopManager.getUtil().isShowing()){
            livePopManager.getUtil().dismiss();
            return;
        }

        //若聊天室的Fragment没有处理返回键，则交给系统处理
        if (chatGroupFragment == null
                || !chatGroupFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is switched before the superclass handles the new configuration.
        updateLiveConfiguration();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 根据屏幕方向切换状态栏样式与横竖屏布局
     */
    private void updateLiveConfiguration() {

        // Portrait uses a black status bar and the bottom bar. Landscape goes full screen and
        // shows rl_fullScreen, and LivePopManager is told which layout its popups target.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(true).keyboardEnable(true).init();
            FullScreenHelper.hideBottomUIMenu(this, fullScreen);
            fl_bottom_live.setVisibility(View.VISIBLE);
            rl_fullScreen.setVisibility(View.GONE);
            livePopManager.setHorizontalScreen(false);

        } else {
            ImmersionBar.with(this).fitsSystemWindows(false).fullScreen(true).keyboardEnable(true).init();
            FullScreenHelper.hideBottomUIMenu(this, fullScreen);
            livePopManager.setHorizontalScreen(true);
            rl_fullScreen.setVisibility(View.VISIBLE);
            fl_bottom_live.setVisibility(View.INVISIBLE);
        }
        changeLiveVideoShowContainers();
    }

    /**
     * 根据屏幕方向改变播放器的显示容器
     */
    private void changeLiveVideoShowContainers() {
        // Each container change removes the views from the old containers before adding them to
        // the new ones, because an Android view can have only one parent. Requires helper to be
        // set.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //将播放器对象从 横屏模式下的容器 中移除
            helper.removeVideoPlayer(fl_full_video);
            helper.removePptContainers(fl_full_ppt);
            //添加入 竖屏模式下的容器 中
            helper.addVideoPlayer(fl_live);
            helper.addPPT(fl_ppt);

        } else {
            //将播放器对象从 竖屏模式下的容器 中移除
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
            //添加入 横屏模式下的容器 中
            helper.addVideoPlayer(fl_full_video);
            helper.addPPT(fl_full_ppt);
        }
    }

    /**
     * 软件盘监听
     */

    boolean isPopup = false;
    /**
     * Set by the helper's isClickLand callback. While true, exactly the next keyboard event is
     * swallowed and the flag is cleared.
     */
    boolean isClickLand = false;
    int keyboardHeight = 0;

    /**
     * Keyboard events are ignored in landscape, where only the bottom bar is kept hidden. In
     * portrait, opening passes the height to the active chat fragment before showing the editor in
     * chatEditContainer, and closing tells the fragment to hide its editor.
     */
    private void softListener() {
        //监听键盘
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
                        fl_bottom_live.setVisibility(View.INVISIBLE);
                        return;
                    }
                    if (isClickLand){
                        isClickLand = false;
                        return;
                    }
                    this.isPopup = isPopup;
                    this.keyboardHeight = keyboardHeight;

                    if (isPopup) {
                        // 显示键盘
                        // 回放的聊天室
                        if (playMode == 1001) {
                            if (chatPlaybackFragment == null) return;
                            chatPlaybackFragment.softInputHeight(keyboardHeight);
                            chatPlaybackFragment.softInputWillShow(chatEditContainer);
                        } else {
                            // 直播的聊天室
                            if (chatGroupFragment == null) return;
                            chatGroupFragment.softInputHeight(keyboardHeight);
                            chatGroupFragment.softInputWillShow(chatEditContainer);
                        }
                    } else {
                        if (playMode == 1001) {
                            if (chatPlaybackFragment == null) return;
                            //隐藏键盘
                            chatPlaybackFragment.hideSoft();
                        } else {
                            if (chatGroupFragment == null) return;
                            //隐藏键盘
                            chatGroupFragment.hideSoft();
                        }
                    }
                    // Every handled event ends by hiding the navigation bar again, since the
                    // keyboard can bring it back.
                    FullScreenHelper.hideBottomUIMenu(this);

                })
                .statusBarDarkFont(true)
                .titleBar(R.id.tv_status)
                .init();

    }


    private void initialStudentIdAndNickName() {
        // A logged-out user gets a time-based id, for example millis 1234 gives "1234rmyx". A
        // logged-in user uses the stored USER_ID as text, for example 42 gives "42".
        String viewer_id = System.currentTimeMillis() + "rmyx";
        viewerId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0 ? viewer_id : "" + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        viewerName = SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "医学用户");
        // The global SDK user id comes from the intent's userid extra, not from viewerId.
        PolyvVClassGlobalConfig.userId = userId;
    }

    // 初始化页面传来的的参数
    private void initialParams() {
        Intent intent = getIntent();
        resourceId = intent.getIntExtra(RESOURCEID, 0);
        // The courseId extra is stored in sourceId, which requestLiveResource sends as the source
        // id.
        sourceId = intent.getIntExtra(COURSEID, 0);
        sourceType = intent.getIntExtra(SOURCETYPE, 0);
        channelId = intent.getStringExtra(CHANNELID_KEY);
        userId = intent.getStringExtra(USERID_KEY);
        videoId = intent.getStringExtra(VIDEOID_KEY);
        isNormalLive = intent.getBooleanExtra(NORMALLIVE, true);
        isNormalLivePlayBack = intent.getBooleanExtra(NORMALLIVE_PLAYBACK, true);
        // Without the extra the page defaults to replay mode (1001). Both normal-type flags
        // default to true, meaning no PPT item is created.
        playMode = intent.getIntExtra(PLAY_TYPE_KEY, 1001);
        isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false);
        videoListType = intent.getIntExtra("video_listtype", 0);
    }

    // 初始化布局的参数
    private void initialVideoParam() {
        isOpenLinkMic = false;
        isApplyLinkMic = false;
        isLinkShow = false;
    }

    /**
     * 区分直播与回放，做视频初始化
     */
    public void initialVideo() {
        // Chooses and builds the helper for the mode and aliases it in helper, which every later
        // orientation and container call uses.
        if (playMode == 1001) {
            // 视频观看方式：回放
            initialPlaybackVideo();
            helper = playbackVideoHelper;
        } else {
            // 视频观看方式：直播
            initialLiveVideo();
            helper = livePlayerHelper;
        }
        // For example, isPPtMain starts true, so changeView(true) runs and the field becomes
        // false.
        helper.changeView(isPPtMain);
        isPPtMain = !isPPtMain;

        helper.setMoreClickListener(new PolyvCommonVideoHelper.MoreClickListener() {
            @Override
            public void onMoreClickListener() {
                // The more menu needs login and a loaded detail. A logged-out tap opens login but
                // keeps this page.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (livePopManager != null && dataEntity != null && helper != null) {
                    livePopManager.showControllerMore(helper, dataEntity, resourceId);
                }
            }

            @Override
            public void onSpeedClickListener() {
                if (livePopManager != null) {
                    livePopManager.showControllerSpeed(helper);
                }
            }

            @Override
            public void onLectureNotesClickListener() {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    finish();
                    return;
                }
                // Lecture notes need a login (or the page closes) and a non-empty resource file
                // URL. Paging is reset to page 1 before loading, under a loading dialog.
                if (livePopManager == null || dataEntity == null || TextUtils.isEmpty(dataEntity.getResourceFileUrl())) {
                    ToastUtils.show("没有讲义资料");
                    return;
                }
                livePopManager.pdfPageNum = 1;
                showLoadingDialog();
                livePopManager.loadMorePdfUrl(LivePlayerActivity.this, dataEntity.getResourceFileUrl());

            }

            @Override
            public void onControllerIsShow(boolean isShow) {
                if (rl_full_operate == null) {
                    return;
                }
                // Anchors the landscape actions to the bottom-right. The bottom margin is 62dp
                // while the player controller is visible and 29dp when hidden, so the column sits
                // above the controller. The right margin is always 25dp.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                if (isShow) {
                    params.bottomMargin = (int) getResources().getDimension(R.dimen.dp_62);
                } else {
                    params.bottomMargin = (int) getResources().getDimension(R.dimen.dp_29);
                }

                params.rightMargin = (int) getResources().getDimension(R.dimen.dp_25);
                rl_full_operate.setLayoutParams(params);
            }

            @Override
            public void isClickLand(boolean isClick) {
                // Lets the next keyboard callback in softListener be ignored.
                isClickLand = isClick;
            }


        });
    }

    /**
     * 视频观看方式：回放
     */
    public void initialPlaybackVideo() {
        // Replay shows the question buttons and hides hands-up, because link-mic exists only in
        // live mode.
        iv_question_full.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        iv_hands_up.setVisibility(View.INVISIBLE);
        iv_hands_up_full.setVisibility(View.GONE);

        playbackVideoItem = new PolyvPlaybackVideoItem(this);
        // A PPT item is only created for non-normal replay; for a normal replay the helper gets
        // null.
        playbackVideoHelper = new PolyvPlaybackVideoHelper(playbackVideoItem, isNormalLivePlayBack ? null : new PolyvPPTItem<>(this));
        // 添加视频播放器到Activity
        playbackVideoHelper.addVideoPlayer(fl_live);

        playbackVideoHelper.addPPT(fl_ppt);

        // 初始化配置 ； 参数说明：isNormalLivePlayBack 普通类型
        playbackVideoHelper.initConfig(isNormalLivePlayBack);

        // 设置昵称
        playbackVideoHelper.setNickName(viewerName);

        // Only a start event is acted on: it marks the stream started, redraws overlays and shows
        // the controller. A stop event is ignored in replay.
        playbackVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isStart) {

                // Guards against callbacks arriving after polyvDestroy has nulled the helper.
                if (playbackVideoHelper == null) {
                    return;
                }
                if (isStart) { //视频开始播放
                    isLiveStart = true;
                    refreshUI();

                    if (playbackVideoHelper.getController() != null) {
                        playbackVideoHelper.getController().show();
                    }
                    return;
                }
            }

            // Reports the player error with the current millisecond position, then shows the
            // offline overlay only if the device has no network.
            @Override
            public void netError(PolyvPlayError error) {
                if (dataEntity != null) {
                    if (playbackVideoHelper != null) {
                        SentryEventHelper.sendEventPolyvError(dataEntity.getCourseName(), dataEntity.getCourseId(), dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs(), error);

                    }
                }
                if (!NetUtil.isNetworkConnected(LivePlayerActivity.this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (LivePlayerActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        //强制竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void inviteFriends() {

                // A logged-out user is returned to portrait before leaving for login, then this
                // page closes.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    helper.changeToPortrait();
                    toLogin();
                    finish();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                // Builds the share dialog from the loaded detail. When it closes, the navigation
                // bar is hidden again.
                ShareDialogBuilder builder = new ShareDialogBuilder(LivePlayerActivity.this, dataEntity.getCourseId(), 2, dataEntity.getCourseSaleType(), dataEntity.getCourseName(), true);
                builder.build().show();

                builder.setDisMissListener(() -> FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this));
            }
        });
        // 设置回放模式
        playbackVideoHelper.resetView(isNormalLivePlayBack);

        // 开始播放视频
        playbackVideoHelper.startPlay(channelId, userId, viewerId, viewerName, videoId, videoListType);

    }

    /**
     * 视频观看方式：直播
     */
    public void initialLiveVideo() {
        // Live hides the question buttons and shows hands-up in both layouts.
        iv_question.setVisibility(View.GONE);
        iv_question_full.setVisibility(View.GONE);
        iv_hands_up.setVisibility(View.VISIBLE);
        iv_hands_up_full.setVisibility(View.VISIBLE);


        cloudClassVideoItem = new PolyvCloudClassVideoItem(this);
        cloudClassVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isStart) {
                // Overlays are hidden first, then restored depending on whether the stream started
                // or stopped.
                iv_live_back.setVisibility(View.GONE);
                tv_live_no_stream.setVisibility(View.GONE);
                iv_teacher.setVisibility(View.GONE);
                if (isStart) { //视频开始播放
                    isLiveStart = true;
                    tv_live_no_stream.setVisibility(View.GONE);
                    refreshUI();

                    if (livePlayerHelper != null && livePlayerHelper.getController() != null) {
                        livePlayerHelper.getController().show();
                    }
                } else {
                    // On stop the back arrow and teacher image return, and landscape is forced
                    // back to portrait. A stop after a real start queries the server in listener
                    // mode, which begins the 60-second poll if the course is still type 1.
                    iv_live_back.setVisibility(View.VISIBLE);
                    iv_teacher.setVisibility(View.VISIBLE);
                    if (LivePlayerActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        //强制竖屏
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    if (isLiveStart) {
                        requestLiveResource(true);
                    }
                }

                // Picks the overlay from the last detail. -1 shows the ended text. Type 1 shows
                // the no-stream text unless the stream both was and is started. Otherwise the
                // countdown starts when startTime is known. For example, a stop with type 1 shows
                // the no-stream text.
                if (dataEntity != null && dataEntity.getCourseLiveType() == -1) {
                    tv_live_no_stream.setText("直播结束");
                    tv_live_no_stream.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                } else if (dataEntity != null && dataEntity.getCourseLiveType() == 1 && (!isLiveStart || !isStart)) {
                    tv_live_no_stream.setText("暂无直播");
                    tv_live_no_stream.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                } else {
                    tv_live_no_stream.setVisibility(View.GONE);
                    if (startTime != null && cloudClassVideoItem != null) {
                        iv_live_back.setVisibility(View.VISIBLE);
                        cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                    } else {
                        iv_live_back.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void netError(PolyvPlayError error) {
                if (!NetUtil.isNetworkConnected(LivePlayerActivity.this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (LivePlayerActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void inviteFriends() {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    finish();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                ShareDialogBuilder builder = new ShareDialogBuilder(LivePlayerActivity.this, dataEntity.getCourseId(), 2, dataEntity.getCourseSaleType(), dataEntity.getCourseName(), true);
                builder.build().show();

                builder.setDisMissListener(() -> FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this));
            }
        });

        // The live helper shares chatManager. As in replay, a PPT item exists only for non-normal
        // lives.
        livePlayerHelper = new PolyvCloudClassVideoHelper(this, cloudClassVideoItem, isNormalLive ? null : new PolyvPPTItem<>(this), chatManager);
        // 添加视频播放器到Activity
        livePlayerHelper.addVideoPlayer(fl_live);
        livePlayerHelper.addPPT(fl_ppt);
        // 初始化配置 ； 参数说明：isNormalLive 普通类型
        livePlayerHelper.initConfig(isNormalLive);
        // 开始播放视频
        livePlayerHelper.startPlay(channelId, userId, viewerId, viewerName);


        // Participants request link-mic as soon as playback starts.
        if (isParticipant) {
            livePlayerHelper.joinLink(true);
        }
    }


    /**
     * Opens the page in live mode (1002). No video id is passed, so videoId stays null.
     */
    public static void startActivityForLive(Context activity, int sourceType, int sourceId, int resourceId, String channelId, String userId, boolean isNormalLive, boolean isParticipant, String rtcType) {
        Intent intent = new Intent(activity, LivePlayerActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(NORMALLIVE, isNormalLive);
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        activity.startActivity(intent);
    }

    /**
     * Opens the page in replay mode (1001) with the video id and list type the playback helper
     * needs.
     */
    public static void startActivityForPlayBack(Context activity, int sourceType, int sourceId, int resourceId, String videoId, String channelId, String userId, boolean isNormalLivePlayBack, int videoListType) {
        Intent intent = new Intent(activity, LivePlayerActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, sourceType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLivePlayBack);
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("video_listtype", videoListType);
        activity.startActivity(intent);
    }

    /**
     * socket状态获取
     */
    public void registerBeanListener() {
        // 教师管理员状态接收
        teacherDisposable = new CompositeDisposable();
        // Teacher status handling runs inside post(...). The listed statuses are ignored.
        // openCallLinkMic and closeCallLinkMic toggle isOpenLinkMic and the hands-up icons. Login
        // or online-count updates combine the detail's live count with the chat manager's online
        // count.
        teacherDisposable.add(PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo.class)
                .subscribe(info -> post(new Runnable() {
                    @Override
                    public void run() {
                        String status = info.getWatchStatus();
                        PolyvCommonLog.d("Polyv", "teacher receive status:" + status);
                        if ("end".equals(status) || "no_stream".equals(status) || "star".equals(status) || "live_ppt".equals(status) || "live_no_ppt".equals(status) || "hideSubView".equals(status) || "showSubView".equals(status)) {
                            // 这些状态不做处理
                        } else if ("openCallLinkMic".equals(status)) {
                            isOpenLinkMic = true;
                            if (iv_hands_up != null && iv_hands_up_full != null) {
                                iv_hands_up.setImageDrawable(getResources().getDrawable(R.drawable.ic_hands_up_sidebar));
                                iv_hands_up_full.setImageDrawable(getResources().getDrawable(R.drawable.ic_hands_up_sidebar));
                            }
                        } else if ("closeCallLinkMic".equals(status)) {
                            isOpenLinkMic = false;
                            if (iv_hands_up != null && iv_hands_up_full != null) {
                                iv_hands_up.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_hands_up_sidebar));
                                iv_hands_up_full.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_hands_up_sidebar));
                            }
                        } else if ("loginChatRoom".equals(status) || ("update_online_number").equals(status)) {
                            if (tv_online_count != null && dataEntity != null) {
                                tv_online_count.setText(dataEntity.getLiveCount() + PolyvChatManager.getInstance().getOnlineCount() + "人在线");
                            }
                        }
                    }
                })));

        // 直播间信息接收

        messageDispose = new CompositeDisposable();
        // Socket messages pass through PolyvRxBaseTransformer before processSocketMessage, which
        // handles only bulletin add and remove.
        messageDispose = PolyvRxBus.get().toObservable(PolyvSocketMessageVO.class)
                .compose(new PolyvRxBaseTransformer<PolyvSocketMessageVO, PolyvSocketMessageVO>())
                .subscribe(vo -> processSocketMessage(vo, vo.getEvent()));

    }

    public void processSocketMessage(PolyvSocketMessageVO polyvSocketMessage, final String event) {

        // Messages with no text or no event are dropped. Events other than the two cases below are
        // ignored.
        String message = polyvSocketMessage.getMessage();
        if (message == null || event == null) {
            return;
        }
        LogUtils.json(message);
        switch (event) {
            case "BULLETIN":
                // A bulletin never replaces the banner while a link-mic speaker is shown, and is
                // skipped if any banner view is missing.
                if (isLinkShow) {
                    return;
                }
                if (rl_notice == null || tv_msg == null || iv_link_cancel == null || tv_full_msg == null) {
                    return;
                }
                PolyvBulletinVO bulletinVO = PolyvGsonUtil.fromJson(PolyvBulletinVO.class, message);
                rl_notice.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_notice1).into(iv_notice);
                Glide.with(this).load(R.drawable.ic_notice).into(iv_full_notice);
                tv_msg.setText(bulletinVO.getContent());
                tv_full_msg.setText(bulletinVO.getContent());
                break;
            case "REMOVE_BULLETIN":
                if (rl_notice != null) {
                    // Removing a bulletin hides the whole banner.
                    rl_notice.setVisibility(View.GONE);
                }
                break;
        }

    }


    /**
     * 底部弹框状态获取  上麦等等
     */
    public void registerMyPopListener() {

        // Link-mic and push statuses from the popups arrive here and are handled inside post(...).
        // Each status string selects one branch; unknown strings do nothing.
        mPopDisposable = new CompositeDisposable();
        mPopDisposable.add(PolyvRxBus.get().toObservable(LivePopStatusVo.class)
                .subscribe(popStatusVo -> {
                    try {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                String datas = popStatusVo.getLinkStatus();
                                PolyvCommonLog.d("Polyv", "link status:" + datas);
                                // The student applied: the flag is recorded and the application
                                // goes to the live helper, which exists only in live mode.
                                if (datas.equals("apply_link_teacher")) {
                                    isApplyLinkMic = true;
                                    if (livePlayerHelper != null) {
                                        //申请上麦
                                        livePlayerHelper.applyJoinLink();
                                    }
                                } else if (datas.equals("teacher_agree_link")) {
                                    isLinkShow = true;
                                    // The cancel buttons appear only if this student applied.
                                    // Agreement to someone else only sets isLinkShow.
                                    if (isApplyLinkMic) {
                                        ToastUtils.show("已接通连麦");
                                        iv_link_cancel.setVisibility(View.VISIBLE);
                                        iv_link_cancel_full.setVisibility(View.VISIBLE);
                                        iv_hands_up_full.setVisibility(View.GONE);
                                    }
                                } else if (datas.equals("teacher_cancel_link")) {  //教师取消连麦
                                    isLinkShow = false;
                                    rl_notice.setVisibility(View.VISIBLE);

                                    // Restores the default banner with its icon sized 32x17dp and
                                    // the standard discipline text, and brings hands-up back.
                                    RequestOptions requestOptions = new RequestOptions()
                                            .centerCrop()
                                            .override(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_17));
                                    Glide.with(LivePlayerActivity.this).load(R.drawable.ic_notice1).apply(requestOptions).into(iv_notice);
                                    Glide.with(LivePlayerActivity.this).load(R.drawable.ic_notice).apply(requestOptions).into(iv_full_notice);
                                    tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                    tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                    iv_link_cancel.setVisibility(View.GONE);
                                    iv_link_cancel_full.setVisibility(View.GONE);
                                    iv_hands_up_full.setVisibility(View.VISIBLE);
                                    if (isApplyLinkMic) {
                                        isApplyLinkMic = false;
                                    }
                                } else if (datas.equals("other_link_success")) {
                                    isLinkShow = true;
                                    // Shows the speaker's avatar cropped to a 25dp circle and
                                    // their nickname in both banners.
                                    PolyvLinkMicJoinSuccess polyvLinkMicJoinSuccess = PolyvGsonUtil.fromJson(PolyvLinkMicJoinSuccess.class, popStatusVo.getMessage());
                                    RequestOptions requestOptions = new RequestOptions()
                                            .centerCrop()
                                            .circleCrop()
                                            .override(getResources().getDimensionPixelSize(R.dimen.dp_25), getResources().getDimensionPixelSize(R.dimen.dp_25));

                                    String defaultHeadImg = polyvLinkMicJoinSuccess.getUser().getPic();

                                    Glide.with(LivePlayerActivity.this).load(defaultHeadImg).apply(requestOptions).into(iv_notice);
                                    Glide.with(LivePlayerActivity.this).load(defaultHeadImg).apply(requestOptions).into(iv_full_notice);
                                    tv_msg.setText(polyvLinkMicJoinSuccess.getUser().getNick() + "  正在发言");
                                    tv_full_msg.setText(polyvLinkMicJoinSuccess.getUser().getNick() + " 正在发言");
                                } else if (datas.equals("link_leave")) {
                                    isLinkShow = false;
                                    rl_notice.setVisibility(View.VISIBLE);
                                    RequestOptions requestOptions = new RequestOptions()
                                            .centerCrop()
                                            .override(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_17));

                                    Glide.with(LivePlayerActivity.this).load(R.drawable.ic_notice1).apply(requestOptions).into(iv_notice);
                                    Glide.with(LivePlayerActivity.this).load(R.drawable.ic_notice).apply(requestOptions).into(iv_full_notice);
                                    tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                    tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                    iv_link_cancel.setVisibility(View.GONE);

                                } else if (datas.equals("cancel_apply_link")) {
                                    // Withdraws a pending application and clears both link flags.
                                    if (livePlayerHelper != null) {
                                        livePlayerHelper.cancelWaitLink();
                                    }
                                    isApplyLinkMic = false;
                                    isLinkShow = false;
                                } else if ("push".equals(datas) ) {
                                    tv_badge.setVisibility(View.VISIBLE);
                                    tv_badge_full.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(popStatusVo.getMessage())){
                                        return;
                                    }
                                    // The push message is split on "/" and its last segment is the
                                    // id to look up. For example, "a/b/57" gives "57". An empty
                                    // message only shows the badges.
                                    String[] split = popStatusVo.getMessage().split("\\/");
                                    queryRecommend(split[split.length-1]);
                                } else if ("pushed".equals(datas)) {
                                    tv_badge.setVisibility(View.VISIBLE);
                                    tv_badge_full.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }));
    }


    /**
     * 获取直播详情，拿到开播时间 startTime
     */
    public void requestLiveClassDetailApi() {
        // The chat fragment is built once this detail call returns, on success or on error.
        disposables = new CompositeDisposable();
        // The chat roomId is set again here. When the watch status is not "live", startTime is
        // stored and the countdown starts if a live video item exists.
        disposables.add(PolyvChatApiRequestHelper.getInstance()
                .requestLiveClassDetailApi(channelId)
                .subscribe(vo -> {
                    chatManager.roomId = channelId;
                    if (!vo.getData().getWatchStatus().equals("live")){
                        startTime = vo.getData().getStartTime();
                        if (startTime != null) {
                            if (cloudClassVideoItem != null) {
                                cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                            }
                        }
                    }

                    setupChatGroupFragment();
                }, throwable -> {
                    setupChatGroupFragment();
                }));
    }

    /**
     * 设置聊天Fragment
     */
    private void setupChatGroupFragment() {

        // 设置聊天室的Fragment
        chatGroupFragment = new PolyvChatGroupFragment();
        // The group chat fragment is built for both modes. Its input listener below controls the
        // bottom bar.
        chatGroupFragment.setNormalLive(isNormalLive);
        // The bottom bar follows the fragment's request, but the orientation check afterwards
        // keeps it invisible in landscape whatever was asked.
        chatGroupFragment.setHideActivityInputListener(isShow -> {
            if (isShow) {
                fl_bottom_live.setVisibility(View.VISIBLE);
            } else {
                fl_bottom_live.setVisibility(View.INVISIBLE);
            }
            if (LivePlayerActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                fl_bottom_live.setVisibility(View.INVISIBLE);
            }
            FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
        });
        initFragment(chatGroupFragment);

    }

    public void loginChatRoom() {
        // 释放变量和监听
        PolyvSingleRelayBus.clear();
        // The relay bus is cleared before new listeners are added. Connection status is then
        // re-posted for the chat fragments.
        chatManager.roomId = channelId;
        chatManager.setAccountId(userId);

        chatManager.addConnectStatusListener((i, s) -> PolyvSingleRelayBus.get()
                .post(new PolyvChatBaseFragment.ConnectStatus(i, s)));

        // Raw chat messages go to PolyvRxBus as EventMessage for the chat fragments.
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
            @Override
            public void onNewMessage(String message, String event, String socketListen) {
                PolyvRxBus.get().post(new PolyvChatBaseFragment.EventMessage(message, event, socketListen));
            }

            @Override
            public void onDestroy() {

            }
        });
        //直播间信息接收
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String message, String event) {
                // Slice messages go straight to the player only while this user is on link-mic.
                // Every other message becomes a PolyvSocketMessageVO, which processSocketMessage
                // receives through registerBeanListener.
                if (("onSliceControl".equals(event) || "onSliceID".equals(event))
                        && livePlayerHelper != null && livePlayerHelper.isJoinLinkMick()) {
                    //连麦中的onSliceControl和onSliceID消息交给播放器处理
                    livePlayerHelper.updateMainScreenStatus(message, event);
                } else {
                    //其他的消息正常处理  管理员操作状态信息
                    PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        // Normal lives log in as "student" and others as "slice". A participant is always
        // "viewer".
        chatManager.userType = isNormalLive ? "student" : "slice";
        if (isParticipant) {
            chatManager.userType = "viewer";
        }

        String head_img = SPHelper.getString(UserInfoEnum.USER_HEADER.name(), "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg");
        // Falls back to the default avatar when the stored header is missing or empty.
        String headImg = TextUtils.isEmpty(head_img) ? "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg" : head_img;
        chatManager.login(viewerId, channelId, viewerName, headImg);

        // Passes the nickname to whichever helper exists for the current mode.
        if (livePlayerHelper!=null){
            livePlayerHelper.setNickName(viewerName);
        }
        if (playbackVideoHelper!=null){
            playbackVideoHelper.setNickName(viewerName);
        }
    }


    @Override
    public String getSessionId() {
        // Reads the channel session id from the current view's model. It returns null when there
        // is no view, the model is null, or the view is of neither type.
        if (getVideoView() instanceof PolyvCloudClassVideoView) {
            return ((PolyvCloudClassVideoView) getVideoView()).getModleVO() == null ? null : ((PolyvCloudClassVideoView) getVideoView()).getModleVO().getChannelSessionId();
        } else if (getVideoView() instanceof PolyvPlaybackVideoView) {
            return ((PolyvPlaybackVideoView) getVideoView()).getModleVO() == null ? null : ((PolyvPlaybackVideoView) getVideoView()).getModleVO().getChannelSessionId();
        }
        return null;
    }

    @Override
    public PolyvCommonVideoView getVideoView() {
        // playMode picks the helper. A missing helper or any other mode gives null.
        if (playMode == 1002) {
            if (livePlayerHelper != null) {
                return livePlayerHelper.getVideoView();
            }
        }
        if (playMode == 1001) {
            if (playbackVideoHelper != null) {
                return playbackVideoHelper.getVideoView();
            }
        }
        return null;
    }

    @Override
    public void sendDanmu(CharSequence text) {
        // Danmu is only sent in live mode; in replay the call does nothing.
        if (livePlayerHelper != null) {
            livePlayerHelper.sendDanmuMessage(text);
        }
    }

    @Override
    public void addUnreadChat(int i) {

    }

    @Override
    public ViewGroup getImageViewerContainer() {
        return imageViewerContainer;
    }

    @Override
    public ViewGroup getChatEditContainer() {
        return chatEditContainer;
    }

    @Override
    public PolyvChatManager getChatManager() {
        return chatManager;
    }

    @Override
    public boolean isShowInput() {
        return isLiveStart;
    }

    @Override
    public boolean isSelectedChat() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    public GifEditText getPageInputText() {
        return null;
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public void moveChatLocation(boolean isOpen) {
    }

    @Override
    public void updatePaintStatus(boolean isActive) {

    }

    private void queryRecommend(String id) {
        // Looks up a pushed message by id once the popup manager exists. msgType 1 or 2 opens
        // showClass, and 3 or 4 opens showQuestionBank with the payload. Other types, empty
        // responses and errors show nothing.
        if (livePopManager == null) {
            return;
        }

        queryRecommend = RxHttpConfig.get("/common/liveMsg/" + id, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<PushBean> responseEntity = (ResponseEntity<PushBean>) GsonHelper.toBean(response, new TypeToken<ResponseEntity<PushBean>>() {
                }.getType());
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.getData() == null) {
                    return;
                }
                PushBean data = responseEntity.getData();
                int msgType = data.getMsgType();
                switch (msgType) {
                    case 1:
                    case 2:
                        livePopManager.showClass(data.getData());
                        break;
                    case 3:
                    case 4:
                        livePopManager.showQuestionBank(data.getData());
                        break;
                }


            }

            @Override
            public void onError(Throwable errorMsg) {

            }
        });
    }


}
