/*
 * Mirrors the whole category course reply with public fields and no accessors. code and msg sit
 * beside data, which holds the page counters and the course items, and each item embeds its
 * lecturer. Readers access the fields directly, and any part the reply omits stays null or zero.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * One page of courses of the category screen.
 */
public class CategoryCourseFragmentResponseEntity {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public int pageNum;
        public int pages;
        public int total;
        public List<ListBean> list;


        public static class ListBean {
            public int courseId;
            public String courseName;
            public int courseAttributeType;
            public int saleType;
            /**
             * Both prices are doubles, so sums or differences of them carry binary rounding;
             * format them before display.
             */
            public double coursePrice;
            public double crossPrice;
            public boolean buyFlag;
            public int buyNum;
            public int lessonNum;
            public String outlineYear;
            public String beginTime;
            public LecturerBean lecturer;


            public static class LecturerBean {
                public int lecturerId;
                public String lecturerName;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
            }
        }
    }
}
