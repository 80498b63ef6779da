// Part of the stand-in for the Aliyun player SDK (com.aliyun.player, not served). No video or
// audio is decoded or shown (a renderer is not rebuilt): prepare() reads the source's media and
// takes its play time from it (MP4/M4A header or HLS playlist); playback then moves the
// position on the main Looper at the set speed, reporting it about every 500 ms, and reports
// completion at the end. Listeners are called on the main Looper.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.io.IOException;

class AliPlayerImpl implements AliPlayer {

    private static final long TICK_MS = 500;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::onTick;
    private Object mSource;
    private int mState = idle;
    private int mGeneration;
    private long mDuration;
    private long mPosition;
    private long mClock;
    private float mSpeed = 1f;
    private boolean mLoop;
    private boolean mAutoPlay;
    private boolean mRenderingStarted;
    private ScaleMode mScaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private PlayerConfig mConfig = new PlayerConfig();
    private CacheConfig mCacheConfig;
    private SurfaceHolder mDisplay;
    private Surface mSurface;

    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnErrorListener mOnError;
    private OnInfoListener mOnInfo;
    private OnLoadingStatusListener mOnLoading;
    private OnStateChangedListener mOnStateChanged;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnRenderingStartListener mOnRenderingStart;

    @Override
    public void setDataSource(UrlSource source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidAuth source) {
        setSource(source);
    }

    @Override
    public void setDataSource(VidSts source) {
        setSource(source);
    }

    private void setSource(Object source) {
        cancel();
        mSource = source;
        mDuration = 0;
        mPosition = 0;
        setState(initalized);
    }

    @Override
    public void prepare() {
        cancel();
        mDuration = 0;
        mPosition = 0;
        mRenderingStarted = false;
        final int generation = mGeneration;
        final String address = SourceResolver.addressOf(mSource);
        if (address == null) {
            mMain.post(() -> {
                if (generation == mGeneration) {
                    fail(ErrorCode.ERROR_UNKNOWN_ERROR, "no media address: a vid source needs a "
                            + SourceResolver.PLAY_DOMAIN + " in its play config");
                }
            });
            return;
        }
        if (mOnLoading != null) {
            mOnLoading.onLoadingBegin();
        }
        final int timeout = mConfig.mNetworkTimeout;
        final int retries = Math.max(mConfig.mNetworkRetryCount, 0);
        Thread loader = new Thread(() -> {
            byte[] data = null;
            ErrorCode errorCode = null;
            String message = null;
            for (int attempt = 0; data == null && errorCode == null; attempt++) {
                try {
                    data = SourceResolver.readAll(address, timeout);
                } catch (SourceResolver.HttpStatusException e) {
                    errorCode = e.status < 500 ? ErrorCode.ERROR_NETWORK_HTTP_4XX : ErrorCode.ERROR_NETWORK_HTTP_5XX;
                    message = e.getMessage();
                } catch (IOException e) {
                    if (attempt >= retries) {
                        errorCode = ErrorCode.ERROR_SERVER_NO_RESPONSE;
                        message = String.valueOf(e.getMessage());
                    } else {
                        mMain.post(() -> {
                            if (generation == mGeneration) {
                                info(InfoCode.NetworkRetry, 0);
                            }
                        });
                    }
                }
            }
            final byte[] media = data;
            final ErrorCode code = errorCode;
            final String msg = message;
            mMain.post(() -> {
                if (generation != mGeneration) {
                    return;
                }
                if (mOnLoading != null) {
                    mOnLoading.onLoadingEnd();
                }
                if (code != null) {
                    fail(code, msg);
                    return;
                }
                long duration = SourceResolver.durationMs(media);
                if (duration <= 0) {
                    fail(ErrorCode.ERROR_DEMUXER_NO_VALID_STREAM, "no play time found in " + address);
                    return;
                }
                mDuration = duration;
                setState(prepared);
                if (mOnPrepared != null) {
                    mOnPrepared.onPrepared();
                }
                if (mAutoPlay && mState == prepared) {
                    play();
                    info(InfoCode.AutoPlayStart, 0);
                }
            });
        }, "AliPlayer-prepare");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void start() {
        if (mState == completion) {
            mPosition = 0;
        }
        if (mState == prepared || mState == paused || mState == completion) {
            play();
        }
    }

    private void play() {
        mClock = SystemClock.uptimeMillis();
        setState(started);
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            if (mOnRenderingStart != null) {
                mOnRenderingStart.onRenderingStart();
            }
        }
        mMain.removeCallbacks(mTick);
        mMain.postDelayed(mTick, TICK_MS);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (mState == started) {
            mPosition = Math.min(mDuration, mPosition + (long) ((now - mClock) * mSpeed));
        }
        mClock = now;
    }

