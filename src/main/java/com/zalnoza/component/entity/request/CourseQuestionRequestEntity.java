/*
 * Builds the query body through setters only, with no getters. content and the boxed courseId and
 * sourceId stay null until set, while the int and boolean fields start at 0 and false.
 */
package com.zalnoza.component.entity.request;

/**
 * Page of questions to the teacher: of a course or resource, or the user's own (myOwn).
 */
public class CourseQuestionRequestEntity {
    private String content;
    private int pageNum;
    private int pageSize;
    private boolean showFlag;
    private boolean myOwn;
    private boolean shareFlag;
    /**
     * The ids are boxed so they can stay null, which tells "no course or resource given" apart
     * from an id of 0.
     */
    private Integer courseId;
    private Integer sourceId;
    private int courseAttributeType;

    public void setContent(String content) { this.content = content; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setShowFlag(boolean showFlag) { this.showFlag = showFlag; }
    public void setMyOwn(boolean myOwn) { this.myOwn = myOwn; }
    public void setShareFlag(boolean shareFlag) { this.shareFlag = shareFlag; }
    public void setCourseId(Integer courseId) { this.courseId = courseId; }
    public void setSourceId(Integer sourceId) { this.sourceId = sourceId; }
    public void setCourseAttributeType(int courseAttributeType) { this.courseAttributeType = courseAttributeType; }
}
