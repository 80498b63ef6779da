package com.elvavex.zrlpa.entity.request;

/**
 * Page of questions to the teacher of a course or resource; myOwn keeps the user's own.
 */
public class QueryAnswerReqEntity {
    private int courseId;
    private int sourceId;
    private boolean myOwn;
    private int pageNum;
    private int pageSize;

    public void setCourseId(int courseId) { this.courseId = courseId; }
    public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    public void setMyOwn(boolean myOwn) { this.myOwn = myOwn; }
    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
