/*
 * Public major id, course name and source int, set by assignment since no constructor takes them.
 */
package com.elvavex.zrlpa.event;

public class MajorChooseEvent {
    public int majorId;
    public String courseName;
    public int fromWhere;
}
