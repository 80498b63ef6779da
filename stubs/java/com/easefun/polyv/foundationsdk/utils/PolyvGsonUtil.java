// Stand-in for com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil (Polyv live SDK, not served):
// reads JSON with Gson.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
