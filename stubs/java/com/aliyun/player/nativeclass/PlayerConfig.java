// Stand-in for com.aliyun.player.nativeclass.PlayerConfig (Aliyun player SDK, not served): the
// network settings the player uses when it fetches media (timeout in ms, retry count).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
