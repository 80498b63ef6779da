/*
 * Names keys for user details and app flags; the trailing comments state what true means for each
 * flag key.
 */
package com.elvavex.zrlpa.common;

public enum UserInfoEnum {
    DEVICE_TOKEN,
    USER_HEADER_KEY,
    USER_HEADER,
    FULL_NAME,
    GENDER,
    LEVEL_NAME,
    NICK_NAME,
    PHONE,
    TOKEN,
    USER_ID,
    IS_FIRST, //是否首次打开app  true:是首次打开
    TOAST_NETWORK_MOBILE_DISABLE,//是否不再提示走流量播放，true：不再提示
    USER_INFO_NEED_TO_BE_COMPLETE,//个人信息需要去完善 true:需要去完善
    LIVE_GUIDE_CORVER_TIME //直播引导蒙层显示时间
}
