/*
 * Carries one public boolean bind result, set by the constructor.
 */
package com.elvavex.zrlpa.event;

public class WxBindSuccessEvent {
    public boolean success;

    public WxBindSuccessEvent(boolean success) {
        this.success = success;
    }
}
