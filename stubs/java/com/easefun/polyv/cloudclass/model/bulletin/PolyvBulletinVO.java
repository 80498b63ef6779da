// Stand-in for com.easefun.polyv.cloudclass.model.bulletin.PolyvBulletinVO (Polyv live SDK, not
// served): a room notice (read from JSON {"content"}).
package com.easefun.polyv.cloudclass.model.bulletin;

public class PolyvBulletinVO {
    private String content;

    public String getContent() {
        return content;
    }
}
