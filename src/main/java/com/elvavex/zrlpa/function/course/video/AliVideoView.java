/*
 * Hosts an Aliyun-based player view inside a course-page layout. It inflates the layout,
 * configures the player and wires the player's callbacks to several things: the back-button
 * overlay, resume positions, analytics events and the host's ShareListener and
 * VideoActionListener. The host calls initParam and then one of the setPlaySource overloads, which
 * pick URL or play-auth playback, and forwards activity lifecycle calls to the player. While
 * playing, a Handler ticks once a second and pauses playback after a fixed watch time.
 * putVideoEventAction batches player events and uploads them when the batch fills or on exit.
 */
package com.elvavex.zrlpa.function.course.video;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.dialog.VideoSpeedDialog;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.response.VideoPlayerInfoBean;
import com.elvavex.zrlpa.common.AliVideoActionConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.request.AliActionRequestEntity;
import com.elvavex.zrlpa.entity.response.VideoPlayerInfoEntity;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.helper.AliVideoActionHelper;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetSpeedHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.widget.aliyun.AliSpeedView;
import com.elvavex.zrlpa.widget.aliyun.AliVideoPlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliVideoView extends RelativeLayout {

    /**
     * When false, the player's onTryView callback pauses playback and offers the purchase dialog;
     * it is set by each setPlaySource overload.
     */
    private boolean isBuyFlag; //是否是购买后的视频
    // 之前看到时长
    private int watchPosition = -1;
    // 记录视频播放位置，用于切换的清晰度/横竖屏切换
    private int videoCurrentPosition = -1;
    private MyActivity activity;
    /**
     * Player events waiting for upload; putVideoEventAction appends to it and clears it after each
     * flush.
     */
    private List<AliActionRequestEntity.EventListBean> mEventList;
    public AliVideoPlayerView mAliVodPlayerView;
    /**
     * Filled in asynchronously by aliVideoActionOpen; every event report in this class is skipped
     * while it is false.
     */
    public boolean mActionFlag;
    /**
     * Time in milliseconds when the last buffering started, used to compute mActionDuration when
     * buffering ends.
     */
    private long mActionCurrentTime = 0;
    /**
     * Buffering time in milliseconds; it is attached to the next reported event and then reset to
     * 0.
     */
    private long mActionDuration = 0;
    int courseId = 0;
    private String resName;
    /**
     * JSON of the last player error, attached to the next reported event and then cleared.
     */
    private String mVideoErrorMessage;
    private boolean isOldVideo; // 是否旧资源
    private boolean isDownLoad = false;
    private float mSpeed = 1.0f;
    /**
     * Id of the speed button to preselect in the speed dialog; it is kept in step by speedChecked
     * and speedChange.
     */
    private int mSpeedCheckedId = 0;
    /**
     * A value of 1 makes the entity overload of setPlaySource treat the video as bought.
     */
    private int saleType;
    /**
     * Series code returned by the last upload and sent along with each later batch.
     */
    private String mSeriesCode;
    ImageView ivVideoBack;
    private View view;
    /**
     * Small-screen parent that changeScreen puts the player view back into.
     */
    private FrameLayout flPlayerContainer;
    private int nextResId;
    private TextView tv_last_step,tv_next_step;

    public AliVideoView(Context context) {
        this(context,null);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first because initView looks up its children, and initViewListener needs
     * the views found by initView.
     */
    public AliVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载视频播放布局并初始化view
        view = LayoutInflater.from(context).inflate(R.layout.ali_video_player, this);
        initView();
        initAliPlayerView();
        initViewListener();
    }

    public void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }


    private void initView() {
        flPlayerContainer = view.findViewById(R.id.fl_player_container);
        mAliVodPlayerView = view.findViewById(R.id.video_play_view);
        ivVideoBack = view.findViewById(R.id.iv_video_back);
        tv_last_step = (TextView) findViewById(R.id.tv_last_step);
        tv_next_step = (TextView) findViewById(R.id.tv_next_step);
    }

    private void initAliPlayerView() {
        // Created here so putVideoEventAction, which returns early on a null list, can queue
        // events.
        mEventList = new ArrayList<>();
        // 保持屏幕的常亮
        mAliVodPlayerView.setKeepScreenOn(true);
        // The playback cache folder is placed under the app's cache directory.
        String basePath = Storage.getCacheDir(getContext()).getPath();
        // 播放内置缓存路径
        String saveCacheDir = basePath + File.separator + "save_video_cache";
        mAliVodPlayerView.setPlayingCache(false, saveCacheDir, 3600, 300);
        //是否自动播放
        mAliVodPlayerView.setAutoPlay(false);
    }

    /**
     * Call before setPlaySource, which reads saleType, isOldVideo and isDownLoad; the activity is
     * also needed by the back button and the dialogs.
     */
    public void initParam(MyActivity activity, boolean isDownLoad, int saleType, boolean isOldVideo) {
        this.activity = activity;
        this.isDownLoad = isDownLoad;
        this.isOldVideo = isOldVideo;
        this.saleType = saleType;
    }

    /**
     * The reporting flag arrives through a callback, so events raised before it arrives are
     * dropped. When reporting is on, IN_PLAY_PAGE is queued as the first event.
     */
    public void aliVideoActionOpen(MyActivity activity) {
        this.activity = activity;
        AliVideoActionHelper.getActionFlag(flag -> {
            mActionFlag = flag;
            if (flag) {
                putVideoEventAction(activity, AliVideoActionConst.IN_PLAY_PAGE);
            }
        });
    }


    /**
     * Trial-end dialog, kept so that a second trigger dismisses the one already showing.
     */
    MessageDialog.Builder messageDialog;

    /**
     * Set only by the DataBean overload of setPlaySource; the completion and auth-refresh
     * callbacks read it.
     */
    private VideoPlayerInfoBean.DataBean videoPlayerInfoBean;

    private void initViewListener() {

        ivVideoBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity; the activity comes from initParam or
                // aliVideoActionOpen.
                activity.finish();
            }
        });

        //视频准备事件
        mAliVodPlayerView.setOnPreparedListener(() -> {
            // The overlay back button is hidden once a source is prepared and shown again on
            // error.
            if (ivVideoBack != null) {
                ivVideoBack.setVisibility(View.GONE);
            }
            if (mAliVodPlayerView != null) {
                // Resume order: the server watch position, given in seconds, comes first; then a
                // saved position in milliseconds; otherwise the player's own position. For
                // example, a watch position of 120 seeks to 120000. Each value is set back to -1
                // after use so it applies only once.
                if (watchPosition != -1) {
                    mAliVodPlayerView.setVideoPosition(watchPosition * 1000);
                    watchPosition = -1;
                } else if (videoCurrentPosition != -1) {
                    mAliVodPlayerView.setVideoPosition(videoCurrentPosition);
                    videoCurrentPosition = -1;
                } else {
                    mAliVodPlayerView.setVideoPosition((int) mAliVodPlayerView.getmCurrentPosition());
                }
                if (mActionFlag) {
                    putVideoEventAction(activity, AliVideoActionConst.PREPARE_DONE);
                }
            }
        });

        //播放完成事件
        mAliVodPlayerView.setOnCompletionListener(() -> {
            // On completion the host gets the video duration as the position, but only when a
            // DataBean source was set.
            if (videoActionListener != null && videoPlayerInfoBean != null) {
                videoActionListener.isPlayerNext(videoPlayerInfoBean.getDuration());
            }

            if (mActionFlag) {
                putVideoEventAction(activity, AliVideoActionConst.COMPLETION);
            }
        });

        //播放状态回调
        mAliVodPlayerView.setOnPlayStateBtnClickListener(playState -> {
            // With no ShareListener, play-state changes are neither logged nor passed on.
            if(shareListener == null){
                return;
            }
            Log.d("videoView", "initViewListener: -------"+playState);
            if (playState == IPlayer.started) { // 开始播放
                shareListener.startPlay();
            }
            if (playState == IPlayer.paused) {   // 暂停
                shareListener.stopPlay();
            }
        });

        //播放失败事件
        mAliVodPlayerView.setOnErrorListener(errorInfo -> {
            if (ivVideoBack != null) {
                ivVideoBack.setVisibility(View.VISIBLE);
            }
            if (mActionFlag) {
                // The error is serialized only when reporting is on, and putVideoEventAction
                // consumes it with the ERROR event.
                mVideoErrorMessage = GsonHelper.toJson(errorInfo);
                putVideoEventAction(activity, AliVideoActionConst.ERROR);
            }

            if(shareListener != null){
                shareListener.stopPlay();
            }
        });

        //视频缓冲
        mAliVodPlayerView.setOnLoadingListener(new AliVideoPlayerView.LoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The start time is recorded even when reporting is off, so the duration computed
                // at the end is always valid.
                mActionCurrentTime = System.currentTimeMillis();
                if (mActionFlag) {
                    putVideoEventAction(activity, AliVideoActionConst.LOADING_START);
                }
                if(shareListener != null){
                    shareListener.stopPlay();
                }
            }

            @Override
            public void onLoadingEnd() {
                // For example, buffering that starts at 1000 ms and ends at 3500 ms gives 2500,
                // which is attached to the LOADING_END event.
                mActionDuration = System.currentTimeMillis() - mActionCurrentTime;
                if (mActionFlag) {
                    putVideoEventAction(activity, AliVideoActionConst.LOADING_END);
                }

                if(shareListener != null){
                    shareListener.startPlay();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }
        });
        //首帧显示
        mAliVodPlayerView.setOnFirstFrameStartListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(activity, AliVideoActionConst.FIRST_RENDERED_START);
            }
        });
        //播放状态
        mAliVodPlayerView.setOnStateChangedListener(i -> {
            switch (i) {
                case IPlayer.started: // 开始播放
                    // Removing pending ticks before sending one keeps a single tick chain.
                    // Resetting second means each start, including a resume after pause, begins a
                    // fresh watch window.
                    mHandler.removeMessages(0);
                    second = 0;
                    mHandler.sendEmptyMessage(0);
                    if (mActionFlag) {
                        putVideoEventAction(activity, AliVideoActionConst.PLAYING);
                    }
                    break;
                case IPlayer.paused: // 暂停
                    // Pausing stops the tick chain, so paused time does not count toward the idle
                    // prompt.
                    mHandler.removeMessages(0);
                    if (mActionFlag) {
                        putVideoEventAction(activity, AliVideoActionConst.PAUSE);
                    }
                    break;
            }
        });
        //开始seek
        mAliVodPlayerView.setOnSeekStartListener(position -> {
            // Only forward seeks (target at or past the current position) show the notice while
            // seeking is disabled; backward seeks pass without one. Nothing here cancels the seek
            // itself.
            if (!enableSeek && position >= mAliVodPlayerView.getmCurrentPosition()) {
                showDialog();
            }
            if (mActionFlag) {
                putVideoEventAction(activity, AliVideoActionConst.SEEK_START);
            }
        });
        //seek完成
        mAliVodPlayerView.setOnSeekCompleteListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(activity, AliVideoActionConst.SEEK_COMPLETE);
            }
        });
        //重试
        mAliVodPlayerView.setReTryOnListener(new AliVideoPlayerView.ReTryOnListener() {
            @Override
            public void onReTry() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }
                // Setting 0 instead of -1 makes the prepared callback seek to the start after the
                // retry.
                videoCurrentPosition = 0;
                mAliVodPlayerView.reTry();
            }

            @Override
            public void onRefreshSts() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }
                if (mAliVodPlayerView != null) {
                    // Saves the current position in milliseconds so that the prepared callback
                    // resumes there once the source is prepared again.
                    videoCurrentPosition = (int) mAliVodPlayerView.getmCurrentPosition();
                }
                // A non-empty play auth means an online vid source, so the host is asked for a
                // fresh auth; otherwise the local source is prepared again.
                if (videoPlayerInfoBean != null && !TextUtils.isEmpty(videoPlayerInfoBean.getPlayAuth())) { // 排除下载的视频
                    //重新获取playToken
                    if (videoActionListener != null) {
                        videoActionListener.requestVideoPlayAuth();
                    }
                } else { // 下载的视频重试时播放本地的视频
                    if (mAliVodPlayerView != null) {
                        mAliVodPlayerView.prepareLocalSource();
                    }
                }
            }

            @Override
            public void onTryView() {
                // Bought or audition videos ignore the trial-end callback.
                if (!isBuyFlag) {   // 播放试听
                    if (mAliVodPlayerView != null) {
                        mAliVodPlayerView.pause();
                    }
                    showTryViewDialog(activity, courseId);
                }
            }

            @Override
            public void onShareClick() {
                if(shareListener != null){
                    shareListener.share();
                }
            }

            @Override
            public void turnToSetting() {
                activity.startActivity(SettingVideoActivity.class);
            }

            @Override
            public void onPlayNextBtnClick() {
                // Both resume positions are cleared so the next source does not inherit them; the
                // host gets the current position with the request for the next video.
                watchPosition = -1;
                videoCurrentPosition = -1;
                if (videoActionListener != null) {
                    videoActionListener.isPlayerNext(mAliVodPlayerView.getCurrentPosition());
                }
            }

            @Override
            public void speedChecked() {
                // The dialog opens with mSpeedCheckedId selected. A pick closes it, stores the
                // speed and its id, sends an analytics event and applies the speed to the player.
                speedCheckedDialog = VideoSpeedDialog.newBuilder(getContext(), mSpeedCheckedId, (speedId, speed, speedStr) -> {
                    speedCheckedDialog.dismiss();
                    mSpeed = speed;
                    UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_speed")
                            .flowPutData("courseId", String.valueOf(courseId))
                            .flowPutData("speedValue", speedStr)
                            .sendEvent(true, false);
                    mSpeedCheckedId = speedId;
                    //设置倍速
                    setSpeedStr(speed, speedStr);
                });
                speedCheckedDialog.show();
            }

            @Override
            public void speedChange(AliSpeedView.SpeedValue speedValue) {
                // Maps a speed changed inside the player to the matching dialog button id; any
                // other value leaves the id unchanged.
                switch (speedValue) {
                    case Normal:
                        mSpeedCheckedId = R.id.bt_speed_10;
                        break;

                    case OneQuartern:
                        mSpeedCheckedId = R.id.bt_speed_12;
                        break;

                    case OneHalf:
                        mSpeedCheckedId = R.id.bt_speed_15;
                        break;

                    case Twice:
                        mSpeedCheckedId = R.id.bt_speed_20;
                        break;
                }
            }

            @Override
            public void onBack() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }
                if (shareListener != null) {
                    shareListener.onBack();
                }

            }

            @Override
            public void onNote() {

            }

            @Override
            public void onCheckFace() {

            }

            @Override
            public void onQuestion() {

            }
        });

        //上一步
        tv_last_step.setOnClickListener(view -> {
            // The step buttons only forward to the player and do nothing after onDestroy.
            if(mAliVodPlayerView!=null){
                mAliVodPlayerView.onLastStep();
            }
        });
        //下一步
        tv_next_step.setOnClickListener(view -> {
            if(mAliVodPlayerView!=null){
                mAliVodPlayerView.onNextStep();
            }

        });
    }

    //java实现设置播放源的方式
    public void setPlaySource(MyActivity activity, VideoPlayerInfoEntity videoPlayerEntity) {
        // Positions are reset before the null check, so a rejected call still clears stale resume
        // values. A null player or entity only dismisses the loading dialog.
        watchPosition = -1;
        videoCurrentPosition = -1;
        videoPlayerInfoEntity = videoPlayerEntity;
        if (mAliVodPlayerView == null || videoPlayerEntity == null) {
            activity.dismissLoadingDialog();
            return;
        }
        // The video counts as bought when it was purchased, when saleType is 1 or when it is an
        // audition video.
        isBuyFlag = videoPlayerEntity.isBoughtFlag() || saleType == 1 || videoPlayerEntity.isAuditionFlag();
        resName = videoPlayerEntity.getResourceTitle();
        courseId = videoPlayerEntity.getCourseId();
        nextResId = videoPlayerEntity.getNextResourceId();
        // The watch position is kept only if it lies before the end; with a duration of 600, a
        // position of 120 stays 120 and a position of 600 becomes -1.
        watchPosition = videoPlayerEntity.getUserWatchPosition() < videoPlayerEntity.getResourceDuration() ? videoPlayerEntity.getUserWatchPosition() : -1;
        mAliVodPlayerView.setCoverUri(videoPlayerEntity.getResourceVideoPicUrl());
        if (isOldVideo) {
            mAliVodPlayerView.setShowNextVideo(false);
        } else {
            mAliVodPlayerView.setShowNextVideo(true);
        }

        // Downloaded videos get their cover and flags here but no source; the host must set one
        // through setUrlVideoPlayer.
        if (isDownLoad) {
            // 下载的视频不播放
            return;
        }
        // An empty play auth selects plain URL playback; otherwise a VidAuth source is built from
        // the video id and the auth.
        if (TextUtils.isEmpty(videoPlayerEntity.getPlayAuth())) {
            Logger.e("---通过Url播放");
            setUrlVideoPlayer(resName, videoPlayerEntity.getPlayUrl(), false);
        } else {
            Logger.e("---通过PlayAuth播放");
            setAuthPlayer(resName, videoPlayerEntity.getVideoId(), videoPlayerEntity.getPlayAuth());
        }
    }

    //java实现设置播放源的方式
    public void setPlaySource(MyActivity activity, VideoPlayerInfoBean.DataBean videoPlayerEntity) {
        watchPosition = -1;
        videoCurrentPosition = -1;
        // Unlike the entity overload, this one always treats the video as bought, sets no next id,
        // always shows the next-video button and has no download check.
        videoPlayerInfoBean = videoPlayerEntity;
        if (mAliVodPlayerView == null || videoPlayerEntity == null) {
            activity.dismissLoadingDialog();
            return;
        }
        isBuyFlag = true;
        resName = videoPlayerEntity.getCourseResourceTitle();
        courseId = videoPlayerEntity.getCourseId();
        nextResId = 0;
        watchPosition = videoPlayerEntity.getUserWatchPosition() < videoPlayerEntity.getDuration() ? videoPlayerEntity.getUserWatchPosition() : -1;
        mAliVodPlayerView.setCoverUri(videoPlayerEntity.getPlayImage());
        mAliVodPlayerView.setShowNextVideo(true);
        if (TextUtils.isEmpty(videoPlayerEntity.getPlayAuth())) {
            Logger.d("---通过Url播放");
            setUrlVideoPlayer(resName, videoPlayerEntity.getPlayUrl(), false);
        } else {
            Logger.d("---通过PlayAuth播放");
            setAuthPlayer(resName, videoPlayerEntity.getVideoId(), videoPlayerEntity.getPlayAuth());
        }
    }

    /**
     * Also overwrites the isDownLoad field with the argument; setPlaySource passes false here.
     */
    public void setUrlVideoPlayer(String title, String playUrl, boolean isDownLoad) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        urlSource.setTitle(title);
        mAliVodPlayerView.setDownLoadVideo(isDownLoad);
        mAliVodPlayerView.setResourceTitle(title);
        mAliVodPlayerView.setLocalSource(urlSource);
        this.isDownLoad = isDownLoad;
    }

    /**
     * Builds a vid and play-auth source; refreshing an expired auth goes through
     * requestVideoPlayAuth and a later call to this method.
     */
    public void setAuthPlayer(String title, String videoId, String PlayAuth) {
        VidAuth vidAuth=new VidAuth();//设置vid
        vidAuth.setVid(videoId);
        vidAuth.setPlayAuth(PlayAuth);//设置播放凭证
        vidAuth.setTitle(title);
        mAliVodPlayerView.setResourceTitle(title);
        mAliVodPlayerView.setAuthInfo(vidAuth);
    }

    /**
     * Old resources hide the next-video button, using the same rule as the entity overload of
     * setPlaySource.
     */
    public void isOldVideo(boolean isOldVideo) {
        this.isOldVideo = isOldVideo;
        if (isOldVideo) {
            mAliVodPlayerView.setShowNextVideo(false);
        } else {
            mAliVodPlayerView.setShowNextVideo(true);
        }
    }

    public boolean isPlaying() {
        if (mAliVodPlayerView != null) {
            return mAliVodPlayerView.isPlaying();
        }
        return false;
    }

    public void prepareAuth() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.prepareAuth();
        }
    }

    public void setSpeedStr(float speedValue, String speedStr) {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setSpeedStr(speedValue, speedStr);
        }
    }

    ShareListener shareListener;
    private VideoPlayerInfoEntity videoPlayerInfoEntity;
    BaseBottomSheetDialog speedCheckedDialog;

    /**
     * Once true, the next tick removes the tick chain instead of counting.
     */
    boolean isComplete;

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    //延迟刷新
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(isComplete){
                //如果已经完成了，那么不需要要启动延迟消息发送
                mHandler.removeMessages(0);
            }else {
                //如果超过30分钟，即停止播放，暂停视频提示弹窗 再次点击确定 继续播放
                if (second >= stopTime && mAliVodPlayerView != null) {
                    mAliVodPlayerView.pause();
                    showStopDialog();
                    if (shareListener != null) {
                        shareListener.stopPlay();
                    }
                    // The counter is reset and ticking stops until the prompt is confirmed or
                    // playback starts again.
                    second = 0;
                    mHandler.removeMessages(0);
                    return;
                }
                second++;
                mHandler.sendEmptyMessageDelayed(0, 1000 );

            }
        }
    };

    int second = 0;
    /**
     * Idle limit in seconds, here 30 minutes, compared against second.
     */
    int stopTime = 30 * 60;

    //判断是否可以滑动
    private boolean enableSeek = false;

    /**
     * While seeking is disabled, which is the default, forward seeks show the notice dialog.
     */
    public void setEnableSeek(boolean enableSeek) {
        this.enableSeek = enableSeek;
    }

    /**
     * Host callbacks for the share button, play and pause changes (also raised by buffering,
     * errors and the idle prompt) and the back button.
     */
    public interface ShareListener {
        void share();
        void stopPlay();
        void startPlay();
        void onBack();
    }

    /**
     * Host callbacks for fetching a new play auth and for moving to the next video with a
     * position.
     */
    public VideoActionListener videoActionListener;


    /**
     * The dialogs are kept so that showing one again first dismisses the earlier one.
     */
    MessageDialog.Builder builder = null;
    MessageDialog.Builder continueView  = null;
    /**
     * The notice can only be closed with its confirm button, because touches outside and back
     * presses are disabled after it is shown.
     */
    public void showDialog() {
        if (builder != null) {
            builder.dismiss();
            builder = null;
        }
        builder = new MessageDialog.Builder(activity).setTitle("提示").setMessage("视频播放过程中禁止拖动播放进度(禁止快进)，请认真学习课程内容~").setConfirm("确定")
                .setCancelGone().setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.cancel();
            }
        });
        builder.show();
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);

    }

    /**
     * Confirming restarts the tick chain, reloads the player through reTry and tells the host that
     * playback resumed.
     */
    public void showStopDialog() {
        if (continueView != null) {
            continueView.dismiss();
            continueView = null;
        }
        continueView = new MessageDialog.Builder(activity).setTitle("提示").setMessage("还在看吗？点一下“确定”，继续学习吧~")
                .setCancelGone().setConfirm("确定")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        mHandler.sendEmptyMessage(0);
                        mAliVodPlayerView.reTry();
                        if(shareListener!= null){
                            shareListener.startPlay();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                });
        continueView.show();
        continueView.setCancelable(false);
        continueView.setCanceledOnTouchOutside(false);

    }

    //试看结束提示购买
    private void showTryViewDialog(MyActivity activity, int courseId) {
        // Any exception while building or showing the dialog is printed and swallowed.
        try {
            // A trial dialog already showing is replaced, not stacked.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            messageDialog = new MessageDialog.Builder(activity);
            messageDialog.setTitle("提示");
            messageDialog.setMessage("试看结束，购买后可观看全部视频");
            messageDialog.setAutoDismiss(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setCancel("取消");
            messageDialog.setConfirm("购买");
            messageDialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // 未登录则先去登录
                    if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                        activity.toLogin();
                        dialog.dismiss();
                        activity.finish();
                        return;
                    }
                    AliVideoView.this.messageDialog = null;
                    dialog.dismiss();
                    // A logged-in user goes to payment for this course, and the player page
                    // closes.
                    PaymentPlatformActivity.toThis(activity, courseId, 1);
                    activity.finish();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    AliVideoView.this.messageDialog = null;
                    dialog.dismiss();
                    activity.finish();
                }
            });
            // Showing on a finishing activity is skipped.
            if (!messageDialog.isShowing() && !activity.isFinishing()) {
                messageDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeScreenModeSmall() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
        }
    }

    /**
     * Moves the player view between the small container and the given full-screen group. Nothing
     * happens if the player is gone or has no parent.
     */
    public void changeScreen(MyActivity activity,ViewGroup fullScreen, AliyunScreenMode mode) {

        if (mAliVodPlayerView == null) {
            return;
        }

        if (mode == AliyunScreenMode.Small) {
            //切换为小屏
            ViewGroup parent = (ViewGroup) mAliVodPlayerView.getParent();
            if (parent == null) {
                return;
            }
            // The view is removed right away and re-added in a posted task, so the move completes
            // on a later pass of the message loop.
            parent.removeView(mAliVodPlayerView);
            //将原生alivcPlayerView移除之后开启线程将播放布局（包括上面的原生aliVcPlayerView和控制器布局）添加至列表对应的布局
            parent.post(() -> {
                if (flPlayerContainer != null && mAliVodPlayerView != null) {
                    flPlayerContainer.addView(mAliVodPlayerView);
                }
            });
        } else {
            //切换为全屏
            UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_FullScreen")
                    .flowPutData("courseid", String.valueOf(courseId))
                    .sendEvent(true, false);
            ViewGroup parent = (ViewGroup) mAliVodPlayerView.getParent();
            if (parent == null) {
                return;
            }
            parent.removeView(mAliVodPlayerView);
            parent.post(() -> {
                if (fullScreen != null && mAliVodPlayerView != null) {
                    // Index 1 puts the player after the first existing child of the full-screen
                    // group.
                    fullScreen.addView(mAliVodPlayerView, 1);
                }
            });
        }
    }

    public void setVideoActionListener(VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
    }

    /**
     * Returns 0 once the player has been destroyed.
     */
    public int getCurrentSeekPosition() {
        if (mAliVodPlayerView != null) {
            return mAliVodPlayerView.getCurrentPosition();
        }
        return 0;
    }

    public void reTryPlay() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(true);//设置自动播放
            mAliVodPlayerView.reTry();
        }
    }

    /**
     * Turns autoplay on before reTry so that the reloaded source starts playing by itself.
     */
    public void onResume() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(true);//设置自动播放
            mAliVodPlayerView.onResume();
            mAliVodPlayerView.reTry();//重试
        }
    }

    /**
     * Autoplay is turned off so that a prepare while in the background does not start playback.
     */
    public void onPause() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(false);//设置后台不播放
            mAliVodPlayerView.pause();
        }
    }

    public void onStart() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.start();//开始播放
        }
    }

    /**
     * The EXIT event makes putVideoEventAction upload the pending batch right away.
     */
    public void onStop() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(false);//设置后台不播放
            mAliVodPlayerView.onStop();
            mAliVodPlayerView.stop();
        }
        if (mActionFlag) {
            putVideoEventAction(activity, AliVideoActionConst.EXIT);
        }
    }

    /**
     * Ticks are stopped first. Nulling the player afterwards turns every later null-checked method
     * into a no-op.
     */
    public void onDestroy() {
        mHandler.removeMessages(0);
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.onDestroy();//销毁
            mAliVodPlayerView = null;
        }
    }

    public void setFaceChecked(boolean isChecked) {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setFaceChecked(isChecked);
        }
    }

    /**
     * 视频打点
     *
     * @param type 事件类型，40 时立即上报
     */
    public void putVideoEventAction(MyActivity activity, int type) {
        // Events are dropped when there is no activity or no list.
        if(activity==null || mEventList==null){
            return;
        }
        AliActionRequestEntity.EventListBean eventListBean = new AliActionRequestEntity.EventListBean();
        eventListBean.eventType = type;
        eventListBean.currentTime = DateUtil.getCurrentTime();

        // The app's uid is passed so that the network-speed helper can measure this app's
        // downlink.
        int uid = activity.getApplicationInfo().uid;
        eventListBean.downlink = NetSpeedHelper.getNetSpeed(uid);

        // A buffering duration goes with only one event, normally the LOADING_END that follows its
        // computation.
        if (mActionDuration > 0) {
            eventListBean.duration = mActionDuration;
            mActionDuration = 0;
        }

        eventListBean.networkType = NetUtil.getCurrentNetworkStatus(getContext());
        if (!TextUtils.isEmpty(mVideoErrorMessage)) {
            eventListBean.msg = mVideoErrorMessage;
            mVideoErrorMessage = "";
        }
        mEventList.add(eventListBean);
        // The batch is uploaded once it holds 10 events, or on EXIT whatever its size; for
        // example, 3 queued events plus EXIT send 4.
        if (mEventList.size() >= 10 || type == AliVideoActionConst.EXIT) {
            AliActionRequestEntity aliActionRequestEntity = new AliActionRequestEntity();
            aliActionRequestEntity.version = ApiHelper.getVersionName(getContext());
            aliActionRequestEntity.eventList = mEventList;
            if (!TextUtils.isEmpty(mSeriesCode)) {
                aliActionRequestEntity.seriesCode = mSeriesCode;
            }
            AliVideoActionHelper.putVideoAction(aliActionRequestEntity, resultSeries -> {
                // The returned series code is kept only while the activity is not finishing, and
                // it goes with later batches.
                if(!activity.isFinishing()){
                    mSeriesCode = resultSeries;
                }
            });
            // The list is cleared right after it is handed to the upload call.
            mEventList.clear();
        }
    }
}
