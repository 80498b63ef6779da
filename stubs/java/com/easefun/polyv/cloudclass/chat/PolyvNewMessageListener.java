// Stand-in for com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener (Polyv live SDK, not
// served): told of each room message (JSON text) with its event name.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
