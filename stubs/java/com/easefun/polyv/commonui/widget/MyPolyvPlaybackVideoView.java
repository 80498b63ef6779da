// Stand-in for com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView (Polyv live SDK's
// commonui, not served): the playback player that pauses while its page is in the background.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;

public class MyPolyvPlaybackVideoView extends PolyvPlaybackVideoView {
    private boolean playingBeforePause;

    public MyPolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public MyPolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
        playingBeforePause = isPlaying();
        pause();
    }

    public void onResume() {
        if (playingBeforePause) start();
        playingBeforePause = false;
    }
}
