/*
 * Plays one recorded answer through a single AliPlayer as a tappable bubble that shows the clip
 * length in seconds and swaps between a still and an animated icon. setDataSource stores a vid and
 * play-auth pair or a URL and prepares it; onPrepared shows the duration and starts playback only
 * when isRestart is set. A tap stops playing audio, otherwise starts it, or after a stop
 * re-prepares the stored source. mCurrentPlayState is written by the controls and the player
 * callbacks and read only by isPlaying. A network callback registered at construction stops
 * playback on network loss; release frees both.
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
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.elvavex.zrlpa.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;

/**
 * 阿里云播放器 回答录音播放视图
 */

public class AliAnswerVoiceView extends LinearLayout {

    //播放状态
    private static final int STATE_RELEASED = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_ERROR = 7;

    private LinearLayout llRoot;
    private TextView tvTime;
    private ImageView ivVoice;
    private AliPlayer aliPlayer;
    private String mVid;
    private String mPlayAuth;
    private String mPlayUrl;
    /**
     * Only STATE_PLAYING is ever read back, through isPlaying; the other values just record the
     * last transition.
     */
    private int mCurrentPlayState = STATE_IDLE;
    /**
     * Set by stop, networkError or setRestart, and cleared by start. While it is set, a tap
     * re-prepares the stored source and onPrepared starts playback automatically.
     */
    private boolean isRestart;
    private OnAliPlayerListener mListener;
    private AliVideoView.OnStartListener startListener;
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public AliAnswerVoiceView(Context context) {
        super(context);
        init(context);
    }

