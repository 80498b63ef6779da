/*
 * Product type codes 1 to 8 with no conversion method. Code 4 is named OFFLINE_CLASS here, while
 * PaymentTypeConst calls it FACE_TO_FACE.
 */
package com.elvavex.zrlpa.common;

public class ProductTypeConst {
    //视频课
    public static final int VIDEO = 1;
    //直播课
    public static final int LIVE = 2;

    //课程班
    public static final int COURSE_CLASS = 3;
    //面授
    public static final int OFFLINE_CLASS = 4;
    //计划
    public static final int COURSE_PLAN = 5;
    //模拟考试
    public static final int EXAMINATION = 6;
    //题库
    public static final int QUESTION = 7;
    //图书
    public static final int BOOK = 8;

}
