/*
 * Pairs a boolean switch flag with an int type behind plain getters and setters. Unset values read
 * false and 0.
 */
package com.elvavex.zrlpa.entity.request;

public class SettingReqEntity {

  /**
   * switchFlag : true
   * type : 1
   */

  private boolean switchFlag;
  private int type;

  public boolean isSwitchFlag() {
    return switchFlag;
  }

  public void setSwitchFlag(boolean switchFlag) {
    this.switchFlag = switchFlag;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
