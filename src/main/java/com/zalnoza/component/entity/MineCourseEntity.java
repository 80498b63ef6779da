/*
 * Holds one entry of the user's course list, read through getters only, so it cannot be changed
 * after it is filled. The nested ResourceEntity describes the live or video lesson the user is at.
 */
package com.zalnoza.component.entity;

import java.math.BigDecimal;

/**
 * A class or a single course of "my courses", with the live or video the user is at (resource).
 */
public class MineCourseEntity {
    private int courseId;
    private int courseAttributeType;
    private String courseName;
    private String coverKey;
    private int lessonNum;
    /**
     * The progress is a BigDecimal, so it keeps the exact decimal received rather than a binary
     * double approximation.
     */
    private BigDecimal learnProgress;
    private String lecturerName;
    private String lecturerDefaultPhoto;
    /**
     * A nested object, not an id. It stays null unless the reply fills it, so check it before
     * reading its title or types.
     */
    private ResourceEntity resource;

    public int getCourseId() { return courseId; }
    public int getCourseAttributeType() { return courseAttributeType; }
    public String getCourseName() { return courseName; }
    public String getCoverKey() { return coverKey; }
    public int getLessonNum() { return lessonNum; }
    public BigDecimal getLearnProgress() { return learnProgress; }
    public String getLecturerName() { return lecturerName; }
    public String getLecturerDefaultPhoto() { return lecturerDefaultPhoto; }
    public ResourceEntity getResource() { return resource; }

    public static class ResourceEntity {
        private String resourceTitle;
        private int resourceAttribute;
        private int courseLiveType;

        public String getResourceTitle() { return resourceTitle; }
        public int getResourceAttribute() { return resourceAttribute; }
        public int getCourseLiveType() { return courseLiveType; }
    }
}
