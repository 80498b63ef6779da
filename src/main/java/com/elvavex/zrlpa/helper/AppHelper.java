package com.elvavex.zrlpa.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elvavex.zrlpa.common.Urls;

import java.util.List;

/**
 * App-level actions.
 */
public class AppHelper {

    /**
     * Opens the url in the device's browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the page is one of the app's own: same scheme, host and port as its H5 pages (those in
     * Urls and those its screens open by full address), its medical circle or its base address.
     * Only these pages are handed the user's login data.
     */
    public static boolean isOwnPage(String url) {
        Uri page = Uri.parse(url == null ? "" : url);
        for (String own : new String[]{Urls.APP_USER_SERVICE, Urls.APP_MEDICAL_CIRCLE, Urls.BASE_URL,
                "https://h5.learning.example/", "https://h5.app.example/", "https://h5.edu.example/",
                "https://h5.training.example/", "https://h5.example/"}) {
            Uri ownUri = Uri.parse(own);
            if (TextUtils.equals(ownUri.getScheme(), page.getScheme()) && TextUtils.equals(ownUri.getHost(), page.getHost())
                    && ownUri.getPort() == page.getPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether this app has a task with activities open.
     */
    public static boolean isAppAlive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask task : tasks) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (info != null && info.numActivities > 0) {
                    return true;
                }
            }
        }
        return !ActivityStackManager.getInstance().getActivitySet().isEmpty();
    }
}
