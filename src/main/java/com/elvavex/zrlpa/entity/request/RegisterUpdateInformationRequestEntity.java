/*
 * Carries an int user id and a nullable boxed school id.
 */
package com.elvavex.zrlpa.entity.request;

/**
 * 注册补充信息 -选择学校
 * 参数
 */
public class RegisterUpdateInformationRequestEntity {


    public int userId;
    public Integer schoolId;
}
