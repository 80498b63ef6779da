/*
 * Parses a course with its video directory. DataBean holds the course's name, cover key, progress
 * and the resource to resume. Each VideoDirectoryListBean is one video with its duration and watch
 * flags, and each HandoutList is a file attached to that video. Only the current-resource fields
 * have setters, so callers can move the resume point, for instance to a resource picked from the
 * directory, without building a new reply.
 */
package com.elvavex.zrlpa.bean.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of /app/course/class/course/directory/{classId}/{courseId}: a course and its video directory.
 */
public class CourseInfoResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String courseName;
        private String coverKey;
        /**
         * BigDecimal keeps the progress exactly as sent, instead of rounding it through a double.
         */
        private BigDecimal learnProgress;
        private List<VideoDirectoryListBean> videoDirectoryList;
        /**
         * An id the reply leaves out stays 0.
         */
        private int currentResourceId;
        private String currentResourceTitle;
        private boolean firstResourceFlag;

        public String getCourseName() { return courseName; }
        public String getCoverKey() { return coverKey; }
        public BigDecimal getLearnProgress() { return learnProgress; }
        public List<VideoDirectoryListBean> getVideoDirectoryList() { return videoDirectoryList; }
        public int getCurrentResourceId() { return currentResourceId; }
        /**
         * This setter and the title setter below are a pair, so the resume id and title can be
         * moved together to another resource.
         */
        public void setCurrentResourceId(int currentResourceId) { this.currentResourceId = currentResourceId; }
        public String getCurrentResourceTitle() { return currentResourceTitle; }
        public void setCurrentResourceTitle(String currentResourceTitle) { this.currentResourceTitle = currentResourceTitle; }
        public boolean isFirstResourceFlag() { return firstResourceFlag; }
        public void setFirstResourceFlag(boolean firstResourceFlag) { this.firstResourceFlag = firstResourceFlag; }

        public static class VideoDirectoryListBean {
            private int courseResourceId;
            private String courseResourceTitle;
            /**
             * An int taken as sent; its unit is not fixed in this class.
             */
            private int duration;
            private boolean completedFlag;
            private boolean lastWatchFlag;
            /**
             * Stays null unless the reply fills it, like any unset list field.
             */
            private List<HandoutList> handoutList;

            public int getCourseResourceId() { return courseResourceId; }
            public String getCourseResourceTitle() { return courseResourceTitle; }
            public int getDuration() { return duration; }
            public boolean isCompletedFlag() { return completedFlag; }
            public boolean isLastWatchFlag() { return lastWatchFlag; }
            public List<HandoutList> getHandoutList() { return handoutList; }

            public static class HandoutList {
                private String fileName;
                private String fileFormat;
                /**
                 * Size and format are strings as the server writes them, not numbers.
                 */
                private String fileSize;
                private String fileUrl;

                public String getFileName() { return fileName; }
                public String getFileFormat() { return fileFormat; }
                public String getFileSize() { return fileSize; }
                public String getFileUrl() { return fileUrl; }
            }
        }
    }
}
