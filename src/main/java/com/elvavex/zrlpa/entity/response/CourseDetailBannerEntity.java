/*
 * Flat, mutable model for one banner page that puts a class's fields and a course's fields side by
 * side in one object, with courseType telling which set is meaningful. The other set keeps its
 * Java defaults of 0, false or null.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * One page of the plan detail banner: a class (courseType 1) or a course (courseType 2), made by CourseDetailPresenter.
 */
public class CourseDetailBannerEntity {
    public int courseType;
    public int courseClassId;
    public String className;
    public String classIntro;
    public int classCourseType;
    public int courseHours;
    public List<LecturerListBean> lecturerList;
    public int courseId;
    public String courseName;
    public String courseIntro;
    public int courseAttributeType;
    public int courseCount;
    public int lecturerId;
    public String stageName;
    public String headPicKey;
    public int outlineYear;
    public String beginTime;
    public boolean completedFlag;

    /**
     * Same four fields as the lecturer type in CourseDetailResponseEntity's class list, but it is
     * a distinct type, so values must be moved field by field.
     */
    public static class LecturerListBean {
        public int lecturerId;
        public String fullName;
        public String stageName;
        public String headPicUrl;
    }
}
