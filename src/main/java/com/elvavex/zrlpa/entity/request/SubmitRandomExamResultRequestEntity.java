package com.elvavex.zrlpa.entity.request;

/**
 * 提交考试
 */
public class SubmitRandomExamResultRequestEntity {

    /**
     * 随机试卷主表id
     */
    public int recordId;

    /**
     * 答题用时（秒）
     */
    public int examUseTime;

    /**
     * 用户成绩
     */
    public int userScore;

}
