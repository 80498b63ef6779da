package com.zalnoza.component.entity.request;

/**
 * Lives and study days between two dates ("yyyy-MM-dd"); queryDetailFlag asks for each live.
 */
public class StudyCalendarRequestEntity {
    public String startDate;
    public String endDate;
    public boolean queryDetailFlag;
}
