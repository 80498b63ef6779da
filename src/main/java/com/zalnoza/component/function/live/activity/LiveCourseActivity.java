/*
 * Runs the course live-room screen, which plays either a live stream or a replay through the
 * player helpers inherited from LivePolyvManger. It shows a four-page tab pager whose first page
 * is chat. initView sets up the chat room, the player containers and the first course request.
 * Results come back through getLiveData, and from there refreshUI and changeLiveStatue decide
 * between the "no stream", countdown and playing views. While a course is marked live, a delayed
 * Handler message re-polls the status. That poll is parked in onStop and re-sent in onResume.
 * Rotation moves the player and PPT views between the portrait containers and the full-screen
 * ones, and toggles the chat bar and immersive mode.
 */
package com.zalnoza.component.function.live.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.dialog.CourseNoteDialog;
import com.zalnoza.component.dialog.CourseQuestionDialog;
import com.zalnoza.component.dialog.LiveInfoDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.live.LivePolyvManger;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.widget.ListenerVisibleFrameLayout;
import com.zalnoza.component.widget.LiveToolsView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.LiveResourceRespEntity;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.event.LiveRoomEvent;
import com.elvavex.zrlpa.function.live.polyv.chat.PolyvChatBaseFragment;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.FullScreenHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SentryEventHelper;
import com.elvavex.zrlpa.widget.AttachButton;
import com.elvavex.zrlpa.widget.MoveViewGroup;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state used here (helper, livePlayerHelper, playbackVideoHelper, playMode, isLiveStart,
 * chatGroupFragment, source ids) is inherited, and these methods read and set it directly.
 */
