// Stand-in for com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO (Polyv live SDK, not served):
// a channel's status as "<stream status>,<scene>", e.g. "end,normal".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private final String data;

    public PolyvLiveStatusVO(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
