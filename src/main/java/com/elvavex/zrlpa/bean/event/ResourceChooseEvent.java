package com.elvavex.zrlpa.bean.event;

/**
 * A directory resource chosen in the course catalog; CourseInfoActivity plays it.
 */
public class ResourceChooseEvent {

    private final int resourceId;
    private final String resourceName;

    public ResourceChooseEvent(int resourceId, String resourceName) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }
}
