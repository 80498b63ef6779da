package com.elvavex.zrlpa.function.live.polyv.back;

import android.text.TextUtils;

import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvCommonVideoHelper;
import com.elvavex.zrlpa.function.live.polyv.common.PolyvLiveMediaController;
import com.elvavex.zrlpa.function.live.polyv.ppt.PolyvPPTItem;

/**
 * The playback page's player: plays the playback video and tells the page where it is (seconds for
 * notes and study records, milliseconds to come back to after a network change).
 */
public class PolyvPlaybackVideoHelper extends PolyvCommonVideoHelper {
    private final PolyvPlaybackVideoItem item;
    private String videoId;

    public PolyvPlaybackVideoHelper(PolyvPlaybackVideoItem item, PolyvPPTItem<PolyvLiveMediaController> pptItem) {
        super(item, pptItem);
        this.item = item;
    }

    @Override
    public MyPolyvPlaybackVideoView getVideoView() {
        return item.getVideoView();
    }

    /** Playback without slides has no video/PPT switch. */
    public void resetView(boolean isNormalLivePlayBack) {
        initConfig(isNormalLivePlayBack);
    }

    public void startPlay(String channelId, String userId, String viewerId, String viewerName, String videoId, int videoListType) {
        this.videoId = videoId;
        if (TextUtils.isEmpty(nickName)) nickName = viewerName;
        getVideoView().playByMode(videoId, channelId);
    }

    public String getVideoId() {
        return videoId;
    }

    /** Position in seconds. */
    public int getCurrentPosition() {
        return getVideoView().getCurrentPosition() / 1000;
    }

    public int getCurrentPositionByMs() {
        return getVideoView().getCurrentPosition();
    }
}
