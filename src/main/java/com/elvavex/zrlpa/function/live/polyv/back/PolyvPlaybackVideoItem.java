/*
 * Plugs a MyPolyvPlaybackVideoView into the shared video item by overriding its view factory; the
 * playback helper reads it back through item.getVideoView().
 */
package com.elvavex.zrlpa.function.live.polyv.back;

import android.content.Context;

import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoItem;

/**
 * The playback player with its loading image and controller.
 */
public class PolyvPlaybackVideoItem extends PolyvCommonVideoItem<MyPolyvPlaybackVideoView> {

    public PolyvPlaybackVideoItem(Context context) {
        super(context);
    }

    /**
     * Each call builds a new player view on the given context; no instance is reused.
     */
    @Override
    protected MyPolyvPlaybackVideoView createVideoView(Context context) {
        return new MyPolyvPlaybackVideoView(context);
    }
}
