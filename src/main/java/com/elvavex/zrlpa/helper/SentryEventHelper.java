/*
 * Sends playback problems to Sentry as WARNING events carrying the course, resource and playback
 * position. Each method returns at once unless IsSendSentryEvent is true. Otherwise it builds a
 * fresh event with a random UUID, the stored user id (0 when none is saved under the key) and the
 * current time in milliseconds. It then passes the event to SentryHelper, which drops it when no
 * client has been initialized. The two methods share every field except EventName, DESC and the
 * player error fields.
 */
package com.elvavex.zrlpa.helper;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.elvavex.zrlpa.common.UserInfoEnum;

import io.sentry.event.Event;
import io.sentry.event.EventBuilder;

import java.util.UUID;

public class SentryEventHelper {
    /**
     * Off by default; nothing here is sent until a caller sets it to true.
     */
    public static boolean IsSendSentryEvent = false;
    public static void sendEventNetDisconnect(String courseName,int courseId,int resourceId,String resourName,int watchPosition){
        if(!IsSendSentryEvent) return;
        SentryHelper.sendSentryException(new EventBuilder(UUID.randomUUID())
                .withLevel(Event.Level.WARNING)
                .withMessage("自定义报错统计："+"直播回放")
                .withLogger("自定义报错统计：用户直播回放事件上传")
                .withExtra("EventName","NetDisconnect")
                .withExtra("EventUserId", SPHelper.getInt(UserInfoEnum.USER_ID.name(),0  ))
                .withExtra("EventTime",System.currentTimeMillis())
                .withExtra("COURSE_NAME",courseName)
                .withExtra("COURSE_ID",courseId)
                .withExtra("RESOURCE_ID",resourceId)
                .withExtra("RESOURCE_NAME",resourName)
                .withExtra("WATCH_POSITION",watchPosition)
                .withExtra("DESC","网络断开")
                .build());
    }

    /**
     * A null polyvPlayError is still reported, as code 0, empty describe, empty path and stage 0.
     */
    public static void sendEventPolyvError(String courseName,int courseId,int resourceId,String resourName,int watchPosition, PolyvPlayError polyvPlayError){
        if(!IsSendSentryEvent) return;
        SentryHelper.sendSentryException(
                new EventBuilder(UUID.randomUUID())
                .withLevel(Event.Level.WARNING)
                .withMessage("自定义报错统计："+"直播回放")
                .withLogger("自定义报错统计：用户直播回放事件上传")
                .withExtra("EventName","PolyvPlayError")
                .withExtra("EventUserId", SPHelper.getInt(UserInfoEnum.USER_ID.name(),0  ))
                .withExtra("EventTime",System.currentTimeMillis())
                .withExtra("COURSE_NAME",courseName)
                .withExtra("COURSE_ID",courseId)
                .withExtra("RESOURCE_ID",resourceId)
                .withExtra("RESOURCE_NAME",resourName)
                .withExtra("WATCH_POSITION",watchPosition)
                .withExtra("DESC","播放器错误")
                .withExtra("POLYVPLAYERROR_ERRORCODE",polyvPlayError==null?0:polyvPlayError.errorCode)
                .withExtra("POLYVPLAYERROR_ERRORDESCRIBE",polyvPlayError==null?"":polyvPlayError.errorDescribe)
                .withExtra("POLYVPLAYERROR_PLAYPATH",polyvPlayError!=null?polyvPlayError.playPath:"")
                .withExtra("POLYVPLAYERROR_PLAYSTAGE",polyvPlayError!=null?polyvPlayError.playStage:0)
                .build());
    }
}
