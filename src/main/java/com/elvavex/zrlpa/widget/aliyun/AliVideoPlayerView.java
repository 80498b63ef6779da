/*
 * Wraps an AliPlayer in a black frame that stacks a SurfaceView for the picture, a cover image,
 * the controls and a centred tip. Setting a source stores it in mSource and posts one
 * prepareSource run, which stops the player, hands it the source and prepares with the auto-play
 * flag current at that moment. The player's callbacks keep mState and mCurrentPosition in step and
 * update the controls before passing events on to the listener set for each. Taps on the controls
 * come back through ControlView.Listener and mostly go on to ReTryOnListener.
 */
package com.elvavex.zrlpa.widget.aliyun;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;

/**
 * Video player view on the Aliyun player: the picture, a cover image until playback starts, the
 * controls (ControlView) and a tip to replay after the end or retry after an error. The screen
 * hands it a source (setLocalSource for an address or a downloaded file, setAuthInfo for a video
 * id with its play auth), which it prepares at once, and hears the player's events through the
 * listeners it sets; the buttons of the controls reach it through ReTryOnListener.
 */
public class AliVideoPlayerView extends FrameLayout {

    /** Milliseconds that onLastStep and onNextStep move the position by. */
    private static final int STEP_MS = 10_000;

    /**
     * Created once with the application context, and released in onDestroy; it draws only while
     * the surface exists, as the holder callback arranges.
     */
    private final AliPlayer mPlayer;
    private final ImageView mCover;
    private final ControlView mControlView;
    private final TextView mTips;

    /**
     * The last address given, kept apart from mSource so prepareLocalSource can switch back to it
     * after a video id source was played.
     */
    private UrlSource mUrlSource;
    private VidAuth mVidAuth;
    /**
     * What prepareSource hands to the player, either mUrlSource or mVidAuth; while it is null a
     * posted prepare does nothing.
     */
    private Object mSource;
    /**
     * Mirrors the player's last reported state; start, onResume, isPlaying and the play button
     * read it instead of asking the player.
     */
    private int mState = IPlayer.idle;
    /**
     * Milliseconds, fed by position reports, by completion (set to the duration) and by
     * setVideoPosition; the step buttons count from it.
     */
    private long mCurrentPosition;
    /**
     * Handed to the player at each prepare. start and the tip tap set it true so the prepared
     * source begins playing, and onResume restarts a paused player only when it is set.
     */
    private boolean mAutoPlay;
    /**
     * True from a seek started by the seek bar or a step button until the next seek completes, so
     * only those completions reach mOnSeekCompleteListener.
     */
    private boolean mUserSeeking;
    /**
     * Set by an HTTP 4xx error on a VidAuth source; the next tip tap then asks the screen for a
     * new play auth instead of preparing the old one.
     */
    private boolean mAuthExpired;
    private boolean mFaceChecked;
    /**
     * Starts as Small, in portrait; the back and switch-screen taps decide from it.
     */
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;

    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnErrorListener mOnErrorListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnStateChangedListener mOnStateChangedListener;
    private IPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private LoadingStatusListener mLoadingStatusListener;
    private ReTryOnListener mReTryOnListener;

    /**
     * A single Runnable instance, so removeCallbacks in reTry, stop and onDestroy can drop a
     * prepare that is still posted.
     */
    private final Runnable mPrepare = this::prepareSource;

