/*
 * Verification message type codes for register, password change, account check and code login.
 */
package com.elvavex.zrlpa.bean.common;

public class SendMsgTypeConst {
    //消息类型(5：注册；10：修改密码；15：用户账号验证；20：用户登录验证)
    public static final int MSG_REGISTER = 5;
    public static final int MSG_UPDATE_PWD = 10;
    public static final int MSG_USER_VERIFY = 15;
    public static final int MSG_CODE_LOGIN_VERIFY = 20;

}
