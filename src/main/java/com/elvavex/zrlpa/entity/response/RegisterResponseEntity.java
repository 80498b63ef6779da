package com.elvavex.zrlpa.entity.response;

public class RegisterResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"userId":262,"fullName":"","avatarKey":null,"avatarUrl":null,"phone":"","token":"","userName":"","nickName":"","lastLoginIp":"192.168.1.200","lastLoginTime":"2019-10-28","disabledFlag":false,"gender":1,"schoolId":null,"bindSchoolFlag":false,"levelName":null}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    /**
     * User record returned on registration. In the sample, avatarKey, avatarUrl and levelName
     * arrive as null, so check them before use.
     */
    public static class DataBean {
        /**
         * userId : 262
         * fullName :
         * avatarKey : null
         * avatarUrl : null
         * phone :
         * token :
         * userName :
         * nickName :
         * lastLoginIp : 192.168.1.200
         * lastLoginTime : 2019-10-28
         * disabledFlag : false
         * gender : 1
         * schoolId : null
         * bindSchoolFlag : false
         * levelName : null
         */

        public int userId;
        public String fullName;
        public String avatarKey;
        public String avatarUrl;
        public String phone;
        public String token;
        public String userName;
        public String nickName;
        public String lastLoginIp;
        public String lastLoginTime;
        public boolean disabledFlag;
        public int gender;
        /**
         * Integer rather than int, so a null schoolId, as in the sample, stays null instead of
         * becoming 0. Unbox it only after a null check.
         */
        public Integer schoolId;
        public boolean bindSchoolFlag;
        public String levelName;
    }
}
