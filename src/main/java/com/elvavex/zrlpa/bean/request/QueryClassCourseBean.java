/*
 * Query parameters for class courses, a course category and an outline year, both carried as
 * strings.
 */
package com.elvavex.zrlpa.bean.request;

public class QueryClassCourseBean {


    /**
     * courseCategory : null
     * outlineYear : null
     */

    private String courseCategory = "null";

    /**
     * Like courseCategory, starts as the four-letter text "null" rather than a Java null, so an
     * unset field still holds that string.
     */
    private String outlineYear = "null";

    public String getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        this.courseCategory = courseCategory;
    }

    public String getOutlineYear() {
        return outlineYear;
    }

    public void setOutlineYear(String outlineYear) {
        this.outlineYear = outlineYear;
    }
}
