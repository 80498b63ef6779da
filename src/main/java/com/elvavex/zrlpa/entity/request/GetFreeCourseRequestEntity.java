package com.elvavex.zrlpa.entity.request;

/**
 * 领取免费课程
 */
public class GetFreeCourseRequestEntity {

    /**
     * 1 题库线下课，2 题库试听，3 线上课 ,4 课程试听
     */
    public int  productType;

    /**
     * 课程id
     */
    public int  productId;
}
