package com.elvavex.zrlpa.bean.response;

/**
 * The newer version that /app/version/new offers (null data when the app is up to date).
 */
public class UpdateAppResponseBean {
    private String versionNo;
    private boolean forceFlag;
    private String updateDesc;
    private String updateUrl;

    public String getVersionNo() { return versionNo; }
    public boolean isForceFlag() { return forceFlag; }
}
