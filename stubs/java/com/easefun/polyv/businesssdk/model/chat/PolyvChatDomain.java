// Stand-in for com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain (Polyv live SDK, not
// served): where the chat room is reached (the stand-in's room is in this process).
package com.easefun.polyv.businesssdk.model.chat;

public class PolyvChatDomain {
    private final String chatDomain;

    public PolyvChatDomain(String chatDomain) {
        this.chatDomain = chatDomain;
    }

    public String getChatDomain() {
        return chatDomain;
    }
}
