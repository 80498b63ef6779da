package com.elvavex.zrlpa.entity.request;

/**
 * 提交考试
 */
public class SubmitExamResultRequestEntity {

    /**
     * 获分率所属类型（1、 摸底和模拟试卷 使用dataId，3、历年真题 使用recordId，10、 专项练习都使用subjectId）
     *
     */
    public int belongType;

    /**
     * 试卷主表id
     */
    public int dataId;

    /**
     * 答题用时（秒）
     */
    public int examUseTime;

    /**
     * 用户成绩
     */
    public int userScore;

}
