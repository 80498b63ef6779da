package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * 答案提交详情
 * 课程id【courseId】：1、2、3、4、5接口都需要传
 * 试卷：
 * 1章节模拟、2考试详情、3历年真题皆需要传入参数 chapterId, 考试科目 subjectId、 专项：
 * 1、专项章节需要考试科目 subjectId
 * 2、专项专题需要传 专题id【total】
 */
public class SubmitPracticeResultRequestEntity {

  /**
   * Boxed Integer, so courseId and resourceId may be null, unlike dataId and belongType.
   */
  public Integer courseId;

  public Integer resourceId;

  /**
   * 当前考试的位置，当整体试卷收藏时需要
   */
  public int userExamPosition;
  /**
   * 数据id（章节id或模拟试卷id）
   */
  public int dataId;

  /**
   * Also boxed and nullable, unlike the int belongType below.
   */
  public Integer courseAttributeType;
  public Integer resourceAttributeType;

  /**
   * 1. 章节模拟，3.历年真题，4.专项权重，5.专项专题
   */
  public int belongType;

  /**
   * 答题记录列表
   */
  public List<RecordSubAddDTOListBean> recordSubAddDTOList;

  /**
   * One answered question. answerFlag defaults to false if never set.
   */
  public static class RecordSubAddDTOListBean {

    /**
     * 问题id
     */
    public int questionId;
    /**
     * 用户答案
     */
    public String userAnswer;
    /**
     * 答题用时（秒）
     */
    public int answerCostTime;
    /**
     * 回答是否正确
     */
    public boolean answerFlag;
  }
}
