/*
 * Defines three sale type codes and maps each one to a display label.
 */
package com.zalnoza.component.common;

public class CourseSaleTypeConst {
    public static final int COURSE_FRANCO = 1;
    public static final int COURSE_CHARGE = 2;
    public static final int COURSE_RECEIVE = 3;

    public static String getType(int courseType) {
        // The starting value equals the COURSE_FRANCO label, so an unknown code such as 0 reads
        // the same as a free course.
        String type = "免费";
        switch (courseType) {
            case COURSE_FRANCO:
                type = "免费";
                break;
            case COURSE_CHARGE:
                type = "收费课程";
                break;
            case COURSE_RECEIVE:
                type = "免费领取";
                break;
        }
        return type;
    }
}
