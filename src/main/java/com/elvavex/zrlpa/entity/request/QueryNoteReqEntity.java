/*
 * Filter and paging fields for the note list query, set through setters only. An int field whose
 * setter is never called stays 0, and content stays null.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * Page of notes of a course or resource (0 ids mean all).
 */
public class QueryNoteReqEntity {
    private int courseId;
    private int majorId;
    private int sourceId;
    private int pageNum;
    private int pageSize;
    private String content;

    public void setCourseId(int courseId) { this.courseId = courseId; }
    public void setMajorId(int majorId) { this.majorId = majorId; }
    public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setContent(String content) { this.content = content; }
}
