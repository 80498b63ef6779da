package com.elvavex.zrlpa.helper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Sets up the logger: entries carry the tag and are written only in debug builds.
 */
public class LoggerInit {

    public static void init(String tag, final boolean isDebug) {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(tag).build()) {
            @Override
            public boolean isLoggable(int priority, String logTag) {
                return isDebug;
            }
        });
    }
}
