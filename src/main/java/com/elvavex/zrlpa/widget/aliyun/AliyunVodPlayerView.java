package com.elvavex.zrlpa.widget.aliyun;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The lesson video screen's player view: the same player as AliVideoPlayerView (sources,
 * controls, listeners), under the name that screen uses.
 */
public class AliyunVodPlayerView extends AliVideoPlayerView {

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
