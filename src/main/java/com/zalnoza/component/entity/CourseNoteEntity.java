package com.zalnoza.component.entity;

/**
 * A note the user took on a lesson; shareFlag makes it visible to other learners.
 */
public class CourseNoteEntity {
    private int notesId;
    private String content;
    private String sourceName;
    private String createTime;
    private boolean shareFlag;
    private int likesNumber;

    public int getNotesId() { return notesId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getSourceName() { return sourceName; }
    public String getCreateTime() { return createTime; }
    public boolean isShareFlag() { return shareFlag; }
    public void setShareFlag(boolean shareFlag) { this.shareFlag = shareFlag; }
    public int getLikesNumber() { return likesNumber; }
}
