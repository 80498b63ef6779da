/*
 * Queues and runs handout file downloads, keeping each task's status in a local database so it
 * outlives the process. Requests enter through addDownload or addDownloads, which find or create
 * the stored row and push it onto preparedList. autoDownload then moves queued rows into
 * downloadMap, at most mMaxNum at a time, through startDownload, which builds and starts a
 * FileDownloader. The downloader's callbacks write progress, completion or failure back to the
 * row, notify every registered listener and call autoDownload again to fill the freed slot. The
 * stop and delete methods pull rows out of both collections, mark them stopped and, for deletes,
 * remove files and rows.
 */
package com.elvavex.zrlpa.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FileDownloadManager {
    public static final String TAG = "FileDownloadManager";

    /**
     * Number of downloads allowed to run at once; autoDownload fills downloadMap up to this size.
     */
    private int mMaxNum = 3;
    private String downloadDir = "";
    private static final int MAX_NUM = 5;
    private static final int MIN_NUM = 1;
    /**
     * Cap on queued tasks checked only by addDownloads; addDownload does not check it.
     */
    private static final int MAX_NUM_TASK = 300;// 最大的任务数
    private int taskNumStatus = 0; // 0 没有超出限制 2超出限制

    private static volatile FileDownloadManager mInstance;
    /**
     * Active tasks, each keyed by its handout with the downloader running it. Reads and writes
     * happen inside methods or blocks synchronized on this manager.
     */
    private volatile LinkedHashMap<HandoutBean, FileDownloader> downloadMap = new LinkedHashMap<>();
    /**
     * FIFO queue of rows set to status 1 that wait for a free slot; autoDownload polls from its
     * head.
     */
    private volatile ConcurrentLinkedQueue<HandoutBean> preparedList = new ConcurrentLinkedQueue<>();

    /**
     * Plain ArrayList read by download callbacks and written by the register and remove methods
     * without locking.
     */
    private List<FileDownloadListener> mDownloadListeners = new ArrayList<>();
    public Context context;

    /**
     * Double-checked locking on the volatile field builds one instance; the context is used only
     * by the first call, and later arguments are ignored.
     */
    public static FileDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (FileDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new FileDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    private FileDownloadManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // component.
        this.context = context.getApplicationContext();
        initDownloadList();
    }

    /**
     * 初始化时，获取到的所有未完成下载的都改为中断状态
     */
    private void initDownloadList() {
        // With no stored user id (0), the database is left untouched.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            // 没有id时不需要初始化
            return;
        }
        downloadMap.clear();
        preparedList.clear();
        mDownloadListeners.clear();
        // 更新数据库，将所有等待或下载中的任务状态置为中断
        List<HandoutBean> list = DownloadDBHelper.getInstance(context).queryHandoutsByUserId(userId);
        for (HandoutBean handout : list) {
            // Rows left at 1 or 2 have no live downloader after a restart, so they become 4 and
            // must be added again to resume.
            if (handout.downloadStatus == 2 || handout.downloadStatus == 1) {
                handout.downloadStatus = 4;
                DownloadDBHelper.getInstance(context).updateHandout(handout);
            }
        }
    }

    /**
     * Runs only for a row in status 1 that has no live downloader under the same five key fields.
     * It registers the downloader in downloadMap before starting it, then marks the row 2, stores
     * it and sends onStart to listeners.
     */
    private synchronized void startDownload(final HandoutBean info) {
        if (info == null || info.downloadStatus != 1) {
            return;
        }
        if (isDownloading(info)) {
            return;
        }
        FileDownloader downloader = new FileDownloader();
        downloader.setSaveDir(getDownloadDir());
        downloader.setFileUrl(info.fileUrl);
        downloader.setResourceFileId(info.resourceFileId);
        downloader.setHttpDownloadListener(new FileDownloader.HttpDownloadListener() {
            @Override
            public void onProgress(int progress, long currentsize, long totalsize) {
                // 只有下载中的状态才更新进度，避免暂停后的回调覆盖状态
                if (info.downloadStatus == 2) {
                    info.downloadProgress = progress;
                    info.fileSize = currentsize;
                    // Only the first report with a zero stored total writes to the database, so
                    // progress is not saved on every tick. For example, reports of 10% and 20%
                    // against 5 MB save once, at 10%.
                    if (info.fileTotalSize == 0) {
                        info.fileTotalSize = totalsize;
                        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
                    }
                }
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onProgress(info, progress);
                    }
                }
            }

            @Override
            public void onCompletion() {
                // Marked complete before the slot is freed. autoDownload at the end starts the
                // next queued row.
                info.downloadStatus = 3;
                DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
                synchronized (FileDownloadManager.this) {
                    downloadMap.remove(info);
                }
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onCompletion(info);
                    }
                }
                autoDownload();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A task already marked 5 by a stop keeps that status and starts no refill from a
                // late failure report.
                if (info == null || info.downloadStatus == 5) {
                    return;
                }
                downloadFailure(info, errorMsg);
                autoDownload();
            }
        });
        downloadMap.put(info, downloader);
        downloader.start();

        info.downloadStatus = 2;
        // 下载路径
        String filePath = downloader.getFilePath();
        // A path copied from another row for the same file is kept; the downloader's path is used
        // only when none is stored.
        if (TextUtils.isEmpty(info.fileLocalPath) && !TextUtils.isEmpty(filePath)) {
            info.fileLocalPath = filePath;
        }
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);

        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onStart(info);
            }
        }
    }

    /**
     * Marks the row 4, frees its slot under the manager lock and passes the message to every
     * listener's onError. The caller decides whether to refill.
     */
    private void downloadFailure(HandoutBean downloadInfo, String errorMsg) {
        downloadInfo.downloadStatus = 4;
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(downloadInfo);
        synchronized (this) {
            downloadMap.remove(downloadInfo);
        }
        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onError(downloadInfo, errorMsg);
            }
        }
    }

    /**
     * 自动下载
     */
    public synchronized void autoDownload() {
        // The size check uses equality, so it assumes downloadMap never grows past mMaxNum. An
        // empty queue also skips the restart loop below.
        if (downloadMap.size() == mMaxNum ||
                preparedList.size() == 0 ||
                !NetUtil.isNetworkConnected(context)
                || DownloadConst.DOWNLOAD_STOPPING) {
            return;
        }
        // 没有下载器的任务重新开始
        for (Map.Entry<HandoutBean, FileDownloader> entry : downloadMap.entrySet()) {
            // Entries without a downloader are restarted. startDownload re-puts an existing key,
            // which leaves LinkedHashMap insertion order alone and does not break this iteration.
            if (entry.getValue() == null) {
                startDownload(entry.getKey());
            }
        }

        // Polls until the slots are full or the queue is empty. A polled row that startDownload
        // rejects does not grow the map, so polling goes on. For example, with 1 active, mMaxNum 3
        // and 5 queued, two rows start and three stay queued.
        while (downloadMap.size() < mMaxNum && preparedList.size() > 0) {
            HandoutBean downloadInfo = preparedList.poll();
            startDownload(downloadInfo);
        }
    }

    /**
     * 批量添加下载
     */
    public List<HandoutBean> addDownloads(List<HandoutBean> dList) {
        // Reset on each call, so getTaskNumStatus reflects only the latest batch.
        taskNumStatus = 0;
        List<HandoutBean> temp = new ArrayList<>();
        for (HandoutBean downloadInfo : dList) {
            //资源下载最大限制
            if (preparedList.size() >= MAX_NUM_TASK) {
                taskNumStatus = 2;//提示toast 最大数
                break;
            }
            // Unlike addDownload, this method sends no listener callbacks and does not call
            // autoDownload. The caller must call autoDownload to start the queued rows.
            HandoutBean old = getSavedHandout(downloadInfo);
            if (old == null) {
                // 未下载过
                List<HandoutBean> beans = DownloadDBHelper.getInstance(context).queryHandoutsById(downloadInfo.userId, downloadInfo.resourceFileId);// 可能下载地址就相同
                // A row for the same user and resource file under another course gets its size,
                // progress, path and status copied. A copied status of 3 with an existing file
                // makes the new row count as already finished.
                if (beans != null && beans.size() > 0) {
                    // 复用同一资源文件已有的下载信息
                    downloadInfo.fileTotalSize = beans.get(0).fileTotalSize;
                    downloadInfo.fileSize = beans.get(0).fileSize;
                    downloadInfo.downloadProgress = beans.get(0).downloadProgress;
                    downloadInfo.fileLocalPath = beans.get(0).fileLocalPath;
                    downloadInfo.downloadStatus = beans.get(0).downloadStatus; //当前状态配置
                }
                DownloadDBHelper.getInstance(context).insertHandout(downloadInfo);
                old = getSavedHandout(downloadInfo);
            }
            // If the insert did not produce a readable row, the item is skipped and left out of
            // the returned list.
            if (old == null) {
                continue;
            }
            boolean canContinue = false;
            if (old.downloadStatus == 3) {
                // 已完成的需要查询文件是否存在
                String path = old.fileLocalPath;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        temp.add(old);
                        canContinue = true;
                    }
                }
            }
            if (canContinue) {
                continue;
            }
            if (old.downloadStatus == 1 || old.downloadStatus == 2) {
                // 已在等待或下载中
                temp.add(old);
                continue;
            }
            // Every other status, including 3 with a missing file, 4 and 5, is reset to 1, saved
            // and queued.
            old.downloadStatus = 1;
            DownloadDBHelper.getInstance(context).updateHandout(old);
            preparedList.add(old);
            temp.add(old);
        }
        return temp;
    }

    /**
     * 单个添加下载
     */
    public void addDownload(HandoutBean downloadInfo) {
        // Same lookup, copy and insert steps as addDownloads, but without the task cap. Every
        // outcome reaches listeners.
        HandoutBean old = getSavedHandout(downloadInfo);
        if (old == null) {
            // 未下载过
            List<HandoutBean> beans = DownloadDBHelper.getInstance(context).queryHandoutsById(downloadInfo.userId, downloadInfo.resourceFileId);
            if (beans != null && beans.size() > 0) {
                // 复用同一资源文件已有的下载信息
                downloadInfo.fileTotalSize = beans.get(0).fileTotalSize;
                downloadInfo.fileSize = beans.get(0).fileSize;
                downloadInfo.downloadProgress = beans.get(0).downloadProgress;
                downloadInfo.fileLocalPath = beans.get(0).fileLocalPath;
                downloadInfo.downloadStatus = beans.get(0).downloadStatus; //当前状态配置
            }
            DownloadDBHelper.getInstance(context).insertHandout(downloadInfo);
            old = getSavedHandout(downloadInfo);
            if (old == null) {
                // A failed insert is reported through onError with a fixed message, and nothing is
                // queued.
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onError(downloadInfo, "讲义数据插入失败");
                    }
                }
                return;
            }
        }

        // 如果本地有，直接回调
        boolean canContinue = false;
        if (old.downloadStatus == 3) {
            // 已完成的需要查询文件是否存在
            String path = old.fileLocalPath;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    // A finished row whose file still exists gets onAdd then onCompletion on each
                    // listener, and nothing is downloaded.
                    for (FileDownloadListener downloadListener : mDownloadListeners) {
                        if (downloadListener != null) {
                            downloadListener.onAdd(old);
                        }
                        if (downloadListener != null) {
                            downloadListener.onCompletion(old);
                        }
                    }
                    canContinue = true;
                }
            }
        }

        if (canContinue) {
            return;
        }
        if (old.downloadStatus == 1 || old.downloadStatus == 2) {
            // 已在等待或下载中
            autoDownload();
            return;
        }
        old.downloadStatus = 1;
        DownloadDBHelper.getInstance(context).updateHandout(old);
        preparedList.add(old);
        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onAdd(old);
            }
        }
        autoDownload();
    }

    /**
     * 停止所有下载
     */
    public void stopDownloadAll() {
        // Stored rows are marked 5 before leaving the queue. No listener is told and autoDownload
        // is not called, so nothing refills.
        synchronized (preparedList) {
            Iterator<HandoutBean> pIt = preparedList.iterator();
            while (pIt.hasNext()) {
                HandoutBean download = pIt.next();
                download.downloadStatus = 5;
                DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(download);
                pIt.remove();
            }
        }
        synchronized (this) {
            Iterator<Map.Entry<HandoutBean, FileDownloader>> it = downloadMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<HandoutBean, FileDownloader> entry = it.next();
                HandoutBean download = entry.getKey();
                FileDownloader downloader = entry.getValue();
                if (downloader != null) {
                    // Each downloader is stopped and its key marked 5, so a failure reported later
                    // is ignored by onFailure.
                    downloader.stopDownload();
                }
                if (download != null) {
                    download.downloadStatus = 5;
                    DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(download);
                }
                it.remove();
            }
        }
    }

    /**
     * 单个停止
     */
    public void stopDownload(final HandoutBean downloadInfo) {
        stopDownload(downloadInfo, true);
    }

    /**
     * Only rows stored as 1 or 2 are stopped. For any other status the method at most calls
     * autoDownload. With autoStart false, as deleteDownloads uses it, listeners get no onStop and
     * no refill happens.
     */
    public void stopDownload(final HandoutBean downloadInfo, boolean autoStart) {
        HandoutBean old = getSavedHandout(downloadInfo);
        if (old == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        if (old.downloadStatus == 1 || old.downloadStatus == 2) {

        } else {
            if (autoStart) {
                autoDownload();
            }
            Logger.d(TAG, "未开始下载");
            return;
        }
        synchronized (preparedList) {
            Iterator<HandoutBean> pIt = preparedList.iterator();
            while (pIt.hasNext()) {
                HandoutBean download = pIt.next();
                // 按字段比较，不依赖 equals/hashCode
                if (download != null
                        && download.userId == old.userId
                        && download.superParentId == old.superParentId
                        && download.courseId == old.courseId
                        && download.resourceId == old.resourceId
                        && download.resourceFileId == old.resourceFileId) {
                    pIt.remove();
                }
            }
        }
        synchronized (this) {
            Iterator<Map.Entry<HandoutBean, FileDownloader>> it = downloadMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<HandoutBean, FileDownloader> entry = it.next();
                HandoutBean download = entry.getKey();
                if (download != null
                        && download.userId == old.userId
                        && download.superParentId == old.superParentId
                        && download.courseId == old.courseId
                        && download.resourceId == old.resourceId
                        && download.resourceFileId == old.resourceFileId) {
                    // The in-map instance is the one the downloader's callbacks read, so setting 5
                    // here makes them skip later progress and failure handling.
                    download.downloadStatus = 5;
                    FileDownloader downloader = entry.getValue();
                    if (downloader != null) {
                        downloader.stopDownload();
                    }
                    it.remove();
                }
            }
        }
        // Sets 5 on the stored row as well, then saves it.
        old.downloadStatus = 5;
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(old);
        if (autoStart) {
            for (FileDownloadListener downloadListener : mDownloadListeners) {
                if (downloadListener != null) {
                    downloadListener.onStop(old);
                }
            }
            autoDownload();
        }
    }


    /**
     * 批量删除下载任务及文件
     */
    public void deleteDownloads(List<HandoutBean> downloadInfos) {
        if (downloadInfos != null && downloadInfos.size() > 0) {
            for (HandoutBean downloadInfo : downloadInfos) {
                // A handout with no stored row ends the whole method, so later handouts in the
                // list are not processed.
                HandoutBean old = getSavedHandout(downloadInfo);
                if (old == null) {
                    Logger.d(TAG, "未加入下载");
                    return;
                }
                // Stops without refill, and this method sends no onDelete to listeners and does
                // not call autoDownload.
                stopDownload(old, false);
                // 由于多课程会产生多任务 可能会导致统一目录下资源指向同一Url的情况
                List<HandoutBean> beans = DownloadDBHelper.getInstance(context).queryHandoutsById(old.userId, old.resourceFileId);// 可能下载地址就相同
                // The query runs before this row is deleted, so a count of 1 means no other row
                // shares the file. The synchronous deleteFile runs on the calling thread.
                if (beans == null || beans.size() <= 1) {
                    // 只有是该资源的最后一个条目时才删除文件
                    deleteFile(old);
                }

                DownloadDBHelper.getInstance(context).deleteHandout(old);
                // Once no handout rows remain for this user, parent, course and resource, a
                // matching resource record with status 0 is removed too.
                List<HandoutBean> bs = DownloadDBHelper.getInstance(context).queryHandoutsByVid(old.userId, old.superParentId, old.courseId, old.resourceId);
                if (bs == null || bs.size() == 0) {
                    // 为0，vid已经无需管理
                    ResourceBean resourceBean = new ResourceBean();
                    resourceBean.userId = old.userId;
                    resourceBean.currentTopId = old.superParentId;
                    resourceBean.courseId = old.courseId;
                    resourceBean.resourceId = old.resourceId;
                    ResourceBean bean = DownloadDBHelper.getInstance(context).findResource(resourceBean);
                    if (bean != null && bean.status == 0) {
                        DownloadDBHelper.getInstance(context).deleteResourceById(bean.resourceId, bean.courseId, bean.currentTopId, bean.userId, bean.resourceType);
                    }

                }
            }
        }
    }

    public void deleteDownload(HandoutBean downloadInfo) {
        HandoutBean old = getSavedHandout(downloadInfo);
        if (old == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }

        // Stops with autoStart true, so listeners get onStop and the freed slot is refilled before
        // the row is deleted.
        stopDownload(old);
        // 由于多课程会产生多任务 可能会导致统一目录下资源指向同一Url的情况
        List<HandoutBean> beans = DownloadDBHelper.getInstance(context).queryHandoutsById(old.userId, old.resourceFileId);// 可能下载地址就相同
        if (beans == null || beans.size() <= 1) {
            // 只有是该资源的最后一个条目时才删除文件
            deleteFile(old, new FileDeleteCallbackListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errMsg) {

                }
            });
        }
        //根据课程资源删除
        DownloadDBHelper.getInstance(context).deleteHandout(old);
        List<HandoutBean> bs = DownloadDBHelper.getInstance(context).queryHandoutsByVid(old.userId, old.superParentId, old.courseId, old.resourceId);
        if (bs == null || bs.size() == 0) {
            // 为0，vid已经无需管理
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.userId = old.userId;
            resourceBean.currentTopId = old.superParentId;
            resourceBean.courseId = old.courseId;
            resourceBean.resourceId = old.resourceId;
            ResourceBean bean = DownloadDBHelper.getInstance(context).findResource(resourceBean);
            if (bean != null && bean.status == 0) {
                DownloadDBHelper.getInstance(context).deleteResourceById(bean.resourceId, bean.courseId, bean.currentTopId, bean.userId, bean.resourceType);
            }
        }

        // Listeners get onDelete after the row and any orphaned resource record are gone, while
        // the file delete may still be running.
        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onDelete(old);
            }
        }
    }

    /**
     * 获取记录 保证 用户id 和资源id
     */
    public HandoutBean getSavedHandout(HandoutBean downloadInfo) {
        // A row is identified by user id, superParentId, course, resource and resource file id
        // together.
        if (downloadInfo == null) {
            return null;
        }
        return DownloadDBHelper.getInstance(context).findHandout(downloadInfo.userId, downloadInfo.superParentId, downloadInfo.courseId, downloadInfo.resourceId, downloadInfo.resourceFileId);
    }

    /**
     * 当前是否有下载正在下载
     */
    public boolean isDownloading() {
        // True while any task is active or queued.
        return downloadMap.size() > 0 || preparedList.size() > 0;
    }

    /**
     * 当前下载是否开始
     */
    private boolean isDownloading(HandoutBean tmpBean) {
        // Only entries with a non-null downloader count, which is why autoDownload can restart
        // keys that have none.
        for (Map.Entry<HandoutBean, FileDownloader> entry : downloadMap.entrySet()) {
            HandoutBean download = entry.getKey();
            FileDownloader downloader = entry.getValue();
            if (downloader != null
                    && download != null
                    && download.userId == tmpBean.userId
                    && download.superParentId == tmpBean.superParentId
                    && download.courseId == tmpBean.courseId
                    && download.resourceId == tmpBean.resourceId
                    && download.resourceFileId == tmpBean.resourceFileId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除下载的文件
     */
    @SuppressLint("CheckResult")
    private void deleteFile(final HandoutBean downloadInfo, final FileDeleteCallbackListener callbackListener) {

        // The file is deleted on the io scheduler and the callback runs on the main thread. Errors
        // reach onFailure and the log.
        // The caller passes the stored row and deletes it right after, so its path is read here.
        final String path = downloadInfo.fileLocalPath;
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                new File(path).delete();
            }
            // Emits once whether or not delete() succeeded, so onSuccess also runs when the file
            // could not be removed.
            e.onNext(1);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (callbackListener != null) {
                        callbackListener.onSuccess();
                    }
                }, throwable -> {
                    if (callbackListener != null) {
                        callbackListener.onFailure(throwable.getMessage());
                    }
                    Logger.e(TAG, "Fail to deleteFile:", throwable);
                });
    }

    @WorkerThread
    private void deleteFile(HandoutBean downloadMediaInfo) {
        // Re-reads the stored row to get its path, so a caller passing a handout without a path
        // still deletes the right file.
        HandoutBean old = getSavedHandout(downloadMediaInfo);
        if (old == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        String path = old.fileLocalPath;
        if (TextUtils.isEmpty(path)) {
            Logger.d(TAG, "未获取到下载的文件路径");
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public String getDownloadDir() {
        // Rebuilt on every call from the current user id, so each user gets a separate folder;
        // with no user stored the folder ends in 0.
        downloadDir = Storage.getDownLoadDir(ZalnoZaApplication.getInstance()).getAbsolutePath() + File.separator + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        return downloadDir;
    }

    public List<FileDownloadListener> getDownloadListener() {
        return mDownloadListeners;
    }

    public void setDownloadListener(FileDownloadListener mDownloadListener) {
        // Ignores a listener that is already registered, so each gets every callback once.
        if (!mDownloadListeners.contains(mDownloadListener)) {
            mDownloadListeners.add(mDownloadListener);
        }
    }

    public void removeDownloadListener(FileDownloadListener mDownloadListener) {
        if (mDownloadListeners.contains(mDownloadListener)) {
            mDownloadListeners.remove(mDownloadListener);
        }
    }

    /**
     * Clears every listener; the argument is not used.
     */
    public void removeAllDownloadListener(FileDownloadListener mDownloadListener) {
        mDownloadListeners.clear();
    }

    private interface FileDeleteCallbackListener {
        void onSuccess();

        void onFailure(String errMsg);
    }

    public static final String MEMORY_LESS_MSG = "memory_less";

    /**
     * Returns 0 or 2 as set by the latest addDownloads call.
     */
    public int getTaskNumStatus() {
        return taskNumStatus;
    }
}
