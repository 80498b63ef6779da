/*
 * Sets up Bugly crash reporting together with its Beta upgrade module, and offers two ways to
 * trigger an upgrade check. `initBugly` sets the Beta static fields first and calls `Bugly.init`
 * last: the custom dialog layout and its `onCreate` hook, icons, download directory, check period
 * and allowed activity. `update()` requests a check right away. `update(context, versionName,
 * isForce)` throttles checks with a JSON record stored in SPHelper under "pref_update_dialog",
 * which holds the last checked version and time. Both variants reset the check period, turn on
 * auto-check and register `MainActivity` before calling `Beta.checkUpgrade`.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.UpdateAdapter;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.entity.third.UpdateEntity;
import com.elvavex.zrlpa.ui.main.MainActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * @Desc bugly帮助类
 */
public class BuglyInit {

    /**
     * One day in milliseconds: 1000*60*60*24 = 86,400,000, which fits in an int. It is used as the
     * Beta check period.
     */
    static int timeInterval  = 1000 * 60 * 60 * 24;
    /**
     * The number of elapsed whole days must be greater than this value. With 1, a new check needs
     * at least two full days, so 47 hours truncates to 1 day and does not qualify.
     */
    static int dayInterval  = 1;

    /**
     * `isAutoCheck` only sets `autoCheckUpgrade`; every other Beta setting here is fixed.
     */
    public static void initBugly(Context context, boolean isAutoCheck) {
        /* 设置是否自动初始化升级模块 */
        Beta.autoInit = true;
        /* 设置是否自动检查升级 */
        Beta.autoCheckUpgrade = isAutoCheck;
        /*  设置启动延时为1秒 */
        Beta.initDelay = 1000l;
        /* 设置通知栏大图标，largeIconId为项目中的图片资源；  */
        Beta.largeIconId = R.mipmap.ic_launcher;
        /* 设置通知栏小图标，smallIconId为项目中的图片资源  */
        Beta.smallIconId = R.mipmap.ic_launcher;
        /* 设置允许显示弹窗的Activity */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        /* 设置通知栏显示下载进度 */
        Beta.enableNotification = true;
        /*是否自动下载wifi下的更新  */
        Beta.autoDownloadOnWifi = false;
        /*  设置自定义升级对话框UI布局 */
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        /* 设置sd卡的Download为更新资源保存目录 */
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        /* 设置升级检查周期 */
        Beta.upgradeCheckPeriod = timeInterval;
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                downloadTask.getTotalLength();
                downloadTask.getSavedLength();
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
            }
        });
        /* 自定义升级弹窗的UI回调  */
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(final Context context, View view, UpgradeInfo upgradeInfo) {//弹窗创建
                RecyclerView rvUpdateContent = view.findViewById(R.id.rv_update_content);
                // The confirm button is found by tag, so the `upgrade_dialog` layout must contain
                // a view tagged "beta_confirm_button".
                TextView btnOk = view.findViewWithTag("beta_confirm_button");
                btnOk.setText("立即更新");
                rvUpdateContent.setLayoutManager(new LinearLayoutManager(context));
                // An empty feature string still splits into one empty row, and "a$b" gives two
                // rows.
                String[] newFeature = upgradeInfo.newFeature.split("\\$");/*文本域中的换行有符号$*/
                UpdateAdapter adapter = new UpdateAdapter(newFeature, context);
                rvUpdateContent.setAdapter(adapter);
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

            }
        };
        BuglyStrategy strategy = new BuglyStrategy();
        // The channel is given to Bugly through the strategy object, which is passed to `init`
        // below.
        strategy.setAppChannel(Constants.APP_CHANNEL);
        // Reports and upgrade checks go to the library's own host unless a setting names another.
        String serverUrl = SPHelper.getString("pref_bugly_url", "");
        if (!TextUtils.isEmpty(serverUrl)) CrashReport.setServerUrl(serverUrl);
        /* 初始化 */
        Bugly.init(context, "YOUR_BUGLY_APP_ID", Constants.isDebug, strategy);
    }

    /*检查更新*/
    public static void update()  {
        /*设置一个默认的更新间隔*/
        Beta.upgradeCheckPeriod = timeInterval;
        /* 设置是否自动检查升级 */
        Beta.autoCheckUpgrade = true;
        /* 设置允许显示弹窗的Activity */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // Requests a check right away and writes no throttle record, unlike the three-argument
        // variant.
        Beta.checkUpgrade(false,false);
    }

    /*自动更新每x天检测一次*/
    public static void update(Context context,String versionName,boolean isForce) {
        // A check runs on first use (no record), when forced, when `versionName` is newer than the
        // stored version, or when enough days have passed since the stored time.
        boolean isUpdate = false;
        String singleUpdate = SPHelper.getString("pref_update_dialog", "");
        if (TextUtils.isEmpty(singleUpdate) || isForce) {
            /*第一次或者强制更新*/
            isUpdate = true;
        } else {
            // If the stored JSON cannot be parsed, `isUpdate` stays false, and only `isForce` can
            // then trigger a check.
            UpdateEntity updateEntity = GsonHelper.toBean(singleUpdate, UpdateEntity.class);
            if (updateEntity != null) {
                String memorVer = updateEntity.getVersionName();
                // Versions compare part by part, numerically where possible, so "1.10" sorts after
                // "1.9".
                if (compareVersions(versionName, memorVer) > 0) isUpdate = true;
                else {
                    Date date = new Date();
                    long nowDateTime = date.getTime();//现在日期时间
                    long updateDateTime = updateEntity.getUpdateTime();
                    long millis = nowDateTime - updateDateTime;
                    // The conversion truncates, so 1.9 days counts as 1.
                    long day = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
                    if (day > dayInterval) {/*N天检测一次*/
                        isUpdate = true;
                    }
                }
            }
        }
        // Without a reason to check, the Beta settings and the stored record are left as they
        // were.
        if (!isUpdate) return;
        Beta.upgradeCheckPeriod = timeInterval;
        /* 设置是否自动检查升级 */
        Beta.autoCheckUpgrade = true;
        /* 设置允许显示弹窗的Activity */
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Beta.checkUpgrade(true,false);
        // The record is rewritten once a check has been requested, whatever its outcome. This
        // restarts the day window and stores the current version, so a later call with the same
        // version waits.
        UpdateEntity update = new UpdateEntity();
        Date date = new Date();
        long time = date.getTime();
        update.setUpdateTime(time);
        update.setVersionName(versionName);
        String s = new Gson().toJson(update);
        SPHelper.putString("pref_update_dialog", s);
    }

    /**
     * Returns the sign of the first part that differs; only the sign matters to callers. Missing
     * parts count as "0", so "1.2" equals "1.2.0". If either part is not a number, the parts are
     * compared as strings. Example: "1.10" vs "1.9" compares 1 with 1, then 10 with 9, giving a
     * positive result.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // Used for parts such as "2a", which `Long.parseLong` rejects; string order then
                // decides, so "2a" sorts after "10".
                c = x.compareTo(y);
            }
            if (c != 0) return c;
        }
        return 0;
    }
}
