package com.elvavex.zrlpa.entity.request;

/**
 * 第三方登录
 * 手机号，获取验证码，返回验证登录信息
 */
public class ThirdLoginRequestEntity {

  /**
   * 用户三方对应平台标识
   */
  public String accessToken;

  /**
   * 用户终端唯一标识
   */
  public String terminalIdentity;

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
   * 用户终端
   * 1  PC
   * 2  PAD
   * 3  手机
   * 4  小程序
   */
  public int userTerminalType;

  /**
   * 用户唯一标识
   */
  public String unionId;

}
