/*
 * Plays one audio clip through an AliPlayer inside a clickable layout, from either a vid and
 * playAuth pair or a URL, and swaps the icon between a static image and an animated one while
 * playing. Player callbacks and the public control methods all write mCurrentPlayState, and
 * isPlaying only checks it for STATE_STARTED, so the click handler chooses between stop and start
 * or restart from it. The isRestart flag decides whether the next play rebuilds the source through
 * restart or starts the already prepared player. A network callback stays registered while the
 * view is attached and stops playback when the network is lost.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;

/**
 * AliPlayer录音播放器封装
 */
public class AliVoiceView extends ConstraintLayout {

    /**
     * Ali播放器
     */
    private AliPlayer aliPlayer;

    /**
     * 当前录音状态
     */
    private int mCurrentPlayState = 0;
    /**
     * 根布局
     */
    private ConstraintLayout clRoot;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 录音icon
     */
    private ImageView ivVoice;
    /**
     * vid
     */
    private String mVid;
    /**
     * playAuth
     */
    private String mPlayAuth;
    /**
     * playUrl
     */
    private String mPlayUrl;
    /**
     * 是否重播
     */
    private boolean isRestart;

    public AliVoiceView(Context context) {
        super(context);
        init(context);
    }

    public AliVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views are looked up before initViewListener runs because it sets the click listener on
     * clRoot, and the player is created before the listeners are attached to it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ali_voice, this, true);
        clRoot = findViewById(R.id.cl_root);
        tvTitle = findViewById(R.id.tv_title);
        ivVoice = findViewById(R.id.iv_voice);
        // 初始化线上播放器
        initAliPlayer(context);
        // 初始化播放器视图监听器
        initViewListener();
        // 注册网络状态监听
        registerNetworkObserver(context);
    }

    private void initAliPlayer(Context context) {
        // The player gets the application context rather than the one this view was built with;
        // the cache settings below are applied once, before any data source is set.
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // 设置画面的显示模式
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // 设置录音缓存
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 100;
        //缓存目录的位置
        cacheConfig.mDir = Storage.getCacheDir(context).getPath() + File.separator + "save_voice_cache";
        //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
        cacheConfig.mMaxSizeMB = 100;
        //设置缓存配置给到播放器
        aliPlayer.setCacheConfig(cacheConfig);
    }

    private void initViewListener() {
        // 准备成功的监听
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // When isRestart is set, playback starts as soon as preparation finishes, which is
                // how restart reaches playback; start then clears isRestart.
                mCurrentPlayState = RecordState.STATE_PREPARED;
                // 调用重播
                if (isRestart) start();
            }
        });
        // 播放完成监听
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mCurrentPlayState = RecordState.STATE_COMPLETION;
                // Preparing again right after completion leaves the same source ready, so the next
                // click, with isRestart still false, can call start without setting the source
                // again.
                aliPlayer.prepare();
                Glide.with(AliVoiceView.this)
                        .load(R.drawable.ic_audio_icon)
                        .into(ivVoice);
            }
        });
        // 出错监听
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Leaving isRestart true here sends the next click through restart, which resets
                // the player and sets the stored source again instead of calling start on the
                // failed one.
                mCurrentPlayState = RecordState.STATE_PLAYER_ERROR;
                // 出错后需重新设置资源并准备
                isRestart = true;
                Glide.with(AliVoiceView.this)
                        .load(R.drawable.ic_audio_icon)
                        .into(ivVoice);
                Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));
            }
        });
        // 信息提示的监听
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()) {
                    // When the player starts by itself, the icon, state and start callback are
                    // updated here the same way start() updates them.
                    case AutoPlayStart:
                        // 播放自动开始！
                        Glide.with(AliVoiceView.this)
                                .load(R.drawable.ic_audio_icon_gif)
                                .into(ivVoice);
                        mCurrentPlayState = RecordState.STATE_STARTED;
                        if (startListener != null) startListener.onStart();
                        break;
                }
            }
        });
        // 根view的点击监听
        clRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 网络未连接，禁止点击
                if (!NetUtil.isNetworkConnected(getContext())) {
                    // While offline the click is dropped before the outer click listener is told,
                    // so that listener only hears clicks that lead to playback changes.
                    ToastUtils.show("网络未连接");
                    return;
                }
                // 点击回调
                if (mListener != null) mListener.onClick();
                // 调用播放
                if (isPlaying()) {
                    // Only STATE_STARTED counts as playing, so a paused, completed or stopped
                    // player takes the else branch; stop sets isRestart, so the click after a stop
                    // goes through restart.
                    stop();
                } else {
                    if (isRestart) {
                        restart();
                    } else {
                        start();
                    }
                }
            }
        });
    }

    /**
     * 设置资源
     *
     * @param vid      ：视频id。
     * @param playAuth ：播放凭证。
     */
    public void setDataSource(String vid, String playAuth) {
        // The vid and playAuth are kept so restart can rebuild the same source later; prepare runs
        // at once, but playback waits for start or for onPrepared with isRestart set.
        mVid = vid;
        mPlayAuth = playAuth;
        mCurrentPlayState = RecordState.STATE_SETDATASOURCE;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        aliPlayer.setDataSource(vidAuth);
        aliPlayer.prepare();
    }

    /**
     * 给播放器设置播放源。
     *
     * @param playUrl ：视频url地址。
     */
    public void setDataSource(String playUrl) {
        // The URL is kept for restart, which only uses it when no vid and playAuth pair is stored.
        mPlayUrl = playUrl;
        mCurrentPlayState = RecordState.STATE_SETDATASOURCE;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

    /**
     * 开始播放。
     */
    public void start() {
        // No state check is made, so start is passed to the player whatever state it is in;
        // clearing isRestart makes later clicks call start rather than restart.
        if (aliPlayer != null) {
            aliPlayer.start();
            mCurrentPlayState = RecordState.STATE_STARTED;
            Glide.with(this)
                    .load(R.drawable.ic_audio_icon_gif)
                    .into(ivVoice);
            isRestart = false;
            if (startListener != null) startListener.onStart();
        }
    }

    /**
     * 重新播放。
     */
    public void restart() {
        if (aliPlayer != null) {
            // A view given both a vid pair and a URL always reloads the vid pair, since that
            // branch is tested first; restart itself leaves isRestart as it is, so playback only
            // begins from onPrepared if the flag was already true.
            if (!TextUtils.isEmpty(mVid) && !TextUtils.isEmpty(mPlayAuth)) {
                reset();
                // 调用设置资源
                setDataSource(mVid, mPlayAuth);
            } else if (!TextUtils.isEmpty(mPlayUrl)) {
                reset();
                // 调用设置资源
                setDataSource(mPlayUrl);
            } else {
                ToastUtils.show("重播失败");
            }

        }
    }

    /**
     * 暂停播放。
     */
    public void pause() {
        if (aliPlayer != null) {
            // isRestart is not touched, so after a pause the next click calls start on the same
            // prepared source.
            mCurrentPlayState = RecordState.STATE_PAUSED;
            aliPlayer.pause();
            Glide.with(this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
        }
    }

    /**
     * 停止播放。
     */
    public void stop() {
        if (aliPlayer != null) {
            mCurrentPlayState = RecordState.STATE_STOPPED;
            aliPlayer.stop();
            Glide.with(this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
            // Setting isRestart makes the next click reset, set the source and prepare again, with
            // onPrepared starting playback.
            isRestart = true;
        }
    }

    /**
     * 重置播放器。
     */
    public void reset() {
        if (aliPlayer != null) {
            // Reset returns the state to STATE_PREPARE, the same value a new view starts with.
            mCurrentPlayState = RecordState.STATE_PREPARE;
            aliPlayer.reset();
            Glide.with(this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
        }
    }

    /**
     * 释放播放器。
     */
    public void release() {
        // The network callback is removed before the player is released, so a later onLost cannot
        // call stop or reset on a released player.
        unregisterNetworkObserver();
        if (aliPlayer != null) {
            mCurrentPlayState = RecordState.STATE_RELEASE;
            aliPlayer.release();
        }
    }


    /**
     * 是否正在播放
     *
     * @return true为正在播放，false不是
     */
    public boolean isPlaying() {
        return mCurrentPlayState == RecordState.STATE_STARTED;
    }

    /**
     * 播放器播放状态类
     */
    static class RecordState {

        /**
         * 准备状态
         */
        static final int STATE_PREPARE = 0;
        /**
         * 已设置播放源
         */
        static final int STATE_SETDATASOURCE = 1;
        /**
         * 已经就绪
         */
        static final int STATE_PREPARED = 2;
        /**
         * 已经开始播放
         */
        static final int STATE_STARTED = 3;
        /**
         * 播放暂停中
         */
        static final int STATE_PAUSED = 4;
        /**
         * 播放停止中
         */
        static final int STATE_STOPPED = 5;
        /**
         * 播放完成中
         */
        static final int STATE_COMPLETION = 6;
        /**
         * 播放录音发生错误
         */
        static final int STATE_PLAYER_ERROR = 7;
        /**
         * 结束状态
         */
        static final int STATE_RELEASE = -1;
    }

    /**
     * 设置是否重播
     *
     * @param restart restart
     */
    public void setRestart(boolean restart) {
        // Lets a caller force the next click through restart, or make the next onPrepared start
        // playback by itself.
        isRestart = restart;
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        // A null or empty title keeps whatever text the layout already shows.
        if (TextUtils.isEmpty(title)) return;
        tvTitle.setText(title);
    }

    /**
     * 点击事件监听器
     */
    public interface OnAliPlayerClickListener {
        /**
         * 点击事件
         */
        void onClick();
    }

    // 点击事件监听器
    private OnAliPlayerClickListener mListener;

    /**
     * 点击事件监听器
     */
    public void setOnAliPlayerClickListener(OnAliPlayerClickListener listener) {
        mListener = listener;
    }

    /**
     * 网络状态监听器
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already registered once, so this call does nothing on first attach because
        // mNetworkCallback is set; after a detach it registers a new callback.
        registerNetworkObserver(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach clears mNetworkCallback, which is what lets the next attach
        // register again.
        unregisterNetworkObserver();
        super.onDetachedFromWindow();
    }

    /**
     * 注销网络状态监听
     */
    private void unregisterNetworkObserver() {
        if (mNetworkCallback == null) return;
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager) connectivityManager.unregisterNetworkCallback(mNetworkCallback);
        // Clearing the field is what lets registerNetworkObserver build and register a new
        // callback later.
        mNetworkCallback = null;
    }

    /**
     * 注册网络状态监听
     */
    private void registerNetworkObserver(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManager && mNetworkCallback == null) {
            mNetworkCallback =
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(@NonNull Network network) {

                        }

                        @Override
                        public void onLost(@NonNull Network network) {
                            // Network callbacks may arrive off the main thread, so networkError,
                            // which touches the player and views, is posted to the main thread.
                            Observable.just(1)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> networkError());
                        }

                        @Override
                        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {

                        }
                    };
            connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), mNetworkCallback);
        }
    }

    /**
     * 网络错误
     */
    private void networkError() {
        // Nothing happens unless playing; stop then reset drops the source and leaves state at
        // STATE_PREPARE, and isRestart makes the next click, once online, reload through restart.
        if (isPlaying()) {
            stop();
            reset();
            isRestart = true;
            ToastUtils.show("网络未连接");
        }
    }

    /**
     * 开始播放监听接口
     */
    public interface OnStartListener {
        /**
         * 开始播放
         */
        void onStart();
    }

    /**
     * 开始播放监听器
     */
    private AliVideoView.OnStartListener startListener;

    /**
     * 设置开始播放回调
     *
     * @param startListener 开始播放回调
     */
    public void setOnStartListener(AliVideoView.OnStartListener startListener) {
        // The listener is called from start() and from the AutoPlayStart info event.
        this.startListener = startListener;
    }
}
