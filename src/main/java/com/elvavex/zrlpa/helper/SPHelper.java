package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.elvavex.zrlpa.app.ZalnoZaApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings, kept in one SharedPreferences file so they survive a restart.
 */
public class SPHelper {

    private static final String FILE_NAME = "zalnoza_prefs";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sPreferences == null) {
            init(ZalnoZaApplication.getInstance());
        }
        return sPreferences;
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /**
     * Stores the list in order as JSON under the key.
     */
    public static void putStrListValue(String key, List<String> list) {
        putString(key, GsonHelper.toJson(list == null ? new ArrayList<String>() : list));
    }

    /**
     * The stored list, or an empty list when nothing is stored.
     */
    public static List<String> getStrListValue(String key) {
        List<String> list = GsonHelper.toBean(getString(key, ""), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void removeStrList(String key) {
        sp().edit().remove(key).apply();
    }
}
