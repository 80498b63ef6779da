package com.elvavex.zrlpa.entity.request;

/**
 * 余额账户详情请求参数
 */
public class MyAccountDetailRequestEntity {

  /**
   * 账变类型（-1 全部，1 收入，2 支出）
   */
  public int changeType;

  /**
   * 页码
   */
  public int pageNum;

  /**
   * 每页数量
   */
  public int pageSize;

}
