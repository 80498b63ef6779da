/*
 * Carries a group position and a class position, both set by the constructor and public.
 */
package com.elvavex.zrlpa.event;

public class ChooseCourseEvent {

    public ChooseCourseEvent(int groupPosition, int classPosition) {
        this.groupPosition = groupPosition;
        this.classPosition = classPosition;
    }

    public int groupPosition;
    public int classPosition;
}
