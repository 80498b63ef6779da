/*
 * Carries password, phone and SMS code as public strings, null until assigned.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 修改手机号
 */
public class UpdatePhoneRequestEntity {

    public String password;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 短信验证码
     */
    public String smsCode;
}
