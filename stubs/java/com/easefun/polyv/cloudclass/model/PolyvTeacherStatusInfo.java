// Stand-in for com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo (Polyv live SDK, not
// served): a room or teacher status change, posted on PolyvRxBus.
package com.easefun.polyv.cloudclass.model;

public class PolyvTeacherStatusInfo {
    private final String watchStatus;

    public PolyvTeacherStatusInfo(String watchStatus) {
        this.watchStatus = watchStatus;
    }

    public String getWatchStatus() {
        return watchStatus;
    }
}
