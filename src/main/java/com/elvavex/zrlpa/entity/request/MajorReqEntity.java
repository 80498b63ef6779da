/*
 * Holds a major id, a major type and free-text content behind plain getters and setters, with no
 * validation.
 */
package com.elvavex.zrlpa.entity.request;

public class MajorReqEntity {

  /**
   * majorId : 12
   * majorType : 3
   * content : 备注2
   */

  private Integer majorId;
  private int majorType;
  private String content;

  /**
   * majorId is a boxed Integer, so unlike majorType it can be null when unset, and callers that
   * unbox it must check for null first.
   */
  public Integer getMajorId() {
    return majorId;
  }

  public void setMajorId(Integer majorId) {
    this.majorId = majorId;
  }

  public int getMajorType() {
    return majorType;
  }

  public void setMajorType(int majorType) {
    this.majorType = majorType;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
