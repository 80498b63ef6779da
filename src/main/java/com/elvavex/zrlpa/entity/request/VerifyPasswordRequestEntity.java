/*
 * Carries only a password string, which stays null until assigned.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 验证密码请求参数
 */
public class VerifyPasswordRequestEntity {

  public String password;

}
