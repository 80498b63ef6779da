// Stand-in for com.aliyun.player.nativeclass.CacheConfig (Aliyun player SDK, not served): the
// play cache settings the app hands the player.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
