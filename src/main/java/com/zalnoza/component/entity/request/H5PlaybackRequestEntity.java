package com.zalnoza.component.entity.request;

/**
 * Asks for the web page that plays a finished live lesson (/app/course/live/play/url).
 */
public class H5PlaybackRequestEntity {
    private int resourceId;
    private int sourceType;
    private int sourceId;
    private String userId;

    public H5PlaybackRequestEntity(int resourceId, int sourceType, int sourceId, String userId) {
        this.resourceId = resourceId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.userId = userId;
    }
}
