// Stand-in for com.easefun.polyv.cloudclass.net.PolyvApiManager (Polyv live SDK, not served):
// answers a channel's status from its room in this process (PolyvLocalRoom).
package com.easefun.polyv.cloudclass.net;

import android.text.TextUtils;

import com.easefun.polyv.cloudclass.chat.PolyvLocalRoom;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;

import io.reactivex.Observable;

public class PolyvApiManager {
    private static final LiveStatusApi LIVE_STATUS_API = new LiveStatusApi();

    public static LiveStatusApi getPolyvLiveStatusApi() {
        return LIVE_STATUS_API;
    }

    public static class LiveStatusApi {
        public Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId) {
            if (TextUtils.isEmpty(channelId)) {
                return Observable.error(new PolyvResponseExcutor.PolyvRefusal(400, "频道号不能为空"));
            }
            PolyvLocalRoom room = PolyvLocalRoom.get(channelId);
            // Any non-empty channel id gets an answer, because get creates a missing room. A new
            // room reads "end,normal".
            return Observable.just(new PolyvLiveStatusVO(room.getWatchStatus() + "," + room.getScene()));
        }
    }
}
