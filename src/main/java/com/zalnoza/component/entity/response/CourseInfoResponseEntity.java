/*
 * Holds a course-detail response: an envelope of code, msg and success wrapping a single DataBean.
 * The DataBean carries course text, prices, purchase state, the current resource and a lecturer
 * list, all in public fields with no logic.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseInfoResponseEntity {

    public int code;
    public String msg;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        public String courseName;
        public String description;
        public String beginTime;
        public String coverKey;
        public int saleType;
        public double coursePrice;
        public boolean buyFlag;
        public double crossPrice;
        public String courseIntro;
        /**
         * These three fields together describe the current resource, and firstResourceFlag is a
         * separate boolean. The ints read 0 and the title reads null when absent.
         */
        public int currentResourceId;
        public int currentResourceAttributeType;
        public String currentResourceTitle;
        public boolean firstResourceFlag;

        public int courseId;
        public int majorId;
        public String majorName;
        public int offlineDay;
        public int outlineYear;
        public int playbackType;
        public int classCourseType;

        /**
         * Null when absent; each entry exposes public lecturer fields.
         */
        public List<CourseLecturerListBean> courseLecturerList;

        public static class CourseLecturerListBean {

            public int lecturerId;
            public String lecturerName;
            public String lecturerHeadPic;
            public String lecturerDefaultPhoto;
            public String lecturerIntro;

        }

    }
}
