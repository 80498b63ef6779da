/*
 * Holds one int position set at construction, publicly readable and writable.
 */
package com.elvavex.zrlpa.event;

public class StudyRefreshEvent {

    public StudyRefreshEvent(int position) {
        this.position = position;
    }

    public int position;
}
