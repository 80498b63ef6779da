package com.elvavex.zrlpa.entity.response;

/**
 * Reply of /common/file/upload*: where an uploaded file is kept.
 */
public class UploadFileRespEntity {
    private String fileKey;
    private String fileUrl;

    public String getFileKey() { return fileKey; }
    public String getFileUrl() { return fileUrl; }
}
