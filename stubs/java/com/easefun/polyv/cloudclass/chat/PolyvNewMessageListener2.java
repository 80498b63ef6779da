// Stand-in for com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2 (Polyv live SDK, not
// served): told of each room message (JSON text) with its event name and the channel it came on.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener2 {
    void onNewMessage(String message, String event, String from);

    void onDestroy();
}