    private void onTick() {
        if (mState != started) {
            return;
        }
        advance();
        info(InfoCode.CurrentPosition, mPosition);
        if (mPosition < mDuration) {
            mMain.postDelayed(mTick, TICK_MS);
            return;
        }
        if (mLoop) {
            mPosition = 0;
            info(InfoCode.LoopingStart, 0);
            mMain.postDelayed(mTick, TICK_MS);
            return;
        }
        setState(completion);
        if (mOnCompletion != null) {
            mOnCompletion.onCompletion();
        }
    }

    @Override
    public void pause() {
        if (mState == started) {
            advance();
            mMain.removeCallbacks(mTick);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        advance();
        cancel();
        if (mState != idle) {
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        cancel();
        mSource = null;
        mDuration = 0;
        mPosition = 0;
        setState(idle);
    }

    @Override
    public void release() {
        reset();
        mOnPrepared = null;
        mOnCompletion = null;
        mOnError = null;
        mOnInfo = null;
        mOnLoading = null;
        mOnStateChanged = null;
        mOnSeekComplete = null;
        mOnRenderingStart = null;
        mDisplay = null;
        mSurface = null;
    }

    /** Drops pending loads and position updates. */
    private void cancel() {
        mGeneration++;
        mMain.removeCallbacks(mTick);
    }

    @Override
    public void seekTo(long positionMs) {
        if (mDuration <= 0) {
            return;
        }
        advance();
        mPosition = Math.max(0, Math.min(positionMs, mDuration));
        if (mState == completion) {
            setState(paused);
        }
        info(InfoCode.CurrentPosition, mPosition);
        if (mOnSeekComplete != null) {
            mOnSeekComplete.onSeekComplete();
        }
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public int getPlayerState() {
        return mState;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed > 0) {
            advance();
            mSpeed = speed;
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    @Override
    public boolean isLoop() {
        return mLoop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    /**
     * The mode is only kept for getScaleMode and changes no output here, unlike the SDK, which
     * scales the video in the view by it.
     */
    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    /**
     * The holder and surface set here are only kept until release() and nothing is drawn onto
     * them, whereas the SDK renders the video there.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    @Override
    public void redraw() {
    }

    @Override
    public PlayerConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) {
            mConfig = config;
        }
    }

    /**
     * The cache config is stored but never read, so nothing is cached, unlike the SDK, which
     * caches played media when the config enables it.
     */
    @Override
    public void setCacheConfig(CacheConfig cacheConfig) {
        mCacheConfig = cacheConfig;
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            if (mOnStateChanged != null) {
                mOnStateChanged.onStateChanged(state);
            }
        }
    }

    private void info(InfoCode code, long value) {
        if (mOnInfo != null) {
            mOnInfo.onInfo(new InfoBean(code, value));
        }
    }

    private void fail(ErrorCode code, String message) {
        cancel();
        setState(error);
        if (mOnError != null) {
            mOnError.onError(new ErrorInfo(code, message));
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfo = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        mOnLoading = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChanged = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        mOnRenderingStart = listener;
    }
}
