/*
 * Holds the course id and the course attribute type that a web page sends to open a course, with
 * plain getters and setters; both are ints and stay 0 if never set.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * A web page's request to open a course.
 */
public class H5CourseRouteEntity {
    private int courseId;
    private int courseAttributeType;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }
}
