/*
 * Holds three int filters for a banner query: location, major and platform type. Each sits behind
 * a plain getter and setter, defaults to 0 until set, and is not range-checked.
 */
package com.elvavex.zrlpa.entity.request;

public class BannerReqEntity {

  /**
   * locationId : 1
   * majorId : 12
   * platformType : 1
   */

  private int locationId;
  private int majorId;
  private int platformType;

  public int getLocationId() {
    return locationId;
  }

  public void setLocationId(int locationId) {
    this.locationId = locationId;
  }

  public int getMajorId() {
    return majorId;
  }

  public void setMajorId(int majorId) {
    this.majorId = majorId;
  }

  public int getPlatformType() {
    return platformType;
  }

  public void setPlatformType(int platformType) {
    this.platformType = platformType;
  }
}
