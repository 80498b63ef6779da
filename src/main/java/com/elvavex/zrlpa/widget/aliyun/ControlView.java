/*
 * Builds two translucent 40 dp bars in code and lays them at the top and bottom of the frame,
 * filled with text buttons, the speed view and a seek bar. Each tap goes to the single Listener,
 * except share, which goes first to an OnBackClickListener when one is set. The seek bar works in
 * milliseconds: setDuration sets its maximum and setPosition moves it. While the user drags it,
 * position updates are ignored, and only the release reports a seek.
 */
package com.elvavex.zrlpa.widget.aliyun;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The player's controls over the video: a top bar (back, title, share, settings) and a bottom bar
 * (play/pause, position, seek bar, duration, speed, next lesson, full screen). The player view
 * listens to them through {@link Listener}; the screen can take the back and share taps of the
 * full-screen mode with setOnBackClickListener.
 */
public class ControlView extends FrameLayout {

    final TextView back;
    final TextView title;
    final TextView share;
    final TextView setting;
    final TextView play;
    final TextView position;
    /**
     * Progress and maximum are both in milliseconds.
     */
    final SeekBar seekBar;
    final TextView duration;
    /**
     * Package-visible so the player view can set its label and AliyunVodPlayerView can replace its
     * click listener.
     */
    final AliSpeedView speed;
    final TextView next;
    final TextView switchScreen;

    private Listener mListener;
    private OnBackClickListener mOnBackClickListener;
    /**
     * True while a finger drags the seek bar, so playback reports do not pull the thumb back under
     * it.
     */
    private boolean mSeeking;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout top = bar(Gravity.TOP);
        back = button(top, "返回");
        title = button(top, "");
        title.setGravity(Gravity.CENTER_VERTICAL);
        ((LinearLayout.LayoutParams) title.getLayoutParams()).weight = 1;
        share = button(top, "分享");
        setting = button(top, "设置");

        LinearLayout bottom = bar(Gravity.BOTTOM);
        play = button(bottom, "播放");
        position = button(bottom, "00:00");
        seekBar = new SeekBar(context);
        // Zero width with weight 1 gives the seek bar all the room left between the position and
        // duration texts.
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        duration = button(bottom, "00:00");
        speed = new AliSpeedView(context);
        bottom.addView(speed, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        next = button(bottom, "下一节");
        switchScreen = button(bottom, "全屏");

        back.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBackClick();
            }
        });
        // Share prefers the screen's OnBackClickListener whenever one is set, in either screen
        // mode; the player view hears of it only otherwise.
        share.setOnClickListener(v -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onShareClick();
            } else if (mListener != null) {
                mListener.onShareClick();
            }
        });
        setting.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSettingClick();
            }
        });
        play.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPlayClick();
            }
        });
        speed.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSpeedClick();
            }
        });
        next.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onNextClick();
            }
        });
        switchScreen.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSwitchScreenClick();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only drags update the text live; programmatic progress from setPosition
                    // already sets the text itself.
                    position.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                mSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Cleared before reporting, so the player's next position report moves the bar
                // again.
                mSeeking = false;
                if (mListener != null) {
                    mListener.onSeek(bar.getProgress());
                }
            }
        });
    }

    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(0x66000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp in pixels, for example 120 px at density 3.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        return bar;
    }

    private TextView button(LinearLayout bar, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        bar.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Counts whole seconds, truncated, and shows hours only from 3600 s on: 59,999 ms gives 00:59,
     * and 3,725,000 ms gives 1:02:05.
     */
    static String format(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    void setListener(Listener listener) {
        mListener = listener;
    }

    OnBackClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    void setTitle(String text) {
        title.setText(text);
    }

    void setPlaying(boolean playing) {
        play.setText(playing ? "暂停" : "播放");
    }

    void setDuration(long ms) {
        // The maximum is the duration in milliseconds, cast to int, so progress values read
        // directly as positions.
        seekBar.setMax((int) ms);
        duration.setText(format(ms));
    }

    void setPosition(long ms) {
        // While a drag is in progress, updates are skipped, so the thumb and text stay where the
        // finger put them.
        if (!mSeeking) {
            seekBar.setProgress((int) ms);
            position.setText(format(ms));
        }
    }

    void setFullScreen(boolean full) {
        switchScreen.setText(full ? "退出全屏" : "全屏");
    }

    public void setShareBtnVisibility(boolean visible) {
        share.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSwitchScreenBtnVisibility(boolean visible) {
        switchScreen.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows or hides the next-lesson button. */
    public void updatePlayerNextShowOrGone(boolean show) {
        next.setVisibility(show ? VISIBLE : GONE);
    }

    /** Takes the back and share taps in full-screen mode instead of the player view. */
    public void setOnBackClickListener(OnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public interface OnBackClickListener {
        void onShareClick();

        void onClick();
    }

    /** The player view's side of the controls. */
    interface Listener {
        void onBackClick();

        void onShareClick();

        void onSettingClick();

        void onPlayClick();

        void onSpeedClick();

        void onNextClick();

        void onSwitchScreenClick();

        void onSeek(int positionMs);
    }
}
