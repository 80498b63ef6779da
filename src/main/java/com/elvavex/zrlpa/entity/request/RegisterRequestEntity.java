package com.elvavex.zrlpa.entity.request;

/**
 * 通过手机跳转
 * 注册请求参数
 */
public class RegisterRequestEntity {

    /**
     * 手机号码
     */
    public String phone;


    /**
     * 验证码
     */
    public String smsCode;
    /**
     * 用户名
     */
    public String userName;

    /**
     * 真实姓名
     */
    public String name;

    /**
     * 注册设备类型 1 Wap  2 Android 3 IOS  4 鸿蒙
     */
    public int registerDeviceType;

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
     * 用户终端, 1 Pc 2 Pad 3 手机
     */
    public int userTerminalType;

    /**
     * 用户终端唯一标识
     */
    public String terminalIdentity;

    /**
     * Private and never reassigned here, so it stays true. It has no getter, so only a serialiser
     * that reads fields directly sends it.
     */
    private Boolean lpaUserFlag = true;
}
