/*
 * Pairs a like type with a source id behind plain getters and setters. Both ints default to 0 and
 * are not validated.
 */
package com.elvavex.zrlpa.entity.request;

public class GreatReqEntity {

  /**
   * likeType : 2
   * sourceId : 11
   */

  private int likeType;
  private int sourceId;

  public int getLikeType() {
    return likeType;
  }

  public void setLikeType(int likeType) {
    this.likeType = likeType;
  }

  public int getSourceId() {
    return sourceId;
  }

  public void setSourceId(int sourceId) {
    this.sourceId = sourceId;
  }
}