public class LiveCourseActivity extends LivePolyvManger
        implements IPolyvHomeProtocol {
    @BindView(R.id.fl_live)
    FrameLayout fl_live;
    @BindView(R.id.fl_full_video)
    public FrameLayout fl_full_video;
    @BindView(R.id.fl_ppt)
    AttachButton fl_ppt;
    @BindView(R.id.fl_full_ppt)
    public FrameLayout fl_full_ppt;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_badge_full)
    public TextView tv_badge_full;
    @BindView(R.id.tv_full_msg)
    public TextView tv_full_msg;
    @BindView(R.id.tv_online_count)
    RTextView tv_online_count;
    @BindView(R.id.ll_live_no_stream)
    LinearLayout ll_live_no_stream;
    @BindView(R.id.tv_live_no_stream)
    RTextView tv_live_no_stream;
    @BindView(R.id.iv_note_full)
    RTextView iv_note_full;
    @BindView(R.id.iv_question_full)
    RTextView iv_question_full;
    @BindView(R.id.iv_shop_full)
    RTextView iv_shop_full;
    @BindView(R.id.iv_full_notice)
    public ImageView iv_full_notice;
    @BindView(R.id.iv_full_notice_gif)
    public ImageView iv_full_notice_gif;
    @BindView(R.id.rl_fullScreen)
    public MoveViewGroup rl_fullScreen;//全屏区域，全屏时大于全局
    @BindView(R.id.rl_full_operate)
    public LinearLayout rl_full_operate;//全屏时的操作区域
    @BindView(R.id.live_tools_view)
    LiveToolsView liveToolsView;
    @BindView(R.id.full_screen)
    ConstraintLayout fullScreen ;//原有布局
    @BindView(R.id.cl_guide_cover)
    ConstraintLayout clGuideCover;//引导蒙层
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;//无网络
    @BindView(R.id.retry)
    TextView retry;//重试
    /**
     * Message code for the live-status poll; mHandler maps it to getLivePlayStatus, and both
     * getLiveData and onResume post it.
     */
    public final static int HANDLER_IS_LIVE_OVER = 1;
    /**
     * Set in onStop when a status poll was queued at the moment the screen stopped, so onResume
     * knows to post it again.
     */
    private boolean isLivePollPending = false;

    /**直播id*/
    public int courseClassId = -1;
    /**
     * Latest course payload from getLiveData; it stays null until the first reply, and most
     * dialogs and UI refreshes return early while it is null.
     */
    public LiveResourceRespEntity.DataEntity dataEntity;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.line)
    View line;
    BaseFragmentAdapter<Fragment> baseFragmentAdapter;
    /**
     * Index of the pager page last selected: 0 is chat, 1 handout, 2 answers, 3 recommendations,
     * matching the order pages are added in initFragment.
     */
    int pagePosition = 0;

    /**
     * Created with the field, before any reply arrives, so getLiveData can hand it the handout PDF
     * URL even if the pager has not been built yet.
     */
    private LiveHandoutFragment handoutFragment = LiveHandoutFragment.getInstance();
    private BaseBottomSheetDialog mQuestionDialog;
    private BaseBottomSheetDialog noteDialog;
    private BaseBottomSheetDialog shareDialog;
    private BaseBottomSheetDialog liveInfoDialog;
    /**
     * Cleared at the start of every changeLiveStatue call and set again only in the branches that
     * show a playing stream or replay; the PPT tap handlers swap views only while it is true.
     */
    private boolean isCanControl = false;
    private boolean hasShowKeyboard = false;//是否打开过键盘
    /**
     * Refreshed on each onResume, so the study record sent from onPause covers only the last
     * foreground stretch.
     */
    private long comeInTime;//进入时间
    /**
     * Page seen on the previous setBottomChartViewShow call, used to tell a move away from the
     * chat page from a move between other pages.
     */
    private int lastPage;
    @BindView(R.id.et_talk)
    GifEditText editText;//特殊键盘输入器
    @BindView(R.id.chat_edit_container)
    FrameLayout chatEditContainer;
    @BindView(R.id.image_viewer_container)
    FrameLayout imageViewerContainer;
    @BindView(R.id.fl_bottom_live)
    ListenerVisibleFrameLayout fl_bottom_live;
    /**
     * Holds whatever getLiveStartTime returned, so its toString() text is passed to the countdown
     * along with a yyyy-MM-dd HH:mm:ss pattern.
     */
    private Object startTime;//直播开始时间

    /**
     * Returning false from the callback lets the message continue to the Handler's own
     * handleMessage, which does nothing here; only HANDLER_IS_LIVE_OVER triggers work.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what==HANDLER_IS_LIVE_OVER){
            getLivePlayStatus();
        }
        return false;
    });

    @Override
    protected LiveCoursePresenter bindPresenter() {
        return new LiveCoursePresenter();
    }


    /**
     * Setup order matters: the chat manager and params must exist before the live tools and
     * listeners, and the video containers must be attached before the course request and chat
     * login start feeding data into them.
     */
    @Override
    protected void initView() {
        initStatusBarConfig();
        EventBus.getDefault().register(this);
        mActivity = this;

        //初始化视频播放器view宽高
        PolyvScreenUtils.generateHeightByRatio(this, 0.5625f);
        // Stays up until getLiveData handles a full (not status-only) reply or the screen pauses.
        showLoadingDialog();
        //获取当前界面所有控件隐藏虚拟按键
        FullScreenHelper.hideBottomUIMenu(this);

        //保证进入聊天室前已经获取过token
        chatManager = PolyvChatManager.getInstance();
        //初始化界面参数
        initialParams();
        //初始化聊天室基本信息
        initialStudentIdAndNickName();
        //初始化直播工具
        initLiveTools();
        registerMyPopListener();
        registerBeanListener();

        // Attaches the players to the portrait containers; changeLiveVideoShowContainers later
        // moves them to the full-screen pair on rotation.
        initialVideo(fl_live, fl_ppt);

        //请求课程
        requestLiveClassDetailApi();
        //登陆聊天室
        loginChatRoom();
        showGuide();
    }

    /**
     * Called with the chat fragment once it exists, and builds the pager only then, so
     * baseFragmentAdapter is null until this runs.
     */
    @Override
    public void initFragment(PolyvChatBaseFragment fragment) {
        // A limit of 3 with four pages keeps every page alive, so the chat page keeps its state
        // while the user is on recommendations.
        viewPager.setOffscreenPageLimit(3);
        baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        baseFragmentAdapter.addFragment(fragment);
        baseFragmentAdapter.addFragment(handoutFragment);//直播讲义
        baseFragmentAdapter.addFragment(CourseLiveAnswerFragment.getInstance(sourceType,sourceId,resourceId));//直播答疑
        //直播推荐
        baseFragmentAdapter.addFragment(LiveRecommendFragment.getInstance(resourceId));
        viewPager.setAdapter(baseFragmentAdapter);
        ViewPager1Delegate.Companion.install(viewPager,tabLayout);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                pagePosition = position;
                // The bottom chat bar only belongs to the chat page; every other page hides it.
                setBottomChartViewShow(position==0);
            }
        });
    }

    /**
     * 初始化聊天
     */
    private void initLiveTools() {
        // Hides both PPT windows when isAlone is set, so only the video window remains.
        fl_ppt.setVisibility(isAlone?View.GONE:View .VISIBLE);
        fl_full_ppt.setVisibility(isAlone?View.GONE:View .VISIBLE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fl_ppt.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_120);//视频容器--小窗口部分
        // Keeps the small window at 16:9 with integer math; for example, a width of 360 px gives
        // 360*9/16 = 202 px.
        layoutParams.height = layoutParams.width *9/16;
        fl_ppt.setLayoutParams(layoutParams);

        // The tools view follows the chat bar while on page 0, but on any other page it stays
        // visible even when the bar is gone.
        fl_bottom_live.setListener(visibility ->
                liveToolsView.setVisibility((visibility == View.VISIBLE || viewPager.getCurrentItem()!=0) ? View.VISIBLE:View.GONE));

        //点击+，直接点击+-评论图片
        fl_bottom_live.findViewById(R.id.add_more).setOnClickListener(view1 -> {
            if (!checkLogin())return;
            // The keyboard is forced open only on the first such tap per activity instance,
            // because hasShowKeyboard is never reset to false here.
            if (!hasShowKeyboard){
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }

            // The 600 ms delay lets the keyboard settle first. The tap is then forwarded to the
            // first chat fragment found in the adapter; this handler needs initFragment to have
            // run.
            fl_bottom_live.postDelayed(() -> {
                for (Fragment fragment :
                        baseFragmentAdapter.getAllFragment()) {
                    if (fragment instanceof PolyvChatBaseFragment){
                        ((PolyvChatBaseFragment)fragment).clickMoreListener.onClick(view1);
                        break;
                    }
                }
            },600);

        });

        //点击编辑框--弹出软键盘
        fl_bottom_live.findViewById(R.id.et_talk).setOnTouchListener((view, ev) -> {
            // Returning true consumes the touch, so the edit box neither gains focus nor opens the
            // keyboard when the user is logged out or no chat fragment exists yet.
            if (!checkLogin())return true;
            FullScreenHelper.hideBottomUIMenu(this);
            if (chatGroupFragment == null){
                ToastUtils.show("暂时不能输入");
                return true;
            }
            chatGroupFragment.softInputWillShow(chatEditContainer);
            // Returning false lets the edit box handle the touch normally after the chat fragment
            // has been told the keyboard is coming.
            return false;
        });

        fl_bottom_live.findViewById(R.id.plv_iv_show_point_reward).setOnClickListener(view12 -> {
            if (!checkLogin())return;
            if (!hasShowKeyboard){
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
            fl_bottom_live.postDelayed(() -> {
                for (Fragment fragment :
                        baseFragmentAdapter.getAllFragment()) {
                    if (fragment instanceof PolyvChatBaseFragment){
                        ((PolyvChatBaseFragment)fragment).clickRewardListener.onClick(view12);
                        break;
                    }
                }
            },600);

        });

        //表情
        fl_bottom_live.findViewById(R.id.iv_emoji).setOnClickListener(view1 -> {
            if (!checkLogin())return;
            if (!hasShowKeyboard){
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
            fl_bottom_live.postDelayed(() -> {
                for (Fragment fragment :
                        baseFragmentAdapter.getAllFragment()) {
                    if (fragment instanceof PolyvChatBaseFragment){
                        ((PolyvChatBaseFragment)fragment).clickEmojiListener.onClick(view1);
                        break;
                    }
                }
            },600);
        });
        liveToolsView.setShareListener(view -> {
            inviteFriendsListener();
        });
    }

    @Override
    protected void initData() {
        // The first argument false asks for the full resource, which later drives the full branch
        // of getLiveData rather than the status-only poll.
        mPresenter.requestLiveResource(false,sourceType,sourceId, resourceId);

        liveToolsView.init(channelId);
    }

    @OnClick({R.id.iv_back, R.id.iv_shop_full, R.id.iv_question_full, R.id.iv_note_full, R.id.fl_full_ppt, R.id.fl_ppt})
    public void initViewClick(View view) {
        // Back is handled before the login check, so a logged-out user can always leave without
        // being sent to login.
        if (view.getId() == R.id.iv_back){
            finish();
            return;
        }
        // Every other button needs a logged-in user; checkLogin also finishes this screen when
        // none is found.
        if (!checkLogin())return;
        switch (view.getId()) {
            case R.id.iv_question_full:
                changeToPortrait();
                if (dataEntity==null)return;
                showQuestionDialog();
                break;
            case R.id.iv_note_full:
                showNoteDialog();
                break;
            case R.id.iv_shop_full:
                mPresenter.searchRecommendCourse(resourceId,true);
                break;
            case R.id.fl_ppt:
            case R.id.fl_full_ppt:
                // Tapping a PPT window swaps video and PPT only once changeLiveStatue has marked
                // the stream as controllable.
                if (isCanControl && helper!=null){
                    helper.changeView();
                }
                break;
        }
    }

    /**
     * 展示上课笔记
     */
    public void showNoteDialog() {
        // Returns to portrait first, then waits 100 ms before building the dialog so it opens
        // after the rotation; the isFinishing check covers a close during that wait.
        if (dataEntity==null)return;
        changeToPortrait();
        mPresenter.umengEventCourseNote(dataEntity.getCourseId());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())return;

                noteDialog = CourseNoteDialog.newBuilder(LiveCourseActivity.this,dataEntity.getLiveTitle(), content -> {
                    // The note is tied to the course, a type value of 2, the resource, the title
                    // and the current replay position, which is 0 outside replay mode.
                    mPresenter.publishNote(dataEntity.getCourseId(),2,
                            dataEntity.getResourceId(),dataEntity.getLiveTitle(),
                            content,getPlayBackPosition());
                    noteDialog.dismiss();
                });
                noteDialog.show();
                // On dismiss, focus leaves the chat box and the keyboard is hidden 100 ms later,
                // after the dialog window is gone.
                noteDialog.setOnDismissListener(dialog -> {
                    editText.clearFocus();
                    iv_back.postDelayed(() -> hideSoftKeyboard(iv_back),100);
                });
            }
        },100);
    }

    /**
     * Shows the course-info dialog for the current payload, which may still be null if no reply
     * has arrived.
     */
    public void showInfoDialog(){
        showLiveResourceInfoDialog(this,dataEntity);
    }

    public void showLiveResourceInfoDialog(BaseActivity context, LiveResourceRespEntity.DataEntity dataEntity) {
        // Skips creating a second dialog while one is already on screen.
        if (liveInfoDialog != null && liveInfoDialog.isShowing()) return;
        liveInfoDialog = LiveInfoDialog.newBuilder(context,dataEntity);
        if (!liveInfoDialog.isShowing() && !context.isFinishing()) {
            liveInfoDialog.show();
        }
    }

    /**
     * 展示上课提问
     */
    public void showQuestionDialog() {
        // Reads dataEntity directly, so callers must ensure it is set; initViewClick returns early
        // when it is null.
        mPresenter.umengEventCourseAskQuestions(dataEntity.getCourseId());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())return;

                mQuestionDialog = new CourseQuestionDialog(LiveCourseActivity.this,dataEntity.getLiveTitle())
                        .setOnSubmitClickListener((contentEditText, imageUrls) -> {
                            mPresenter.uploadImage(contentEditText,dataEntity.getCourseId(),2,
                                    dataEntity.getResourceId(),getPlayBackPosition(),imageUrls);

                        }).build(R.style.CourseQuestionDialogStyle);
                // isFinishing is checked again after building the dialog, so nothing is shown on a
                // screen that closed during the 100 ms delay.
                if (!isFinishing() && !mQuestionDialog.isShowing()){
                    mQuestionDialog.show();
                    mQuestionDialog.setOnDismissListener(dialog -> {
                        editText.clearFocus();
                        iv_back.postDelayed(() -> hideSoftKeyboard(iv_back),100);
                    });
                }
            }
        },100);
    }

    /**
     * Safe to call when no question dialog was ever made or it is already hidden; it does nothing
     * then.
     */
    public void dismissQuestionDialog(){
        if (mQuestionDialog==null || !mQuestionDialog.isShowing())return;
        mQuestionDialog.dismiss();
    }

    /**
     * Position is reported only in replay mode with a player helper present; live mode and missing
     * helpers give 0.
     */
    public int getPlayBackPosition() {
        //1001：回放模式
        if (playbackVideoHelper!=null&& playMode == 1001){
            return playbackVideoHelper.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Handles both the first full load and the later status-only polls, replacing dataEntity each
     * time.
     */
    public void getLiveData(boolean onlyPlayStatus, LiveResourceRespEntity.DataEntity data) {
        dataEntity = data;
        int courseLiveType = data.getCourseLiveType();
        // A full load refreshes the handout and view state, then posts a sticky LiveRoomEvent so
        // subscribers that register later still receive it.
        if (!onlyPlayStatus){
            //非只查询直播状态
            handoutFragment.setPdfUrlToRefresh(data.getResourceFileUrl());
            refreshUI();
            EventBus.getDefault().postSticky(new LiveRoomEvent(data,resourceId));//直播状态
            dismissLoadingDialog();
        }else {
            // In a status poll, type 1 schedules another check in 10*1000 = 10000 ms; the handler
            // then calls getLivePlayStatus, which asks again in status-only mode while isLiveStart
            // holds.
            if (courseLiveType==1){
                //直播中--真实
                mHandler.sendEmptyMessageDelayed(HANDLER_IS_LIVE_OVER,10*1000);
            }else {
                // Any other type clears isLiveStart, so the getLivePlayStatus call that follows
                // always takes its refreshUI branch and stops polling.
                isLiveStart = false;
                getLivePlayStatus();
            }
        }
    }

    /**
     * Called from the poll timer; a started stream triggers another status-only request, while a
     * stream that has not started only redraws the view.
     */
    public void getLivePlayStatus(){
        if (isLiveStart)
            //已开始直播
            mPresenter.requestLiveResource(true,sourceType,sourceId,resourceId);
        else
            //未开始直播
            refreshUI();
    }

    private void refreshUI() {
        // With no payload yet, changeLiveStatue gets type 0 and runs before the null return, so
        // the "not started" state is still drawn.
        changeLiveStatue(dataEntity==null?0:dataEntity.getCourseLiveType(),isLiveStart);
        if (dataEntity==null)return;
        // The 100 ms delay on restoring the watch position gives the player time to finish setup
        // first.
        if (helper!=null && helper.getController()!=null){
            helper.getController().setLiveTitle(dataEntity.getLiveTitle());
        }
        //获取播放记录
        iv_back.postDelayed(() -> setPlayBackWatchPosition(dataEntity),100);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent event) {
        if (event==null )return;
        // Ids of 0 or below are ignored, leaving courseClassId at its prior value (-1 by default).
        if (event.courseClassId > 0){
            courseClassId = event.courseClassId;
        }
        // The sticky event is removed after one read, whether or not it held a usable id, so a
        // later subscriber cannot pick up a stale id.
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void setBottomChartViewShow(boolean isShow) {
        // Shown only when the caller asks for it and the chat page is current; on other pages the
        // bar stays hidden even if isShow is true.
        if (fl_bottom_live!=null)
            fl_bottom_live.setVisibility((isShow && pagePosition==0)?View.VISIBLE:View.GONE);
        // Tools view state by page. Chat gives the chat layout. The item equal to
        // getChildCount()-1 hides it. Leaving chat (lastPage 0) gives the other-page layout. Any
        // move between non-chat pages folds it. For example, moving 0→1 takes toOtherFragment, and
        // then 1→2 takes showFoldView.
        if (pagePosition==0){
            liveToolsView.toChatFragment();
        }else {
            //在最后一张
            if (viewPager.getChildCount() - 1 == viewPager.getCurrentItem()) {
                liveToolsView.hide();
            } else if (lastPage == 0){
                liveToolsView.toOtherFragment();
            }else {
                liveToolsView.showFoldView();
            }
        }
        // Updated last, so the next call compares against this page.
        lastPage = pagePosition;
    }

    /**
     * 更改直播状态
     *
     * @param liveType      根据直播状态执行相应操作
     * @param isStartStream 根据直播推流状态
     */
    private void changeLiveStatue(int liveType, boolean isStartStream) {
        // Checks run in order: an ended live stream shows the "live ended" view; then one branch
        // is chosen from replay, no stream, not-started countdown, fallback countdown, or playing.
        // The first check does not stop the chain, so the chosen branch still runs afterwards.
        isCanControl = false;
        // The teacher picture is refreshed on every status change, so it reflects the latest
        // payload.
        setTeacherHeader();
        //1002：直播模式
        if (liveType == -1 && playMode == 1002) {
            //直播结束
            tv_live_no_stream.setText("直播结束");
            tv_live_no_stream.setIconNormal(ContextCompat.getDrawable(this,R.drawable.ic_live_no));
            ll_live_no_stream.setVisibility(View.VISIBLE);
            // Tells the live player view the stream has stopped, when that view exists.
            if (cloudClassVideoItem!=null)
                cloudClassVideoItem.liveIsStop();
        }

        //1001：回放模式
        if (liveType == -1 && isStartStream && playMode == 1001) {
            // A replay with an ended course and a started stream is the only replay path that
            // enables PPT swapping and shows the controller.
            ll_live_no_stream.setVisibility(View.GONE);
            isCanControl = true;
            if (playbackVideoHelper.getController()!=null)
                playbackVideoHelper.getController().show();
        } else if (liveType == 1 && (!isLiveStart || !isStartStream)) {
            //暂无直播
            tv_live_no_stream.setText("暂无直播");
            tv_live_no_stream.setIconNormal(ContextCompat.getDrawable(this,R.drawable.ic_live_no_start));
            ll_live_no_stream.setVisibility(View.VISIBLE);
        } else if (liveType == 0 && !isStartStream) {
            //头像出现
            ll_live_no_stream.setVisibility(View.GONE);
            // Type 0 with no stream yet starts a countdown, but only when a start time and the
            // live player view both exist.
            if (dataEntity != null && (startTime = dataEntity.getLiveStartTime()) != null && cloudClassVideoItem != null) {
                //启动直播倒计时
                cloudClassVideoItem.startLiveTimeCountDown(startTime.toString(),"yyyy-MM-dd HH:mm:ss");
            }
        } else if (liveType != 1 && liveType != 0 || !isStartStream) {
            // The && binds tighter than ||, so this runs for any type other than 0 or 1, or for
            // any stopped stream; for example, type -1 in live mode with a started stream lands
            // here.
            ll_live_no_stream.setVisibility(View.GONE);
            if (dataEntity != null && (startTime = dataEntity.getLiveStartTime()) != null && cloudClassVideoItem != null) {
                //启动直播倒计时
                cloudClassVideoItem.startLiveTimeCountDown(startTime.toString(),"yyyy-MM-dd HH:mm:ss");
            }
        } else {
            // Reached only for type 0 or 1 with a started stream (for type 1, isLiveStart must
            // also be true); for example, type 1 with both flags true hides the teacher picture
            // and allows view swapping.
            if (cloudClassVideoItem != null) cloudClassVideoItem.hideNoStreamImage();
            //开始连线
            ll_live_no_stream.setVisibility(View.GONE);
            isCanControl = true;
            if (livePlayerHelper!=null && livePlayerHelper.getController()!=null)
                livePlayerHelper.getController().show();
        }
    }

    /**
     * 设置老师头像和名字
     */
    private void setTeacherHeader() {
        // Needs both the live player view and a payload; otherwise nothing changes.
        if (cloudClassVideoItem==null || dataEntity==null)return;
        cloudClassVideoItem.setNoStreamImage(dataEntity.getLecturerHeadPic(),dataEntity.getLecturerPhotoUrl());
    }

    /**
     * 切换到竖屏
     */
    private void changeToPortrait() {
        // Turns to portrait only when the screen is currently landscape and a player helper
        // exists; otherwise nothing happens.
        if (helper==null)return;
        if (screenIsLandscape()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            helper.changeToPortrait();
        }
        if (isFinishing())return;
    }


    private boolean screenIsLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean checkLogin() {
        // A stored user id of 0, including the default when nothing is stored, counts as logged
        // out. The user is sent to login and this screen is finished, so callers must stop at the
        // false result.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            ToastUtils.show("请先登录~");
            toLogin();
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void showNetError(PolyvPlayError polyvPlayError) {
        // A connected network clears the overlay and returns, so player errors while online are
        // neither shown nor reported.
        if (NetUtil.isNetworkConnected(this)){
            rl_no_net.setVisibility(View.GONE);
            return;
        }
        changeToPortrait();

        rl_no_net.setVisibility(View.VISIBLE);
        // Retry only hides the overlay; it does not restart playback.
        retry.setOnClickListener(v -> rl_no_net.setVisibility(View.GONE));
        NetDialogHelper.showNetErrorDialog(this);
        //视频错误--上报sentry
        if (dataEntity!=null&& playbackVideoHelper!=null && playMode == 1001 ){
            // Reports only in replay mode. A concrete player error is sent as an error event; a
            // null error, as passed from onNetChange, is sent as a disconnect event.
            if (polyvPlayError!=null){
                SentryEventHelper.sendEventPolyvError(dataEntity.getCourseName(),dataEntity.getCourseId(),dataEntity.getResourceId(),
                        dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs(),polyvPlayError);
            }else {
                SentryEventHelper.sendEventNetDisconnect(dataEntity.getCourseName(),dataEntity.getCourseId(),dataEntity.getResourceId(),
                        dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs());
            }
        }
    }

    /**
     * 调试模式，或距上次关闭引导超过一周且非 isAlone 时显示引导蒙层
     */
    private void showGuide() {
        // Grouping is isDebug || (elapsed > week && !isAlone), so debug always shows the cover.
        // The week is 7*24*3600*1000 = 604800000 ms, which still fits in an int. With no stored
        // time the default 0 makes elapsed the full current epoch time, so a first visit shows the
        // cover.
        if (Constants.isDebug || System.currentTimeMillis()-SPHelper.getLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(),0)
            >7*24*3600*1000 && !isAlone) {
            clGuideCover.setVisibility(View.VISIBLE);
            // The close time is stored only when the user taps the cover, so the cover keeps
            // returning until it is dismissed.
            clGuideCover.setOnClickListener(v -> {
                clGuideCover.setVisibility(View.GONE);
                //记录关闭蒙版的时间
                SPHelper.putLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), System.currentTimeMillis());
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVideoPlaying(LiveStartEvent event){
        // On a live-start event the screen resumes playback and restarts the live player.
        polyvResume();
        livePlayerHelper.restart();
    }

    @Override
    public boolean onNetChange(int netState) {
        // The replay position is saved in seconds before handling the state; for example, 125400
        // ms becomes 125, so playback can resume from there.
        if (playMode == 1001 &&
            playbackVideoHelper!=null && dataEntity!=null
                && playbackVideoHelper.getCurrentPositionByMs()!=0){
            videoCurrentPosition = playbackVideoHelper.getCurrentPositionByMs();
            dataEntity.setUserWatchPosition(videoCurrentPosition / 1000);
        }
        switch (netState) {
            // States 0 and 1 clear every network dialog and the overlay, 2 shows a warning, and 3
            // goes through showNetError with a null error; any other value changes nothing here.
            case 0:
            case 1:
                NetDialogHelper.dismissNetErrorDialog();
                NetDialogHelper.dismissNetWaringDialog();
                rl_no_net.setVisibility(View.GONE);
                break;
            case 2:
                rl_no_net.setVisibility(View.GONE);
                NetDialogHelper.showNetWaringDialog(this);
                break;
            case 3:
                showNetError(null);
                break;
        }

        // The parent's result is what the caller receives.
        return super.onNetChange(netState);
    }

    @Override
    protected void onRestart() {
        Log.d("LiveCourseActivity","----------onRestart");
        super.onRestart();
        FullScreenHelper.hideBottomUIMenu(this);
        // After returning from the background, the navigation bar is hidden again and playback
        // resumes.
        polyvResume();
    }

    @Override
    protected void onUserLeaveHint() {
        Log.d("LiveCourseActivity","----------onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("LiveCourseActivity","----------onSaveInstanceState");
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LiveCourseActivity","----------onResume");
        // Lets the tools view know the screen is in the foreground; onPause sets it back to false.
        liveToolsView.setResume(true);
        comeInTime = new Date().getTime();
        // A poll parked by onStop is re-sent with no delay rather than after a fresh 10 seconds.
        if (isLivePollPending){
            isLivePollPending = false;
            mHandler.sendEmptyMessage(HANDLER_IS_LIVE_OVER);
        }
        if (helper==null)return;
        // Only the two custom player view types are forwarded onResume; any other view type is
        // left alone.
        PolyvCommonVideoView videoView = helper.getVideoView();
        if (videoView instanceof MyPolyvCloudClassVideoView) {
            ((MyPolyvCloudClassVideoView)videoView).onResume();
        }else if (videoView instanceof MyPolyvPlaybackVideoView) {
            ((MyPolyvPlaybackVideoView)videoView).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
        // The stored push-course value is cleared each time the screen pauses.
        SPHelper.putString("pref_push_course","");
        // The study record is sent only when the screen is closing, using the time from the last
        // onResume.
        if (isFinishing()){
            mPresenter.studyRecord(sourceType,resourceId,comeInTime);
        }
        //记录声音是否开启
        //页面停止返回
        polyvPauseSaveMute();
        // Pauses the tools view until the next onResume.
        liveToolsView.setResume(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        polyvPause();
        // Drops the pending 10 s status poll so it cannot fire while stopped; onResume queues it
        // again.
        if (mHandler!=null){
            // The flag must be read before the messages are removed, or it would always be false.
            isLivePollPending = mHandler.hasMessages(HANDLER_IS_LIVE_OVER);
            mHandler.removeMessages(HANDLER_IS_LIVE_OVER);
        }
        // Pending presenter work is cancelled only on a real close, so a temporary stop keeps its
        // requests.
        if (isFinishing()){
            mPresenter.cancelDisposable();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so event handlers stop once the
        // screen is gone.
        EventBus.getDefault().unregister(this);
        // Releases the players from the portrait containers.
        polyvDestroy(fl_live,fl_ppt);
        if (liveToolsView!=null)
            liveToolsView.destroy();
    }

    @Override
    public void onBackPressed() {
        //非竖屏时转到竖屏，不finish掉
        if (screenIsLandscape()) {
            // In landscape, back returns to portrait instead of leaving the screen.
            if (helper!=null)
                helper.changeToPortrait();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // In portrait the chat fragment gets first chance to consume back, for example to
            // close its own panels.
            if (chatGroupFragment!=null && chatGroupFragment.onBackPressed()) {
                return;
            }
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is switched before the parent handles the new configuration.
        updateLiveConfiguration();
        super.onConfigurationChanged(newConfig);
    }

    private void updateLiveConfiguration() {
        // Landscape turns on immersive full screen, shows the full-screen overlay and hides the
        // chat bar; portrait reverses each step.
        if (screenIsLandscape()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .fullScreen(true)
                    .keyboardEnable(true)
                    .init();
            FullScreenHelper.hideBottomUIMenu(this,fullScreen);
            isHorizontalScreen = true;

            rl_fullScreen.setVisibility(View.VISIBLE);
            setBottomChartViewShow(false);
        } else {
            //不为全屏
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
            FullScreenHelper.hideBottomUIMenu(this,fullScreen);
            setBottomChartViewShow(true);

            rl_fullScreen.setVisibility(View.GONE);
            isHorizontalScreen = false;
        }
        // Runs after the flags and overlay are set, so the player lands in the containers for the
        // new orientation.
        changeLiveVideoShowContainers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public boolean isSelectedChat() {
        return true;
    }

    private void changeLiveVideoShowContainers() {
        // The player is removed from the old container pair before it is added to the new one, so
        // neither view sits in two parents.
        if (screenIsLandscape()) {
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
            helper.addVideoPlayer(fl_full_video);
            helper.addPPT(fl_full_ppt);
        } else {
            helper.removeVideoPlayer(fl_full_video);
            helper.removePptContainers(fl_full_ppt);
            helper.addVideoPlayer(fl_live);
            helper.addPPT(fl_ppt);
        }
    }

    @Override
    protected void initStatusBarConfig() {
        // The keyboard listener here drives the chat input panel for every keyboard change in
        // portrait.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {

                    // In landscape, keyboard changes only hide the chat bar.
                    if (screenIsLandscape()) {
                        //隐藏所有聊天点击的按钮
                        setBottomChartViewShow(false);
                        return;
                    }
                    // One keyboard callback is skipped right after a rotation tap on the
                    // controller, then the flag is cleared.
                    if (isClickLand){
                        isClickLand = false;
                        return;
                    }
                    // The last keyboard state and height are kept in fields before being passed
                    // on.
                    this.isPopup = isPopup;
                    this.keyboardHeight = keyboardHeight;
                    if (isPopup) {
                        //显示键盘时
                        if (chatGroupFragment==null)return;
                        // The chat fragment gets the height before softInputWillShow, so it can
                        // size the input area. With no fragment, the method returns before the
                        // navigation bar is hidden again.
                        chatGroupFragment.softInputHeight(keyboardHeight);
                        chatGroupFragment.softInputWillShow(chatEditContainer);
                    } else {
                        if (chatGroupFragment==null)return;
                        chatGroupFragment.hideSoft();
                        //隐藏键盘时
                    }
                    // Reached only when a chat fragment exists; the navigation bar is hidden again
                    // after each keyboard change.
                    FullScreenHelper.hideBottomUIMenu(this);
                })
                .init();
    }

    /**
     * Last keyboard-shown flag and height from the keyboard listener; isClickLand is set by
     * onPolyvControllerIsClickLan and cleared after one skipped callback.
     */
    boolean isPopup = false;
    boolean isClickLand = false;
    int keyboardHeight = 0;

    @Override
    public void onPolyvControllerIsShow(boolean show) {
        // While the player controller is visible, the online count and back button give way to the
        // full-screen operation row, and the reverse happens when it hides.
        if (tv_online_count!=null)
            tv_online_count.setVisibility(show?View.GONE:View.VISIBLE);
        if (iv_back!=null)
            iv_back.setVisibility(show?View.GONE:View.VISIBLE);
        if (rl_full_operate!=null){
            rl_full_operate.setVisibility(show?View.VISIBLE:View.GONE);
        }
    }

    /**
     * 点击互转控制器，横屏切竖屏或竖屏切横屏
     */
    @Override
    public void onPolyvControllerIsClickLan(boolean isLandscape) {
        // Records the rotation tap so the next keyboard callback in initStatusBarConfig is
        // skipped.
        isClickLand = isLandscape;
    }

    /**
     * 点击邀请按钮，邀请直播
     */
    @Override
    public void onPolyvMoreClickListener() {
        // The controller's more button opens the same share flow as the tools view.
        inviteFriendsListener();
    }

    @Override
    public void onControlBottomChatViewShow(boolean isShow) {
        // In landscape the bar is hidden again right after, whatever isShow was.
        setBottomChartViewShow(isShow);
        if (screenIsLandscape()) {
            //隐藏所有聊天点击的按钮
            setBottomChartViewShow(false);
        }
        FullScreenHelper.hideBottomUIMenu(this);
    }

    //更新观看人数
    @Override
    public void updateOnlinePeople() {
        if (tv_online_count!=null && dataEntity!=null){
            // If both counts are numbers, Java adds them before appending the text; for example,
            // 100 and 25 give "125人在线".
            tv_online_count.setText(
                    dataEntity.getLiveCount() + PolyvChatManager.getInstance().getOnlineCount() + "人在线");
        }

    }

    /**
     * 推送公告显示隐藏
     * @param isShow true 显示推送公告，隐藏推送公告
     */
    @Override
    public void isLivePushBadgeShow(boolean isShow) {
        // Toggles the full-screen notice badge.
        tv_badge_full.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * 直播是否开始
     * @param isShow true 展示直播，隐藏直播
     */
    @Override
    public void isLiveStartListener(boolean isShow) {
        // A true value only marks the stream as started. A false value returns to portrait and, if
        // the stream had been marked live, asks the server for its status.
        if (isShow){
            isLiveStart = true;
        }else {
            changeToPortrait();
            if (isLiveStart)//直播中
                mPresenter.requestLiveResource(true,sourceType,sourceId,resourceId);
        }
        // The stream flag passed in is isShow, so a stopped stream selects one of the no-stream or
        // countdown branches.
        changeLiveStatue(dataEntity==null?0:dataEntity.getCourseLiveType(),isShow);
    }

    /**
     * 是否开始回放
     * @param isShow true 展示播放，隐藏播放
     */
    @Override
    public void isPlayBackStartListener(boolean isShow) {
        // Only a started replay with a helper present marks the screen as started and redraws it.
        if (playbackVideoHelper==null || !isShow)return;
        isLiveStart = true;//适用回放
        refreshUI();
    }

    @Override
    public void inviteFriendsListener() {
        if (!checkLogin())return;
        changeToPortrait();
        // Waits 100 ms after turning to portrait, then rechecks the payload, the finishing state
        // and any open share dialog before building a new one.
        iv_back.postDelayed(() -> {
            if (dataEntity==null)return;
            if (isFinishing())return;
            if (shareDialog!=null && shareDialog.isShowing())return;
            // Takes the year from the start time; an empty result is passed as 0, and any other
            // text is parsed as an int.
            String s = DateUtil.formatDateStr(dataEntity.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy");
            ClassShareDialogBuilder builder = new ClassShareDialogBuilder(
                    this,dataEntity.getCourseId(),
                    2,dataEntity.getLiveTitle(), TextUtils.isEmpty(s)?0:Integer.parseInt(s),
                    dataEntity.getLiveStartTime(),dataEntity.getLecturerName(),dataEntity.getLecturerPhotoUrl(),
                    dataEntity.getLiveStartTime(),dataEntity.getLiveEndTime(),2);
            shareDialog = builder.build();
            shareDialog.show();
            // After sharing closes, the navigation bar is hidden again 100 ms later.
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FullScreenHelper.hideBottomUIMenu(LiveCourseActivity.this);
                        }
                    },100);

                }
            });
        },100);
    }

    @Override
    public String getSessionId() {
        // The session id comes from whichever player view is active; with no view or no model data
        // it is null.
        if (getVideoView() instanceof PolyvCloudClassVideoView
        && getVideoView().getModleVO() != null) {
            return ((PolyvCloudClassVideoView)getVideoView()).getModleVO().getChannelSessionId();
        }else if (getVideoView() instanceof PolyvPlaybackVideoView
                && getVideoView().getModleVO() != null) {
            return ((PolyvPlaybackVideoView)getVideoView()).getModleVO().getChannelSessionId();
        }
        return null;
    }

    @Override
    public PolyvCommonVideoView getVideoView() {
        //1002：直播模式，1001：回放模式
        if (playMode == 1002 && livePlayerHelper!=null){
            // Mode 1002 uses the live helper and 1001 the replay helper; any other mode, or a
            // missing helper, yields null.
            return livePlayerHelper.getVideoView();
        }else if (playMode == 1001 && playbackVideoHelper!=null){
            return playbackVideoHelper.getVideoView();
        }
        return null;
    }

    @Override
    public void sendDanmu(CharSequence msg) {
        // Danmaku is sent only through the live helper; in replay mode, with no live helper,
        // nothing is sent.
        if (livePlayerHelper!=null)
            livePlayerHelper.sendDanmuMessage(msg);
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
        // The chat input is offered only once the stream or replay is marked as started.
        return isLiveStart;
    }

    @Override
    public GifEditText getPageInputText() {
        return editText;
    }

    /**
     * This callback and the two below do nothing here, so unread counts, paint status and
     * chat-move requests do not change this screen.
     */
    @Override
    public void addUnreadChat(int length) {

    }

    @Override
    public void updatePaintStatus(boolean isLiveStart) {
    }

    @Override
    public void moveChatLocation(boolean downChat) {

    }
}
