/*
 * Carries one int position given to the constructor, in a public field.
 */
package com.elvavex.zrlpa.event;

public class StudyChildrenRefreshEvent {

    public StudyChildrenRefreshEvent(int position){
        this.position = position;
    }

    public int position;
}
