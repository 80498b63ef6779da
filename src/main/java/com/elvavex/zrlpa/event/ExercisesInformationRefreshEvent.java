/*
 * Holds one int position given to the constructor, readable and writable publicly.
 */
package com.elvavex.zrlpa.event;

public class ExercisesInformationRefreshEvent {

    public ExercisesInformationRefreshEvent(int position){
        this.position = position;
    }

    public int position;
}
