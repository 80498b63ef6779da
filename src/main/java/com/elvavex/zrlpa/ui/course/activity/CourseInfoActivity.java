/*
 * Shows one course's details, a catalog page and a video player, and reports study time for the
 * resource being played. Picking a resource (the learn button, a sticky ResourceChooseEvent, or
 * playerNextResource) sets resourceId and calls playByAli, which requests play authorization.
 * parserVideoData then loads the player and starts a one-second Handler tick that submits a study
 * record every 30 ticks. Stopping, pausing and switching resources submit too. A record is sent
 * only once resourceId, playValidKey and comeInTime are all set, so selection, authorization and
 * parsing must happen in that order.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.event.CatalogEvent;
import com.elvavex.zrlpa.bean.event.ResourceChooseEvent;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.bean.response.VideoPlayerInfoBean;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.course.video.AliVideoView;
import com.elvavex.zrlpa.function.course.video.VideoActionListener;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.ui.course.fragment.CatalogFragment;
import com.elvavex.zrlpa.ui.course.presenter.CourseInfoPresenter;
import com.elvavex.zrlpa.common.NetStatusConst;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class CourseInfoActivity extends MyActivity<CourseInfoPresenter> {
    /**
     * Intent extra keys: toThis writes them and initView reads them.
     */
    private static final String COURSE_CLASS_ID_CONST = "course_class_id";
    private static final String COURSE_ID_CONST       = "course_id";

    //课程视频
    @BindView(R.id.fl_course_video)
    FrameLayout     flCourseVideo;
    @BindView(R.id.iv_course_cover)
    ImageView       ivCourseCover;
    @BindView(R.id.ll_start_study)
    LinearLayout    llStartStudy;
    @BindView(R.id.iv_back)
    ImageView       ivBack;
    @BindView(R.id.iv_share)
    ImageView       ivShare;
    @BindView(R.id.tv_study_record)
    TextView        tvStudyRecord;
    @BindView(R.id.tv_learn)
    RTextView       tvLearn;
    //课程
    @BindView(R.id.tab_layout)
    DslTabLayout    tabLayout;
    @BindView(R.id.vp_content)
    ViewPager       vpContent;
    @BindView(R.id.tv_course_name)
    TextView        tvCourseName;
    @BindView(R.id.rl_bottom)
    RelativeLayout  rlBottom;
    @BindView(R.id.video_view)
    AliVideoView    videoView;
    @BindView(R.id.fl_video)
    FrameLayout     flVideo;
    @BindView(R.id.fl_top_bar)
    RelativeLayout  flTopBar;
    @BindView(R.id.full_screen)
    RelativeLayout  fullScreen;
    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout    appBarLayout;
    /**
     * Zero means no course was passed; initData, onRestart and loginSuccess then skip the course
     * query.
     */
    public  int     courseId             ;
    public  int     courseClassId         ;
    boolean isStudyRecordFlag     = false;
    /**
     * Id of the resource being played. 0 means none has been picked yet: chooseResourceEvent then
     * plays without submitting, and submitStudySeconds refuses to send.
     */
    public  int     resourceId            = 0;
    /**
     * Taken from the authorization data in parserVideoData; while it is empty, no study record is
     * sent.
     */
    public  String  playValidKey         = "";
    public  String  resourceName         = "";
    /**
     * Start of the current timing window, read from SystemClock.elapsedRealtime; -1 means no
     * window is open and blocks submissions until playByAli or startPlay sets it again.
     */
    long        comeInTime  = -1;
    /**
     * Read by setCollapsing to decide whether the app bar may collapse.
     */
    private Boolean     isPlaying = false;
    boolean isClickTvLearn = false;
    VideoPlayerInfoBean.DataBean             dataEntity;
    private CourseInfoResponseBean.DataBean         infoEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_info_scroll;
    }
    @Override
    protected CourseInfoPresenter bindPresenter() {
        return new CourseInfoPresenter();
    }
    @Override
    protected void initView() {
        // The same black status-bar setup is applied again in updatePlayerViewMode when the device
        // returns to portrait.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        // Registering delivers any held sticky ResourceChooseEvent at once; onDestroy removes that
        // event and unregisters.
        EventBus.getDefault().register(this);
        // Missing extras read as 0, which initData treats as no course.
        courseId = getIntent().getIntExtra(COURSE_ID_CONST, 0);
        courseClassId = getIntent().getIntExtra(COURSE_CLASS_ID_CONST, 0);
        // 初始化 CollapsingToolbarLayout
        initCollapsingTool();
        // 视频播放相关监听
        initListener();
    }

    @OnClick({R.id.iv_back, R.id.tv_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_learn:
                // Ignored until course data has arrived; the button resumes at the entity's
                // current resource rather than at a catalog selection.
                if (infoEntity==null) return;
                isStudyRecordFlag = !infoEntity.isFirstResourceFlag();
                isClickTvLearn = true;
                resourceId = infoEntity.getCurrentResourceId();
                resourceName = infoEntity.getCurrentResourceTitle();
                resourceClick(true);
                break;
        }
    }


    @Override
    protected void initData() {
        // Without a course id there is nothing to query.
        if (courseId == 0) return;
        mPresenter.queryCourseInfo(courseId,courseClassId);
    }


    /**
     * The pager holds a single catalog page, and that page gets its data from the sticky
     * CatalogEvent posted in refreshUI.
     */
    private void initFragment() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        adapter.addFragment(CatalogFragment.getInstance(courseId));
        vpContent.setOffscreenPageLimit(1);
        vpContent.setAdapter(adapter);
    }

    public void refreshUI(CourseInfoResponseBean.DataBean entity){
        this.infoEntity = entity;
        tvCourseName.setText(entity.getCourseName());
        // Runs on every refresh, including after login, and sets a new adapter each time.
        // The pager creates the catalog page later, so CatalogEvent is sticky: the page gets it
        // when it registers.
        initFragment();
        EventBus.getDefault().postSticky(new CatalogEvent(entity));

        // Shows the cover and the start-study bar; the round translucent backgrounds match the
        // ones setCollapsingIcon uses for the expanded bar.
        ivCourseCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivCourseCover.setBackgroundResource(R.drawable.bg_rectangle_radius4_lecturer_gradient);
        GlideHelper.loadInsideImage(this, ivCourseCover, entity.getCoverKey());
        llStartStudy.setVisibility(View.VISIBLE);
        ivBack.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
        ivShare.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
        tvStudyRecord.setText("上次学到：" + entity.getCurrentResourceTitle());
        if (videoView!=null) {
            videoView.initParam(this,false, 2,false);
        }
    }



        @Override
    public boolean onNetChange(int netType) {
        // Mobile data only adds a warning toast; the returned value is the inherited connection
        // state, whatever netType is.
        if (netType==NetStatusConst.MOBILE){
            ToastUtils.show( "您正在使用非wifi网络，播放将消耗流量费用");
        }
        return isNetConnect;
    }




    /**
     * Called from onStop, so leaving the screen pauses playback while the player itself is kept
     * until onDestroy.
     */
    public void pauseVideo(){
        if (videoView!=null){
            videoView.onPause();
        }
    }

    /**
     * 提交学习时长
     * @param currentFromTime 播放进度
     * @param isValidResult     是否为有效进度（true 有效  false 无效）
     * @return whether a record was sent
     */
    public boolean submitStudySeconds(int currentFromTime,boolean isValidResult){
        // A send needs a selected resource, an authorization key and an open timing window; if any
        // is missing, nothing is sent and seconds keeps counting. After a send, seconds restarts
        // at 0, so the Handler's 30-tick cycle starts again from this record.
        if (resourceId==0 || TextUtils.isEmpty(playValidKey) || comeInTime==-1 ||TextUtils.isEmpty(playValidKey)) return false;
        mPresenter.studyRecord(currentFromTime,courseClassId,resourceId,comeInTime,playValidKey,isValidResult);
        seconds = 0;
        return true;
    }

    /**
     * 提交学习时长
     * @param currentFromTime 播放进度
     * @param isValidResult     是否为有效进度（true 有效  false 无效）
     */
    public void submitStudySecondsAndStartNext(int currentFromTime,boolean isValidResult){
        // Has the same preconditions as submitStudySeconds and is called from isPlayerNext; when a
        // check fails nothing is sent and no next resource is started from here.
        if (resourceId==0 || TextUtils.isEmpty(playValidKey) || comeInTime==-1 ||TextUtils.isEmpty(playValidKey)) return;
        mPresenter.studyRecordAndStartNext(currentFromTime,courseClassId,resourceId,comeInTime,playValidKey,isValidResult);
        seconds = 0;
    }


    /**
     * 目录资源选择目录相关事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(ResourceChooseEvent chooseEvent) {
        //如果为第一个资源
        if (resourceId == 0) {
            // With no earlier resource there is no time to book, so the chosen one is played
            // directly.
            resourceId = chooseEvent.getResourceId();
            resourceName = chooseEvent.getResourceName();
            isClickTvLearn = false;
            playByAli();
            return;
        }
        // Submit before reassigning resourceId so the record is booked to the resource that was
        // playing. A sent record's reply starts the new resource; with no record to send, it is
        // started here.
        boolean recorded = submitStudySeconds(videoView.getCurrentSeekPosition(),true);
        resourceId = chooseEvent.getResourceId();
        resourceName = chooseEvent.getResourceName();
        isClickTvLearn = false;
        if (!recorded) {
            playByAli();
        }


    }

    /**
     * ali
     */
    public void resourceClick(boolean isClickTvLearn) {
        // Playback starts only on the learn-button path; a false argument does nothing.
        if (infoEntity == null) return;
        if (isClickTvLearn) {
            playByAli();
        }
    }

    /**
     * ali
     */
    public void playByAli() {
        // Opens a new timing window when authorization is requested; startPlay resets it again
        // when the player starts.
        comeInTime = SystemClock.elapsedRealtime();
        mPresenter.requestVideoPlayAuth(resourceId, courseClassId);
        if (videoView == null) {
            return;
        }
        // Seeking is enabled only for a resource marked completed. The loop does not stop at a
        // match, so with duplicate ids the last entry decides, and an id absent from the list
        // leaves the previous setting.
        List<CourseInfoResponseBean.DataBean.VideoDirectoryListBean> videoDirectoryList = infoEntity.getVideoDirectoryList();
        for (int i = 0; i <videoDirectoryList.size() ; i++) {
            CourseInfoResponseBean.DataBean.VideoDirectoryListBean bean = videoDirectoryList.get(i);
            if (bean.getCourseResourceId()==resourceId){
                videoView.setEnableSeek(bean.isCompletedFlag());
            }
        }
    }

    /**
     * 设置视频控件显示view
     */
    private void configVideoViewWithPlayAli() {
        if (flVideo == null || flTopBar == null) {
            return;
        }
        // Swaps the cover layout for the player: the video frame is shown and the top bar and
        // toolbar are hidden, each only when not already in that state.
        if (flVideo.getVisibility() == View.GONE) {
            flVideo.setVisibility(View.VISIBLE);
        }
        if (flTopBar.getVisibility() == View.VISIBLE) {
            flTopBar.setVisibility(View.GONE);
        }
        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // 返回键和分享键的点击事件
        videoView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void share() {

            }
            @Override
            public void stopPlay() {
                // Stops the tick chain and books the time so far as not valid. It then closes the
                // timing window, so later submissions are refused until startPlay opens a new one.
                Log.d("course_dev", "stopPlay:--------------------- stopPlay");
                handler.removeMessages(2);
                submitStudySeconds(videoView.getCurrentSeekPosition(),false);
                comeInTime = -1;
                seconds = 0;
            }
            @Override
            public void startPlay() {
                // Removing pending ticks first keeps a single one-second chain running; two chains
                // would advance seconds twice per second and halve the time between records.
                handler.removeMessages(2);
                comeInTime = SystemClock.elapsedRealtime();
                handler.sendEmptyMessage(2);
            }
        });

        videoView.setVideoActionListener(new VideoActionListener() {

            @Override
            public void submitStudyRecord(int seconds) {
                // Records reported by the player are marked valid, unlike the periodic and
                // stop-time ones.
                submitStudySeconds(seconds,true);
            }

            @Override
            public void requestVideoPlayAuth() {
                // Requests authorization again for the current resource without opening a new
                // timing window, unlike playByAli.
                mPresenter.requestVideoPlayAuth(resourceId,courseClassId);
            }

            @Override
            public void isPlayerNext(int currentPosition) {
                // At the end of a resource, the presenter both books the record and starts the
                // next resource.
                submitStudySecondsAndStartNext(currentPosition, true);
            }
        });
    }


    /**
     * 播放下一个资源
     */
    public void playerNextResource(){
        // Offline, the current resource stays selected and nothing is requested.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtils.show("网络不可用");
            return;
        }
        CourseInfoResponseBean.DataBean.VideoDirectoryListBean nextResource = null;
        List<CourseInfoResponseBean.DataBean.VideoDirectoryListBean> videoDirectoryList = infoEntity.getVideoDirectoryList();
        // Finds the entry after the current one. Example: with ids [11, 12, 13], resourceId 12
        // gives 13; resourceId 13 is last and 99 is absent, and both leave nextResource null.
        for (int i = 0; i <videoDirectoryList.size() ; i++) {
            CourseInfoResponseBean.DataBean.VideoDirectoryListBean bean = videoDirectoryList.get(i);
            if (resourceId==bean.getCourseResourceId()&&i<videoDirectoryList.size()-1){
                nextResource = videoDirectoryList.get(i+1);
                break;
            }
        }
        //没有下一个资源
        if (nextResource==null){
            ToastUtils.show("当前正在播放最后一个视频");
            return;
        }

        // The new resource is selected and authorized through the same playByAli path as a catalog
        // choice.
        resourceId = nextResource.getCourseResourceId();
        resourceName = nextResource.getCourseResourceTitle();
        isClickTvLearn = false;
        playByAli();
    }

    /**
     * Ticks counted since the last sent record; each successful submitStudySeconds and each
     * stopPlay reset it.
     */
    int seconds = 0;
    /**
     * Each message counts one tick and schedules the next one a second later, so once started the
     * chain runs until removeMessages(2) is called.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: at seconds 30 a record is sent, seconds drops to 0 and then becomes 1, so
            // the next record comes 29 ticks later. If the send is refused, seconds goes to 31 and
            // the next attempt is at 60.
            if (seconds%30==0&&seconds!=0&&videoView!=null){
                submitStudySeconds(videoView.getCurrentSeekPosition(),false);
                //30s重新记录开始时间
                comeInTime = SystemClock.elapsedRealtime();
            }
            seconds++;
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    };

    public void parserVideoData(VideoPlayerInfoBean.DataBean videoInfoEntity) {
        // The data is stored even when it is null; a null value or a released player stops here
        // and leaves the tick chain untouched.
        this.dataEntity = videoInfoEntity;
        if (videoInfoEntity == null || videoView == null) {
            return;
        }
        // Clears any running tick chain, so the one started at the end of this method is the only
        // one.
        handler.removeMessages(2);
        playValidKey = videoInfoEntity.getPlayValidKey();
        configVideoViewWithPlayAli();
        videoView.isOldVideo(false);
        videoView.setPlaySource(this, videoInfoEntity);
        // Marks playback, so setCollapsing pins the app bar with scroll flags 0.
        isPlaying = true;
        setCollapsing();
        // A plain post, so only subscribers registered now learn which resource is playing.
        PlayNextResourceEvent event = new PlayNextResourceEvent(resourceId);
        EventBus.getDefault().post(event);
        handler.sendEmptyMessage(2);
    }
    public void prepareAuth(){
        if (videoView!=null) {
            videoView.prepareAuth();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ticks stop while the screen is in the background; the time is booked as not valid only
        // if the player is still playing.
        handler.removeMessages(2);
        if (videoView.isPlaying()){
            submitStudySeconds(videoView.getCurrentSeekPosition(),false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pauseVideo();
        // Cancels pending presenter requests; onRestart repeats a course query that was cut off
        // this way.
        mPresenter.cancelDisposable();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Course info that the stop cancelled before it arrived is fetched again on return.
        if (infoEntity == null && courseId != 0) {
            mPresenter.queryCourseInfo(courseId,courseClassId);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, stopped and destroyed in that order and then dropped, so the null
        // checks elsewhere skip it afterwards.
        if (videoView != null) {
            videoView.onPause();
            videoView.onStop();
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
        // EventBus would otherwise keep these sticky events and deliver them to the next instance
        // when it registers, replaying an old course or resource choice.
        EventBus.getDefault().removeStickyEvent(ResourceChooseEvent.class);
        EventBus.getDefault().removeStickyEvent(CatalogEvent.class);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        // When the screen is not in portrait and a player exists, back only returns the player to
        // the small screen instead of closing.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (videoView != null) {
                videoView.changeScreenModeSmall();
                return;
            }
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait puts the player back in the page and shows the course content; any other
        // orientation moves the player into the fullScreen container and hides the tabs, pager and
        // bottom bar.
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
    }
    private void updatePlayerViewMode() {
        try {
            if (videoView == null) {
                return;
            }
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.black)
                        .init();
                videoView.changeScreen(this, null, AliyunScreenMode.Small);
                //显示课程内容
                setViewVisibility(View.VISIBLE);
            } else {
                ImmersionBar.with(this).reset().init();
                videoView.changeScreen(CourseInfoActivity.this, fullScreen, AliyunScreenMode.Full);
                setViewVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while switching is reported and swallowed, leaving the layout in
            // whatever state it reached.
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }
    private void setViewVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
        vpContent.setVisibility(visibility);
        rlBottom.setVisibility(visibility);
    }
    private void setCollapsing() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        if (isPlaying) {
            // No scroll flags pins the app bar, so the playing video cannot be scrolled away;
            // otherwise the bar scrolls, collapses down to the toolbar and snaps.
            layoutParams.setScrollFlags(0);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
        collapsing_toolbar.setLayoutParams(layoutParams);
    }
    /**
     * 设置工具栏动态切换
     */
    private void setCollapsingIcon(boolean isCollapsing) {
        if (isCollapsing) {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            ivBack.setBackground(null);
            ivShare.setBackground(null);
        } else {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }
    /**
     * 初始化折叠工具栏
     */
    private void initCollapsingTool() {
        setSupportActionBar(toolbar);
        // Offset i is 0 when fully expanded and negative as the bar collapses. Icons switch to the
        // collapsed set once a third of the range is scrolled. Example: a range of 600 gives a
        // threshold of 200, so offset -150 keeps the expanded icons and -200 switches; a zero
        // range is skipped.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            int totalScrollRange = Math.abs(i);
            int releaseDistance = appBarLayout.getTotalScrollRange();
            if (releaseDistance == 0) return;
            if (totalScrollRange == 0) {
                setCollapsingIcon(false);
            } else {
                setCollapsingIcon(totalScrollRange >= releaseDistance / 3);
            }
        });
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Both ids travel as int extras under the keys initView reads; a courseId of 0 means no course
     * query is made.
     */
    public static void toThis(Context context, int courseId, int courseClassId){
        Intent intent = new Intent(context,CourseInfoActivity.class);
        intent.putExtra(COURSE_ID_CONST, courseId);
        intent.putExtra(COURSE_CLASS_ID_CONST, courseClassId);
        context.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event){
        // Only a successful login with a known course repeats the course query.
        if (event==null||!event.isLogin) return;
        if (courseId==0) return;
        mPresenter.queryCourseInfo(courseId,courseClassId);
    }
}
