/*
 * Callback contract for video downloads: most methods report one ResourceBean's state change, such
 * as added, waiting, prepared, started, progressing, stopped, completed or failed. Others cover
 * bulk delete, bulk stop and the end of a batch add that lists both resources and handouts.
 */
package com.elvavex.zrlpa.download;

import com.aliyun.player.bean.ErrorCode;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;

import java.util.List;

/*
 下载状态变化
 */
public interface AliyunDownloadListener {

    //Prepare（准备),Start(开始) Stop(停止) Error(错误) Completion(完成)

    void onAdd(ResourceBean resourceBean);

    void onDelete(ResourceBean resourceBean);

    void onDeleteAll();

    void onStart(ResourceBean resourceBean);

    void onStop(ResourceBean resourceBean);

    void onStopAll();

    void onCompletion(ResourceBean resourceBean);

    void onPrepared(ResourceBean resourceBean);

    void onProgress(ResourceBean resourceBean, int percent);

    void onError(ResourceBean resourceBean, ErrorCode errorCode, String msg, String requestId);

    void onAddAllCompletion(List<ResourceBean> resourceBeanList, List<HandoutBean> handoutBeanList);

    void onWait(ResourceBean resourceBean);
}
