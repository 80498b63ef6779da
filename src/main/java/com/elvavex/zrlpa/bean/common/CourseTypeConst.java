/*
 * Codes for public and major course types. getTypeName turns 1 or 2 into its display name and any
 * other code into an empty string.
 */
package com.elvavex.zrlpa.bean.common;

public class CourseTypeConst {
    //code：1 公需科目
    public static final int COURSE_TYPE_PUBLIC = 1;
    //code：2 专业科目
    public static final int COURSE_TYPE_MAJOR = 2;

    public static String getTypeName(int type) {
        String name ="";

        switch (type){
            case COURSE_TYPE_PUBLIC:
                name = "公需科目";
                break;
            case COURSE_TYPE_MAJOR:
                name = "专业科目";
                break;
            default:
                break;
        }
        return name;
    }
}
