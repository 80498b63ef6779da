package com.elvavex.zrlpa.entity.request;

import java.io.Serializable;

/**
 * 所有第三方
 * 注册请求参数(该注册就是代表可登录应用)
 */
public class ThirdRegisterRequestEntity implements Serializable {

    /**
     * 手机号
     */
    public String phone;

    /**
     * 用户终端
     * 1:未知
     * 2:PC
     * 3:H5
     * 4:Wap
     * 5:PAD
     * 6:Android
     * 7:IOS
     * 8:小程序
     * 9:鸿蒙
     *
     */
    public int userTerminalType;

    /**
     * 验证码
     */
    public String smsCode;


    /**
     * 用户三方唯一id
     */
    public String unionId;
    /**
     * 用户三方头像
     */
    public String avatar;
    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 用户tap邮箱
     */
    public String email;
    /**
     * 用户三方类型
     * 0,未知
     * 1,微信
     * 2,qq
     * 3,微博
     * 4,Apple 登录
     * 6,App微信登录
     */
    public int thirdType;

    /**
     * 用户性别
     * 1 男 2 女 3 你懂得
     */
    public int gender;
    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 密码
     */
    public String password;

    /**
     * 用户终端唯一标识
     */
    public String terminalIdentity;

    /**
     * 注册设备类型 1 Wap  2 Android 3 IOS  4 鸿蒙
     */
    public int registerDeviceType;

    /**
     * Third-party access token, sent next to unionId. As a String it may stay null.
     */
    public String accessToken;



    /**
     * Public and boxed, so callers can change it or set it to null. The default true matches
     * RegisterRequestEntity.
     */
    public Boolean lpaUserFlag = true;

}
