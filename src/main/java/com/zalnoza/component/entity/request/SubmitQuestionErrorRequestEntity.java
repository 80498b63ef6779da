package com.zalnoza.component.entity.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of /app/question/error/add: an error report on a question, with the chosen error types
 * (codes 1-7), the user's words (bound two-way to the dialog's input) and the uploaded images.
 */
public class SubmitQuestionErrorRequestEntity {
    public int belongType;
    public int majorId;
    public String majorName;
    public int questionId;
    public List<Integer> errorTypeList = new ArrayList<>();
    public String errorContent;
    public List<String> errorImageList = new ArrayList<>();

    public SubmitQuestionErrorRequestEntity(int belongType, int majorId, String majorName, int questionId) {
        this.belongType = belongType;
        this.majorId = majorId;
        this.majorName = majorName;
        this.questionId = questionId;
    }
}
