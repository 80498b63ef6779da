/*
 * Holds a response envelope of code, msg and success around a list of course-class entries. Each
 * entry carries prices, counts, flags and a nested lecturer list. All fields are public and there
 * is no logic.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryCourseClassResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean{

        public int courseClassId;
        public String className;
        public double classPrice;
        public int saleType;
        public int courseNum;
        public int lessonNum;
        public int buyNum;
        public int classCourseType;
        public String posterKey;
        public String beginTime;
        public boolean buyFlag;
        public boolean auditionFlag;
        public double crossPrice;
        /**
         * Null when absent; read each lecturer's fields directly, since LecturerListBean has no
         * accessors.
         */
        public List<LecturerListBean> lecturerList;

        public static class LecturerListBean {

            public int lecturerId;
            public String lecturerName;
            public String lecturerHeadPic;
            public String lecturerDefaultPhoto;
            public String lecturerIntro;
        }
    }
}
