package com.zalnoza.component.event;

/**
 * Posted when a practice restarts, so a paused live or playback player resumes.
 */
public class LiveStartEvent {

    public boolean start;

    public LiveStartEvent(boolean start) {
        this.start = start;
    }
}
