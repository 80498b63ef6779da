/*
 * Immutable message carrying one chosen lesson: its id, name, type, playback type, teacher name
 * and avatar, and live start and end times. All are set in the constructor and read back by the
 * getters.
 */
package com.zalnoza.component.event;

/**
 * A catalog lesson the user chose: the player, notes and questions switch to it.
 */
public class CourseChooseEvent {

    private final int resourceId;
    private final String resourceName;
    private final int resourceType;
    private final int playbackType;
    private final String teacherName;
    private final String teacherHeader;
    private final String liveStartTime;
    private final String liveEndTime;

    /**
     * Eight arguments in a fixed order, several sharing a type: resourceType and playbackType are
     * both ints, and the last four are all Strings, so swapped arguments still compile. No
     * argument is checked, so nulls pass straight through to the getters.
     */
    public CourseChooseEvent(int resourceId, String resourceName, int resourceType, int playbackType,
                             String teacherName, String teacherHeader, String liveStartTime, String liveEndTime) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.resourceType = resourceType;
        this.playbackType = playbackType;
        this.teacherName = teacherName;
        this.teacherHeader = teacherHeader;
        this.liveStartTime = liveStartTime;
        this.liveEndTime = liveEndTime;
    }

    public int getResourceId() { return resourceId; }
    public String getResourceName() { return resourceName; }
    public int getResourceType() { return resourceType; }
    public int getPlaybackType() { return playbackType; }
    public String getTeacherName() { return teacherName; }
    public String getTeacherHeader() { return teacherHeader; }
    public String getLiveStartTime() { return liveStartTime; }
    public String getLiveEndTime() { return liveEndTime; }
}
