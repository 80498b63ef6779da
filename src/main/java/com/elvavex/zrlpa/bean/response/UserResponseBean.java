/*
 * Wraps the outcome (code, msg) and the user record in data. The record carries the session token
 * and profile fields, and only some of those fields have getters.
 */
package com.elvavex.zrlpa.bean.response;

/**
 * Reply of login, SMS login and register: the user with the session token. DataBean is also what
 * UserUtils caches as the logged-in user.
 */
public class UserResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int userId;
        private String token;
        private String phone;
        private String userName;
        private String nickName;
        private String fullName;
        private int userType;
        private int gender;
        private String avatarKey;
        private String avatarUrl;
        private String levelName;
        private boolean bindSchoolFlag;
        /**
         * Integer rather than int, so a missing school id stays null instead of becoming 0; this
         * class gives it no getter.
         */
        private Integer schoolId;

        public int getUserId() { return userId; }
        public String getToken() { return token; }
        public String getPhone() { return phone; }
        /**
         * phone and userType are the only fields with setters, so they are the only ones that can
         * change on an already parsed record.
         */
        public void setPhone(String phone) { this.phone = phone; }
        public String getNickName() { return nickName; }
        public int getUserType() { return userType; }
        public void setUserType(int userType) { this.userType = userType; }
    }
}
