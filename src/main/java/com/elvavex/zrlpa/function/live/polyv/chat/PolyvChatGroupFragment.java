package com.elvavex.zrlpa.function.live.polyv.chat;

/**
 * The chat of a live class (its group room).
 */
public class PolyvChatGroupFragment extends PolyvChatBaseFragment {
    private boolean normalLive = true;

    /** Normal live (no slides) or a class with slides; the chat is the same for both. */
    public void setNormalLive(boolean normalLive) {
        this.normalLive = normalLive;
    }

    public boolean isNormalLive() {
        return normalLive;
    }
}
