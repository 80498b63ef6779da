// Stand-in for com.taobao.sophix.SophixManager (Aliyun Sophix hot fix, not served): there is no
// patch service, so a patch query finds nothing and loads nothing.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
