package com.elvavex.zrlpa.entity.request;

/**
 * 习题设置相关请求参数
 */
public class ExercisesSettingRequestEntity {

    /**
     * 习题设置开关类型（1 签到提醒，2 答题打卡）
     */
    public int type;

    /**
     * 是否开启（true 打开 false 关闭）
     */
    public boolean switchFlag;

}
