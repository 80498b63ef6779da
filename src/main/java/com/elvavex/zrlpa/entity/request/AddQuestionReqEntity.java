package com.elvavex.zrlpa.entity.request;

/**
 * A question to the teachers about a lesson (/app/user/question/add). userQuestionType is 1 for a
 * video lesson and 2 for a live one; playedPosition is the second of the lesson it was asked at.
 */
public class AddQuestionReqEntity {
    private String content;
    private int courseId;
    private int sourceId;
    private int userQuestionType;
    private int playedPosition;

    public void setContent(String content) { this.content = content; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public void setSourceId(int sourceId) { this.sourceId = sourceId; }
    public void setUserQuestionType(int userQuestionType) { this.userQuestionType = userQuestionType; }
    public void setPlayedPosition(int playedPosition) { this.playedPosition = playedPosition; }
}
