package com.elvavex.zrlpa.entity.request;

/**
 * 其他登录方式
 * 手机号，获取验证码，返回验证登录信息
 */
public class ThirdLoginSmsRequestEntity {

    /**
     * 手机号码
     */
    public String phone;
    /**
     * 2 绑定手机号
     */
    public int actionType;
    /**
     * 数据校验类型，1 校验第三方唯一 id，2 验证手机号
     */
    public int verifyType;
    /**
     * 数据校验具体字段
     */
    public CheckDataBean checkData;

    /**
     * Carries only thirdType. An unset value goes out as 0, which this list does not name.
     */
    public static class CheckDataBean {
        /**
         * 用户三方类型
         * 1,微信
         * 2,qq
         * 3,微博
         * 4,Apple 登录
         */
        public int thirdType;

    }
}
