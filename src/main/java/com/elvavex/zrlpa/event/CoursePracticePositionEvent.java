/*
 * Carries one int position from the constructor in a public field.
 */
package com.elvavex.zrlpa.event;

public class CoursePracticePositionEvent {
    public CoursePracticePositionEvent(int position){
        this.position = position;
    }
    public int position;
}
