/*
 * Course type codes 0 to 8, with getType giving each a display label.
 */
package com.elvavex.zrlpa.common;

public class CourseTypeConst {

    /**
     * ALL has no case in getType, so it falls back to that method's default label.
     */
    public static final int ALL = 0;
    /**
     * 基础
     */
    public static final int BASE = 1;
    /**
     * 冲刺
     */
    public static final int SPRING = 2;
    /**
     * 技能
     */
    public static final int PRACTICE = 3;
    /**
     * 应试
     */
    public static final int SKILL = 4;
    /**
     * 解题
     */
    public static final int INTENSIVE = 5;
    /**
     * 入门
     */
    public static final int BEGINNER = 6;
    /**
     * 考前
     */
    public static final int EXAM_BEFORE = 7;
    /**
     * 二试
     */
    public static final int EXAM_SECOND = 8;

    /**
     * str starts as "基础", so ALL (0) and any unlisted code get the same label as BASE (1); for
     * example, getType(0) and getType(9) both return "基础". EXAM_BEFORE and EXAM_SECOND return
     * longer labels than their field comments, "考前提分" and "二试突击".
     */
    public static String getType(int testType) {
        String str = "基础";
        switch (testType) {
            case BASE:
                str = "基础";
                break;
            case SPRING:
                str = "冲刺";
                break;
            case PRACTICE:
                str = "技能";
                break;
            case SKILL:
                str = "应试";
                break;
            case INTENSIVE:
                str = "解题";
                break;
            case BEGINNER:
                str = "入门";
                break;
            case EXAM_BEFORE:
                str = "考前提分";
                break;
            case EXAM_SECOND:
                str = "二试突击";
                break;
        }
        return str;
    }

}
