/*
 * Holds the fields of one add-note request. The fields are private with setters only, so nothing
 * in the class reads them back; only whatever serializes the object does.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * A new note on a resource at a play position.
 */
public class AddNoteReqEntity {
    private String content;
    private int courseId;
    /**
     * Boxed Integer, unlike the other ids, so it can stay null, which an int field cannot.
     */
    private Integer majorId;
    private int sourceId;
    private String sourceName;
    private int notesType;
    private int playedPosition;
    private boolean shareFlag;

    public void setContent(String content) { this.content = content; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public void setMajorId(Integer majorId) { this.majorId = majorId; }
    public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public void setNotesType(int notesType) { this.notesType = notesType; }
    public void setPlayedPosition(int playedPosition) { this.playedPosition = playedPosition; }
    public void setShareFlag(boolean shareFlag) { this.shareFlag = shareFlag; }
}
