// Stand-in for com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView (Polyv live SDK,
// not served): the playback player. It takes the video id it is given and plays it (position,
// speed and pause are kept by PolyvCommonVideoView); an empty id is a play error. No video is
// fetched or shown.
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView {

    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playByMode(String videoId, String channelId) {
        if (videoId == null || videoId.isEmpty()) {
            reportError(new PolyvPlayError(PolyvPlayError.CODE_NO_VIDEO, "回放视频id为空", null, PolyvPlayError.PLAY_STAGE_MAIN));
            return;
        }
        setModleVO(new ModleVO(channelId, videoId), 0);
        start();
    }
}
