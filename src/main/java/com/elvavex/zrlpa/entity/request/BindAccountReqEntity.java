package com.elvavex.zrlpa.entity.request;

/**
 * Body of /app/user/third/bind: the third-party account (1 QQ, 2 WeChat) to bind to the user.
 */
public class BindAccountReqEntity {
    private String accessToken;
    private String unionId;
    private int thirdType;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public void setThirdType(int thirdType) { this.thirdType = thirdType; }
}
