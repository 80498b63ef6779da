// Stand-in for com.aliyun.player.AliPlayerFactory (Aliyun player SDK, not served).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayerImpl();
    }
}
