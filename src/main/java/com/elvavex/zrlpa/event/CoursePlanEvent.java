/*
 * Carries one child course type int, set at construction in a public field.
 */
package com.elvavex.zrlpa.event;

public class CoursePlanEvent {

    public CoursePlanEvent(int childCourseType) {
        this.childCourseType = childCourseType;
    }

    public int childCourseType;
}
