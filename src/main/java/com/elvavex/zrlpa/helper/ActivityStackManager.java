package com.elvavex.zrlpa.helper;

import android.app.Activity;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities; MyActivity reports each one as it is created and destroyed.
 */
public class ActivityStackManager {

    private static volatile ActivityStackManager sInstance;

    private final ArrayMap<String, Activity> mActivitySet = new ArrayMap<>();
    /**
     * The same activities in the order they were created, the newest last.
     */
    private final List<Activity> mStack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    public ArrayMap<String, Activity> getActivitySet() {
        return mActivitySet;
    }

    /**
     * The activity created last that is still open, or null when none is.
     */
    public Activity getTopActivity() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    public void onCreated(Activity activity) {
        mActivitySet.put(getObjectTag(activity), activity);
        mStack.remove(activity);
        mStack.add(activity);
    }

    public void onDestroyed(Activity activity) {
        mActivitySet.remove(getObjectTag(activity));
        mStack.remove(activity);
    }

    private static String getObjectTag(Object object) {
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }
}
