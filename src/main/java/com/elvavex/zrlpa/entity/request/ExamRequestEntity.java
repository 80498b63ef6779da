package com.elvavex.zrlpa.entity.request;

/**
 * Exam query keyed by belongType and dataId. Both default to 0 if unset.
 */
public class ExamRequestEntity {

  /**
   * 1、 摸底和模拟试卷 使用dataId
   * 2、 专项联系、历年真题那些 使用 chapterId
   */
  public int belongType;

  /**
   * 题库Id
   */
  public int dataId;

}
