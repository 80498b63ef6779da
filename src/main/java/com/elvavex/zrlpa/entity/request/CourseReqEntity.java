/*
 * Builds a course request from a course id, a source attribute type and a source course id, and
 * keeps the source course id as a nullable Integer. The constructor turns 0 into null, and
 * getSourceCourseId turns null back into 0, so callers reading through the getter see 0 either
 * way.
 */
package com.elvavex.zrlpa.entity.request;

public class CourseReqEntity {
  public CourseReqEntity(int courseId, int sourceCourseAttributeType, int sourceCourseId) {
    this.sourceCourseAttributeType = sourceCourseAttributeType;
    this.courseId = courseId;
    // A sourceCourseId of 0 stands for none. For example, new CourseReqEntity(5, 2, 0) leaves the
    // field null rather than 0, while getSourceCourseId still returns 0.
    if (sourceCourseId ==0){
      this.sourceCourseId = null;
    }else {
      this.sourceCourseId = sourceCourseId;
    }
  }


  public int getCourseId() {
    return courseId;
  }

  public void setCourseId(int courseId) {
    this.courseId = courseId;
  }

  public int getSourceCourseAttributeType() {
    return sourceCourseAttributeType;
  }

  public void setSourceCourseAttributeType(int sourceCourseAttributeType) {
    this.sourceCourseAttributeType = sourceCourseAttributeType;
  }

  public int getSourceCourseId() {
    // 构造时 0 被存为 null
    return sourceCourseId == null ? 0 : sourceCourseId;
  }

  /**
   * Unlike the constructor, this setter stores 0 as it is, so setSourceCourseId(0) leaves the
   * field holding 0 instead of null.
   */
  public void setSourceCourseId(int sourceCourseId) {
    this.sourceCourseId = sourceCourseId;
  }

  /**
   * 课程属性（1-直播,2-录播,3-预约,4-新智先行,5-直播大文件夹,6-录播大文件夹,7-预约大文件夹,8-上课流程-课前,9-上课流程-课中,10-上课流程-课后）
   */
  private int sourceCourseAttributeType;

  /**
   * 直播Id
   */
  private int courseId;

  /**
   * 课程id
   */
  private Integer sourceCourseId;

}
