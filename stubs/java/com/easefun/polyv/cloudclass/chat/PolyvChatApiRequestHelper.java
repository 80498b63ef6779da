// Stand-in for com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper (Polyv live SDK, not
// served): answers a channel's details from its room in this process (PolyvLocalRoom).
package com.easefun.polyv.cloudclass.chat;

import android.text.TextUtils;

import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;

import io.reactivex.Observable;

public class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<PolyvLiveClassDetailVO> requestLiveClassDetailApi(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return Observable.error(new PolyvResponseExcutor.PolyvRefusal(400, "频道号不能为空"));
        }
        PolyvLocalRoom room = PolyvLocalRoom.get(channelId);
        // Any non-empty channel id gets an answer, because a missing room is created. A new room
        // gives "end" and a null start time, and this stub always gives an empty rtcType.
        return Observable.just(new PolyvLiveClassDetailVO(channelId, room.getWatchStatus(), room.getStartTime(), ""));
    }
}
