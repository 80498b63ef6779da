package com.elvavex.zrlpa.entity.response;

import com.elvavex.zrlpa.helper.SPHelper;

/**
 * Reply of /app/user/third/bind; data is the bound account's id at the third party, if given.
 */
public class BindAccountRespEntity {
    private int code;
    private String msg;
    private String data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }

    /**
     * Keeps the bound account's id for the third-party app with this app id.
     */
    public void saveAccountInfo(String appId) {
        SPHelper.putString("pref_bind_account_" + appId, data == null ? "" : data);
    }
}
