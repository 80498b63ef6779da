package com.elvavex.zrlpa.entity.request;

/**
 * Profile update payload. The fields are public and nothing here checks them, so callers must fill
 * them consistently.
 */
public class UserCenterRequestEntity {

    /**
     * 详细地址
     */
    public String address;
    /**
     * Region names go with the int codes province, city and district below. areaCode here is a
     * String.
     */
    public String cityName;
    public String districtName;
    public String provinceName;
    /**
     * 区域码
     */
    public String areaCode;

    /**
     * 头像路径
     */
    public String avatar;
    /**
     *头像路径key
     */
    public String avatarKey;

    /**
     * Birthday is sent as a String, and no format is enforced here.
     */
    public String birthday;
    /**
     * 用户名
     */
    public String nickName;

    /**
     * 真实姓名
     */
    public String fullName;

    /**
     * 用户性别
     * 0 未知，1 男 2 女 3 你懂得
     */
    public int gender;

    /**
     * 公司地址编码
     */
    public String companyAddressCode;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 公司类型
     */
    public Integer companyType;

    /**
     * 职位
     */
    public String job;
    /**
     * 备注（2 对应专程安全提醒）
     */
    public String remark;

    /**
     * （证件号码）
     */
    public String certificateNo;

    /**
     *（证件类型）
     * 1 身份证 2 军官证 3 护照
     */
    public String certificateType;

    /**
     * 默认证件
     */
    public String idCardNumber;


    /**
     *（证件号码2）
     */
    public String certificateNoTwo;

    /**
     * 电邮
     */
    public String email;

    /**
     * 用户手机号
     */
    public String phone;

    /**
     * 学历类型
     * 1 专科， 2 本科， 3 中职， 4 硕士， 5 其它
     */
    public int educationType;

    /**
     * 省份
     */
    public int province;
    /**
     * These are ints, so unset city and district go out as 0, unlike the nullable companyType.
     */
    public int city;
    public int district;

    /**
     * 用户类型
     * 4 个人用户，5 机构用户
     */
    public int userType ;
}
