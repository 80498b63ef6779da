/*
 * Carries one course class id, given to the constructor and public.
 */
package com.elvavex.zrlpa.event;

public class CourseClassEvent {

    public CourseClassEvent(int courseClassId) {
        this.courseClassId = courseClassId;
    }

    public int courseClassId;
}
