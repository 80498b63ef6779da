// Part of the stand-in for the Polyv live SDK (com.easefun.polyv, not served): the live channels'
// rooms, kept in this process instead of Polyv's service. A room knows its stream state ("end":
// no stream, since no stream service is rebuilt; "live" while a stream is on), its scene
// ("normal" or "alone"), who is in it and what was said in it.
package com.easefun.polyv.cloudclass.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyvLocalRoom {
    private static final Map<String, PolyvLocalRoom> ROOMS = new HashMap<>();

    private final String channelId;
    private String watchStatus = "end";
    private String scene = "normal";
    private String startTime;
    final List<PolyvChatManager> members = new ArrayList<>();
    final List<String> speakMessages = new ArrayList<>();

    private PolyvLocalRoom(String channelId) {
        this.channelId = channelId;
    }

    public static synchronized PolyvLocalRoom get(String channelId) {
        String key = channelId == null ? "" : channelId;
        PolyvLocalRoom room = ROOMS.get(key);
        if (room == null) {
            room = new PolyvLocalRoom(key);
            ROOMS.put(key, room);
        }
        return room;
    }

    /** Forgets every room (a fresh service). */
    public static synchronized void reset() {
        ROOMS.clear();
    }

    public String getChannelId() {
        return channelId;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /** The stream's session while it is live, else null. */
    public String getSessionId() {
        return "live".equals(watchStatus) ? channelId + "-live" : null;
    }

    public int getOnlineCount() {
        return members.size();
    }

    public List<String> getSpeakMessages() {
        return new ArrayList<>(speakMessages);
    }
}
