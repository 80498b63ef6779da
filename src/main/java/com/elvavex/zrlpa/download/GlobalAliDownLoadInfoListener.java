/*
 * Handles the vod player's download events for the app. Each added item first fetches a play auth
 * from the server, with the item's title used as the resource id, and is queued with myAddDownLoad
 * only when that succeeds. When the manager reports items prepared, the first is started.
 * Completion writes status, size, local path and video id into the local database for the user id
 * stored in SPHelper, and an error deletes that user's row for the video id. The other callbacks
 * only log.
 */
package com.elvavex.zrlpa.download;

import android.text.TextUtils;
import android.util.Log;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.response.AliPlayAuthRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class GlobalAliDownLoadInfoListener implements AliyunDownloadInfoListener {
    String TAG = GlobalAliDownLoadInfoListener.class.getSimpleName();

    AliyunDownloadManager aliyunDownloadManager = null;

    DownloadDBHelper downloadDBHelper = null;

    /**
     * Holds only the request from the most recent onAdd; each call replaces the reference.
     */
    Disposable getPlayAuth;


    /**
     * Takes the download manager and database helper singletons from the application instance.
     */
    public GlobalAliDownLoadInfoListener() {
        aliyunDownloadManager = AliyunDownloadManager.getInstance(ZalnoZaApplication.getInstance());
        downloadDBHelper = DownloadDBHelper.getInstance(ZalnoZaApplication.getInstance());
    }

    @Override
    public void onPrepared(List<AliyunDownloadMediaInfo> list) {

        Log.i(TAG, "onPrepared: ============" + list.size());
        // Only the first prepared item is started; further entries in the list are not acted on
        // here.
        if (list != null && list.size() > 0) {
            AliyunDownloadMediaInfo mediaInfo = list.get(0);
            aliyunDownloadManager.startDownload(mediaInfo);
        }
    }

    @Override
    public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

        Log.i(TAG, "onAdd: ======================" + aliyunDownloadMediaInfo);
        // The item is handed to the manager only from inside the play-auth success branch, so a
        // failed request leaves it unqueued.
        getPlayAuth(aliyunDownloadMediaInfo, aliyunDownloadMediaInfo.getTitle());

    }

    @Override
    public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onStart: =================" + aliyunDownloadMediaInfo);
    }

    @Override
    public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {

        Log.i(TAG, "onProgress: ========" + aliyunDownloadMediaInfo +"==============" + i);

    }

    @Override
    public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onStop: ====================" + aliyunDownloadMediaInfo);
    }

    @Override
    public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onCompletion: ==============" + aliyunDownloadMediaInfo.getTitle() + "============" + aliyunDownloadMediaInfo.getVid());
        ResourceBean resourceBean = new ResourceBean();
        // Status 3 is written when the manager reports completion; updateResStatuesByVid receives
        // the vid and userId set below.
        resourceBean.status = 3;
        // Divides the size by 1024 twice as a float, e.g. 5242880 gives 5.0.
        resourceBean.resourceSize = aliyunDownloadMediaInfo.getSize() / 1024F / 1024F;
        resourceBean.resourceLocalPath = aliyunDownloadMediaInfo.getSavePath();
        resourceBean.videoId = aliyunDownloadMediaInfo.getVid();
        // Falls back to 0 when SPHelper has no stored user id.
        resourceBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        downloadDBHelper.updateResStatuesByVid(resourceBean);
    }

    @Override
    public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String errorMsg, String requestId) {

        Log.i(TAG, "onError: ============info=" + aliyunDownloadMediaInfo + "=========errorCode=" + errorCode + "==========" + errorMsg + "====" + requestId);
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // On any error the row for this vid and user is deleted rather than updated.
        downloadDBHelper.deleteResByVid(aliyunDownloadMediaInfo.getVid(), userId);
    }

    @Override
    public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onWait: ========================" + aliyunDownloadMediaInfo);
    }

    @Override
    public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onDelete: ==================" + aliyunDownloadMediaInfo);
    }

    @Override
    public void onDeleteAll() {
        Log.i(TAG, "onDeleteAll: ============================");
    }

    @Override
    public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        Log.i(TAG, "onFileProgress: ======================================" + aliyunDownloadMediaInfo);
    }

    /**
     * Returns without action on an empty or unparsable response, a null data block or a request
     * error.
     */
    private void getPlayAuth(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, String reosurceId) {

        getPlayAuth = RxHttpConfig.get("/app/course/playAuth/" + reosurceId, new RxHttpListener() {
            @Override
            public void onSuccess(String responseResult) {

                if (TextUtils.isEmpty(responseResult)) {
                    return;
                }

                AliPlayAuthRespEntity entity = GsonHelper.toBean(responseResult, AliPlayAuthRespEntity.class);
                if (entity == null) {
                    return;
                }

                switch (entity.getCode()) {
                    case 1:
                        AliPlayAuthRespEntity.DataEntity data = entity.getData();
                        if (data == null) {
                            return;
                        }
                        VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
                        // The HLS token and play domain from the response go into the item's
                        // VidSts play config before the item is handed to the manager.
                        vidPlayerConfigGen.setMtsHlsUriToken(data.getMtsHlsUriToken()); // mtsHlsUriToken
                        vidPlayerConfigGen.addPlayerConfig("PlayDomain", data.getPlayDomain());
                        aliyunDownloadMediaInfo.getVidSts().setPlayConfig(vidPlayerConfigGen);
                        aliyunDownloadManager.myAddDownLoad(aliyunDownloadMediaInfo);
                        break;
                    // Code 14004 is dropped without a toast; any code other than 1 and 14004 shows
                    // the server's message.
                    case 14004:
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }
}
