// Stand-in for cn.jpush.android.api.JPushInterface (JPush, not served): no push service can be
// reached; init() and setAlias() keep what the app registers.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class JPushInterface {

    private static boolean sDebugMode;
    private static boolean sInited;
    private static final Map<Integer, String> sAliases = new LinkedHashMap<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInited = true;
    }

    public static boolean isInited() {
        return sInited;
    }

    /** Keeps the alias under its request sequence number. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAliases.put(sequence, alias);
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        String alias = null;
        for (String value : sAliases.values()) {
            alias = value;
        }
        return alias;
    }
}
