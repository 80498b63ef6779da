/*
 * Holds a user's full profile: the envelope wraps one DataBean with identity, avatar, contact,
 * location, certificate, audit, employer and major fields. All members are public with no logic,
 * so every value is exactly what was assigned. Majors reuse MajorItemEntity from another package,
 * and avatars are held as a list of string-to-string maps rather than a typed bean.
 */
package com.elvavex.zrlpa.entity.response;

import com.zalnoza.component.entity.response.MajorItemEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCenterResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"userId":35,"fullName":"","userType":0,"nickName":"","avatar":[{"avatarUrl":"","avatarKey":"e2af8571e3464ab58e8373ae364a7eaa.jpg"}],"avatarUrl":"","avatarKey":"e2af8571e3464ab58e8373ae364a7eaa.jpg","phone":"","gender":1,"educationType":3,"companyName":"评分","areaCode":"370100","address":"","province":37,"provinceName":"山东省","district":3701,"districtName":"济南市","city":370100,"cityName":"市辖区","certificateType":1,"certificateNo":"","certificateNoTwo":"","birthday":"2017-07-06","email":"","remark":"","auditStatus":3,"auditRemark":"","userMajor":[{"majorId":247,"majorName":"电力系统及其自动化","parentMajorId":36},{"majorId":249,"majorName":"高电压与绝缘技术 ","parentMajorId":36},{"majorId":151,"majorName":"电气工程及其自动化 ","parentMajorId":36}],"job":"","schoolName":"山东大学","companyAddress":"","companyAddressCode":"","companyType":3,"idCardNumber":""}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;


    public static class DataBean {
        /**
         * userId : 35
         * fullName :
         * userType : 0
         * nickName :
         * avatar : [{"avatarUrl":"","avatarKey":"e2af8571e3464ab58e8373ae364a7eaa.jpg"}]
         * avatarUrl :
         * avatarKey : e2af8571e3464ab58e8373ae364a7eaa.jpg
         * phone :
         * gender : 1
         * educationType : 3
         * companyName : 评分
         * areaCode : 370100
         * address :
         * province : 37
         * provinceName : 山东省
         * district : 3701
         * districtName : 济南市
         * city : 370100
         * cityName : 市辖区
         * certificateType : 1
         * certificateNo :
         * certificateNoTwo :
         * birthday : 2017-07-06
         * email :
         * remark :
         * auditStatus : 3
         * auditRemark :
         * userMajor : [{"majorId":247,"majorName":"电力系统及其自动化","parentMajorId":36},{"majorId":249,"majorName":"高电压与绝缘技术 ","parentMajorId":36},{"majorId":151,"majorName":"电气工程及其自动化 ","parentMajorId":36}]
         * job :
         * schoolName : 山东大学
         * companyAddress :
         * companyAddressCode :
         * companyType : 3
         * idCardNumber :
         */

        public int userId;
        public String fullName;
        public int userType;
        public String nickName;
        public String avatarUrl;
        public String avatarKey;
        /**
         * Declared as ArrayList rather than List, so anything assigned here must be that concrete
         * class or a subclass.
         */
        public ArrayList<MajorItemEntity> userMajor;
        public String phone;
        public int gender;
        public int educationType;
        public String companyName;
        /**
         * areaCode is a String while province, district and city are ints, so comparing them needs
         * a conversion.
         */
        public String areaCode;
        public String address;
        public int province;
        public String provinceName;
        public int district;
        public String districtName;
        public int city;
        public String cityName;
        public int certificateType;
        public String certificateNo;
        public String certificateNoTwo;
        /**
         * Raw text; nothing here parses or validates it.
         */
        public String birthday;
        public String email;
        public String remark;
        /**
         * A bare int code with no constants defined in this file.
         */
        public int auditStatus;
        public String auditRemark;
        public String job;
        public String schoolName;
        public String companyAddress;
        public String companyAddressCode;
        /**
         * Boxed Integer, unlike the other int fields, so it can be null; unboxing it to int when
         * null throws NullPointerException.
         */
        public Integer companyType;
        public String idCardNumber;
        /**
         * Each map is an untyped entry; in the sample it has avatarUrl and avatarKey keys, so
         * reads go by string key and HashMap.get returns null for a missing key.
         */
        public ArrayList<HashMap<String, String>> avatar;
    }
}
