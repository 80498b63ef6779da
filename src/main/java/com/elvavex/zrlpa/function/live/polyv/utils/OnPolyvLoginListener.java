/*
 * Callback set delivering a live status object or a playback object on success, or a message
 * string on failure or error.
 */
package com.elvavex.zrlpa.function.live.polyv.utils;

import com.easefun.polyv.businesssdk.model.video.PolyvPlayBackVO;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

public interface OnPolyvLoginListener {

    void onPlaySuccess(PolyvLiveStatusVO liveStatusVO);

    void onBackSuccess(PolyvPlayBackVO liveStatusVO);

    void onFailure(String msg);

    void onError(String msg);

}
