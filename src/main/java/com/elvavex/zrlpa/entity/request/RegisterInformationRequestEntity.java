package com.elvavex.zrlpa.entity.request;

/**
 * 注册补充信息 - 输入基本信息
 * 参数
 */
public class RegisterInformationRequestEntity {

    /**
     * Integer rather than int, so the city may be null.
     */
    public Integer city;  // 城市
}
