// Stand-in for com.aliyun.player.source.VidSourceBase (Aliyun player SDK, not served): media
// given by a VOD video id rather than an address.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

public abstract class VidSourceBase {

    private String mVid;
    private String mTitle;
    private String mRegion;
    private String mCoverPath;
    private VidPlayerConfigGen mPlayConfig;

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        mVid = vid;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public VidPlayerConfigGen getPlayConfig() {
        return mPlayConfig;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        mPlayConfig = playConfig;
    }
}
