/*
 * A single instance per process that checks for updates, downloads the APK with resume support and
 * launches the system installer. Update checks pass their result to BuglyInit.update. Downloads
 * report progress and outcome to the attached UpdateView. Installing goes through enabledInstall
 * first, which may send the user to the unknown-sources settings. apkPath must be set, by download
 * or by UpdateDialog, before installApp runs. Both install steps start their activity from the
 * first MainActivity found in ActivityStackManager's set.
 */
package com.zalnoza.component.function.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.ArrayMap;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.UpdateAppResponseBean;
import com.elvavex.zrlpa.helper.ActivityStackManager;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.BuglyInit;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.moor.FileUtils;
import com.elvavex.zrlpa.ui.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;

import rxhttp.RxHttp;

public class UpdatePresenter extends BasePresenter<UpdateView> {

    private static UpdatePresenter presenter;

    /**
     * Request code for the unknown-sources settings screen opened in enabledInstall. The result
     * comes back to that activity's onActivityResult.
     */
    public static final int requestCode = 8887;

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * The instance is created once. Later calls only replace the stored Activity, so the instance
     * and its download state outlive any one screen.
     */
    public static UpdatePresenter getInstance(Activity context) {
        if (presenter == null) {
            presenter = new UpdatePresenter(context);
        } else {
            presenter.setContext(context);
        }
        return presenter;
    }

    private UpdatePresenter(Activity context) {
        this.context = context;
    }

    Activity context;

    private final UpdateModel updateModel = new UpdateModel();

    /**
     * 检查更新
     */
    public void checkVersionNew(boolean isfront) {
        updateModel.checkVersionNew(new EntityConsumer<UpdateAppResponseBean>() {
            @Override
            public void success(UpdateAppResponseBean entity) {
                // A null body is taken to mean there is no newer version. The toast appears only
                // when the user asked for the check (isfront).
                if (entity == null) {
                    if (isfront)
                        ToastUtils.show("您的APP已经是最新版了");
                    return;
                }
                // The last argument forces the prompt when the user asked for the check or when
                // the server marks the update as forced.
                BuglyInit.update(context, entity.getVersionNo(), isfront || entity.isForceFlag());

            }
        });
    }

    public void checkVersion(boolean isfront) {
        updateModel.checkVersion(new EntityConsumer<ResultVersionEntity>() {
            @Override
            public void success(ResultVersionEntity entity) {
                if (entity == null) {
                    if (isfront)
                        ToastUtils.show("您的APP已经是最新版了");
                    return;
                }
                // Type 1 gets the same handling as no update. Types 2 and 3 show the prompt, and
                // type 3 forces it. Any other value does nothing.
                switch (entity.getAppUserUpdateType()) {
                    case 1:
                        if (isfront)
                            ToastUtils.show("您的APP已经是最新版了");
                        break;
                    case 2:
                    case 3:
                        BuglyInit.update(context, entity.getNewVersionNo(), isfront || entity.getAppUserUpdateType() == 3);
                        break;
                }
            }
        });
    }

    String apkPath;

    /**
     * Stops a second download from starting while one is running. Both the success and the error
     * handler clear it.
     */
    boolean isLoading = false;

    /**
     * 下载apk
     */
    public void download(ResultVersionEntity entity) {
        if (isLoading) return;
        isLoading = true;
        apkPath = FileUtils.getApkPath(entity);
        File file = new File(apkPath);
        // The bytes already on disk become the start of the Range header, so a paused download
        // resumes. For example, with 4194304 bytes present the request asks for byte 4194304
        // onward, and -1 leaves the end open.
        long length = 0L;
        if (file.exists()) {
            length = file.length();
        }
        RxHttp.get(entity.getUpdateUrl())
                .setRangeHeader(length, -1, true)
                .asDownload(apkPath, progress -> {
                    Logger.e("文件总大小：" + progress.getTotalSize());
                    int progress1 = progress.getProgress();
                    long currentSize = progress.getCurrentSize();
                    long totalSize = progress.getTotalSize();
                    // The download can outlive the screen, so each callback checks that a view is
                    // still attached.
                    if (mView != null)
                        mView.nowProgress(progress1, currentSize, totalSize);
                }, AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    isLoading = false;
                    if (mView != null)
                        mView.downloadSuccess();
                    if (enabledInstall()) {
                        if (enabledInstall()) installApp();
                    }
                }, e -> {
                    isLoading = false;
                    if (mView != null)
                        mView.downloadErr();
                });

    }

    /**
     * 判断是否允许安装
     */
    public boolean enabledInstall() {
        // From Android 8.0 on, installing an APK needs the per-app unknown-sources permission;
        // older versions return true without a check. Without the permission, it opens the
        // settings screen from MainActivity and returns false, and trying again is left to the
        // user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context baseContext = ZalnoZaApplication.getInstance();
            if (baseContext.getPackageManager().canRequestPackageInstalls()) {
                return true;
            } else {
                ArrayMap<String, Activity> activitySet = ActivityStackManager.getInstance().getActivitySet();
                for (String keyName : activitySet.keySet()) {
                    Activity activity = activitySet.get(keyName);
                    //未授权安装未知来源应用时，跳转设置页请求授权
                    if (activity instanceof MainActivity) {
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        activity.startActivityForResult(intent, requestCode);
                        break;
                    }
                }
            }
        } else {
            return true;
        }
        // Reached only on Android 8.0 or later without the permission, whether or not a
        // MainActivity was found.
        return false;
    }

    /**
     * 手动安装应用
     */
    public void installApp() {
        File file = new File(apkPath);
        Logger.e("安装时：已下载的文件长度--" + file.length());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上调用Uri地址已改变，所以需要进行如下设置
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(ZalnoZaApplication.getInstance().getApplicationContext(), context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            //由文件得到uri
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // If no MainActivity is in the stack, the installer is not launched.
        ArrayMap<String, Activity> activitySet = ActivityStackManager.getInstance().getActivitySet();
        for (String key : activitySet.keySet()) {
            Activity activity = activitySet.get(key);
            if (activity instanceof MainActivity) {
                activity.startActivity(intent);
                break;
            }
        }

    }

    /**
     * Sends the patch version name and the device brand to /app/version/patch/query. Sophix
     * fetches and loads a hot-fix patch only when the server sets needUpgradeFlag.
     */
    public void checkPath() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentVersion", ApiHelper.getPathVersionName());
        map.put("phoneType", ApiHelper.getDeviceBrand());
        RxHttpConfig.post("/app/version/patch/query", new EntityConsumer<ResultPathEntity>() {
            @Override
            public void success(ResultPathEntity data) {
                if (data.isNeedUpgradeFlag()) {
                    SophixManager.getInstance().queryAndLoadNewPatch();
                }
            }
        }, map);
    }
}
