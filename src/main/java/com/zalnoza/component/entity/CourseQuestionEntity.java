/*
 * Holds one question-to-teacher item as filled from a reply. Only likesNumber and likeFlag have
 * setters, so a like toggled on screen can be updated in place while every other field stays as
 * received.
 */
package com.zalnoza.component.entity;

/**
 * A question a user asked the teacher, with the teacher's reply; pictures are comma-separated addresses.
 */
public class CourseQuestionEntity {
    private int userQuestionId;
    private int userId;
    private String nickName;
    private String avatarKey;
    private String content;
    private String questionPictures;
    private String sourceName;
    private String replyContent;
    private String replyPictures;
    private String createTime;
    /**
     * The count and likeFlag are separate fields; code that toggles a like must update both so the
     * number shown matches the flag.
     */
    private int likesNumber;
    private boolean likeFlag;

    public int getUserQuestionId() { return userQuestionId; }
    public int getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatarKey() { return avatarKey; }
    public String getContent() { return content; }
    public String getQuestionPictures() { return questionPictures; }
    public String getSourceName() { return sourceName; }
    public String getReplyContent() { return replyContent; }
    public String getReplyPictures() { return replyPictures; }
    public String getCreateTime() { return createTime; }
    public int getLikesNumber() { return likesNumber; }
    public void setLikesNumber(int likesNumber) { this.likesNumber = likesNumber; }
    public boolean isLikeFlag() { return likeFlag; }
    public void setLikeFlag(boolean likeFlag) { this.likeFlag = likeFlag; }
}
