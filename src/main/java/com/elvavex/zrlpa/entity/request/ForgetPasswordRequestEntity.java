/*
 * Carries password, phone and SMS code as public strings, null until assigned.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 忘记密码请求参数
 */
public class ForgetPasswordRequestEntity {

  public String password;

  public String phone;

  public String smsCode;

}
