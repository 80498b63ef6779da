package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * Body of /app/operate/feedback/add: the feedback kind, its text, a contact and uploaded image keys.
 */
public class FeedBackReqEntity {
    private int feedbackType;
    private String feedbackContent;
    private String contactMode;
    private List<String> imageList;

    public void setFeedbackType(int feedbackType) { this.feedbackType = feedbackType; }
    public void setFeedbackContent(String feedbackContent) { this.feedbackContent = feedbackContent; }
    public void setContactMode(String contactMode) { this.contactMode = contactMode; }
    public void setImageList(List<String> imageList) { this.imageList = imageList; }
}
