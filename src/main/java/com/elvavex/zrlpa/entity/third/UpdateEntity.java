package com.elvavex.zrlpa.entity.third;

/**
 * The last upgrade check, kept as JSON in the settings: the version it ran for and when (ms).
 */
public class UpdateEntity {
    private String versionName;
    private long updateTime;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
