package com.zalnoza.component.entity.request;

/**
 * Query by major.
 */
public class QuestionRecordRequestEntity {
    public int majorId;
}
