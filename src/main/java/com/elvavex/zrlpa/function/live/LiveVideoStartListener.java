/*
 * Callback for live-player events: live-state changes, invite-friends requests, and playback
 * network errors carrying a PolyvPlayError.
 */
package com.elvavex.zrlpa.function.live;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface LiveVideoStartListener {
    // 直播开始了
    void isLiveStart(boolean isLive);

    //邀请好友
    void inviteFriends();

    // 网络问题
    void netError(PolyvPlayError reason);
}
