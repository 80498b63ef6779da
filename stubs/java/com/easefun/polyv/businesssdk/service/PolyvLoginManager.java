// Stand-in for com.easefun.polyv.businesssdk.service.PolyvLoginManager (Polyv live SDK, not
// served). There is no Polyv account service here (a sign-in service is not rebuilt): the token
// check accepts any account that names who watches and what - a user id and an app id, and a
// channel for live or a video id for playback - and refuses one that leaves them out, through the
// app's callbacks. Playback videos are plain video playbacks (liveType 0): the stand-in service has
// no slides.
package com.easefun.polyv.businesssdk.service;

import android.text.TextUtils;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PolyvLoginManager {

    public static Disposable checkLoginToken(String userId, String appSecret, String appId, String channelId,
                                             String vid, PolyvrResponseCallback<PolyvChatDomain> callback) {
        Observable<PolyvChatDomain> answer;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            answer = Observable.error(new PolyvResponseExcutor.PolyvRefusal(400, "账号信息不完整"));
        } else if (TextUtils.isEmpty(vid) && TextUtils.isEmpty(channelId)) {
            answer = Observable.error(new PolyvResponseExcutor.PolyvRefusal(400, "频道号不能为空"));
        } else {
            answer = Observable.just(new PolyvChatDomain("local"));
        }
        return PolyvResponseExcutor.excuteUndefinData(answer, callback);
    }

    public static Disposable getPlayBackType(String vid, PolyvrResponseCallback<PolyvPlayBackVO> callback) {
        Observable<PolyvPlayBackVO> answer = TextUtils.isEmpty(vid)
                ? Observable.error(new PolyvResponseExcutor.PolyvRefusal(400, "视频id不能为空"))
                : Observable.just(new PolyvPlayBackVO(vid, 0));
        return PolyvResponseExcutor.excuteUndefinData(answer, callback);
    }
}
