package com.elvavex.zrlpa.bean.response;

/**
 * Reply of /common/captcha: the image code as Base64 PNG and the id the register request sends back.
 */
public class ImageCodeBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String codeId;
        private String code;

        public String getCodeId() { return codeId; }
        public String getCode() { return code; }
    }
}
