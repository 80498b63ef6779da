package com.elvavex.zrlpa.entity.response;

public class UpdatePhoneResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : null
     */

    public int code;
    public String msg;
    public boolean success;
    /**
     * data carries no payload and the sample shows null. Read code and success for the outcome.
     */
    public String data;
}
