/*
 * Handles push SDK callbacks. Most of them only log; opening a notification is the one that acts.
 * Its extras are parsed into a message entity, and then one of two paths runs. If the app process
 * is alive, the main screen starts and jumpActivity opens a screen chosen by moduleType. Otherwise
 * the package launch intent is restarted with the type and parameter packed into a bundle extra.
 * Clicks on notification action buttons are only logged, according to their extra value.
 */
package com.elvavex.zrlpa.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.elvavex.zrlpa.entity.third.JPushMessageEntity;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.elvavex.zrlpa.helper.AppHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

/**
 * 自定义接收器
 */
public class JPushReceiver extends JPushMessageService {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.e("[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.e("[onNotifyMessageOpened] " + message);
        // The extras string is turned into the entity. The null checks later in both branches
        // cover the case where this yields null.
        JPushMessageEntity jPushMessageEntity = GsonHelper.toBean(message.notificationExtras, JPushMessageEntity.class);
        //打开自定义的Activity
        if (AppHelper.isAppAlive(context)){
            // MainActivity is started before jumpActivity, so the target screen is launched after
            // it. It is started even when the entity is null, because jumpActivity returns early
            // in that case.
            Intent intent1 = new Intent(context, MainActivity.class);
            // NEW_TASK is required because the context here is a service, not an activity.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            jumpActivity(context, jPushMessageEntity);

        } else {
            if (jPushMessageEntity == null){
                return;
            }
            // The package name is hard-coded. The lookup returns null when that package has no
            // launchable activity, and then nothing is opened.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.elvavex.zrlpa");
            if (launchIntent == null){
                return;
            }
            // RESET_TASK_IF_NEEDED together with NEW_TASK brings the app's task forward in the
            // same way a launcher tap would.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            Bundle bundle = new Bundle();
            bundle.putString("notificationParam", jPushMessageEntity.moduleParams);
            bundle.putString("notificationType", jPushMessageEntity.moduleType);
            // Whatever screen reads this must use the same outer key "EXTRA_NOTIFICATION_BUNDLE"
            // and the inner keys "notificationType" and "notificationParam", all as plain strings.
            launchIntent.putExtra("EXTRA_NOTIFICATION_BUNDLE", bundle);
            context.startActivity(launchIntent);
        }

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.e("[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Logger.d("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known button value only produces a log line. Any other value falls to the undefined
        // branch.
        if (nActionExtra.equals("my_extra1")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.e("[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Logger.e("[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Logger.e("[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.e("[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.e("[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // This is the only callback here that also calls the superclass.
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.e("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Runs only on the alive branch, after MainActivity has been started. A null entity opens
     * nothing more.
     */
    private void jumpActivity(Context context, JPushMessageEntity jPushMessageEntity) {
        if (jPushMessageEntity == null) {
            return;
        }

        try {
            Intent intent;
            // parseInt throws NumberFormatException for a null or non-numeric type. The catch
            // below absorbs it, so no target screen opens.
            int moduleType = Integer.parseInt(jPushMessageEntity.moduleType);
            switch (moduleType) {
                case 10: // 跳转 订单页
                    intent = new Intent(context, CourseOrderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case 20:
                    // Types 20 to 23 pass the numeric parameter plus a third argument of 1 to 4
                    // (type minus 19). For example, type "21" with params "305" calls
                    // toThis(context, 305, 2).
                    VideoCourseInfoActivity.toThis(context, Integer.parseInt(jPushMessageEntity.moduleParams), 1);
                    break;

                case 21:
                    VideoCourseInfoActivity.toThis(context, Integer.parseInt(jPushMessageEntity.moduleParams), 2);
                    break;

                case 22:
                    VideoCourseInfoActivity.toThis(context, Integer.parseInt(jPushMessageEntity.moduleParams), 3);
                    break;

                case 23:
                    VideoCourseInfoActivity.toThis(context, Integer.parseInt(jPushMessageEntity.moduleParams), 4);
                    break;

                case 24: // 学习计划详情
                    intent = new Intent(context, CoursePlanDetailActivity.class);
                    // The parameter must parse as an int. A value like "abc" throws, and the
                    // screen is never started.
                    intent.putExtra("course_plan_id", Integer.parseInt(jPushMessageEntity.moduleParams));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case 30:
                    intent = new Intent(context, CategoryCourseActivity.class);
                    // Type 30 ignores moduleParams and always passes position 2 and freeFlag true.
                    intent.putExtra("position", 2);
                    intent.putExtra("freeFlag", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case 45:
                    // 活动 H5
                    HtmlActivity.toThis(context, jPushMessageEntity.moduleParams, "活动");
                    break;

                case 60:
                    MineQuestionActivity.toThis(context, 2);
                    break;

                // Unlisted types do nothing.
                default:
            }


        } catch (Exception e) {
            // Parse or start failures end here, leaving the user on the main screen that was
            // opened earlier.
            e.printStackTrace();

        }

    }
}