    public AliVideoPlayerView(Context context) {
        this(context, null);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        // Children stack in the order they are added: picture at the bottom, then the cover, the
        // controls, and the tip on top of them all.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTips = new TextView(context);
        mTips.setTextColor(Color.WHITE);
        mTips.setBackgroundColor(0x99000000);
        // 12 dp in pixels, for example 36 px at density 3, used at the sides with half of it above
        // and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mTips.setPadding(pad, pad / 2, pad, pad / 2);
        mTips.setVisibility(GONE);
        mTips.setOnClickListener(v -> onTipsClick());
        addView(mTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The player can draw only once the surface exists, and it is detached again when the
        // surface goes; surfaceChanged asks for a repaint at the new size.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mPlayer.setDisplay(null);
            }
        });
        // Listeners are attached only after mPlayer is assigned, since their lambdas call it.
        initPlayerListeners();
        initControls();
    }

    private void initPlayerListeners() {
        // Hides a leftover replay or error tip and sizes the seek bar from the duration before the
        // screen hears of it.
        mPlayer.setOnPreparedListener(() -> {
            mTips.setVisibility(GONE);
            mControlView.setDuration(mPlayer.getDuration());
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
        });
        mPlayer.setOnCompletionListener(() -> {
            // The position is pinned at the duration so the seek bar and time show the end, and
            // the replay tip then invites a tap.
            mCurrentPosition = mPlayer.getDuration();
            mControlView.setPosition(mCurrentPosition);
            showTips("重新播放");
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        });
        mPlayer.setOnErrorListener(errorInfo -> {
            // Recomputed on each error, so a later error of another kind clears a stale flag.
            // ERROR_NETWORK_HTTP_4XX on a VidAuth source sets it; the same code on a UrlSource
            // does not.
            mAuthExpired = mSource instanceof VidAuth && errorInfo.getCode() == ErrorCode.ERROR_NETWORK_HTTP_4XX;
            showTips("播放出错，点击重试");
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(errorInfo);
            }
        });
        mPlayer.setOnInfoListener(infoBean -> {
            // Only position reports are used, and other info codes are dropped; the extra value is
            // taken as milliseconds, as the controls format it.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                mCurrentPosition = infoBean.getExtraValue();
                mControlView.setPosition(mCurrentPosition);
            }
        });
        mPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (mLoadingStatusListener != null) {
                    mLoadingStatusListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                if (mLoadingStatusListener != null) {
                    mLoadingStatusListener.onLoadingProgress(percent, netSpeed);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (mLoadingStatusListener != null) {
                    mLoadingStatusListener.onLoadingEnd();
                }
            }
        });
        mPlayer.setOnStateChangedListener(newState -> {
            // The only place mState changes; the play button's text follows it.
            mState = newState;
            mControlView.setPlaying(newState == IPlayer.started);
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(newState);
            }
        });
        mPlayer.setOnRenderingStartListener(() -> {
            // The cover stays up until the first frame draws, and is hidden until setCoverUri
            // shows it again.
            mCover.setVisibility(GONE);
            if (mOnFirstFrameStartListener != null) {
                mOnFirstFrameStartListener.onRenderingStart();
            }
        });
        mPlayer.setOnSeekCompleteListener(() -> {
            // Seeks from setVideoPosition leave the flag false, so their completion is not passed
            // on.
            if (mUserSeeking) {
                mUserSeeking = false;
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    private void initControls() {
        mControlView.setListener(new ControlView.Listener() {
            @Override
            public void onBackClick() {
                // In full screen, a back listener set by the screen takes the tap alone. Without
                // one, full screen first drops to small and portrait, and the screen still gets
                // onBack.
                ControlView.OnBackClickListener screenBack = mControlView.getOnBackClickListener();
                if (mScreenMode == AliyunScreenMode.Full && screenBack != null) {
                    screenBack.onClick();
                    return;
                }
                if (mScreenMode == AliyunScreenMode.Full) {
                    changeScreenMode(AliyunScreenMode.Small, false);
                }
                if (mReTryOnListener != null) {
                    mReTryOnListener.onBack();
                }
            }

            @Override
            public void onShareClick() {
                if (mReTryOnListener != null) {
                    mReTryOnListener.onShareClick();
                }
            }

            @Override
            public void onSettingClick() {
                if (mReTryOnListener != null) {
                    mReTryOnListener.turnToSetting();
                }
            }

            @Override
            public void onPlayClick() {
                int newState;
                // Decides from the cached state: any state other than started leads to start,
                // which re-prepares from idle, stopped or error. The listener is told the intended
                // state, not one the player has confirmed.
                if (mState == IPlayer.started) {
                    pause();
                    newState = IPlayer.paused;
                } else {
                    start();
                    newState = IPlayer.started;
                }
                if (mOnPlayStateBtnClickListener != null) {
                    mOnPlayStateBtnClickListener.onPlayBtnClick(newState);
                }
            }

            @Override
            public void onSpeedClick() {
                if (mReTryOnListener != null) {
                    mReTryOnListener.speedChecked();
                }
            }

            @Override
            public void onNextClick() {
                if (mReTryOnListener != null) {
                    mReTryOnListener.onPlayNextBtnClick();
                }
            }

            @Override
            public void onSwitchScreenClick() {
                // Toggles the mode; entering full screen always asks for normal landscape, not
                // reverse.
                changeScreenMode(mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false);
            }

            @Override
            public void onSeek(int positionMs) {
                // The value is in milliseconds because setDuration makes the seek bar's maximum
                // the duration in milliseconds.
                userSeekTo(positionMs);
            }
        });
    }

    private void showTips(String text) {
        mTips.setText(text);
        mTips.setVisibility(VISIBLE);
    }

    /** Replay after the end, retry after an error; an expired play auth asks the screen for a new one. */
    private void onTipsClick() {
        mTips.setVisibility(GONE);
        // The held auth would be refused again, so nothing is prepared here. The flag is cleared
        // so that the next tap retries normally.
        if (mAuthExpired && mReTryOnListener != null) {
            mAuthExpired = false;
            mReTryOnListener.onRefreshSts();
            return;
        }
        if (mReTryOnListener != null) {
            mReTryOnListener.onReTry();
        }
        // A retry always plays on its own once prepared, whatever setAutoPlay said before.
        mAutoPlay = true;
        reTry();
    }

    /**
     * Shared by the seek bar and the step buttons. The start listener hears of the seek before the
     * player is asked to make it.
     */
    private void userSeekTo(int positionMs) {
        if (mOnSeekStartListener != null) {
            mOnSeekStartListener.onSeekStart(positionMs);
        }
        mUserSeeking = true;
        mPlayer.seekTo(positionMs);
    }

    /**
     * Runs from the posted mPrepare. The player is stopped first so it accepts a new data source
     * whatever state it is in.
     */
    private void prepareSource() {
        if (mSource == null) {
            return;
        }
        mTips.setVisibility(GONE);
        mPlayer.stop();
        // Any source that is not a VidAuth is taken as a UrlSource; only the setters and prepare
        // methods below assign mSource.
        if (mSource instanceof VidAuth) {
            mPlayer.setDataSource((VidAuth) mSource);
        } else {
            mPlayer.setDataSource((UrlSource) mSource);
        }
        mPlayer.setAutoPlay(mAutoPlay);
        mPlayer.prepare();
    }

    // ---- sources ----

    /** Plays an address or a downloaded file: prepares it at once. */
    public void setLocalSource(UrlSource urlSource) {
        mUrlSource = urlSource;
        mSource = urlSource;
        reTry();
    }

    /** Plays a video id with its play auth: prepares it at once. */
    public void setAuthInfo(VidAuth vidAuth) {
        mVidAuth = vidAuth;
        mSource = vidAuth;
        reTry();
    }

    /** Prepares the held address again. */
    public void prepareLocalSource() {
        if (mUrlSource != null) {
            mSource = mUrlSource;
            reTry();
        }
    }

    /** Prepares the held video id and play auth again. */
    public void prepareAuth() {
        if (mVidAuth != null) {
            mSource = mVidAuth;
            reTry();
        }
    }

    /** Prepares the current source again; several calls in one pass of the main loop prepare once. */
    public void reTry() {
        // Removing a pending prepare before posting keeps it to one run. For example, setAuthInfo
        // followed by start in the same pass leaves a single prepare, and that prepare reads
        // mAutoPlay as true.
        removeCallbacks(mPrepare);
        post(mPrepare);
    }

    // ---- playback ----

    public void start() {
        // From these states the player needs a fresh prepare before it can play, so the source is
        // prepared again with auto-play on.
        if (mState == IPlayer.idle || mState == IPlayer.stopped || mState == IPlayer.error) {
            mAutoPlay = true;
            reTry();
        } else {
            mPlayer.start();
        }
    }

    public void pause() {
        mPlayer.pause();
    }

    public void stop() {
        // Cancels a posted prepare so that a source set just before does not begin loading after
        // the stop.
        removeCallbacks(mPrepare);
        mPlayer.stop();
    }

    public void onResume() {
        // Restarts only a player that is paused while auto-play is set; any other state is left
        // alone.
        if (mState == IPlayer.paused && mAutoPlay) {
            mPlayer.start();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        // A posted prepare is cancelled first, since it would otherwise call into the released
        // player.
        removeCallbacks(mPrepare);
        mPlayer.release();
    }

    public boolean isPlaying() {
        return mState == IPlayer.started;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Also set on the player directly, so a source that is already prepared picks it up;
        // prepareSource sets it again on the next prepare.
        mPlayer.setAutoPlay(autoPlay);
    }

    /** Moves the position to the given millisecond (not a user seek: no seek listener is told). */
    public void setVideoPosition(int positionMs) {
        // The cached position and the controls are updated at once, without waiting for the
        // player's next position report.
        mCurrentPosition = positionMs;
        mPlayer.seekTo(positionMs);
        mControlView.setPosition(positionMs);
    }

    /** The position in milliseconds. */
    public long getmCurrentPosition() {
        return mCurrentPosition;
    }

    /** The position in whole seconds. */
    public int getCurrentPosition() {
        // Truncates: 59,999 ms gives 59.
        return (int) (mCurrentPosition / 1000);
    }

    public void onLastStep() {
        // Clamped at zero: from 4,000 ms it seeks to 0, and from 25,000 ms to 15,000.
        userSeekTo((int) Math.max(0, mCurrentPosition - STEP_MS));
    }

    public void onNextStep() {
        long duration = mPlayer.getDuration();
        // Clamped only when the duration is known (positive): at 95,000 of 100,000 it seeks to
        // 100,000, while with duration 0 it moves on 10 s unclamped.
        userSeekTo((int) (duration > 0 ? Math.min(duration, mCurrentPosition + STEP_MS) : mCurrentPosition + STEP_MS));
    }

    public void setSpeedStr(float speed, String speedStr) {
        mPlayer.setSpeed(speed);
        // The button shows the label, and the listener gets the nearest offered speed: 1.3 gives
        // OneQuartern, which is 0.05 away against 0.2 for OneHalf.
        mControlView.speed.setSpeed(speed, speedStr);
        if (mReTryOnListener != null) {
            mReTryOnListener.speedChange(AliSpeedView.SpeedValue.of(speed));
        }
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig config = new CacheConfig();
        config.mEnable = enable;
        config.mDir = saveDir;
        config.mMaxDurationS = maxDuration;
        // The size in megabytes is cast to int, so a value beyond Integer.MAX_VALUE does not fit;
        // maxDuration is in seconds.
        config.mMaxSizeMB = (int) maxSize;
        mPlayer.setCacheConfig(config);
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mPlayer.setConfig(config);
    }

    // ---- look ----

    public void setCoverUri(String uri) {
        // Shown before loading so it covers the picture again until the next first frame is drawn.
        mCover.setVisibility(VISIBLE);
        Glide.with(this).load(uri).into(mCover);
    }

    public void setResourceTitle(String title) {
        mControlView.setTitle(title);
    }

    public void setShowNextVideo(boolean show) {
        mControlView.updatePlayerNextShowOrGone(show);
    }

    /** Marks the source as a downloaded file: sharing it is not offered. */
    public void setDownLoadVideo(boolean downLoad) {
        mControlView.setShareBtnVisibility(!downLoad);
    }

    /** Records whether the viewer passed the face check (CheckFaceActivity's result). */
    public void setFaceChecked(boolean faceChecked) {
        mFaceChecked = faceChecked;
    }

    public ControlView getmControlView() {
        return mControlView;
    }

    /** Full screen turns the screen to landscape, small to portrait. */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        mScreenMode = mode;
        mControlView.setFullScreen(mode == AliyunScreenMode.Full);
        // Orientation is requested only when the view's context is itself an Activity; otherwise
        // only the button text changes.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == AliyunScreenMode.Full
                    ? (isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOnLoadingListener(LoadingStatusListener listener) {
        mLoadingStatusListener = listener;
    }

    public void setReTryOnListener(ReTryOnListener listener) {
        mReTryOnListener = listener;
    }

    /** A seek by the user starts, towards the given millisecond. */
    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    /** The play/pause button was tapped; the state it leads to (IPlayer.started or IPlayer.paused). */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface LoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    /** The taps on the player's tips and controls that the screen handles. */
    public interface ReTryOnListener {
        /** Replay or retry was tapped; the view prepares the source again. */
        void onReTry();

        /** The play auth was refused: the screen fetches a new one (setAuthInfo). */
        void onRefreshSts();

        void onTryView();

        void onShareClick();

        void onBack();

        void turnToSetting();

        void onPlayNextBtnClick();

        /** The speed button was tapped: the screen offers the speeds (setSpeedStr). */
        default void speedChecked() {
        }

        /** The speed was set to this one of the offered speeds. */
        default void speedChange(AliSpeedView.SpeedValue speedValue) {
        }

        default void onNote() {
        }

        default void onCheckFace() {
        }

        default void onQuestion() {
        }
    }
}
