/*
 * Pairs a course attribute type with a course id behind plain getters and setters. Both are ints
 * that default to 0, and neither setter validates its argument.
 */
package com.elvavex.zrlpa.entity.request;

public class CourseInfoRequestEntity {

  /**
   * courseAttributeType : 1
   * courseId : 1
   */

  private int courseAttributeType;
  private int courseId;

  public int getCourseAttributeType() {
    return courseAttributeType;
  }

  public void setCourseAttributeType(int courseAttributeType) {
    this.courseAttributeType = courseAttributeType;
  }

  public int getCourseId() {
    return courseId;
  }

  public void setCourseId(int courseId) {
    this.courseId = courseId;
  }
}
