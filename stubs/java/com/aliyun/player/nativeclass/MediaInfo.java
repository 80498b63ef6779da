// Stand-in for com.aliyun.player.nativeclass.MediaInfo (Aliyun player SDK, not served): a media
// item prepared for download and its tracks.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final String mVideoId;
    private final String mTitle;
    private final List<TrackInfo> mTrackInfos;

    public MediaInfo(String videoId, String title, List<TrackInfo> trackInfos) {
        mVideoId = videoId;
        mTitle = title;
        mTrackInfos = new ArrayList<>(trackInfos);
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<TrackInfo> getTrackInfos() {
        return mTrackInfos;
    }
}
