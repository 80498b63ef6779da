// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not served): no analytics
// service is reached; the events the app reports are kept in memory in order.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final List<Event> sEvents = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> data) {
        sEvents.add(new Event(eventId, data));
    }

    /** Called when the app ends its process; the kept events go with it. */
    public static synchronized void onKillProcess(Context context) {
        sEvents.clear();
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(sEvents);
    }

    /** One reported event and its data. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> data;

        Event(String id, Map<String, Object> data) {
            this.id = id;
            this.data = data == null ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<>(data));
        }
    }
}
