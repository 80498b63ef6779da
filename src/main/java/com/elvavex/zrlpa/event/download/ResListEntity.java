/*
 * Plain holder for a teacher name and an integer duration.
 */
package com.elvavex.zrlpa.event.download;

public class ResListEntity {

  private String teacherName;
  private int duration;
}
