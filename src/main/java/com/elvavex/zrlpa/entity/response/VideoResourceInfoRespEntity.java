package com.elvavex.zrlpa.entity.response;

/**
 * Reply of /app/study/course/watch/: how to play one class resource.
 */
public class VideoResourceInfoRespEntity {
    private int code;
    private String msg;
    private VideoPlayerInfoEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public VideoPlayerInfoEntity getData() { return data; }
}
