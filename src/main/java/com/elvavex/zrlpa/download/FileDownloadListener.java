/*
 * Callback contract for handout file downloads, reporting add, delete, start, stop, progress,
 * completion and error events for one HandoutBean, plus deleting all of them.
 */
package com.elvavex.zrlpa.download;

import com.elvavex.zrlpa.download.db.HandoutBean;

public interface FileDownloadListener {

    void onAdd(HandoutBean handoutBean);

    void onDelete(HandoutBean handoutBean);

    void onDeleteAll();

    void onStart(HandoutBean handoutBean);

    void onStop(HandoutBean handoutBean);

    void onCompletion(HandoutBean handoutBean);

    void onProgress(HandoutBean handoutBean, int percent);

    void onError(HandoutBean handoutBean, String errorMsg);

}
