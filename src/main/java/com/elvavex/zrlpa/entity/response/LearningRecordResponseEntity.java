/*
 * Holds a reply with a status code, message, success flag and a list of DataBean records, each
 * keyed by course, section and resource ids and names. All fields are public and have no
 * accessors.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class LearningRecordResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int courseId;
        public String courseName;
        public int sectionId;
        public String sectionName;
        public int resourceId;
        public int resourceAttributeType;
        public String resourceTitle;
        public int questionNum;
        public boolean completedFlag;
        public String recordTime;
        public int recordType;
        public int userExamPosition;

    }
}
