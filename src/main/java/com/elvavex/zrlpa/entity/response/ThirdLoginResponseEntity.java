/*
 * Holds the user record returned after a third-party login: the envelope wraps one DataBean with
 * identity, contact, token, last-login and school-binding fields. Its shape matches
 * RegisterResponseEntity.DataBean except that it has no userName and schoolId is a String rather
 * than an Integer, so code handling both must convert schoolId.
 */
package com.elvavex.zrlpa.entity.response;

public class ThirdLoginResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"userId":257,"fullName":"","avatarKey":"","avatarUrl":"","phone":"","token":"","nickName":"","lastLoginIp":"192.168.1.200","lastLoginTime":"2019-05-08","disabledFlag":false,"gender":2,"schoolId":"","bindSchoolFlag":false,"levelName":""}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * userId : 257
         * fullName :
         * avatarKey :
         * avatarUrl :
         * phone :
         * token :
         * nickName :
         * lastLoginIp : 192.168.1.200
         * lastLoginTime : 2019-05-08
         * disabledFlag : false
         * gender : 2
         * schoolId :
         * bindSchoolFlag : false
         * levelName :
         */

        public int userId;
        public String fullName;
        public String avatarKey;
        public String avatarUrl;
        public String phone;
        public String token;
        public String nickName;
        public String lastLoginIp;
        public String lastLoginTime;
        /**
         * Primitive boolean, so it reads false whenever it is not assigned.
         */
        public boolean disabledFlag;
        public int gender;
        public String schoolId;
        public boolean bindSchoolFlag;
        public String levelName;
    }
}
