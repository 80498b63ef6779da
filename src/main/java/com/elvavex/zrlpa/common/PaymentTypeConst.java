/*
 * Payment type codes 1 to 8. Values 1 to 6 and 8 name the same kinds as in ProductTypeConst, while
 * 7 is LIBRARY here and QUESTION there.
 */
package com.elvavex.zrlpa.common;

public class PaymentTypeConst {
    public static final int VIDEO = 1;
    public static final int LIVE = 2;
    public static final int COURSE_CLASS = 3;
    public static final int FACE_TO_FACE = 4;  //面授
    public static final int COURSE_PLAN = 5; //课程计划
    public static final int EXAM = 6;  //试题
    public static final int LIBRARY = 7;
    public static final int BOOK = 8;
}
