// Stand-in for com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
// (Polyv live SDK, not served). No stream is fetched or shown (a renderer is not rebuilt): the view
// keeps what it is given - what it plays, playing or paused, position, speed, volume - moves the
// position on the clock at the set speed while playing, and tells its listeners when playing
// starts or stops and when a play attempt fails.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public class PolyvCommonVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    public interface OnPlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    public interface OnPlayErrorListener {
        void onError(PolyvPlayError error);
    }

    /** What is being played: the channel's session for live, the video for playback. */
    public static class ModleVO {
        private final String channelId;
        private final String channelSessionId;

        public ModleVO(String channelId, String channelSessionId) {
            this.channelId = channelId;
            this.channelSessionId = channelSessionId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelSessionId() {
            return channelSessionId;
        }
    }

    private ModleVO modleVO;
    private boolean playing;
    private long positionMs;
    private long clockMs;
    private int durationMs;
    private float speed = 1f;
    private int volume = 100;
    private boolean released;
    private OnPlayStateListener playStateListener;
    private OnPlayErrorListener errorListener;

    public PolyvCommonVideoView(Context context) {
        super(context);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayStateListener(OnPlayStateListener l) {
        playStateListener = l;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener l) {
        errorListener = l;
    }

    /** Subclasses set what they play; a null model means nothing can play. */
    protected void setModleVO(ModleVO vo, int durationMs) {
        this.modleVO = vo;
        this.durationMs = durationMs;
        this.positionMs = 0;
        this.released = false;
    }

    public ModleVO getModleVO() {
        return modleVO;
    }

    protected void notifyPlayState(boolean playing) {
        if (playStateListener != null) playStateListener.onPlayStateChanged(playing);
    }

    protected void reportError(PolyvPlayError error) {
        if (errorListener != null) errorListener.onError(error);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            positionMs += (long) ((now - clockMs) * speed);
            if (durationMs > 0 && positionMs >= durationMs) {
                positionMs = durationMs;
                playing = false;
                if (playStateListener != null) playStateListener.onPlayStateChanged(false);
            }
        }
        clockMs = now;
    }

    @Override
    public void start() {
        if (released || modleVO == null || isPlaying()) return;
        advance();
        playing = true;
        if (playStateListener != null) playStateListener.onPlayStateChanged(true);
    }

    @Override
    public void pause() {
        if (!isPlaying()) return;
        advance();
        playing = false;
        if (playStateListener != null) playStateListener.onPlayStateChanged(false);
    }

    @Override
    public boolean isPlaying() {
        advance();
        return playing;
    }

    @Override
    public void seekTo(int ms) {
        advance();
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
    }

    @Override
    public int getCurrentPosition() {
        advance();
        return (int) positionMs;
    }

    @Override
    public int getDuration() {
        return durationMs;
    }

    public void setSpeed(float speed) {
        advance();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    /** Stops and forgets what was played. */
    public void release() {
        pause();
        released = true;
    }

    public void destroy() {
        release();
        modleVO = null;
        playStateListener = null;
        errorListener = null;
    }

    /**
     * Always 0 in this stub, because no stream is ever fetched, whereas a real player reports how
     * much of the media has buffered.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * Always 0 in this stub, which the MediaPlayerControl contract uses to signal an error or no
     * session, whereas a real player returns the audio session id of its player.
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
