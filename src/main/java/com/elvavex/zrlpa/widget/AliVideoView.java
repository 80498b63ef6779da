/*
 * Wraps an Aliyun AliPlayer in a FrameLayout so that a video can be shown on a SurfaceView under a
 * simple overlay: a cover image, an info text, a retry button, a play/pause icon and a controller
 * bar with a seek bar and time labels. Player callbacks (prepared, info, loading, completion,
 * error) drive both the overlay and the view's own state field, and isPlaying and the seek bar
 * rely on that field. Playback is blocked through a disable flag when there is no network, or when
 * the network is not Wi-Fi and a stored preference is off. A registered network callback clears
 * that flag again and resumes paused playback. Callers set a data source, then start, pause, stop
 * or seek, and must call release to free the player and unregister the network callback.
 */
package com.elvavex.zrlpa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * @Description: Vod阿里视频
 */
public class AliVideoView extends FrameLayout {

    // 播放状态
    private static final int STATE_IDLE = 0;
    /**
     * These codes are compared only with mCurrentPlayState; release stores -1, which matches none
     * of them.
     */
    private static final int STATE_BUFFERING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_ENDED = 6;
    private static final int STATE_ERROR = 7;

    /**
     * Kept for the NetUtil checks in the callbacks and for the system-service lookup in release.
     */
    private Context mContext;
    /**
     * The vid, auth and URL are stored so that restart can rebuild the same source; restart uses
     * vid and auth only when both are non-empty.
     */
    private String mVid;
    private String mPlayAuth;
    private String mPlayUrl;
    private AliPlayer aliPlayer;
    private OnStartListener startListener;
    /**
     * Set by setNetworkUnavailableStatus and makes start() return at once. It is cleared only in
     * the network onAvailable callback, on Wi-Fi, or on another network type when the preference
     * is on.
     */
    private boolean playerDisableFlag;
    /**
     * Held so that release can unregister it; it is nulled afterwards so that a later release
     * skips unregistering.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    private SurfaceView mSurfaceView;
    private TextView tvPlayInfo;
    private LinearLayout llControllerBar;
    private ImageView ivPlayState;
    private TextView tvPlayedTime;
    private TextView tvTotalTime;
    private SeekBar mSeekBar;
    private FrameLayout flRoot;
    private ImageView ivCover;
    private View viewTransparentBlack;
    private RTextView tvFunction;
    private RTextView tvBottomTime;

    /**
     * Tracked by this view and never read back from the player, so isPlaying, the seek bar and the
     * network callback all see only what these methods and callbacks last wrote.
     */
    private int mCurrentPlayState = 0;

    public AliVideoView(@NonNull Context context) {
        super(context);
        mContext = context;
        // mContext must be set before init, because init's network checks and
        // registerNetworkObserver use it.
        init(context);
    }

