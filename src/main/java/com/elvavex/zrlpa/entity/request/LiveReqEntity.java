/*
 * Holds a source course attribute type, a source course id and a resource id. The only constructor
 * sets all three together, and each can be replaced later through its own setter. Unlike
 * CourseReqEntity, a source course id of 0 is kept as 0 rather than turned into null.
 */
package com.elvavex.zrlpa.entity.request;

public class LiveReqEntity {
  /**
   * sourceCourseAttributeType : 3
   * sourceCourseId : 16
   * resourceId : 16
   */

  private int sourceCourseAttributeType;
  private int sourceCourseId;
  private int resourceId;

  /**
   * Arguments run attribute type, then source course id, then resource id. Because all three are
   * ints, a call that swaps two of them still compiles.
   */
  public LiveReqEntity(int sourceCourseAttributeType, int sourceCourseId, int resourceId) {
    this.sourceCourseAttributeType = sourceCourseAttributeType;
    this.sourceCourseId = sourceCourseId;
    this.resourceId = resourceId;
  }


  public int getResourceId() {
    return resourceId;
  }

  public void setResourceId(int resourceId) {
    this.resourceId = resourceId;
  }

  public int getSourceCourseId() {
    return sourceCourseId;
  }

  public void setSourceCourseId(int sourceCourseId) {
    this.sourceCourseId = sourceCourseId;
  }

  public int getSourceCourseAttributeType() {
    return sourceCourseAttributeType;
  }

  public void setSourceCourseAttributeType(int sourceCourseAttributeType) {
    this.sourceCourseAttributeType = sourceCourseAttributeType;
  }
}
