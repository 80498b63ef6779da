/*
 * Holds a major id and an offline type behind plain getters and setters. The nested OffLineType
 * constants give the offline type values 1 and 2.
 */
package com.elvavex.zrlpa.entity.request;

public class QueryFaceRepEntity {
  /**
   * majorId : 444
   * offlineType : 1
   */

  private int majorId;
  private int offlineType;

  public int getMajorId() {
    return majorId;
  }

  public void setMajorId(int majorId) {
    this.majorId = majorId;
  }

  public int getOfflineType() {
    return offlineType;
  }

  public void setOfflineType(int offlineType) {
    this.offlineType = offlineType;
  }

  /**
   * A non-static inner class that holds only constants, which can be read as
   * QueryFaceRepEntity.OffLineType.HIGH_END without an instance.
   */
  public class OffLineType {
    public static final int HIGH_END = 1;
    public static final int TWO_LECTURER = 2;
  }

}
