// Stand-in for the Polyv live SDK's chat connection listener (com.easefun.polyv, not served): told
// of each change of the chat connection (PolyvChatManager.STATUS_*), with the error if any.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvConnectStatusListener {
    void onConnectStatusChange(int status, Throwable t);
}
