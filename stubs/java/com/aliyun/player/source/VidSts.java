// Stand-in for com.aliyun.player.source.VidSts (Aliyun player SDK, not served): a VOD video id
// with temporary STS credentials.
package com.aliyun.player.source;

public class VidSts extends VidSourceBase {

    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;

    public String getAccessKeyId() {
        return mAccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        mAccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return mAccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        mAccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
    }
}
