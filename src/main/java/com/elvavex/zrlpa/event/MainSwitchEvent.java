/*
 * Carries one int position set by the constructor, publicly writable.
 */
package com.elvavex.zrlpa.event;

public class MainSwitchEvent {
    public MainSwitchEvent(int position){
        this.position = position;
    }
    public int position;
}
