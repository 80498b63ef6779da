// Stand-in for com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError (Polyv live SDK, not
// served): why a play attempt failed.
package com.easefun.polyv.businesssdk.api.common.player;

public class PolyvPlayError {
    public static final int PLAY_STAGE_MAIN = 1;
    public static final int CODE_NO_VIDEO = 10001;
    public static final int CODE_NETWORK = 10002;

    public int errorCode;
    public String errorDescribe;
    public String playPath;
    public int playStage;

    public PolyvPlayError(int errorCode, String errorDescribe, String playPath, int playStage) {
        this.errorCode = errorCode;
        this.errorDescribe = errorDescribe;
        this.playPath = playPath;
        this.playStage = playStage;
    }
}
