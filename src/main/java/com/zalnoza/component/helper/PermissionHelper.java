/*
 * Checks and requests runtime permissions through XXPermissions and reports the outcome to a
 * HasStoragePermissionListener. checkMyPermission answers at once when the permissions are already
 * held. Otherwise it starts a request whose result arrives later through the callbacks. A denial
 * opens a MessageDialog that can send the user to the system permission settings, and the dialog
 * builder sits in a public static field so each new dialog replaces the previous one.
 */
package com.zalnoza.component.helper;

import android.Manifest;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalnoza.component.listener.HasStoragePermissionListener;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.ApiHelper;

import java.util.List;

public class PermissionHelper {

    public static MessageDialog.Builder messageDialog;

    /**
     * 校验权限
     */
    public static boolean checkMyPermission(Context context, HasStoragePermissionListener hasPermission, String... permissions) {
        // A false return means the request is still pending, so callers must wait for the listener
        // rather than treat false as a denial.
        if (!hasPermission(context, permissions)) {
            requestPermission(context, hasPermission, permissions);
            return false;
        } else {
            if (hasPermission != null) {
                hasPermission.hasPermission(true);
            }
            return true;
        }
    }

    public static boolean hasPermission(Context context, String... permissions) {
        // When ApiHelper.preM() returns true, the permissions count as granted without asking
        // XXPermissions.
        if (ApiHelper.preM()) {
            return true;
        } else {
            return XXPermissions.isGranted(context, permissions);
        }
    }

    private static void requestPermission(Context context, HasStoragePermissionListener hasPermission, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (hasPermission == null) {
                            return;
                        }
                        // The library's all flag is forwarded as is, so a listener can receive
                        // false from onGranted.
                        hasPermission.hasPermission(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The dialog names only the first denied permission and opens even with a
                        // null listener; noPermission is called right after it opens, before the
                        // user answers.
                        showWaningDialog(context, permissions.get(0), hasPermission);
                        if (hasPermission == null) {
                            return;
                        }
                        hasPermission.noPermission();
                    }
                });
    }


    /**
     * 显示权限弹窗
     */
    public static void showWaningDialog(Context context, String permission, HasStoragePermissionListener listener) {
        // A dialog that exists but is not showing is not dismissed here; the field is simply
        // overwritten below.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }

        messageDialog = new MessageDialog.Builder(context)
                .setTitle("权限拒绝")
                .setMessage(getDeniedHintString(permission))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Confirm opens the settings screen but leaves the dialog open and does
                        // not call the listener.
                        PermissionHelper.goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        // Clearing the field lets the next call skip the dismiss step.
                        messageDialog = null;
                        if (listener != null) {
                            listener.cancel();
                        }
                    }

                });
        messageDialog.show();
    }


    /**
     * 获取权限弹窗的提示语
     */
    public static String getDeniedHintString(String permission) {
        String hintString = "存储权限被永久拒绝授权，请手动授予权限";
        // Switching on a String throws NullPointerException for a null permission. Storage and any
        // permission not listed keep the default storage message set above.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                hintString = "注册需要选择学员所属分校，定位权限被永久拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.CAMERA:
                hintString = "拍照权限被永久拒绝授权，请手动授予权限";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            default:
                break;
        }
        return hintString;
    }

    public static void goSetting() {
        // Uses the ZalnoZaApplication instance rather than a caller's context, so no activity is
        // needed to open the settings screen.
        XXPermissions.startPermissionActivity(ZalnoZaApplication.getInstance());
    }

}
