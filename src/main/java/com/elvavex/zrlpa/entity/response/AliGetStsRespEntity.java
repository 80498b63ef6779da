/*
 * Reply wrapper holding a status code, a message and a credential object, all read-only through
 * getters.
 */
package com.elvavex.zrlpa.entity.response;

/**
 * Reply of /app/course/query/vod/sts: the temporary download credentials of the video cloud.
 */
public class AliGetStsRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private String accessKeyId;
        private String accessKeySecret;
        /**
         * The token is used together with the key pair. expiration stays the string the server
         * sent and is not parsed here.
         */
        private String securityToken;
        private String expiration;

        public String getAccessKeyId() { return accessKeyId; }
        public String getAccessKeySecret() { return accessKeySecret; }
        public String getSecurityToken() { return securityToken; }
        public String getExpiration() { return expiration; }
    }
}
