/*
 * Shows and hides two app-wide network dialogs, a mobile-data warning and a disconnect notice.
 * Each dialog is held in its own static builder field, so a later show can dismiss the previous
 * dialog and the dismiss methods can reach it from anywhere. The warning's type depends on a
 * stored flag, the stored user id and whether mobile data is connected. Its buttons close the
 * calling activity or send the user on to another screen.
 */
package com.zalnoza.component.helper;

import com.zalnoza.component.dialog.NetDisconnectDialog;
import com.zalnoza.component.dialog.NetUseMobileWaringDialog;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.function.mine.activity.SettingVideoActivity;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;

public class NetDialogHelper {

    /**
     * At most one warning builder is kept at a time. Every showNetWaringDialog call replaces it,
     * and dismissNetWaringDialog does not clear it.
     */
    private static NetUseMobileWaringDialog.Builder netWaringDialog;
    private static NetDisconnectDialog.Builder netDisconnectDialog;

    /**
     * @param context 展示提示语
     */
    public static void showNetWaringDialog(BaseActivity context) {
        if (context == null) {
            return;
        }
        boolean hasUse = SPHelper.getBoolean("video_use_isp_view",false);
        boolean hasLogin =  SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;
        int type =  NetUseMobileWaringDialog.WARING_NET_TYPE;
        // The error type is chosen only when the flag is false, a user id is stored and mobile
        // data is connected. For example, flag false, id 5 and mobile on give
        // WARING_NET_ERROR_TYPE, while any other mix, such as no mobile connection, keeps
        // WARING_NET_TYPE.
        if ((!hasUse && hasLogin)||!NetUtil.isMobileConnected(context)){
            if(!hasUse && NetUtil.isMobileConnected(context)){
                type =  NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE;
            }
        }

        // The earlier warning is dismissed before a new one is built, so two warnings never stack.
        if (netWaringDialog != null) {
            netWaringDialog.dismiss();
            netWaringDialog = null;
        }
        netWaringDialog = new NetUseMobileWaringDialog.Builder(context,type);
        netWaringDialog.setOnClickListener(new NetUseMobileWaringDialog.OnClickListener() {
            @Override
            public void closeVideo() {
                // This finishes the activity that was passed in, not whichever activity is on
                // screen when the button is clicked.
                context.finish();
            }

            @Override
            public void continueView(int type) {
                if(type == NetUseMobileWaringDialog.WARING_NET_TYPE){

                }else if(type == NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE){
                    // For the error type, the user is sent to the video settings screen and the
                    // current activity is closed.
                    context.startActivity(SettingVideoActivity.class);
                    context.finish();
                }
            }
        });
        // Nothing is shown when the activity is already finishing.
        if (!netWaringDialog.isShowing() && !context.isFinishing()) {
            netWaringDialog.show();
        }
    }


    /**
     * 隐藏网络
     */
    public static void dismissNetWaringDialog() {
        // This only dismisses the dialog; the field stays set, so the next show dismisses it
        // again.
        if (netWaringDialog != null && netWaringDialog.isShowing()) {
            netWaringDialog.dismiss();
        }
    }


    /**
     * 展示网络异常的提示
     */
    public static void showNetErrorDialog(BaseActivity context) {
        if (netDisconnectDialog != null) {
            netDisconnectDialog.dismiss();
            netDisconnectDialog = null;
        }
        netDisconnectDialog = new NetDisconnectDialog.Builder(context);
        // The lambda reads the static field at click time, so it dismisses whichever disconnect
        // dialog is current.
        netDisconnectDialog.setOnClickListener(() -> netDisconnectDialog.dismiss());
        // Context must be non-null here because isFinishing is called on it, unlike
        // showNetWaringDialog, which returns early on null.
        if (!netDisconnectDialog.isShowing() && !context.isFinishing()) {
            netDisconnectDialog.show();
        }
    }

    /**
     * dismiss掉网络弹窗
     */
    public static void dismissNetErrorDialog() {
        if (netDisconnectDialog != null && netDisconnectDialog.isShowing()) {
            netDisconnectDialog.dismiss();
        }
    }

}