    public AliAnswerVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliAnswerVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ali_answer_voice, this, true);
        llRoot = findViewById(R.id.ll_root);
        tvTime = findViewById(R.id.tv_time);
        ivVoice = findViewById(R.id.iv_voice);
        initAliPlayer(context);
        initViewListener();
        registerNetworkObserver(context);
    }

    private void initAliPlayer(Context context) {
        // The application context is passed so the player is not given the hosting activity's
        // context.
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        //缓存
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 100;
        //缓存路径
        cacheConfig.mDir = Storage.getCacheDir(context).getPath() + File.separator + "save_voice_cache";
        //缓存大小，单位MB
        cacheConfig.mMaxSizeMB = 100;
        // Applied before any data source is set, so every clip this view plays goes through the
        // same cache folder and limits.
        aliPlayer.setCacheConfig(cacheConfig);
    }

    private void initViewListener() {
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mCurrentPlayState = STATE_PREPARED;
                // Duration is in milliseconds and is truncated to whole seconds; for example, 4900
                // ms shows as 4 followed by the seconds mark.
                tvTime.setText((int) (aliPlayer.getDuration() / 1000) + "″");
                if (mListener != null) {
                    mListener.onPrepared();
                }

                // This is how restart resumes sound: restart re-prepares, isRestart is still true
                // when this callback fires, so start runs and then clears the flag.
                if (isRestart) {
                    start();
                }
            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mCurrentPlayState = STATE_COMPLETED;
                // Preparing again right after completion leaves isRestart false, so the next tap
                // calls start on the ready player instead of rebuilding the source.
                aliPlayer.prepare();
                Glide.with(AliAnswerVoiceView.this)
                        .load(R.drawable.ic_audio_icon)
                        .into(ivVoice);
                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                mCurrentPlayState = STATE_ERROR;
                Glide.with(AliAnswerVoiceView.this)
                        .load(R.drawable.ic_audio_icon)
                        .into(ivVoice);
                Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));
                if (mListener != null) {
                    mListener.onError();
                }
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()) {
                    // Mirrors what start does when the player begins playback by itself: animated
                    // icon, playing state and the start listener.
                    case AutoPlayStart: {
                        Glide.with(AliAnswerVoiceView.this)
                                .load(R.drawable.ic_audio_icon_gif)
                                .into(ivVoice);
                        mCurrentPlayState = STATE_PLAYING;
                        if (startListener != null) {
                            startListener.onStart();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing stops rather than pauses. Stopping sets isRestart, so the
                // following tap rebuilds the source instead of resuming.
                if (isPlaying()) {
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
     * Both values are kept for restart, which prefers this pair whenever both are non-empty, even
     * if a URL was also stored earlier.
     */
    public void setDataSource(String vid, String playAuth) {
        mVid = vid;
        mPlayAuth = playAuth;
        mCurrentPlayState = STATE_PREPARING;
        VidAuth auth = new VidAuth();
        auth.setVid(vid);
        auth.setPlayAuth(playAuth);
        aliPlayer.setDataSource(auth);
        aliPlayer.prepare();
    }

    public void setDataSource(String url) {
        mPlayUrl = url;
        mCurrentPlayState = STATE_PREPARING;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

    /**
     * State becomes playing as soon as start is issued, not when audio is first heard. isPlaying
     * therefore turns true immediately.
     */
    public void start() {
        if (aliPlayer != null) {
            aliPlayer.start();
            mCurrentPlayState = STATE_PLAYING;
            Glide.with(AliAnswerVoiceView.this)
                    .load(R.drawable.ic_audio_icon_gif)
                    .into(ivVoice);
            isRestart = false;
            if (startListener != null) {
                startListener.onStart();
            }
        }
    }

    public void restart() {
        if (aliPlayer != null) {
            // Each branch resets the player before setting the same source again. With neither a
            // vid pair nor a URL stored, only a toast is shown.
            if (!TextUtils.isEmpty(mVid) && !TextUtils.isEmpty(mPlayAuth)) {
                reset();
                setDataSource(mVid, mPlayAuth);
            } else if (!TextUtils.isEmpty(mPlayUrl)) {
                reset();
                setDataSource(mPlayUrl);
            } else {
                ToastUtils.show("重播失败");
            }
        }

    }

    /**
     * isRestart is left unchanged here, so a later tap goes through start and continues on the
     * already prepared player.
     */
    public void pause() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_PAUSED;
            aliPlayer.pause();
            Glide.with(AliAnswerVoiceView.this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
        }
    }

    public void stop() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_STOPPED;
            aliPlayer.stop();
            Glide.with(AliAnswerVoiceView.this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
            // After a stop the player needs preparing again, and this flag sends the next tap
            // through restart.
            isRestart = true;
        }
    }

    public void reset() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_IDLE;
            aliPlayer.reset();
            Glide.with(AliAnswerVoiceView.this)
                    .load(R.drawable.ic_audio_icon)
                    .into(ivVoice);
        }
    }

    public void release() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_RELEASED;
            aliPlayer.release();
        }
        // mNetworkCallback is nulled after unregistering, so a repeated release skips this step.
        if (mConnectivityManager != null && mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    public void setOnAliPlayerListener(OnAliPlayerListener listener) {
        mListener = listener;
    }

    public void setOnStartListener(AliVideoView.OnStartListener listener) {
        startListener = listener;
    }

    public interface OnAliPlayerListener {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    public interface OnStartListener {
        void onStart();
    }

    /**
     * 注册网络监听者
     */
    private void registerNetworkObserver(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The request is built with no extra criteria, so it matches the default network and
            // the callback stays registered until release is called.
            mConnectivityManager = connectivityManager;
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                }

                @Override
                public void onLost(Network network) {
                    // onLost is delivered off the main thread. Re-emitting through an Observable
                    // observed on the main thread lets networkError update views and the player
                    // there.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> networkError());
                }
            };
            connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), mNetworkCallback);
        }
    }

    /**
     * Acts only while playing. stop followed by reset leaves the player idle, and with isRestart
     * set the next tap re-prepares from the stored vid pair or URL.
     */
    private void networkError() {
        if (isPlaying()) {
            stop();
            reset();
            isRestart = true;
            ToastUtils.show("网络未连接");
        }
    }
}
