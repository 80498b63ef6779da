/*
 * Holds a class id, course type, outline year and a list of course category ids, each exposed
 * through a matching getter and setter.
 */
package com.elvavex.zrlpa.bean.request;

import java.util.List;

/**
 * @Description: 课程列表的请求参数
 */

public class QueryCourseListBean {

    private int courseClassId;
    /**
     * Boxed, unlike the other numbers, so it stays null until setCourseType runs; getCourseType
     * unboxes it to int, so the setter must be called before the getter.
     */
    private Integer courseType;
    private int outlineYear;
    /**
     * Null until set; the list is stored and returned as the same instance.
     */
    private List<Integer> courseCategoryList;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(int outlineYear) {
        this.outlineYear = outlineYear;
    }

    public List<Integer> getCourseCategoryList() {
        return courseCategoryList;
    }

    public void setCourseCategoryList(List<Integer> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
    }


    public int getCourseClassId() {
        return courseClassId;
    }

    public void setCourseClassId(int courseClassId) {
        this.courseClassId = courseClassId;
    }
}
