/*
 * Study-progress report for one course resource within a course class: where playback reached, how
 * many seconds were studied and a key string, all held as plain properties.
 */
package com.elvavex.zrlpa.bean.request;

public class StudyRecordBean {

    private int courseResourceId;
    private int courseClassId;
    /**
     * Stored as given with no range check; 0 unless set.
     */
    private int playedPosition;
    /**
     * Separate from playedPosition: one records where playback stands, the other a count of
     * seconds studied.
     */
    private int studySeconds;
    /**
     * Passed through unchanged; null unless set.
     */
    private String playValidKey;
    public int getCourseResourceId() {
        return courseResourceId;
    }

    public void setCourseResourceId(int courseResourceId) {
        this.courseResourceId = courseResourceId;
    }

    public int getPlayedPosition() {
        return playedPosition;
    }

    public void setPlayedPosition(int playedPosition) {
        this.playedPosition = playedPosition;
    }

    public int getStudySeconds() {
        return studySeconds;
    }

    public void setStudySeconds(int studySeconds) {
        this.studySeconds = studySeconds;
    }

    public String getPlayValidKey() {
        return playValidKey;
    }

    public void setPlayValidKey(String playValidKey) {
        this.playValidKey = playValidKey;
    }

    public int getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(int courseClassId) {
        this.courseClassId = courseClassId;
    }
}
