/*
 * Carries the user fields shared with web pages: a login flag, nickname, head image, token, user
 * id and major id, behind getters and setters. coursePlanId and majorName are public fields with
 * no accessors, so code reads and writes them directly.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * User data passed between the app and its web pages; login asks the app to sign in first.
 */
public class H5GetUserEntity {
    public int coursePlanId;
    public String majorName;
    /**
     * login starts false, the ints start at 0 and the strings at null until set.
     */
    private boolean login;
    private String nickname;
    private String headImg;
    private String token;
    private int userId;
    private int majorId;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }
}
