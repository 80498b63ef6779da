package com.elvavex.zrlpa.entity.request;

/**
 * 短信登录请求参数
 */
public class LoginSmsRequestEntity {

    /**
     * 手机号码
     */
    public String phone;

    /**
     * 手机验证码
     */
    public String smsCode;
    /**
     * 用户终端
     * 1  PC
     * 2  PAD
     * 3  手机
     * 4  小程序
     */
    public int userTerminalType;
}
