package com.zalnoza.component.event;

/**
 * The resource that now plays; the catalog highlights it. isClickTvLearn marks a play the user
 * started with the learn button, after which the catalog also posts the choice.
 */
public class PlayNextResourceEvent {

    private final int resourceId;
    public boolean isClickTvLearn;

    public PlayNextResourceEvent(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
