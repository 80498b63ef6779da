package com.zalnoza.component.event;

/**
 * A question paper chosen in the video catalog; VideoCatalogFragment opens its practice or result.
 */
public class QuestionPaperEvent {

    public int questionPaperId;
    public boolean completedFlag;
    public int resourceId;
    public int resourceAttributeType;

    public QuestionPaperEvent(int questionPaperId, boolean completedFlag, int resourceId, int resourceAttributeType) {
        this.questionPaperId = questionPaperId;
        this.completedFlag = completedFlag;
        this.resourceId = resourceId;
        this.resourceAttributeType = resourceAttributeType;
    }
}
