package com.elvavex.zrlpa.entity.request;

/**
 * 排行榜请求参数
 */
public class RankingRequestEntity {

  /**
   * 1、 摸底和模拟试卷 使用dataId
   * 2、 专项联系、历年真题那些 使用 chapterId
   */
  public int belongType;

  /**
   * studyTaskId
   */
  public int dataId;

  /**
   * 展示名次
   * 0 - 不限
   * 300
   */
  public int showNum;

}
