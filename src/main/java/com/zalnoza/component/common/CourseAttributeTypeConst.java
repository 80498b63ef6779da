/*
 * Defines six course attribute codes, numbered 1 through 6, and turns a code into its display
 * label.
 */
package com.zalnoza.component.common;

public class CourseAttributeTypeConst {
    public static final int VIDEO = 1;
    public static final int LIVE = 2;
    public static final int CLAZZ = 3;
    public static final int FACE = 4;
    public static final int PLAN = 5;
    public static final int COURSE = 6;

    /**
     * A code outside 1–6, such as 0 or 7, matches no case and returns the empty string instead of
     * failing.
     */
    public static String getType(int typeId) {
        String type = "";
        switch (typeId) {
            case VIDEO:
                type = "视频";
                break;
            case LIVE:
                type = "直播";
                break;
            case CLAZZ:
                type = "课程班";
                break;
            case FACE:
                type = "面授班";
                break;
            case PLAN:
                type = "课程计划";
                break;
            case COURSE:
                type = "专项课";
                break;
        }
        return type;
    }

}
