/*
 * Holds a reply with a status code, message, success flag and a DataBean of user profile fields,
 * including a token; all fields are public. schoolId is an Integer, so unlike the int fields it
 * can be null.
 */
package com.elvavex.zrlpa.entity.response;

public class LoginResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String avatarKey;
        public String avatarUrl;
        public boolean bindSchoolFlag;
        public boolean disabledFlag;
        public String fullName;
        public int gender;
        public String lastLoginTime;
        public String levelName;
        public String nickName;
        public String phone;
        public Integer schoolId;
        public String lastLoginIp;
        public String token;
        public int userId;
    }
}
