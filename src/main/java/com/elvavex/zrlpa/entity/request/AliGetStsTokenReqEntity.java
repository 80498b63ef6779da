/*
 * Holds a requested duration in seconds and a session name behind plain getters and setters, with
 * no checks. durationSeconds stays 0 and sessionName stays null until set.
 */
package com.elvavex.zrlpa.entity.request;

public class AliGetStsTokenReqEntity {

  /**
   * durationSeconds : 3600
   * sessionName : ceshi0314
   */

  private int durationSeconds;
  private String sessionName;

  public int getDurationSeconds() {
    return durationSeconds;
  }

  public void setDurationSeconds(int durationSeconds) {
    this.durationSeconds = durationSeconds;
  }

  public String getSessionName() {
    return sessionName;
  }

  public void setSessionName(String sessionName) {
    this.sessionName = sessionName;
  }
}
