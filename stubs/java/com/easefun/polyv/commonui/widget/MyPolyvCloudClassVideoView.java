// Stand-in for com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView (Polyv live SDK's
// commonui, not served): the live player that stops while its page is in the background.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;

public class MyPolyvCloudClassVideoView extends PolyvCloudClassVideoView {
    private boolean playingBeforePause;

    public MyPolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public MyPolyvCloudClassVideoView(Context context, AttributeSet attrs) {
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
