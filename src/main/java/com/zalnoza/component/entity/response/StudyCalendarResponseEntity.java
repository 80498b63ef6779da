/*
 * Public-field reply of per-day entries, each with a date string, a has-lives flag, a count and
 * the list of live lessons. The flag, the count and the list's size are separate fields, and
 * nothing here keeps them in agreement.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Reply of the study calendar: per day, whether it has lives, and the lives themselves.
 */
public class StudyCalendarResponseEntity {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String liveDate;
        public boolean haveLiveCourseFlag;
        public int liveCourseCount;
        public List<LiveListBean> liveList;

        public static class LiveListBean {
            public int courseId;
            public int courseClassId;
            public int courseAttributeType;
            public int liveCourseResourceId;
            public String liveTitle;
            public String courseName;
            public String majorName;
            public String lecturerName;
            /**
             * Start and end stay strings; ordering or durations need parsing by the caller.
             */
            public String liveStartTime;
            public String liveEndTime;
            public int courseLiveType;
            public boolean completedFlag;
            public boolean remindFlag;
            public int saleType;
        }
    }
}
