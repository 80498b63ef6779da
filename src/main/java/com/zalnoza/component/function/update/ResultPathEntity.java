package com.zalnoza.component.function.update;

/**
 * Reply of /app/version/patch/query: whether a hot-fix patch waits for this version.
 */
public class ResultPathEntity {
    private boolean needUpgradeFlag;

    public boolean isNeedUpgradeFlag() { return needUpgradeFlag; }
}
