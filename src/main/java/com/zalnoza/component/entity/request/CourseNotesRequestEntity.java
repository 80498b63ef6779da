package com.zalnoza.component.entity.request;

/**
 * Page of notes of a course, of one resource (sourceId) or the user's own (myOwn).
 */
public class CourseNotesRequestEntity {
    public int courseId;
    public int courseAttributeType;
    public Integer sourceId;
    public boolean myOwn;
    public boolean shareFlag;
    public int pageSize;
    public int pageNum;
}
