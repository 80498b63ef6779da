package com.elvavex.zrlpa.entity.request;

/**
 * 随机考试-
 */
public class RandomExamRequestEntity {

    /**
     * 科目id
     */
    public int subjectId;

    /**
     * 科目枚举
     * 1,真题按每门科目
     * 2,摸底和模拟试卷  暂时都为2
     */
    public int examinationType;

}
