// Stand-in for com.easefun.polyv.cloudclass.chat.PolyvChatManager (Polyv live SDK, not served): the
// viewer's chat connection, to a room kept in this process (PolyvLocalRoom) instead of Polyv's
// chat service. login joins the room and reports the connection; sendChatMessage puts a message in
// the room, and every viewer logged into the room (the sender too) receives it as a "SPEAK" event
// on its message listeners; joining and leaving reach them as "LOGIN"/"LOGOUT" events, and the
// online count changes are posted on PolyvRxBus as teacher/room status ("loginChatRoom",
// "update_online_number"). Messages are JSON: {"EVENT","user":{"userId","nick","pic","userType"},
// "values":[text],"time"}.
package com.easefun.polyv.cloudclass.chat;

import android.text.TextUtils;

import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PolyvChatManager {
    public static final int STATUS_LOGINING = 1;
    public static final int STATUS_LOGINSUCCESS = 2;
    public static final int STATUS_LOGINFAIL = 3;
    public static final int STATUS_DISCONNECT = 4;

    public static final int SEND_OK = 1;
    public static final int SEND_NOT_LOGIN = -1;
    public static final int SEND_EMPTY = -2;

    private static PolyvChatManager instance;

    public String roomId;
    public String userType;
    private String accountId;
    private String userId;
    private String nickName;
    private String avatar;
    private PolyvLocalRoom room;
    private final List<PolyvConnectStatusListener> connectListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener> messageListeners = new ArrayList<>();
    private final List<PolyvNewMessageListener2> messageListeners2 = new ArrayList<>();

    public static synchronized PolyvChatManager getInstance() {
        if (instance == null) {
            instance = new PolyvChatManager();
        }
        return instance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void addConnectStatusListener(PolyvConnectStatusListener l) {
        connectListeners.add(l);
    }

    public void addNewMessageListener(PolyvNewMessageListener l) {
        messageListeners.add(l);
    }

    public void addNewMessageListener(PolyvNewMessageListener2 l) {
        messageListeners2.add(l);
    }

    public void login(String userId, String roomId, String nickName, String avatar) {
        notifyConnect(STATUS_LOGINING, null);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)) {
            notifyConnect(STATUS_LOGINFAIL, new IllegalArgumentException("userId or roomId is empty"));
            return;
        }
        leave();
        this.userId = userId;
        this.roomId = roomId;
        this.nickName = nickName;
        this.avatar = avatar;
        room = PolyvLocalRoom.get(roomId);
        room.members.add(this);
        notifyConnect(STATUS_LOGINSUCCESS, null);
        JsonObject login = message("LOGIN");
        login.addProperty("onlineUserNumber", room.getOnlineCount());
        deliver(login.toString(), "LOGIN");
        PolyvRxBus.get().post(new PolyvTeacherStatusInfo("loginChatRoom"));
    }

    public boolean isLogin() {
        return room != null;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineCount() {
        return room == null ? 0 : room.getOnlineCount();
    }

    /** Earlier "SPEAK" messages of the room, oldest first. */
    public List<String> getHistoryMessages() {
        return room == null ? new ArrayList<>() : room.getSpeakMessages();
    }

    public int sendChatMessage(String text) {
        if (room == null) return SEND_NOT_LOGIN;
        if (text == null || text.trim().isEmpty()) return SEND_EMPTY;
        JsonObject speak = message("SPEAK");
        JsonArray values = new JsonArray();
        values.add(text);
        speak.add("values", values);
        String json = speak.toString();
        room.speakMessages.add(json);
        deliver(json, "SPEAK");
        return SEND_OK;
    }

    private JsonObject message(String event) {
        JsonObject o = new JsonObject();
        o.addProperty("EVENT", event);
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nick", nickName);
        user.addProperty("pic", avatar);
        user.addProperty("userType", userType);
        o.add("user", user);
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    private void deliver(String json, String event) {
        // Delivery runs on the caller's thread and reaches every member, the sender too, before
        // login, sendChatMessage or leave returns. This stub has no socket.
        for (PolyvChatManager m : new ArrayList<>(room.members)) {
            for (PolyvNewMessageListener l : new ArrayList<>(m.messageListeners)) l.onNewMessage(json, event);
            for (PolyvNewMessageListener2 l : new ArrayList<>(m.messageListeners2)) l.onNewMessage(json, event, "message");
        }
    }

    private void notifyConnect(int status, Throwable t) {
        for (PolyvConnectStatusListener l : new ArrayList<>(connectListeners)) l.onConnectStatusChange(status, t);
    }

    private void leave() {
        if (room == null) return;
        room.members.remove(this);
        if (!room.members.isEmpty()) {
            JsonObject logout = message("LOGOUT");
            logout.addProperty("onlineUserNumber", room.getOnlineCount());
            deliver(logout.toString(), "LOGOUT");
        }
        room = null;
        PolyvRxBus.get().post(new PolyvTeacherStatusInfo("update_online_number"));
    }

    /** Leaves the room, drops the listeners; the next getInstance() is a new connection. */
    public void destroy() {
        leave();
        notifyConnect(STATUS_DISCONNECT, null);
        for (PolyvNewMessageListener l : messageListeners) l.onDestroy();
        for (PolyvNewMessageListener2 l : messageListeners2) l.onDestroy();
        connectListeners.clear();
        messageListeners.clear();
        messageListeners2.clear();
        synchronized (PolyvChatManager.class) {
            if (instance == this) instance = null;
        }
    }
}
