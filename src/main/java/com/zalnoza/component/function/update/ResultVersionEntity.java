package com.zalnoza.component.function.update;

/**
 * 新版本信息 (/app/version/new): null data means the app is up to date. appUserUpdateType: 1 no
 * update, 2 optional, 3 forced.
 */
public class ResultVersionEntity {
    private String newVersionNo;
    private int appUserUpdateType;
    private String updateDesc;
    private String updateUrl;
    private long newVersionFileSize;

    public String getNewVersionNo() { return newVersionNo; }
    public int getAppUserUpdateType() { return appUserUpdateType; }
    public String getUpdateDesc() { return updateDesc; }
    public String getUpdateUrl() { return updateUrl; }
    public long getNewVersionFileSize() { return newVersionFileSize; }
}
