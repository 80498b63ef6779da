/*
 * Supplies STS credentials to the vod player when it asks for a refresh, by posting a request for
 * a 3600-second token and copying the returned key id, key secret and security token into a new
 * VidSts for the given vid.
 */
package com.elvavex.zrlpa.download;

import android.text.TextUtils;

import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.listener.RefreshStsCallback;
import com.elvavex.zrlpa.entity.request.AliGetStsTokenReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

public class GlobalAliRefreshStsCallback implements RefreshStsCallback {
    /**
     * Quality, format, title and encript are not used; only vid is copied into the result.
     */
    @Override
    public VidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
        // STS刷新回调，同步请求新的STS凭证
        VidSts vidSts = new VidSts();
        AliGetStsTokenReqEntity getStsTokenReqEntity = new AliGetStsTokenReqEntity();
        getStsTokenReqEntity.setDurationSeconds(3600);//STS有效时长（秒）
        // vidSts is filled only inside onSuccess, so it carries credentials only if that callback
        // runs before postSync returns and the code is 1.
        RxHttpConfig.postSync(getStsTokenReqEntity, "/app/course/query/vod/sts", new RxHttpListener() {
            @Override
            public void onSuccess(String responseResult) {
                if (TextUtils.isEmpty(responseResult)) {
                    return;
                }
                AliGetStsRespEntity entity = GsonHelper.toBean(responseResult, AliGetStsRespEntity.class);
                if (entity == null) {
                    return;
                }

                if (entity.getCode() == 1) {
                    AliGetStsRespEntity.DataEntity data = entity.getData();
                    if (data == null) {
                        return;
                    }
                    vidSts.setVid(vid);
                    vidSts.setAccessKeyId(data.getAccessKeyId());
                    vidSts.setAccessKeySecret(data.getAccessKeySecret());
                    vidSts.setSecurityToken(data.getSecurityToken());
                }

            }

            @Override
            public void onError(Throwable error) {

            }
        });

        // On an empty response, parse failure, other code or request error, a VidSts with no vid
        // or keys is returned.
        return vidSts;
    }
}
