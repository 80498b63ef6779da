package com.elvavex.zrlpa.entity.request;

/**
 * 我的成绩
 */
public class RandomExamResultRequestEntity {

    /**
     * 1、 摸底和模拟试卷 使用dataId
     * 2、 专项联系、历年真题那些 使用 chapterId
     */
    public int belongType;

    /**
     * 成绩记录id
     */
    public int recordId;

}
