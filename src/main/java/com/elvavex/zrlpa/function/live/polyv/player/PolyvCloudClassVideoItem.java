/*
 * Overlays a live video view with a no-stream picture, a tip line near the bottom and a
 * bullet-comment line at the top end. One main-looper Handler runs both timed jobs: a
 * once-a-second count-down that writes the tip, and a three-second timer that hides the comment
 * line. Each method that rewrites or hides the tip stops the count-down first, and destroy clears
 * all pending jobs.
 */
package com.elvavex.zrlpa.function.live.polyv.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The live player with what shows while there is no stream: the teacher's picture, a count-down to
 * the start time or "直播已结束", and a line for the latest bullet comment.
 */
public class PolyvCloudClassVideoItem extends PolyvCommonVideoItem<MyPolyvCloudClassVideoView> {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final ImageView noStreamImage;
    private final TextView tipText;
    private final TextView danmuText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideDanmu;
    /**
     * The pending count-down tick, or null when none is scheduled.
     */
    private Runnable countDown;

    public PolyvCloudClassVideoItem(Context context) {
        super(context);
        noStreamImage = new ImageView(context);
        noStreamImage.setVisibility(View.GONE);
        // 64 dp in pixels, e.g. 128 at density 2.0; it sizes the picture and also lifts the tip
        // that far above the bottom edge.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        // Index 1 needs at least one child already added by the parent constructor, or ViewGroup
        // throws; indices 1 to 3 stack the overlays in this order.
        addView(noStreamImage, 1, new LayoutParams(size, size, Gravity.CENTER));
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setVisibility(View.GONE);
        LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tipParams.bottomMargin = size;
        addView(tipText, 2, tipParams);
        danmuText = new TextView(context);
        danmuText.setTextColor(Color.WHITE);
        danmuText.setVisibility(View.GONE);
        addView(danmuText, 3, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        hideDanmu = () -> danmuText.setVisibility(View.GONE);
    }

    @Override
    protected MyPolyvCloudClassVideoView createVideoView(Context context) {
        return new MyPolyvCloudClassVideoView(context);
    }

    public void setNoStreamImage(String headPic, String photoUrl) {
        // headPic wins when non-empty; if both are empty the picture is shown with no new load and
        // keeps what it last held.
        String url = TextUtils.isEmpty(headPic) ? photoUrl : headPic;
        noStreamImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).into(noStreamImage);
    }

    public void hideNoStreamImage() {
        // Stop first, or a pending tick would make the tip visible again right after it is hidden.
        stopCountDown();
        noStreamImage.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
    }

    public void liveIsStop() {
        // Cancel the tick so it cannot overwrite the ended message a second later.
        stopCountDown();
        videoView.pause();
        noStreamImage.setVisibility(View.VISIBLE);
        tipText.setText("直播已结束");
        tipText.setVisibility(View.VISIBLE);
    }

    public CharSequence getTipText() {
        return tipText.getVisibility() == View.VISIBLE ? tipText.getText() : null;
    }

    public void startLiveTimeCountDown(String startTime) {
        startLiveTimeCountDown(startTime, DEFAULT_PATTERN);
    }

    /** Counts down to the start time each second; a time that cannot be read shows nothing. */
    public void startLiveTimeCountDown(String startTime, String pattern) {
        stopCountDown();
        final long start;
        try {
            // Parsed in the device's default time zone. A null input throws NullPointerException
            // and a non-matching one throws ParseException; both return with no count-down running
            // and the tip left as it was.
            start = new SimpleDateFormat(pattern, Locale.CHINA).parse(startTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return;
        }
        countDown = new Runnable() {
            @Override
            public void run() {
                // Recomputed from the clock on each tick, so late ticks don't accumulate error;
                // 900 ms left truncates to 0 and shows the start message.
                long left = (start - System.currentTimeMillis()) / 1000;
                tipText.setVisibility(View.VISIBLE);
                if (left <= 0) {
                    tipText.setText("直播即将开始");
                    countDown = null;
                    return;
                }
                // Example: 90061 s left shows 1天01:01:01.
                tipText.setText(String.format(Locale.CHINA, "距离开播：%d天%02d:%02d:%02d",
                        left / 86400, left % 86400 / 3600, left % 3600 / 60, left % 60));
                handler.postDelayed(this, 1000);
            }
        };
        // The first tick runs at once on the calling thread, so the tip appears without a
        // one-second gap.
        countDown.run();
    }

    private void stopCountDown() {
        if (countDown != null) handler.removeCallbacks(countDown);
        countDown = null;
    }

    void showDanmu(CharSequence text) {
        danmuText.setText(text);
        danmuText.setVisibility(View.VISIBLE);
        // Cancelling the old hide restarts the window: comments at 0 s and 2 s stay up until 5 s.
        handler.removeCallbacks(hideDanmu);
        handler.postDelayed(hideDanmu, 3000);
    }

    @Override
    public void destroy() {
        stopCountDown();
        // Also drops the pending comment hide.
        handler.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
