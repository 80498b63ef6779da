/*
 * Holds one public major name string, null until assigned.
 */
package com.elvavex.zrlpa.event;

public class SelectMajorEvent {
    public String majorName;
}
