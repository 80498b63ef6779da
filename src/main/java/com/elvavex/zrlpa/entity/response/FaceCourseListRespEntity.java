/*
 * Holds a face-to-face class timetable reply in private fields with getters and setters: a status
 * code, a message and a list of entries. Each entry names the course, its time as a string, the
 * lecturer and the lecturer's head picture.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Timetable of a face-to-face class.
 */
public class FaceCourseListRespEntity {
    private int code;
    private String msg;
    /**
     * Null until set, so callers of getData must check for null before looping.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }


    /**
     * One timetable row; all four fields are strings, so courseTime is kept as text and is not
     * parsed here.
     */
    public static class DataEntity {
        private String courseName;
        private String courseTime;
        private String lecturerName;
        private String lecturerHeadPic;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public void setLecturerHeadPic(String lecturerHeadPic) {
            this.lecturerHeadPic = lecturerHeadPic;
        }
    }
}