    public AliVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public AliVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_ali_video, this, true);
        mSurfaceView = findViewById(R.id.surfaceView);
        tvPlayInfo = findViewById(R.id.tv_play_info);
        llControllerBar = findViewById(R.id.ll_controller_bar);
        tvPlayedTime = findViewById(R.id.tv_played_time);
        tvTotalTime = findViewById(R.id.tv_total_time);
        mSeekBar = findViewById(R.id.seek_bar);
        flRoot = findViewById(R.id.fl_root);
        ivPlayState = findViewById(R.id.iv_play_state);
        ivCover = findViewById(R.id.iv_cover);
        viewTransparentBlack = findViewById(R.id.view_transparent_black);
        tvFunction = findViewById(R.id.tv_function);
        tvBottomTime = findViewById(R.id.tv_bottom_time);

        // Must run after the views are found, because it registers a callback on mSurfaceView's
        // holder. It must also run before initViewListener, which attaches listeners to aliPlayer.
        initAliPlayer(context);

        initViewListener();

        // 判断当前有无网络连接
        if (NetUtil.isNetworkConnected(mContext)) {
            // 当前是否使用非wifi网络
            if (NetUtil.getAPNType(mContext) != ConnectivityManager.TYPE_WIFI && NetUtil.getAPNType(mContext) != 0) {
                // Taken only when connected through a type that is neither Wi-Fi nor the value 0.
                // With the preference "video_use_isp_view" on, playback is allowed and a cost
                // warning may be shown; with it off (the default) the view is disabled.
                if (SPHelper.getBoolean("video_use_isp_view", false)) {
                    // 如果已经开启「使用非wifi网络播放开关」
                    if (!SPHelper.getBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false)) {
                        ToastUtils.show("您正在使用非wifi网络，播放将消耗流量费用");
                        // Storing the flag means the warning is shown once, not on every view that
                        // is created, until the stored value is cleared.
                        SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), true);
                    }
                } else {
                    // 如果未开启「使用非wifi网络播放开关」
                    setNetworkUnavailableStatus();
                }
            }
        } else {
            // 无网络
            setNetworkUnavailableStatus();
        }

        // 注册网络监听器
        registerNetworkObserver(context);
    }

    /**
     * The player is built with the application context rather than the view's own context.
     */
    private void initAliPlayer(Context context) {
        // 创建播放器
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());

        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);

        PlayerConfig playerConfig = aliPlayer.getConfig();
        // The network timeout is 5000 ms and no retries are made.
        playerConfig.mNetworkTimeout = 5000;
        playerConfig.mNetworkRetryCount = 0;
        aliPlayer.setConfig(playerConfig);

        aliPlayer.setLoop(false);
        // The player can only draw while it holds a live surface, so the holder is handed over on
        // create and removed on destroy.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // 准备好Surface后，将Surface传递给播放器
                aliPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // Surface大小发生改变时，比如横竖屏切换等，可以在这里修改SurfaceView的布局参数(一般为大小)，同时通知播放器更新画面显示区域大小,或者调用播放器的redraw函数
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // surface销毁后，设置SurfaceHolder为null,避免surface销毁后还在使用导致的崩溃
                aliPlayer.setDisplay(null);
            }
        });
    }

    private void initViewListener() {
        // 设置播放器事件监听
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 缓冲完成监听，可以从onPrepared回调中获取视频时长
                mCurrentPlayState = STATE_PREPARED;

                // 获取视频时长
                long duration = aliPlayer.getDuration();
                // 毫秒转为00:00格式
                tvTotalTime.setText(parseTimeMS(duration));
                // The bar is measured in milliseconds, the same unit as the CurrentPosition
                // updates and seekTo, so progress maps straight to a seek target.
                mSeekBar.setMax((int) duration);
                ivPlayState.setImageResource(R.drawable.ic_video_pause);
                // This label shows the total length while idle; setPlayerStartStatus hides it once
                // playback begins.
                tvBottomTime.setText(parseTimeMS(aliPlayer.getDuration()));
                ivPlayState.setVisibility(VISIBLE);
            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放完成监听
                mCurrentPlayState = STATE_ENDED;
                // Shows the ended overlay with a replay button that calls restart.
                setPlayerEndStatus();
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // 错误监听
                mCurrentPlayState = STATE_ERROR;
                Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));
                // Errors reuse the no-network overlay, which also sets playerDisableFlag, so
                // start() stays blocked until onAvailable clears it.
                setNetworkUnavailableStatus();
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Info codes other than the three below are ignored.
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        // The extra value is the position in milliseconds, so the same number
                        // feeds the label and the bar.
                        long currentPosition = infoBean.getExtraValue();
                        tvPlayedTime.setText(parseTimeMS(currentPosition));
                        mSeekBar.setProgress((int) currentPosition);
                        break;
                    case NetworkRetry:
                        // Clears the loading overlay so that the failure message is not dimmed.
                        if (viewTransparentBlack.getVisibility() == VISIBLE) {
                            viewTransparentBlack.setVisibility(GONE);
                            viewTransparentBlack.setBackground(null);
                        }
                        // Acting only while the info text is hidden means that, once a failure
                        // message is shown, later retry events do not stop the player again or
                        // replace the message.
                        if (tvPlayInfo.getVisibility() == GONE) {
                            tvPlayInfo.setVisibility(VISIBLE);
                            stop();
                            // With a connection the failure is shown as a load failure; without
                            // one it is shown as no network.
                            if (NetUtil.isNetworkConnected(mContext)) {
                                setPlayerLoadFailedStatus();
                            } else {
                                setNetworkUnavailableStatus();
                            }
                        }
                        break;
                    // Fired when autoplay starts, as set up by restart, so the UI and the listener
                    // get the same update as a manual start().
                    case AutoPlayStart:
                        setPlayerStartStatus();
                        if (AliVideoView.this.startListener != null) {
                            AliVideoView.this.startListener.onStart();
                        }
                        break;
                }
            }
        });
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {

            // While buffering, the overlay shows a loading text over a dimmed layer and hides the
            // controls.
            @Override
            public void onLoadingBegin() {
                // 缓冲开始
                if (tvPlayInfo.getVisibility() == GONE) {
                    tvPlayInfo.setVisibility(VISIBLE);
                }
                tvPlayInfo.setText("加载中...");
                // 显示半透明背景，隐藏视频主背景
                if (viewTransparentBlack.getVisibility() == GONE) {
                    viewTransparentBlack.setVisibility(VISIBLE);
                }
                // Applies the translucent overlay color; onLoadingEnd clears the background again.
                viewTransparentBlack.setBackgroundColor(Color.parseColor("#66000000"));
                // 隐藏所有控制变量
                setControllerVisibility(false);
                // 禁止根视图点击事件
                flRoot.setOnClickListener(null);
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                // 缓冲进度
            }

            // Undoes each change made in onLoadingBegin and reattaches the root tap toggle.
            @Override
            public void onLoadingEnd() {
                // 缓冲完成
                if (tvPlayInfo.getVisibility() == VISIBLE) {
                    tvPlayInfo.setVisibility(GONE);
                }
                tvPlayInfo.setText("");
                // 隐藏半透明背景，显示视频主背景
                if (viewTransparentBlack.getVisibility() == VISIBLE) {
                    viewTransparentBlack.setVisibility(GONE);
                }
                viewTransparentBlack.setBackground(null);
                // 显示控制栏
                setControllerVisibility(true);
                // 恢复视频播放器的点击事件
                flRoot.setOnClickListener(mRootClickListener);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // A seek happens only when the thumb is let go and only while isPlaying() is true; in
            // any other state, dragging changes only the bar.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (isPlaying()) {
                    aliPlayer.seekTo(progress);
                }
            }
        });

        // Toggles on the view's own state, so a paused, stopped or prepared player is started and
        // only STATE_PLAYING is paused.
        ivPlayState.setOnClickListener(v -> {
            if (isPlaying())
                pause();
            else
                start();
        });
    }

    /**
     * 设置播放源。
     *
     * @param vid      视频vid
     * @param playAuth 视频播放凭证
     */
    public void setDataSource(String vid, String playAuth) {
        // Stores the source for restart and prepares the player. Playback then begins either
        // through a later start() or, after restart, through autoplay.
        mCurrentPlayState = STATE_BUFFERING;
        mVid = vid;
        mPlayAuth = playAuth;

        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        aliPlayer.setDataSource(vidAuth);

        aliPlayer.prepare();
    }

    /**
     * 设置播放源。
     *
     * @param playUrl 播放地址
     */
    public void setDataSource(String playUrl) {
        // The URL variant of the source; restart falls back to it only when vid or playAuth is
        // empty.
        mCurrentPlayState = STATE_BUFFERING;
        mPlayUrl = playUrl;

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        aliPlayer.setDataSource(urlSource);

        aliPlayer.prepare();
    }

    /**
     * 开始播放
     */
    public void start() {
        // Returns while the view is disabled by the network rules, so neither the player nor the
        // listener is touched.
        if (playerDisableFlag) {
            return;
        }
        if (viewTransparentBlack.getVisibility() == VISIBLE) {
            viewTransparentBlack.setVisibility(GONE);
        }
        if (aliPlayer != null) {
            aliPlayer.start();
            setPlayerStartStatus();
            // The listener fires on every successful start, resumes included, not only the first
            // one.
            if (this.startListener != null) {
                this.startListener.onStart();
            }
        }
    }

    /**
     * 重播
     */
    private void restart() {
        if (aliPlayer != null) {
            // reset returns the player to idle before a new source can be set. Autoplay then lets
            // AutoPlayStart switch the UI to the playing state without a start() call.
            reset();
            aliPlayer.setAutoPlay(true);
            // 如果vid和playAuth都不为空，按照新路径走
            if (!TextUtils.isEmpty(mVid) && !TextUtils.isEmpty(mPlayAuth)) {
                setDataSource(mVid, mPlayAuth);
            } else {
                // 如果主要参数为播放URL
                if (!TextUtils.isEmpty(mPlayUrl)) {
                    setDataSource(mPlayUrl);
                } else {
                    // Reached when neither a vid with auth nor a URL was ever set.
                    ToastUtils.show("重播失败");
                }
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (aliPlayer != null) {
            // Setting PAUSED lets the network callback resume playback through start() once a
            // network is available.
            mCurrentPlayState = STATE_PAUSED;
            aliPlayer.pause();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    /**
     * 结束播放
     */
    public void stop() {
        if (aliPlayer != null) {
            // The state becomes STOPPED, so onAvailable does not resume playback; only the toggle
            // or restart can restart it.
            mCurrentPlayState = STATE_STOPPED;
            aliPlayer.stop();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    /**
     * 快进或后退到目标时间
     *
     * @param ms 需要跳转到的目标时间
     */
    public void seekTo(long ms) {
        if (aliPlayer != null) {
            // Unlike the seek-bar path, this seeks in any state; ms uses the same unit as the
            // duration.
            aliPlayer.seekTo(ms);
        }
    }

    /**
     * 重置播放状态，重置后可通过重新设置 {@link AliVideoView#setDataSource(String)}方法再
     * 次打开播放列表。
     */
    public void reset() {
        if (aliPlayer != null) {
            // After reset the state is IDLE, and a new setDataSource is needed before playback.
            mCurrentPlayState = STATE_IDLE;
            aliPlayer.reset();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    /**
     * 释放播放引擎。
     */
    public void release() {
        if (aliPlayer != null) {
            // -1 matches no state, so isPlaying is false afterwards.
            mCurrentPlayState = -1;
            aliPlayer.release();
            if (mNetworkCallback != null) {
                // Unregistering stops the network callback from calling into a released player.
                ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) cm.unregisterNetworkCallback(mNetworkCallback);
                mNetworkCallback = null;
            }
        }
    }

    /**
     * 是否处于播放中
     *
     * @return true，处于播放中；false，处于非播放中
     */
    public boolean isPlaying() {
        // True only in STATE_PLAYING, as set by setPlayerStartStatus; prepared, buffering and
        // paused all count as not playing.
        return mCurrentPlayState == STATE_PLAYING;
    }

    /**
     * 设置封面图片
     *
     * @param coverUrl 封面链接
     */
    public void setCover(String coverUrl) {
        // Glide ties the request to this view's lifecycle. The end and error overlays later
        // replace this image.
        Glide.with(this).load(coverUrl).into(ivCover);
    }

    /**
     * 将总毫秒数转为00:00格式
     *
     * @param millions 毫秒数
     * @return 格式化后的时间
     */
    @SuppressLint("SimpleDateFormat")
    private String parseTimeMS(long millions) {
        // Formats only minutes and seconds. For example, 75000 ms gives "01:15", but 3725000 ms (1
        // h 2 min 5 s) gives "02:05", because hours are not shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // 按时长格式化，不受本地时区偏移影响
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The Calendar only carries the instant; the formatter's UTC zone decides the fields, so a
        // local offset such as a half-hour zone cannot shift the minutes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millions);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 设置控制栏的显示隐藏状态
     *
     * @param isVisible 是否显示
     */
    private void setControllerVisibility(boolean isVisible) {
        // The play icon and the bar are always shown or hidden together; the root tap toggle keys
        // off the icon's visibility.
        if (isVisible) {
            ivPlayState.setVisibility(VISIBLE);
            llControllerBar.setVisibility(VISIBLE);
        } else {
            ivPlayState.setVisibility(GONE);
            llControllerBar.setVisibility(GONE);
        }
    }

    /**
     * Enters STATE_PLAYING and clears every overlay, including the play icon. The root tap
     * listener is attached only if none is set, so a tap then shows the controls.
     */
    private void setPlayerStartStatus() {
        mCurrentPlayState = STATE_PLAYING;
        tvPlayInfo.setVisibility(GONE);
        tvFunction.setVisibility(GONE);
        ivCover.setVisibility(GONE);
        ivPlayState.setImageResource(R.drawable.ic_video_playing);
        ivPlayState.setVisibility(GONE);
        if (!flRoot.hasOnClickListeners()) {
            flRoot.setOnClickListener(mRootClickListener);
        }
        if (tvBottomTime.getVisibility() == VISIBLE) {
            tvBottomTime.setVisibility(GONE);
        }
    }

    /**
     * Removes the root tap toggle and the controls, and shows the end text, the replay button and
     * the error background in place of the cover.
     */
    private void setPlayerEndStatus() {
        flRoot.setOnClickListener(null);
        tvPlayInfo.setText("播放结束");
        tvFunction.setText("重新播放");
        tvPlayInfo.setVisibility(VISIBLE);
        tvFunction.setVisibility(VISIBLE);
        setControllerVisibility(false);
        Glide.with(this).load(R.drawable.ic_video_error_bg).centerCrop().into(ivCover);
        if (ivCover.getVisibility() == GONE) {
            ivCover.setVisibility(VISIBLE);
        }
        // Replay goes through restart, which rebuilds the last stored source with autoplay on.
        tvFunction.setOnClickListener(v -> restart());
    }

    private void setPlayerLoadFailedStatus() {
        // On a non-Wi-Fi type other than 0 with the preference off, only a toast is shown and no
        // retry button appears. Otherwise the load-failed overlay with a reload button is shown.
        if (NetUtil.getAPNType(mContext) != ConnectivityManager.TYPE_WIFI
                && NetUtil.getAPNType(mContext) != 0
                && SPHelper.getBoolean("video_use_isp_view", false) == false) {
            ToastUtils.show("您当前设置不允许使用移动流量播放");
        } else {
            flRoot.setOnClickListener(null);
            setControllerVisibility(false);
            tvPlayInfo.setText("加载失败");
            tvFunction.setText("重新加载");
            tvPlayInfo.setVisibility(VISIBLE);
            tvFunction.setVisibility(VISIBLE);
            tvFunction.setOnClickListener(v -> restart());
        }
    }

    private void setNetworkUnavailableStatus() {
        // The flag is set before the pause, and pause does not check it, so playback still pauses
        // while start() becomes blocked.
        playerDisableFlag = true;
        // 禁止播放器事件
        flRoot.setOnClickListener(null);
        setControllerVisibility(false);
        tvPlayInfo.setText("网络未连接，请检查网络");
        tvPlayInfo.setVisibility(VISIBLE);
        if (isPlaying()) {
            pause();
        }
    }

    private void registerNetworkObserver(Context context) {
        // 获取ConnectivityManager实例
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // 构建NetworkRequest
            NetworkRequest networkRequest = new NetworkRequest.Builder().build();
            // 注册网络监听回调
            connectivityManager.requestNetwork(networkRequest, mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // ConnectivityManager callbacks do not arrive on the main thread, so all view
                    // work is posted to the main thread through this Observable.
                    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(unused -> {
                    if (NetUtil.isNetworkConnected(mContext)) {
                        if (NetUtil.getAPNType(mContext) == ConnectivityManager.TYPE_WIFI) {
                            // Wi-Fi always lifts the block. The play icon comes back only after an
                            // error or when prepared, and only if it is hidden.
                            playerDisableFlag = false;
                            // 网络连接成功
                            if (mCurrentPlayState == STATE_ERROR || mCurrentPlayState == STATE_PREPARED) {
                                if (ivPlayState.getVisibility() == GONE) {
                                    // 显示播放按钮，隐藏提示信息
                                    Observable.just(1)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(integer -> {
                                                ivPlayState.setVisibility(VISIBLE);
                                                tvPlayInfo.setVisibility(GONE);
                                            });
                                }
                            }
                        }

                        // Non-Wi-Fi types other than 0 lift the block only when the preference is
                        // on.
                        if (NetUtil.getAPNType(mContext) != ConnectivityManager.TYPE_WIFI &&
                                NetUtil.getAPNType(mContext) != 0 &&
                                SPHelper.getBoolean("video_use_isp_view", false)) {
                            playerDisableFlag = false;
                        }
                    }

                    // Resumes a paused player. For example, an onLost pauses playback and sets the
                    // flag, and a later Wi-Fi onAvailable clears the flag, so this start() plays
                    // again. On mobile with the preference off the flag stays set, and start()
                    // returns.
                    if (mCurrentPlayState == STATE_PAUSED) {
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> start());
                    }
                    });
                }

                @Override
                public void onLost(@NonNull Network network) {
                    // Losing a network shows the no-network overlay, disables start and pauses if
                    // playing.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                                setNetworkUnavailableStatus();
                            });
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                }
            });
        }
    }

    /**
     * Tapping the root shows the controls when the play icon is hidden and hides them when it is
     * shown.
     */
    private OnClickListener mRootClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setControllerVisibility(ivPlayState.getVisibility() != VISIBLE);
        }
    };

    /**
     * Called after start() and after an autoplay start.
     */
    public interface OnStartListener {
        public void onStart();
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null turns it off.
     */
    public void setOnStartListener(OnStartListener listener) {
        startListener = listener;
    }
}
