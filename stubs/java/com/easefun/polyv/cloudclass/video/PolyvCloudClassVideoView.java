// Stand-in for com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView (Polyv live SDK, not
// served): the live player. It plays a channel while the channel's room (PolyvLocalRoom) has a
// stream ("live"); otherwise it tells its listener that nothing plays. No stream is shown.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvLocalRoom;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView {
    private String channelId;

    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playByMode(String channelId) {
        this.channelId = channelId;
        if (channelId == null || channelId.isEmpty()) {
            reportError(new PolyvPlayError(PolyvPlayError.CODE_NO_VIDEO, "频道号为空", null, PolyvPlayError.PLAY_STAGE_MAIN));
            return;
        }
        PolyvLocalRoom room = PolyvLocalRoom.get(channelId);
        if ("live".equals(room.getWatchStatus())) {
            setModleVO(new ModleVO(channelId, room.getSessionId()), 0);
            start();
        } else {
            setModleVO(null, 0);
            notifyPlayState(false);
        }
    }

    public String getChannelId() {
        return channelId;
    }
}
