/*
 * Holds a link status string and a message as plain mutable fields behind getters and setters.
 */
package com.elvavex.zrlpa.function.live.model;

public class LivePopStatusVo {
  private String linkStatus;
  private String message;

  public String getLinkStatus() {
    return linkStatus;
  }

  public void setLinkStatus(String linkStatus) {
    this.linkStatus = linkStatus;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
