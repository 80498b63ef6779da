// Stand-in for com.aliyun.player.source.VidAuth (Aliyun player SDK, not served): a VOD video id
// with its play auth.
package com.aliyun.player.source;

public class VidAuth extends VidSourceBase {

    private String mPlayAuth;

    public String getPlayAuth() {
        return mPlayAuth;
    }

    public void setPlayAuth(String playAuth) {
        mPlayAuth = playAuth;
    }
}
