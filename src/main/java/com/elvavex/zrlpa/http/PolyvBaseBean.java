package com.elvavex.zrlpa.http;

/**
 * An answer of the live service's API: code (200 is success), status, message and data.
 */
public class PolyvBaseBean<T> {

    private int code;
    private String status;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * The like count of a channel.
     */
    public static class LikeBean {
        private String channelId;
        private int likes;

        public String getChannelId() {
            return channelId;
        }

        public int getLikes() {
            return likes;
        }
    }
}
