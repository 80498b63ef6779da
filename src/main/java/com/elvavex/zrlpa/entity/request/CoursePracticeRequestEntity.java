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
public class CoursePracticeRequestEntity {

  /**
   *courseAttributeType : 1
   * courseId : 6000
   * resourceId : 6000
   */

  public int courseAttributeType;
  /**
   * These public primitive fields are serialised as 0 if left unset.
   */
  public int courseId;
  public int resourceId;

}
