/*
 * Holds one study-progress report: course id, played position, resource id, studied time, and the
 * course and resource attribute types. Each field sits behind a plain getter and setter, and
 * nothing is validated or converted between units, so callers must pass values already in the form
 * the receiver expects.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 开始学习时，依次所传参数：
 * 0章节Id(第一次传chapter传的id，播放到下一个视频传下一个视频id)，
 * 1 课件类型(播放视频传0，视频后面传1)，
 * 2 0（第一次传0），播放下一个视频传课件id，
 * 3 播放到哪个位置
 * 直播/录播，1 课件放传视频，2 传pdf
 *
 */
public class StudySecondsReqEntity {

  /**
   * courseId : 253
   * playedPosition : 290657
   * resourceId : 0
   * studySeconds : 570000
   * resourceAttributeType
   * •	课程属性
   * ○	1-直播
   * ○	2-录播
   * •	资源属性
   * ○	1-视频
   * ○	2-课件
   * )courseAttributeType : 2
   */

  private int courseId;
  /**
   * Position and duration are plain ints, so nothing above 2147483647 fits. Callers must convert
   * and range-check a larger long value before setting it.
   */
  private int playedPosition;
  private int resourceId;
  private int studySeconds;
  /**
   * courseAttributeType and resourceAttributeType are independent codes. The comment above lists 1
   * and 2 for each, and nothing here checks that a pair makes sense together.
   */
  private int courseAttributeType;
  private int resourceAttributeType;

  public int getCourseId() {
    return courseId;
  }

  public void setCourseId(int courseId) {
    this.courseId = courseId;
  }

  public int getPlayedPosition() {
    return playedPosition;
  }

  public void setPlayedPosition(int playedPosition) {
    this.playedPosition = playedPosition;
  }

  public int getResourceId() {
    return resourceId;
  }

  public void setResourceId(int resourceId) {
    this.resourceId = resourceId;
  }

  public int getStudySeconds() {
    return studySeconds;
  }

  public void setStudySeconds(int studySeconds) {
    this.studySeconds = studySeconds;
  }

  public int getCourseAttributeType() {
    return courseAttributeType;
  }

  public void setCourseAttributeType(int courseAttributeType) {
    this.courseAttributeType = courseAttributeType;
  }

  public int getResourceAttributeType() {
    return resourceAttributeType;
  }

  public void setResourceAttributeType(int resourceAttributeType) {
    this.resourceAttributeType = resourceAttributeType;
  }
}
