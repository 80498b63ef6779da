package com.elvavex.zrlpa.entity.request;

/**
 * 登录请求参数
 */
public class LoginRequestEntity {

  /**
   * 密码
   */
  public String password;
  /**
   * 手机号码
   */
  public String phone;

  /**
   * 用户终端
   * 1  未知
   * 2  PC
   * 3  H5
   * 4  Wap
   * 5  PAD
   * 6  Android
   * 7  IOS
   * 8  小程序
   * 9  鸿蒙
   */
  public int userTerminalType;

}
