/*
 * Holds the intent key "activityType" and two enums, FragmentType and ShowModel, whose constants
 * carry nothing beyond their names and ordinals.
 */
package com.elvavex.zrlpa.common;

public class CourseExerciseConst {
    public static final String ACTIVITY_TYPE = "activityType";


    public enum FragmentType {
        ERR,
        ALL,//空白题目
        FAVORITE,
        ALL_FULL_SCREEN
    }

    public enum ShowModel {
        SHOW_ALL,
        SHOW_COURSE,
        SHOW_QUESTION
    }
}
