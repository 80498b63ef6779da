// Stand-in for com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO (Polyv live SDK, not
// served): a room message with its event name.
package com.easefun.polyv.cloudclass.model;

public class PolyvSocketMessageVO {
    private final String message;
    private final String event;

    public PolyvSocketMessageVO(String message, String event) {
        this.message = message;
        this.event = event;
    }

    public String getMessage() {
        return message;
    }

    public String getEvent() {
        return event;
    }
}
