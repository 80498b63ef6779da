/*
 * Collects key/value pairs for one analytics event and reports them through
 * MobclickAgent.onEventObject. A caller gets an instance from a static Builder, chains setEventId,
 * flowPutData and the flag setters, then calls sendEvent. Before reporting, sendEvent can add a
 * user id (or the device id when no user is cached) and a major/course value, both read from
 * SPHelper. The data map lives on the instance and is never cleared, so sending again from the
 * same instance reports every pair added so far.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.HashMap;

public class UmengEventHelper {

    private final String TAG = "UmengEventHelper";
    private Context mContext;
    private String mEventId;
    private HashMap<String, Object> mEventData;
    private boolean mNeedUserId = false;
    private boolean mNeedMajorId = false;

    /***
     * @param context
     * @param eventId
     * @param needUserId 自动从缓存中获取 userId
     *                   不存在用户id则取设备id
     * @param needMajorId 自动从缓存中获取  majorId(课程id)
     */
    private UmengEventHelper(Context context, String eventId,
            boolean needUserId, boolean needMajorId) {
        mContext = context;
        mEventId = eventId;
        mEventData = new HashMap<>();
        mNeedUserId = needUserId;
        mNeedMajorId = needMajorId;
    }

    /***
     * 默认传context  eventId
     * 是否全局需要userId majorId 请配置 mNeedUserId mNeedMajorId
     *
     * @param context
     * @param eventId
     */
    private UmengEventHelper(Context context, String eventId) {
        this(context, eventId, false, false);
    }

    public static UmengEventHelper Builder(Context context, String eventId,
            boolean needUserId, boolean needMajorId) {
        return new UmengEventHelper(context, eventId, needUserId, needMajorId);
    }

    public static UmengEventHelper Builder(Context context, String eventId) {
        return new UmengEventHelper(context, eventId);
    }

    public UmengEventHelper setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    /***
     * key:value
     *
     * @param key   变量名
     * @param value 变量的值
     */
    public UmengEventHelper flowPutData(String key, String value) {
        if (mEventData == null) {
            mEventData = new HashMap<>();
        }
        // Null or empty keys and values are dropped silently, and a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mEventData.put(key, value);
        }
        return this;
    }

    public boolean IsNeedUserId() {
        return mNeedUserId;
    }

    public UmengEventHelper setNeedUserId(boolean needUserId) {
        mNeedUserId = needUserId;
        return this;
    }

    public boolean IsNeedMajorId() {
        return mNeedMajorId;
    }

    public UmengEventHelper setNeedMajorId(boolean needMajorId) {
        mNeedMajorId = needMajorId;

        return this;
    }

    /**
     * Overwrites both flags on the instance, so they also stay in effect for later sendEvent()
     * calls.
     */
    public void sendEvent(boolean needUserId, boolean needMajorId) {
        mNeedUserId = needUserId;
        mNeedMajorId = needMajorId;
        sendEvent();
    }

    public void sendEvent() {
        if (mContext == null) {
            Log.d(TAG, "context is null");
            return;
        }
        if (TextUtils.isEmpty(mEventId)) {
            Log.d(TAG, "no event id");
            return;
        }
        if (mNeedUserId) {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // A stored user id of 0 counts as no user, for example after clearCache, so the device
            // id is reported instead.
            String airpowerId = userId != 0 ? String.valueOf(userId)
                    : DeviceIdUtil.getInstance(mContext).getDeviceId();
            flowPutData("userid", airpowerId);
        }
        if (mNeedMajorId) {
            //存在专业id 则取  majorId - courseName
            int majorId = SPHelper.getInt("pref_select_major_id", 0);
            String courseName = SPHelper
                    .getString("pref_selectmajor_coursename", "");
            // With majorId 12 and course name "Math" this sends "12-Math". With no major,
            // flowPutData drops the empty string, so no majorid key is sent.
            String airpowerId = majorId != 0 ? (majorId + "-" + courseName) : ""; //没有就直接传空
            flowPutData("majorid", airpowerId);
        }
        // An empty map is passed as null, so the event goes out with no attributes.
        if (mEventData != null && mEventData.size() != 0) {
            MobclickAgent.onEventObject(mContext, mEventId, mEventData);
        } else {
            MobclickAgent.onEventObject(mContext, mEventId, null);
        }
    }
}
