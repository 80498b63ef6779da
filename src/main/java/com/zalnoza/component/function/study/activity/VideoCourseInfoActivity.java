/*
 * Shows the detail page for one course. It reads the course id and type from the launching intent,
 * asks the presenter for course info, and rebuilds the tabs, bottom bar and learn button in
 * refreshUI from the returned data. Playback starts in resourceClick, which picks a player path by
 * resource type; a play-auth reply then reaches parserVideoData, which loads the embedded video
 * view, and playerNextResource moves on to the next resource, preferring a downloaded copy. The
 * fields resourceId, resourceType, resourceName, isOldVideo and isDownLoad carry the current
 * resource between event handlers, dialogs, player callbacks and presenter calls. EventBus is
 * registered in initView and unregistered in onDestroy, and two static fields carry a resource
 * chosen by toThis to the catalog page until onStop clears them.
 */
package com.zalnoza.component.function.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.CourseNoteDialog;
import com.zalnoza.component.dialog.CourseQuestionDialog;
import com.zalnoza.component.dialog.FaceToFaceDialog;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;
import com.zalnoza.component.function.study.fragment.VideoCatalogFragment;
import com.zalnoza.component.function.study.presenter.VideoCourseInfoPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.download.DownloadUtil;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.event.CourseClassEvent;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.elvavex.zrlpa.function.course.video.VideoActionListener;
import com.elvavex.zrlpa.function.home.activity.GetFreeCourseActivity;
import com.elvavex.zrlpa.function.live.PolyvLoginUtil;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCourseInfoActivity extends MyActivity<VideoCourseInfoPresenter> {

    /**
     * Extra key read in onActivityResult; its boolean is passed to the video view before the
     * player restarts.
     */
    public static final String FACE_CHECKED = "face_checked";
    /**
     * Compared with the result code in onActivityResult for any request code; 1 is the same value
     * as Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_CODE = 1;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;

    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.video_view)
    AliVideoView videoView;

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_start_study)
    LinearLayout llStartStudy;
    @BindView(R.id.tv_study_record)
    TextView tvStudyRecord;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_learn)
    RTextView tvLearn;

    /**
     * Intent extra keys written by the toThis overloads and read in initView and isFromHome.
     */
    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    private static final String COURSE_TYPE_TITLE = "course_type_title";
    //是否从首页进入
    private static final String EXTRA_FROM_HOME = "from_home";
    //从日历进入时直接播放的资源
    private static int calendarResourceId;
    /**
     * Static, so toThis can set it together with calendarResourceId before this instance exists;
     * initFragment hands both to the catalog page, and onStop resets both so a later plain launch
     * does not reuse them.
     */
    private static boolean isResourceAutoPlay;
    private final int COURSE_MENU_DESCRIPTION = 0;
    private final int COURSE_MENU_CATALOG = 1;
    private final int COURSE_MENU_QUESTION = 2;
    private final int COURSE_MENU_NOTES = 3;
    @BindView(R.id.fl_top_bar)
    RelativeLayout flTopBar;
    @BindView(R.id.view_stub_bottom_menu)
    ViewStub viewStubBottomMenu;
    /**
     * Stays null until the bought-course menu stub is first inflated; after that it is only shown
     * or hidden, because a ViewStub can be inflated only once.
     */
    View bottomMenu;
    @BindView(R.id.full_screen)
    RelativeLayout fullScreen;
    @BindView(R.id.view_stub_bottom_buy)
    ViewStub viewStubBottomBuy;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.fl_course_video)
    FrameLayout flCourseVideo;
    /**
     * Same lifecycle as bottomMenu, for the purchase bar shown while the course is not bought.
     */
    View bottomBuy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Both default to 0 when the extra is missing; initData, getFreeCourses and loginSuccess skip
     * the info query if either is 0.
     */
    public int courseId;
    public int courseType;
    /**
     * Copied from the course info in refreshUI; it decides the tab set, the start page, the bottom
     * bar and the learn button style.
     */
    boolean isBuyFlag = false;
    /**
     * True when the info reports that the first resource is not the current one, which switches
     * the learn button to its continue style.
     */
    boolean isStudyRecordFlag = false;
    /**
     * True only for resource type 2 with playback type 2; such resources play through playByAli
     * instead of playByPolyv and get a study record written in onPause.
     */
    public boolean isOldVideo = false;
    /**
     * 当前课程播放到的上次学习 id
     */
    public int resourceId = 0;
    /**
     * 当前课程播放到的上次 类型
     */
    public int resourceType = 0;
    /**
     * 当前课程播放到的上次 名字
     */
    public String resourceName = "";

    @BindView(R.id.tab_answer)
    View tabAnswer;
    /**
     * Set once a CourseChooseEvent arrives; it makes the share dialog include the chosen resource
     * and its teacher and live times.
     */
    boolean isChoose = false;
    /**
     * Set by resourceClick; the note and question actions refuse to open until a resource has been
     * started.
     */
    public boolean isChooseResource = false;
    VideoPlayerInfoEntity dataEntity;
    private int saleType;
    private GetFreeCoursesListener mGetFreeCoursesListener;
    private BaseBottomSheetDialog mQuestionDialog;
    BaseBottomSheetDialog noteDialog;
    private CourseInfoResponseEntity.DataBean infoEntity;
    /**
     * Set true when a source is handed to the video view; setCollapsing reads it to pin the header
     * while a video is loaded.
     */
    private Boolean isPlaying = false;//当前课程是否正在播放
    private String courseTypeTitle;
    /**
     * Kept so that a new mobile-data notice can dismiss one still on screen.
     */
    private MessageDialog.Builder netNoticeDialog;
    /**
     * One listener is shared by the buy bar, the bought-course menu and the learn button, and it
     * switches on the clicked view's id.
     */
    View.OnClickListener viewClickListener = v -> {
        switch (v.getId()) {
            case R.id.tv_do_buy:
                // Purchase needs loaded course info and a logged-in user; a stored user id of 0
                // means not logged in.
                if (infoEntity == null) return;
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                mPresenter.addUserAction("课程详情-点击购买按钮", infoEntity.courseName, "购买", courseId);

                // Type 4 fetches a face-to-face session list. Otherwise saleType chooses the flow:
                // 1 claims the course through the presenter, 2 opens payment, 3 opens the
                // free-course screen. Any other value only logs the user action.
                if (courseType == 4) {
                    mPresenter.getFaceToFaceList(courseId);
                } else if (infoEntity.saleType == 1) {
                    mPresenter.getFreeCourses(courseId);
                } else if (infoEntity.saleType == 2) {
                    PaymentPlatformActivity.toThis(getActivity(), courseId, courseType);
                    UmengEventHelper
                            .Builder(VideoCourseInfoActivity.this, "HomePage_Detail_JoinStudy")
                            .flowPutData("courseid", String.valueOf(courseId))
                            .flowPutData("buyType", "购买")
                            .sendEvent(true, false);
                } else if (infoEntity.saleType == 3) {
                    // When that screen returns, the course info is queried again so refreshUI can
                    // show the new bought state, and the registered listener is notified.
                    GetFreeCourseActivity.toThisForResult(VideoCourseInfoActivity.this, courseId, courseType, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            //重新请求课程详情信息，刷新界面
                            getFreeCourses();
                            if (mGetFreeCoursesListener != null) {
                                mGetFreeCoursesListener.getFreeCourse();
                            }
                        }
                    });
                }

                break;
            case R.id.tv_do_notes:
                mPresenter.umengEventCourseNote(courseId);
                // The analytics event is sent before this check, so it also fires when no resource
                // has been chosen.
                if (!isChooseResource) {
                    ToastUtils.show("请选择记笔记的视频");
                    return;
                }

                // The resource and seek position are captured when the dialog opens, so the note
                // is attached to that spot even if another resource starts before it is submitted.
                int resourceIdTemp = resourceId;
                int resourceTypeTemp = resourceType;
                String resourceNameTemp = resourceName;
                int seekPosition = videoView.getCurrentSeekPosition();

                // noteDialog is assigned before show(), so it is set by the time the submit
                // callback dismisses it.
                noteDialog = CourseNoteDialog.newBuilder(VideoCourseInfoActivity.this, resourceName, str -> {
                    mPresenter.publishNote(courseId, resourceTypeTemp, resourceIdTemp, resourceNameTemp, str, seekPosition);
                    noteDialog.dismiss();
                });
                noteDialog.show();
                return;
            case R.id.tv_do_question:
                mPresenter.umengEventCourseAskQuestions(courseId);
                showQuestionDialog();
                return;
            case R.id.tv_contact_service:
                UmengEventHelper
                        .Builder(this, "HomePage_Detail_CustomerServiceClick")
                        .flowPutData("courseid", String.valueOf(courseId))
                        .sendEvent(true, false);
                // Opens a fixed web page in HtmlActivity with an empty second argument.
                HtmlActivity.toThis(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.course-site.example&urlTitle=Course-Android", "");
                break;
            case R.id.tv_do_download:
                mPresenter.umengEventCourseDownload(courseId);
                // Passes the course name, major name and cover key from the loaded course info to
                // the download page.
                CourseDownloadActivity.toThis(VideoCourseInfoActivity.this, courseId, courseType, infoEntity.courseName, infoEntity.majorName, infoEntity.coverKey);
                break;
            case R.id.tv_learn:
                // true marks the posted PlayNextResourceEvent as coming from the learn button;
                // chosen-resource events pass false.
                resourceClick(true);
                break;
            default:
                break;
        }
    };

    @Override
    protected VideoCourseInfoPresenter bindPresenter() {

        return new VideoCourseInfoPresenter();
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_video_course_info_scroll;
    }

    @Override
    protected void initView() {
        // Black status bar with system-window fitting; updatePlayerViewMode applies the same
        // settings again when returning to portrait.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
        // Registering also delivers any sticky CourseChooseEvent at once; if it arrives before
        // course info, resourceClick returns early because infoEntity is still null.
        EventBus.getDefault().register(this);
        courseId = getIntent().getIntExtra(COURSE_ID_CONST, 0);
        courseType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);
        courseTypeTitle = getIntent().getStringExtra(COURSE_TYPE_TITLE);

        initCollapsingTool();

        initListener();
        // Share and back taps inside the player controls reuse the same paths as the toolbar
        // icons.
        videoView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void share() {
                onViewClicked(ivShare);
            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void startPlay() {
            }

            @Override
            public void stopPlay() {
            }
        });

    }

    /**
     * Reads majorName, courseName and coverKey from infoEntity, so it needs the course info to be
     * loaded first; the link and tip come from the caller.
     */
    public void showInviteDialog(String courseUrl, String saveMoneyTip) {
        new InviteDialogBuilder(
                this,
                new InviteDialogBuilder.Bean(
                        infoEntity.majorName,
                        infoEntity.courseName,
                        infoEntity.coverKey,
                        courseUrl,
                        saveMoneyTip
                )
        )
                .build()
                .show();
    }

    @Override
    protected void initData() {

        // Without both a course id and a type, nothing is requested and the page stays empty.
        if (courseId == 0 || courseType == 0) {
            return;
        }

        mPresenter.queryCourseInfo(courseId, courseType);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("courseType", courseType);
        // The label gets the 首页 prefix only when the launching intent carried from_home set to
        // true.
        UserActionRequestEntity requestEntity = new UserActionRequestEntity("课程详情",
                (isFromHome() ? "首页" : "") + "课程类型" + CourseAttributeTypeConst.getType(courseType),
                params);
        mPresenter.postUserAction(requestEntity);
    }

    private void initFragment() {
        // Opening something from the answers page pauses the video.
        CourseAnswerFragment.CourseAnswerFragmentListener listener = () -> {
            pauseVideo();
        };
        // A new answers fragment is built on every call, but it is used only when the adapter is
        // first created or the answers page has to be added.
        CourseAnswerFragment instance = CourseAnswerFragment.getInstance(courseId, courseType, CourseAnswerFragment.FragmentType.ALL);
        instance.setListener(listener);
        // refreshUI calls this after every course-info response (login, free-course claim).
        // Once an adapter exists the pages are not rebuilt; a course that has since been bought
        // only gets its answer page added.
        if (null != vpContent.getAdapter() && isBuyFlag && tabAnswer.getVisibility() == View.GONE) {
            BaseFragmentAdapter baseFragments = (BaseFragmentAdapter) vpContent.getAdapter();
            baseFragments.addFragment(instance);
            baseFragments.notifyDataSetChanged();
            tabAnswer.setVisibility(View.VISIBLE);
            return;
        } else if (null != vpContent.getAdapter()) {
            return;
        }

        BaseFragmentAdapter baseFragments = new BaseFragmentAdapter(getSupportFragmentManager());
        baseFragments.addFragment(CourseInfoFragment.getInstance(courseId, courseType));
        // Face-type courses get only the description page, and the tab strip is hidden.
        if (courseType != CourseAttributeTypeConst.FACE) {
            baseFragments.addFragment(VideoCatalogFragment.
                    getInstance(courseId, courseType, isBuyFlag, saleType, calendarResourceId, isResourceAutoPlay));
            // The answers page is added only for a bought course, so pages are description,
            // catalog and, if bought, answers; refreshUI relies on the catalog being index 1.
            if (!isBuyFlag) {
                tabAnswer.setVisibility(View.GONE);
            } else {
                baseFragments.addFragment(instance);
            }

            // Links the tab strip to the pager so tab taps and page swipes stay in step.
            ViewPager1Delegate.Companion.install(vpContent, tabLayout);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        // With at most three pages, a limit of 2 keeps every page alive from any position, so
        // switching tabs does not rebuild fragments.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setAdapter(baseFragments);
    }

    /**
     * Also reached from the player's share callback with ivShare passed in.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                UmengEventHelper
                        .Builder(this, "HomePage_Detail_ShareClick")
                        .flowPutData("courseid", String.valueOf(courseId))
                        .sendEvent(true, false);
                //分享行为校验登录
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                // The login check comes first, so a logged-out user is sent to login even before
                // the course info has loaded.
                if (infoEntity == null) return;
                if (isFinishing()) return;
                // After a resource has been chosen, the resource-level share dialog is used;
                // before that, the course-level variant with sale type only.
                if (isChoose) {
                    new ShareClassNoPlayerDialogBuilder(
                            this,
                            courseId,
                            courseType,
                            infoEntity.saleType,
                            resourceName,
                            infoEntity.outlineYear,
                            infoEntity.beginTime,
                            teacherName,
                            teacherHeader,
                            liveStartTime,
                            liveEndTime,
                            resourceType)
                            .build()
                            .show();
                } else {
                    new ShareClassNoPlayerDialogBuilder(
                            this,
                            courseId,
                            courseType,
                            infoEntity.saleType)
                            .build()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    private void showQuestionDialog() {
        // Same rule as notes: a resource must have been started with resourceClick.
        if (!isChooseResource) {
            ToastUtils.show("请选择提问的视频");
            return;
        }

        if (videoView == null) return;
        // Unlike notes, the seek position is read when the form is submitted, and the text and
        // images go to the presenter's uploadImage.
        mQuestionDialog = new CourseQuestionDialog(this, resourceName)
                .setOnSubmitClickListener((content, imgList) -> {
                    mPresenter.uploadImage(content, courseId, resourceType, resourceId, videoView.getCurrentSeekPosition(), imgList);
                }).build(R.style.CourseQuestionDialogStyle);

        // Prevents stacking a second sheet or showing one on a closing activity.
        if (!isFinishing() && !mQuestionDialog.isShowing())
            mQuestionDialog.show();
    }

    /**
     * Passes straight through to the presenter.
     */
    public void publishQuestion(String content, int courseId, int resourceType, int resourceId, int seekPosition, List<String> imgList) {
        mPresenter.publishQuestion(content, courseId, resourceType, resourceId, seekPosition, imgList);
    }

    /**
     * Same guard as initData; used to refresh the page after a free course has been claimed.
     */
    public void getFreeCourses() {
        if (courseId == 0 || courseType == 0) {
            return;
        }

        mPresenter.queryCourseInfo(courseId, courseType);
    }

    public void refreshUI(CourseInfoResponseEntity.DataBean infoEntity) {

        // isBuyFlag and saleType must be set before initFragment, which reads both to build the
        // catalog and decide on the answers page.
        this.infoEntity = infoEntity;
        isBuyFlag = infoEntity.buyFlag;
        saleType = infoEntity.saleType;

        initFragment();

        // These fields are overwritten from the server's current resource, replacing any resource
        // chosen earlier on this page.
        isStudyRecordFlag = !infoEntity.firstResourceFlag;
        resourceType = infoEntity.currentResourceAttributeType;
        resourceName = infoEntity.currentResourceTitle;
        isOldVideo = resourceType == 2 && infoEntity.playbackType == 2;
        resourceId = infoEntity.currentResourceId;
        ivCourseCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivCourseCover.setBackgroundResource(R.drawable.bg_rectangle_radius4_lecturer_gradient);
        GlideHelper.loadInsideImage(this, ivCourseCover, infoEntity.coverKey);

        if (isBuyFlag) {
            // A bought course opens on the catalog page at index 1; otherwise it opens on the
            // description page at index 0 and gets translucent round backgrounds behind the back
            // and share icons.
            vpContent.setCurrentItem(1);
            llStartStudy.setVisibility(View.VISIBLE);
            ivBack.setBackground(null);
            ivShare.setBackground(null);
        } else {
            vpContent.setCurrentItem(0);
            llStartStudy.setVisibility(View.GONE);
            ivBack.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
        }

        tvStudyRecord.setText("上次学到：" + resourceName);
        initViewBottom();
        initViewTopLearnBtn();
        // The player is configured for streaming, because isDownLoad is passed as false here.
        if (null != videoView)
            videoView.initParam(this, false, infoEntity.saleType, isOldVideo);
    }

    /**
     * 网络状态改变
     */
    @Override
    public boolean onNetChange(int netStatus) {
        // Status 2 is handled as mobile data and only matters while a video is playing; any other
        // status just returns the inherited connection flag.
        if (netStatus == 2){ //4G
            if (videoView != null && videoView.isPlaying()) {
                showPlay4GDialog(new MessageDialog.OnListener(){
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // The cancel button, labelled 关闭视频, closes the whole page.
                        finish();
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The confirm button checks the same conditions as showPlay4GDialog at tap
                        // time: if mobile playback is allowed or the user is logged out, playback
                        // is retried; if it is disallowed, the settings page opens and this page
                        // closes.
                        boolean videoIspView = SPHelper.getBoolean("video_use_isp_view", false);
                        int loginState = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0); //0 为未登录
                        if ((videoIspView || loginState == 0) && NetUtil.isMobileConnected(VideoCourseInfoActivity.this)) {
                            if (videoView != null)
                                videoView.reTryPlay();
                        }else if (!videoIspView && NetUtil.isMobileConnected(VideoCourseInfoActivity.this)) {
                            //跳转到设置页面
                            startActivity(SettingVideoActivity.class);
                            finish();
                        }
                    }
                });
            }
        }
        return isNetConnect;
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    /**
     * A new dialog is built on every call. Mobile playback allowed, or user logged out, on mobile:
     * traffic warning and video paused. Logged-in user with mobile playback disallowed, on mobile:
     * offer to open settings, video paused. Neither case: a message is set but nothing is shown.
     * Returns true only for the first two cases.
     */
    public boolean showPlay4GDialog(MessageDialog.OnListener listener){
        boolean isPlay = false;
        if (videoView == null || listener == null) return false;
        if (null != netNoticeDialog && netNoticeDialog.isShowing()) {
            netNoticeDialog.dismiss();
            netNoticeDialog = null;
        }
        netNoticeDialog = new MessageDialog.Builder(this);
        netNoticeDialog.setCancelable(false);
        netNoticeDialog.setCanceledOnTouchOutside(false);
        netNoticeDialog.setTitle("提示");
        netNoticeDialog.setAutoDismiss(true);
        netNoticeDialog.setCancel("关闭视频");
        boolean videoIspView = SPHelper.getBoolean("video_use_isp_view", false);
        int loginState = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0); //0 为未登录
        if ((videoIspView || loginState == 0) && NetUtil.isMobileConnected(this)) {
            netNoticeDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
            netNoticeDialog.setConfirm("任性观看");
            if (videoView.isPlaying()) {
                pauseVideo();
            }
            isPlay = true;
        } else if (!videoIspView && NetUtil.isMobileConnected(this)) {
            netNoticeDialog.setMessage("您当前设置不允许使用移动流量,是否 前往设置使用移动流量播放？");
            netNoticeDialog.setConfirm("前往设置");
            //跳转到设置页面
            if (videoView.isPlaying()) {
                pauseVideo();
            }
            isPlay = true;
        } else {
            netNoticeDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
        }
        netNoticeDialog.setListener(listener);
        // A fresh builder is not yet showing, so this normally shows whenever isPlay is true and
        // the activity is not finishing.
        if ((isPlay) && !netNoticeDialog.isShowing() && !isFinishing()) {
            netNoticeDialog.show();
        }
        return isPlay;
    }

    public void showFaceToFaceDialog(List<FaceCourseListRespEntity.DataEntity> list) {
        if (isFinishing()) return;
        new FaceToFaceDialog(VideoCourseInfoActivity.this, list)
                .build()
                .show();
    }

    /**
     * Both bars are hidden first, and then only the one matching the bought state is shown,
     * inflating its stub on first use.
     */
    private void initViewBottom() {
        if (null != bottomBuy) bottomBuy.setVisibility(View.GONE);
        if (null != bottomMenu) bottomMenu.setVisibility(View.GONE);
        if (isBuyFlag) {
            if (null == bottomMenu) {
                inflateBottomMenuChild();
            } else {
                bottomMenu.setVisibility(View.VISIBLE);
            }
        } else {
            if (null == bottomBuy) {
                inflateBottomBuyChild();
            } else {
                bottomBuy.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViewTopLearnBtn() {
        if (null != tvLearn) {
            tvLearn.setOnClickListener(viewClickListener);
            tvLearn.setVisibility(View.VISIBLE);
        }

        // A course that is not bought keeps the layout's default learn button; the start and
        // continue styles apply only to bought courses.
        if (!isBuyFlag) {
            return;
        }
        if (isStudyRecordFlag) {
            tvStudyRecord.setVisibility(View.VISIBLE);
            tvLearn.setTextColor(getResources().getColor(R.color.main_color));
            tvLearn.setIconNormal(getResources().getDrawable(R.drawable.ic_playing_oval_green));
            tvLearn.setText("继续学习");
        } else {
            tvStudyRecord.setVisibility(View.GONE);
            tvLearn.setTextColor(getResources().getColor(R.color.white));
            tvLearn.setIconNormal(getResources().getDrawable(R.drawable.ic_playing_oval));
            tvLearn.setText("开始学习");
        }
    }

    /**
     * The menu's note, question and download buttons all use the shared click listener.
     */
    private void inflateBottomMenuChild() {
        bottomMenu = viewStubBottomMenu.inflate();
        TextView tvNotes = bottomMenu.findViewById(R.id.tv_do_notes);
        TextView tvQuestion = bottomMenu.findViewById(R.id.tv_do_question);
        TextView tvDownload = bottomMenu.findViewById(R.id.tv_do_download);

        tvNotes.setOnClickListener(viewClickListener);
        tvQuestion.setOnClickListener(viewClickListener);
        tvDownload.setOnClickListener(viewClickListener);
    }

    private void inflateBottomBuyChild() {
        bottomBuy = viewStubBottomBuy.inflate();
        TextView tvBuy = bottomBuy.findViewById(R.id.tv_do_buy);
        TextView tvCourseNum = bottomBuy.findViewById(R.id.tv_course_num);
        // Reads infoEntity.courseName, so it must run after refreshUI has set infoEntity. Credits
        // are always 10.0; class hours are 60 when the course name equals 专业科目 and 30 otherwise.
        String courseNumStr = "学分：10.0    课时：" + (infoEntity.courseName.equals("专业科目") ? 60 : 30);
        tvCourseNum.setText(courseNumStr);
        TextView tvService = bottomBuy.findViewById(R.id.tv_contact_service);

        tvBuy.setOnClickListener(viewClickListener);


        // Face-type courses relabel the buy button 授课列表, and the tap goes to the face-to-face list
        // branch in the click listener.
        if (courseType == CourseAttributeTypeConst.FACE) {
            tvBuy.setText("授课列表");
        }
        tvService.setOnClickListener(viewClickListener);
    }

    /**
     * Set by playerNextResource so that the next parserVideoData skips the player event action for
     * an automatic advance; parserVideoData clears it.
     */
    private boolean isNext;

    /**
     * Sticky, so the last choice is replayed when this page registers; onDestroy removes it so the
     * next course page does not receive it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(CourseChooseEvent event) {
        resourceId = event.getResourceId();
        resourceName = event.getResourceName();
        resourceType = event.getResourceType();
        teacherName = event.getTeacherName();
        teacherHeader = event.getTeacherHeader();
        liveStartTime = event.getLiveStartTime();
        liveEndTime = event.getLiveEndTime();
        isChoose = true;
        // Same rule as in refreshUI, but using the playback type carried by the event.
        isOldVideo = resourceType == 2 && event.getPlaybackType() == 2;
        this.resourceClick(false);
    }

    private String teacherName;
    private String teacherHeader;
    private String liveStartTime;
    private String liveEndTime;

    /**
     * Does nothing until course info is loaded and reports a non-zero current resource. Otherwise
     * it announces the resource, resets the timer used for study records, and picks the player:
     * type 2 with playback type 1 goes to playByPolyv, while type 2 old videos and every other
     * type go to playByAli.
     */
    public void resourceClick(boolean isTvLearnLike) {
        if (infoEntity == null || infoEntity.currentResourceId == 0) {
            return;
        }
        mPresenter.umengEventCourseStartAndContinue();
        PlayNextResourceEvent playNextResourceEvent = new PlayNextResourceEvent(resourceId);
        playNextResourceEvent.isClickTvLearn = isTvLearnLike;
        EventBus.getDefault().post(playNextResourceEvent);
        isChooseResource = true;
        // A chosen resource streams, even after a downloaded copy of another one played.
        isDownLoad = false;
        comeInTime = new Date().getTime();

        if (resourceType == 2) {
            if (isOldVideo) {
                playByAli();
            } else {
                playByPolyv();
            }
        } else {
            //其余都是ali点播
            playByAli();
        }

    }

    /**
     * Only requests play auth; the layout switches to the video frame later, in parserVideoData,
     * when the reply arrives.
     */
    private void playByAli() {
        //请求播放
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
    }

    /**
     * 切换到阿里点播播放器的布局
     */
    private void configVideoViewWithPlayAli() {
        // Shows the video frame and hides the top bar and toolbar, which reverses the layout set
        // by playByPolyv.
        if (null == flVideo || null == flTopBar) return;
        if (flVideo.getVisibility() == View.GONE) flVideo.setVisibility(View.VISIBLE);

        if (flTopBar.getVisibility() == View.VISIBLE) flTopBar.setVisibility(View.GONE);
        if (toolbar.getVisibility() == View.VISIBLE) toolbar.setVisibility(View.GONE);
    }

    private void playByPolyv() {
        // The embedded player is stopped and its frame hidden before the live resource is
        // requested through PolyvLoginUtil.
        if (infoEntity == null || videoView == null || flVideo == null || flTopBar == null) return;
        videoView.onStop();
        flVideo.setVisibility(View.GONE);
        flTopBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        PolyvLoginUtil polyvLoginUtil = new PolyvLoginUtil(VideoCourseInfoActivity.this, infoEntity.saleType);
        polyvLoginUtil.requestLiveResource(courseType, courseId, resourceId);

        // Class-type courses also post a sticky CourseClassEvent carrying the course id.
        if (courseType == CourseAttributeTypeConst.CLAZZ) {
            EventBus.getDefault().postSticky(new CourseClassEvent(courseId));
        }
    }

    /**
     * Epoch milliseconds when the current resource was started; reset in resourceClick and
     * playerNextResource and sent with every study record.
     */
    long comeInTime;

    private void initListener() {

        //播放状态等callback声明
        videoView.setVideoActionListener(new VideoActionListener() {
            @Override
            public void submitStudyRecord(int currentStudyTime) {
                // Uses the fields as they are when the player reports, so the record goes to
                // whatever resource is current at that moment.
                mPresenter.studyRecord(currentStudyTime, courseId, courseType, resourceId, comeInTime, isOldVideo);
            }

            @Override
            public void requestVideoPlayAuth() {
                mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
            }

            @Override
            public void isPlayerNext(int code) {

            }
        });

    }


    private int nextResId;

    /**
     * The entity is stored before the null check. Order: show the video layout, remember the next
     * resource id, configure the player, set its source, then pin the header.
     */
    public void parserVideoData(VideoPlayerInfoEntity videoInfoEntity) {
        this.dataEntity = videoInfoEntity;
        if (videoInfoEntity == null || videoView == null) return;
        configVideoViewWithPlayAli();
        nextResId = videoInfoEntity.getNextResourceId();

        videoView.isOldVideo(isOldVideo);
        // The player keeps a downloaded copy playing only while this resource is one.
        videoView.initParam(this, isDownLoad, saleType, isOldVideo);
        videoView.setPlaySource(this, dataEntity);
        isPlaying = true;
        setCollapsing();
        // Event action 2 is sent only for a streamed play started by the user, and only if the
        // player's action flag is set; a downloaded or auto-advanced play takes the else branch
        // and clears isNext.
        if (!isDownLoad && !isNext) {
            if (videoView.mActionFlag) {
                videoView.putVideoEventAction(this, 2);
            }
        } else {
            isNext = false;
        }
    }


    public void prepareAuth() {
        if (videoView != null)
            videoView.prepareAuth();
    }

    public void playerNextResource() {
        // A next id of 0 or less means the last resource has been reached.
        if (nextResId <= 0) {
            ToastUtils.show("课程所包含的视频已经播放完成，请选择下个课程");
            return;
        }
        // A local copy starts playing immediately; the network check afterwards blocks only when
        // there is no local copy. Play auth is still requested either way, and parserVideoData
        // then keeps the local copy playing.
        ResourceBean bean = DownloadUtil.queryResource(this, nextResId);
        isDownLoad = bean != null;
        if (isDownLoad) {
            isPlaying = true;
            setCollapsing();
            videoView.isOldVideo(isOldVideo);
            videoView.setUrlVideoPlayer(bean.resourceName, bean.resourceLocalPath, true);
        }
        if (!NetUtil.isNetworkConnected(this) && !isDownLoad) {
            ToastUtils.show("网络不可用");
            return;
        }
        resourceId = nextResId;
        comeInTime = new Date().getTime();
        isNext = true;
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
        // Posted without the learn-button mark, so subscribers see an automatic advance.
        EventBus.getDefault().post(new PlayNextResourceEvent(resourceId));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when leaving for good: for resource type 1 or old videos, the current seek position
        // is recorded as study time.
        if (isFinishing()) {
            if (resourceType == 1 || isOldVideo) {
                mPresenter.studyRecord(videoView.getCurrentSeekPosition(), courseId, courseType, resourceId, comeInTime, isOldVideo);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        //点击日历进入课程详情直接播放使用，其他情况不起作用
        calendarResourceId = 0;
        isResourceAutoPlay = false;
        pauseVideo();
        if (isFinishing()) {
            // Pending presenter work is cancelled only when finishing, so it survives a temporary
            // stop.
            mPresenter.cancelDisposable();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, stopped and destroyed in that order, then nulled so later calls
        // such as pauseVideo or onBackPressed skip it.
        if (videoView != null) {
            videoView.onPause();
            videoView.onStop();
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
        // The sticky choice is removed before unregistering so it does not replay into the next
        // course page.
        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        // In landscape, back returns the player to small mode instead of closing the page.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && videoView != null) {
            videoView.changeScreenModeSmall();
        } else {
            finish();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player layout is switched before the superclass handles the new configuration.
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * 配置播放器
     */
    private void updatePlayerViewMode() {
        try {
            if (null == videoView) return;
            int orientation = getResources().getConfiguration().orientation;
            // Portrait restores the status bar, puts the player back into its small frame and
            // shows the tabs, pager and bottom bar; landscape resets the bar, moves the player
            // into fullScreen and hides them.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
                videoView.changeScreen(this, null, AliyunScreenMode.Small);
                setViewVisibility(View.VISIBLE);
            } else {
                ImmersionBar.with(this).reset().init();
                videoView.changeScreen(this, fullScreen, AliyunScreenMode.Full);
                setViewVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are reported to Sentry and swallowed, so a rotation never crashes the page.
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }

    }

    private void setViewVisibility(int isVisibility) {
        tabLayout.setVisibility(isVisibility);
        vpContent.setVisibility(isVisibility);
        rlBottom.setVisibility(isVisibility);
    }


    /**
     * 设置折叠方式
     */
    private void setCollapsing() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        // Scroll flags of 0 pin the header while a video is loaded; otherwise it scrolls away,
        // collapses to the toolbar and snaps.
        if (isPlaying) {
            layoutParams.setScrollFlags(0);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
        collapsing_toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Receives true once the header has scrolled at least a third of its range, which shows the
     * title with plain icons; false puts the icons on translucent round backgrounds.
     */
    private void setCollapsingIcon(boolean isExpand) {
        if (isExpand) {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            ivBack.setBackground(null);
            ivShare.setBackground(null);
            tvTitle.setText(courseTypeTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }

    private void initCollapsingTool() {
        setSupportActionBar(toolbar);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset is 0 when fully expanded and grows negative as the header collapses. With
            // a range of 600, an offset of -250 gives 250, which is at least 600/3 = 200, so the
            // title shows; -150 gives the round icons without hiding the title, which is hidden
            // only at 0.
            int offset = Math.abs(verticalOffset);
            int scrollRange = appBarLayout.getTotalScrollRange();
            // With no scroll range, for example when the header is pinned, the icons are left as
            // they are.
            if (scrollRange == 0) return;
            if (offset == 0) {
                tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {
                setCollapsingIcon(offset >= scrollRange / 3);
            }
        });
    }

    /**
     * The static values are set after the launch is requested; they are read only later, when
     * initFragment builds the catalog after the course info arrives.
     */
    public static void toThis(Context context, int id, int courseType, int resourceId, boolean isResourcePlay) {
        toThis(context, id, courseType);
        VideoCourseInfoActivity.calendarResourceId = resourceId;
        VideoCourseInfoActivity.isResourceAutoPlay = isResourcePlay;

    }

    public static void toThis(Context context, int id, int courseType) {

        // Face-type courses open a different detail page, and this activity is not started.
        if (courseType == CourseAttributeTypeConst.FACE) {
            FaceToFaceDetailActivity.toThis(context, id);
            return;
        }
        Intent intent = new Intent(context, VideoCourseInfoActivity.class);
        intent.putExtra(COURSE_ID_CONST, id);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseType);
        // The title extra reads 精品班 for class courses and 专项课 for every other type.
        if (courseType == CourseAttributeTypeConst.CLAZZ) {
            intent.putExtra(COURSE_TYPE_TITLE, "精品班");
        } else {
            intent.putExtra(COURSE_TYPE_TITLE, "专项课");
        }
        // A context that is not a MyActivity, such as an application context, gets
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
        // activity.
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument toThis, but it also stores the from_home extra read by isFromHome.
     */
    public static void toThis(Context context, int id, int courseType, boolean isFromHome) {
        if (courseType == CourseAttributeTypeConst.FACE) {
            FaceToFaceDetailActivity.toThis(context, id);
            return;
        }
        Intent intent = new Intent(context, VideoCourseInfoActivity.class);
        intent.putExtra(COURSE_ID_CONST, id);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseType);
        if (courseType == CourseAttributeTypeConst.CLAZZ) {
            intent.putExtra(COURSE_TYPE_TITLE, "精品班");
        } else {
            intent.putExtra(COURSE_TYPE_TITLE, "专项课");
        }
        intent.putExtra(EXTRA_FROM_HOME, isFromHome);
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * False when there is no intent or the extra is absent.
     */
    public boolean isFromHome() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
        } else {
            return false;
        }
    }

    public void setGetFreeCoursesListener(GetFreeCoursesListener listener) {
        this.mGetFreeCoursesListener = listener;
    }

    /**
     * Notified after the free-course screen returns, in addition to the info re-query.
     */
    public interface GetFreeCoursesListener {
        void getFreeCourse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // After login, the info is queried again so the buy state and current resource reflect the
        // logged-in user.
        if (event != null && event.isLogin) {
            if (courseId == 0 || courseType == 0) {
                return;
            }

            mPresenter.queryCourseInfo(courseId, courseType);
        }
    }

    /**
     * Closes the question sheet if it is showing; otherwise does nothing.
     */
    public void dismissQuestionDialog() {
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to a result code of 1 from any request: the face check flag goes to the player,
        // which then restarts through onStart.
        if (resultCode == RESULT_CODE) {
            boolean isFaceChecked = data.getBooleanExtra(FACE_CHECKED, false);
            if (videoView != null) {
                videoView.setFaceChecked(isFaceChecked);
                videoView.onStart();
            }
        }
    }


    /**
     * True while the current resource plays from a local copy; set in playerNextResource, cleared
     * in resourceClick and read by parserVideoData.
     */
    boolean isDownLoad = false;
}
