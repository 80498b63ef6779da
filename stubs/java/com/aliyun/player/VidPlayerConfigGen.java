// Stand-in for com.aliyun.player.VidPlayerConfigGen (Aliyun player SDK, not served): extra play
// settings for a vid source, such as the play domain and the HLS token.
package com.aliyun.player;

import java.util.LinkedHashMap;
import java.util.Map;

public class VidPlayerConfigGen {

    private final Map<String, String> mConfigs = new LinkedHashMap<>();
    private String mMtsHlsUriToken;

    public void setMtsHlsUriToken(String token) {
        mMtsHlsUriToken = token;
    }

    public String getMtsHlsUriToken() {
        return mMtsHlsUriToken;
    }

    public void addPlayerConfig(String key, String value) {
        mConfigs.put(key, value);
    }

    public String getPlayerConfig(String key) {
        return mConfigs.get(key);
    }
}
