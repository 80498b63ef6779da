/*
 * Requests a fresh play credential for a course or live resource over HTTP and turns the JSON
 * reply into a VidAuth for the Aliyun player. The caller learns the result through one of three
 * callback methods: onSuccess with the built VidAuth, onFailure with a message, or onLoginInvalid.
 * When the reply carries both an HLS token and a play domain, they are attached to the VidAuth as
 * a player config, with the domain stored under the PLAY_DOMAIN key.
 */
package com.elvavex.zrlpa.download;

import android.text.TextUtils;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.source.VidAuth;
import com.elvavex.zrlpa.entity.response.AliPlayAuthRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

/**
 *  刷新 ali downLoad Token
 */
public class AliDownloadTokenRefreshHelper {
    /**
     * Key under which the play domain is stored in the VidPlayerConfigGen attached to the VidAuth.
     */
    public static final String PLAY_DOMAIN = "PlayDomain";

    /**
     * 回调接口
     */
    public interface RefreshCallbackListener {
        /**
         * 成功刷新回调
         *
         * @param vidAuth token
         */
        void onSuccess(VidAuth vidAuth);

        /**
         * 刷新token 失败
         *
         * @param errorMsg 失败提示
         */
        void onFailure(String errorMsg);

        /**
         * 登录失效
         */
        void onLoginInvalid();
    }

    /**
     * 刷新 downLoad token
     *
     * @param resourceId       课程 resourceId
     * @param resourceSelfType 资源类型，为 2 时获取直播播放凭证
     * @param callbackListener 回调
     */
    public static void refreshMts(final int resourceId, int resourceSelfType, final RefreshCallbackListener callbackListener) {
        String subUrl;
        // Type 2 selects the live play-auth path, and any other value uses the regular course
        // path, so resourceId 35 with type 1 requests "/app/course/playAuth/35".
        if (resourceSelfType == 2) {
            subUrl = "/app/course/live/playAuth/" + resourceId;
        } else {
            subUrl = "/app/course/playAuth/" + resourceId;
        }
        RxHttpConfig.get(subUrl, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body, or one that Gson cannot map to an entity, returns without calling
                // any callback method, so the caller gets no notice in that case.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                AliPlayAuthRespEntity entity = GsonHelper.toBean(response, AliPlayAuthRespEntity.class);
                if (entity == null) {
                    return;
                }
                int code = entity.getCode();
                // Code 1 counts as success, but a VidAuth is only built when the data, its video
                // meta, the play auth and the video id are all present and non-empty; otherwise
                // onFailure is sent instead.
                if (code == 1) {
                    AliPlayAuthRespEntity.DataEntity data = entity.getData();
                    if (data == null || data.getVideoMeta() == null || TextUtils.isEmpty(data.getPlayAuth())
                            || TextUtils.isEmpty(data.getVideoMeta().getVideoId())) {
                        if (callbackListener != null) {
                            callbackListener.onFailure("获取凭证失败");
                        }
                        return;
                    }

                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(data.getVideoMeta().getVideoId());
                    vidAuth.setPlayAuth(data.getPlayAuth());
                    vidAuth.setRegion("cn-shanghai");

                    // The token and domain are used only as a pair; if either one is empty, the
                    // VidAuth is delivered without a play config.
                    if (!TextUtils.isEmpty(data.getMtsHlsUriToken()) && !TextUtils.isEmpty(data.getPlayDomain())) {
                        VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
                        vidPlayerConfigGen.setMtsHlsUriToken(data.getMtsHlsUriToken());
                        vidPlayerConfigGen.addPlayerConfig(PLAY_DOMAIN, data.getPlayDomain());
                        vidAuth.setPlayConfig(vidPlayerConfigGen);
                    }
                    if (callbackListener != null) {
                        callbackListener.onSuccess(vidAuth);
                    }
                } else if (code == 14004) { //登录失效
                    if (callbackListener != null) {
                        callbackListener.onLoginInvalid();
                    }
                } else {
                    if (callbackListener != null) {
                        callbackListener.onFailure(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are reported with a fixed network-failure message, and the
                // Throwable itself is not passed on.
                if (callbackListener != null) {
                    callbackListener.onFailure("网络异常");
                }
            }
        });
    }
}
