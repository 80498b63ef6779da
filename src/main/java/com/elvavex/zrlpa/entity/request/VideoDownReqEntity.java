/*
 * Pairs a course attribute type with a course id. The only constructor sets both, and setters can
 * change them afterwards.
 */
package com.elvavex.zrlpa.entity.request;

public class VideoDownReqEntity {

  /**
   * courseAttributeType : 1
   * courseId : 12
   */

  private int courseAttributeType; //课程属性：1-直播，2-录播，3-预约
  private int courseId;            //视频id

  /**
   * The attribute type comes first and the id second. Because both are ints, a call that swaps
   * them compiles without error.
   */
  public VideoDownReqEntity(int courseAttributeType, int courseId) {
    this.courseAttributeType = courseAttributeType;
    this.courseId = courseId;
  }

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
