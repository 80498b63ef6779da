// Stand-in for com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO (Polyv live SDK, not
// served): the kind of a playback video; liveType 0 is a plain video playback, 1 one with slides.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
    private final String videoId;
    private final int liveType;

    public PolyvPlayBackVO(String videoId, int liveType) {
        this.videoId = videoId;
        this.liveType = liveType;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getLiveType() {
        return liveType;
    }
}
