package com.elvavex.zrlpa.entity.request;

/**
 * 考试-模拟试卷
 */
public class MockExamRequestEntity {

    /**
     * 科目枚举
     * 1,真题按每门科目
     * 2,摸底和模拟试卷
     * 4,只展示摸底卷
     */
    public int examinationType;

    /**
     * 页码
     */
    public int pageNum;

    /**
     * 每页数量
     */
    public int pageSize;

    /**
     * 专业id
     */
    public int majorId;

}
