/*
 * Education level codes 1 to 8, with getEduDesc turning a code into a display label.
 */
package com.elvavex.zrlpa.common;

public class EducationConst {
    /**
     * 初中及以下
     */
    public static final int MIDDLE_SCHOOL_DEGREE = 1;
    /**
     * 高中
     */
    public static final int HIGH_SCHOOL_DEGREE = 2;
    /**
     * 专科
     */
    public static final int COLLEGE_DEGREE = 3;
    /**
     * 本科
     */
    public static final int BACHELOR_DEGREE = 4;
    /**
     * 研究生
     */
    public static final int MASTER_DEGREE = 5;
    /**
     * 博士
     */
    public static final int DOCTOR_DEGREE = 6;
    /**
     * 博士后
     */
    public static final int POST_DOCTOR_DEGREE = 7;
    /**
     * 其他
     */
    public static final int OTHER = 8;

    /**
     * Walks an if/else chain over 1 to 8 and returns the matching label. A value outside that
     * range, such as 0, keeps the initial prompt "选择学历". MIDDLE_SCHOOL_DEGREE yields the shorter
     * "初中" rather than its field comment's full text.
     */
    public static String getEduDesc(int eduType) {
        String str = "选择学历";
        if (eduType == MIDDLE_SCHOOL_DEGREE)
            str = "初中";
        else if (eduType == HIGH_SCHOOL_DEGREE)
            str = "高中";
        else if (eduType == COLLEGE_DEGREE)
            str = "专科";
        else if (eduType == BACHELOR_DEGREE)
            str = "本科";
        else if (eduType == MASTER_DEGREE)
            str = "研究生";
        else if (eduType == DOCTOR_DEGREE)
            str = "博士";
        else if (eduType == POST_DOCTOR_DEGREE)
            str = "博士后";
        else if (eduType == OTHER)
            str = "其他";

        return str;

    }

}
