package com.elvavex.zrlpa.download;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * description ：下载管理单例
 * 状态值：0 默认，1 等待下载，2 下载中，3 下载完成，4 下载失败，5 已停止
 */
public class AliDownloadManager {
    private static final int MAX_NUM = 5;//最大下载数
    private static final int MIN_NUM = 1;//最小下载数
    /**
     * Cap on the waiting queue, checked in addDownloads: once preparedList holds 300 items, the
     * rest of that batch is not queued and taskNumStatus becomes INTENT_STATE_STOP.
     */
    private static final int MAX_NUM_TASK = 300;
    /**
     * volatile makes the double-checked locking in getInstance work: another thread cannot see a
     * reference to a partly built instance.
     */
    private volatile static AliDownloadManager mInstance;
    /**
     * Every state change is broadcast to each entry; the list is a plain ArrayList that is read by
     * callbacks on several threads and changed through the listener methods below.
     */
    private List<AliyunDownloadListener> mDownloadListeners;
    public Context context;
    /**
     * Concurrency cap used by autoDownload: with the value 3, new items are polled only while
     * downloadMap has fewer than 3 entries.
     */
    private int mMaxNum = 3;//最大下载数
    /**
     * Recomputed on each getDownloadDir call, so this field only caches the last value returned.
     */
    private String downloadDir = "";//下载路径
    private String encryptFilePath = "";//加密文件路径
    public static final String TAG = "AliyunDownloadManager";
    public static final String MEMORY_LESS_MSG = "memory_less";
    //启动或者停止状态
    public static final int INTENT_STATE_START = 0;
    public static final int INTENT_STATE_STOP = 1;
    public static final int INTENT_STATE_ADD = 2;
    //种子未完全下载结束，任务数超出最大值
    private int taskNumStatus = 0;
    //正在下载类
    private volatile LinkedHashMap<ResourceBean, AliMediaDownloader> downloadMap;
    //待下载类
    private volatile ConcurrentLinkedQueue<ResourceBean> preparedList;

    /**
     * Private so instances come only from getInstance; it stores the application context, which
     * lives as long as this singleton, instead of whatever context the first caller passed.
     */
    private AliDownloadManager(Context context) {
        mDownloadListeners = new ArrayList<>();
        downloadMap = new LinkedHashMap<>();
        preparedList = new ConcurrentLinkedQueue<>();
        this.context = context.getApplicationContext();
        initDownloadList();
    }

    /**
     * The context argument is used only by the first call that builds the instance; every later
     * call returns that same instance and ignores its argument.
     */
    public static AliDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AliDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new AliDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * After a restart the queue and map are empty, so records left in status 1 (waiting) or 2
     * (downloading) would have nothing driving them; they are saved as 4 (failed) instead. With no
     * logged-in user (id 0) nothing is read or changed.
     */
    private void initDownloadList() {
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) return;
        downloadMap.clear();
        preparedList.clear();
        mDownloadListeners.clear();
        List<ResourceBean> resourceBeans = DownloadDBHelper.getInstance(context).queryResByUserId(userId);
        for (ResourceBean resource : resourceBeans) {
            //上次未结束的下载（下载中或等待下载）标记为失败
            if (resource.status == 2 || resource.status == 1) {
                resource.status = 4;
                DownloadDBHelper.getInstance(context).updateResource(resource);
            }
        }
    }

    /**
     * Per-user subfolder of the video directory, for example <videoDir>/42 for user 42, or
     * <videoDir>/0 when no user id is stored. startDownload and deleteFile both use it, so a file
     * is found again only while the same user id is stored.
     */
    public String getDownloadDir() {
        downloadDir = Storage.getVideoDir(ZalnoZaApplication.getInstance()).getAbsolutePath() + File.separator + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        return downloadDir;
    }

    /**
     * Returns the string form of the path that Storage.getEncryptedFile gives and keeps it in
     * encryptFilePath.
     */
    public String getEncryptFilePath() {
        encryptFilePath = Storage.getEncryptedFile().toString();
        return encryptFilePath;
    }

    /**
     * Returns the live list itself, so any change a caller makes to it changes who is notified.
     */
    public List<AliyunDownloadListener> getDownloadListener() {
        return mDownloadListeners;
    }

    /**
     * Duplicates are judged by equals, so adding the same listener twice still notifies it once
     * per event.
     */
    public void setDownloadListener(AliyunDownloadListener mDownloadListener) {
        if (!mDownloadListeners.contains(mDownloadListener))
            mDownloadListeners.add(mDownloadListener);
    }

    /**
     * The contains check means removing a listener that was never added does nothing.
     */
    public void removeDownloadListener(AliyunDownloadListener mDownloadListener) {
        if (mDownloadListeners.contains(mDownloadListener))
            mDownloadListeners.remove(mDownloadListener);
    }

    public void removeAllDownloadListener() {
        mDownloadListeners.clear();
    }

    /**
     * Result of the last addDownloads batch: 0 when everything fit, 1 when the video queue
     * overflowed, 3 when both this and FileDownloadManager overflowed, or the file manager's value
     * when only that one did.
     */
    public int getTaskNumStatus() {
        return taskNumStatus;
    }

    /**
     * 开启下载
     */
    private synchronized void startDownload(final ResourceBean downloadInfo) {
        // Holds the manager lock so the check, the map insert and the token request cannot
        // interleave with autoDownload or the stop methods. Only an item in status 1 that has no
        // live downloader for the same user, course, top course and resource goes on; the start
        // then continues asynchronously through the token listener, onPrepared and the progress,
        // completion and error callbacks set up here.
        if (downloadInfo == null) {
            return;
        }
        if (downloadInfo.status != 1
                || isDownloading(downloadInfo)) {
            return;
        }

        // A fresh downloader is made for each start attempt; retries after network errors build a
        // new one because the old one is released in onError.
        final AliMediaDownloader jniDownloader = AliDownloaderFactory.create(context);
        // Whether a key is already present is decided by ResourceBean equality; an existing key
        // keeps the value it already maps to.
        if (!downloadMap.containsKey(downloadInfo)) {
            downloadMap.put(downloadInfo, jniDownloader);
        }

        // The save directory is fixed here for the user stored at start time.
        jniDownloader.setSaveDir(getDownloadDir());
        jniDownloader.setOnPreparedListener(new
                                                    AliMediaDownloader.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaInfo mediaInfo) {
                                                            // Media info without any track cannot be downloaded,
                                                            // so the downloader is freed and the item is failed
                                                            // with status 4.
                                                            List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                                                            if (trackInfos == null || trackInfos.size() == 0) {
                                                                jniDownloader.stop();
                                                                jniDownloader.release();
                                                                downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "无任何清晰度视频");
                                                                return;
                                                            }
                                                            //默认选择第一个清晰度
                                                            TrackInfo trackInfo = trackInfos.get(0);
                                                            // A resourceTrack of 0 means no track was chosen
                                                            // yet: the first track's index and file size are
                                                            // recorded. A track chosen earlier, for example
                                                            // before a network retry, is kept, and so is the
                                                            // size stored with it.
                                                            if (downloadInfo.resourceTrack == 0) {
                                                                downloadInfo.resourceTrack = trackInfo.getIndex();
                                                                downloadInfo.resourceSize = trackInfo.getVodFileSize();
                                                            }
                                                            long size = (long) downloadInfo.resourceSize;
                                                            // When the storage check returns false, the
                                                            // downloader is freed and listeners get
                                                            // MEMORY_LESS_MSG as the error message, so they can
                                                            // tell a lack of space from other failures.
                                                            if (!StorageHelper.isStorageAlarm(getDownloadDir(), size)) {
                                                                jniDownloader.stop();
                                                                jniDownloader.release();
                                                                downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, MEMORY_LESS_MSG);
                                                                return;
                                                            }

                                                            //查看下载状态，
                                                            if (DownloadConst.DOWNLOAD_STOPPING
                                                                    || !downloadMap.containsKey(downloadInfo)
                                                                    || !downloadMap.containsValue(jniDownloader)) {
                                                                // Skips the start when stop-all is running or this
                                                                // pair was already removed from the map; the stop
                                                                // methods that remove an entry also stop and release
                                                                // its downloader.
                                                                return;
                                                            }

                                                            // The track index is selected before start() so the
                                                            // downloader fetches that rendition.
                                                            jniDownloader.selectItem(downloadInfo.resourceTrack);
                                                            jniDownloader.start();
                                                            // The local path is recorded only the first time one
                                                            // is known; a later restart does not overwrite it.
                                                            String savePath = jniDownloader.getFilePath();
                                                            if (TextUtils.isEmpty(downloadInfo.resourceLocalPath)
                                                                    && !TextUtils.isEmpty(savePath)) {
                                                                downloadInfo.resourceLocalPath = savePath;
                                                            }
                                                            // Status 2 is saved before listeners get onStart, so
                                                            // a listener that reads the database sees the item
                                                            // as downloading.
                                                            downloadInfo.status = 2;
                                                            DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                                                            for (AliyunDownloadListener listener : mDownloadListeners) {
                                                                if (listener != null)
                                                                    listener.onStart(downloadInfo);
                                                            }
                                                        }
                                                    });
        jniDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int i) {
                // Progress is ignored unless the item is still in status 2; for example, late
                // callbacks after a stop set status 5 do not reach listeners.
                if (downloadInfo.status == 2) {
                    downloadInfo.downProgress = i;

                    // The file path can first become known during progress; it is saved to the
                    // database once, when the stored path is still empty.
                    String savePath = jniDownloader.getFilePath();
                    if (TextUtils.isEmpty(downloadInfo.resourceLocalPath)
                            && !TextUtils.isEmpty(savePath)) {
                        downloadInfo.resourceLocalPath = savePath;
                        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                    }

                    for (AliyunDownloadListener listener : mDownloadListeners) {
                        if (listener != null) {
                            listener.onProgress(downloadInfo, i);
                        }
                    }
                }
            }

            @Override
            public void onProcessingProgress(int i) {
            }
        });
        // On completion the downloader is freed, status 3 is saved, the entry leaves the map under
        // the manager lock, listeners get onCompletion, and autoDownload fills the freed slot.
        jniDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (null != jniDownloader) {
                    jniDownloader.stop();
                    jniDownloader.release();
                }
                if (downloadInfo == null) {
                    autoDownload();
                    return;
                }
                //更新状态
                downloadInfo.status = 3;
                DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                synchronized (AliDownloadManager.this) {
                    downloadMap.remove(downloadInfo);
                }

                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onCompletion(downloadInfo);
                    }
                }
                autoDownload();
            }
        });
        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Every error stops and releases this downloader first.
                if (null != jniDownloader) {
                    jniDownloader.stop();
                    jniDownloader.release();
                }
                // These three codes count as network trouble: the item goes back into the queue as
                // waiting instead of failing, and its token is fetched again when it restarts.
                if ((errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_NET_ERROR)
                        || (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH)
                        || (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_GET_AES_KEY_FAIL)) {
                    //重新获取凭证--处理一般网络因素导致的错误
                    downloadNetFailure(downloadInfo);
                    return;
                }

                // Any other error is final, and the item is marked failed.
                if (downloadInfo == null) {
                    autoDownload();
                    return;
                }
                // Any other code ends in status 4 and reaches listeners with the code and message
                // from the downloader.
                downloadFailure(downloadInfo, errorInfo.getCode(), errorInfo.getMsg());
            }
        });
        //获取下载凭证后再准备下载
        AliDownloadTokenRefreshHelper.refreshMts(downloadInfo.resourceId, downloadInfo.resourceSelfType, new AliDownloadTokenRefreshListener(downloadInfo, jniDownloader));

        // Listeners get onPrepared as soon as the token request is issued, before a token or media
        // info has arrived.
        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onPrepared(downloadInfo);
            }
        }
    }

    /**
     * Saves status 4, drops the item from the map under the manager lock, passes the code and
     * message to each listener's onError with a null last argument, then calls autoDownload so the
     * failure frees a slot for the next queued item.
     */
    private void downloadFailure(ResourceBean downloadInfo, ErrorCode errorCode, String msg) {
        downloadInfo.status = 4;
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
        synchronized (this) {
            downloadMap.remove(downloadInfo);
        }

        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onError(downloadInfo, errorCode, msg, null);
            }
        }
        autoDownload();
    }

    /**
     * No retry count is kept: an item whose network error repeats is saved as status 1 and put
     * back in the queue every time, and is tried again whenever it reaches the head.
     */
    private void downloadNetFailure(ResourceBean downloadInfo) {
        //更新状态,放入等候最后
        downloadInfo.status = 1;
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
        synchronized (this) {
            downloadMap.remove(downloadInfo);
        }
        // Goes to the tail of the queue: with [B, C] waiting, a failed A makes it [B, C, A], so
        // the other items run first.
        preparedList.add(downloadInfo);

        autoDownload();
    }

    /**
     * 自动下载下一个
     */
    public synchronized void autoDownload() {
        //文件下载先于视频下载
        FileDownloadManager.getInstance(context).autoDownload();

        // Stops when the count of entries that have a downloader reaches mMaxNum; the file manager
        // has already been given its chance to schedule above.
        if (getDownloadingCount() == mMaxNum) {
            return;
        }

        // Nothing is waiting, so no slot needs filling.
        if (preparedList.size() == 0) {
            return;
        }

        // 没有网络
        if (!NetUtil.isNetworkConnected(context)) {
            // Without a network, queued items stay in status 1 until a later call to autoDownload
            // finds a connection.
            return;
        }
        //正在停止全部下载
        if (DownloadConst.DOWNLOAD_STOPPING) {
            // While stop-all is clearing the queue and map, nothing new may be started.
            return;
        }

        //downloadMap内某下载对象异常，挂起
        for (Map.Entry<ResourceBean, AliMediaDownloader> entry : downloadMap.entrySet()) {
            // Entries whose downloader is null are passed to startDownload again, which goes on
            // only when the bean is still in status 1.
            if (entry.getValue() == null) {
                startDownload(entry.getKey());
            }
        }

        //放入下载
        while (downloadMap.size() < mMaxNum && preparedList.size() > 0) {
            // The loop checks the raw map size, including entries with a null downloader. An item
            // that startDownload skips, because its status is not 1 or it is already active, still
            // leaves the queue. For example, with mMaxNum 3, one active entry and four queued
            // items, items are polled until the map holds 3 entries or the queue is empty.
            ResourceBean downloadMediaInfo = preparedList.poll();
            startDownload(downloadMediaInfo);
        }
    }

    /**
     * 添加课程
     *
     * @param courseBeans
     */
    public void addCourses(List<CourseBean> courseBeans) {
        // Inserts each course on the calling thread; a null or empty list does nothing.
        if (courseBeans != null && courseBeans.size() > 0) {
            for (CourseBean courseBean : courseBeans) {
                DownloadDBHelper.getInstance(context).insertCourse(courseBean);
            }
        }
    }

    /**
     * 批量添加下载
     *
     * @param resourceBeans
     */
    public void addDownloads(final List<CourseBean> courseBeans, final List<ResourceBean> resourceBeans, final List<HandoutBean> handoutBeans) {
        // Both result lists are filled on the io thread and read on the main thread after
        // completion, where they go to each listener's onAddAllCompletion.
        final List<ResourceBean> resourceResultList = new ArrayList<>();
        final List<HandoutBean> handoutResultList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                // Reset at the start of each batch, so the value reflects only the latest call.
                taskNumStatus = 0;
                //文件下载
                if (handoutBeans != null && handoutBeans.size() > 0) {
                    // Handouts are added first through FileDownloadManager; the list it returns is
                    // what listeners later receive as the handout result.
                    handoutResultList.addAll(FileDownloadManager.getInstance(context).addDownloads(handoutBeans));
                }
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    for (ResourceBean resourceBean : resourceBeans) {
                        // Once the queue holds MAX_NUM_TASK items, a resource is saved as list
                        // data only if it has handouts, so those handouts stay reachable under it;
                        // it is neither queued nor put in resourceResultList.
                        if (preparedList.size() >= MAX_NUM_TASK) {
                            if (taskNumStatus != INTENT_STATE_STOP) {
                                taskNumStatus = INTENT_STATE_STOP;
                            }
                            List<HandoutBean> handoutBeanList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(resourceBean.userId, resourceBean.currentTopId, resourceBean.courseId, resourceBean.resourceId);
                            if (handoutBeanList != null && handoutBeanList.size() > 0) {
                                //仅下载列表数据
                                DownloadDBHelper.getInstance(context).insertResourceWithResult(resourceBean);
                            }
                            continue;
                        }
                        //仅下载列表数据
                        if (resourceBean.onlySave) {
                            // A resource marked onlySave follows the same rule: it is saved only
                            // when it has handouts and is never queued or reported.
                            List<HandoutBean> handoutBeanList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(resourceBean.userId, resourceBean.currentTopId, resourceBean.courseId, resourceBean.resourceId);
                            if (handoutBeanList != null && handoutBeanList.size() > 0) {
                                //仅下载列表数据
                                DownloadDBHelper.getInstance(context).insertResourceWithResult(resourceBean);
                            }
                            continue;
                        }
                        // Returns the stored record; null means the insert failed, and that
                        // resource is skipped without being reported.
                        ResourceBean resourceBean1 = DownloadDBHelper.getInstance(context).insertResourceWithResult(resourceBean);
                        //不成功不处理
                        if (resourceBean1 == null) continue;
                        //下载完成，并检查文件是否已存在
                        if (resourceBean1.status == 3) {
                            // A completed record whose file still exists is reported without being
                            // queued again; one whose file is gone falls through and is downloaded
                            // again.
                            String savePath = resourceBean1.resourceLocalPath;
                            if (!TextUtils.isEmpty(savePath)) {
                                File file = new File(savePath);
                                if (file.exists()) {
                                    resourceResultList.add(resourceBean);
                                    continue;
                                }
                            }
                        }
                        // A record already waiting or downloading is reported but not queued a
                        // second time.
                        if (resourceBean1.status == 1
                                || resourceBean1.status == 2) {
                            resourceResultList.add(resourceBean);
                            continue;
                        }
                        // Any other status (0, 4, 5, or 3 with the file gone) becomes 1, is saved
                        // and queued; the caller's bean, not the stored record, goes into the
                        // result list.
                        resourceBean1.status = 1;
                        DownloadDBHelper.getInstance(context).updateResource(resourceBean1);
                        preparedList.add(resourceBean1);
                        resourceResultList.add(resourceBean);
                    }
                }

                //课程
                if (courseBeans != null && courseBeans.size() > 0) {
                    // Top-level courses (parentId 0) are set aside until every sub-course is
                    // handled; a sub-course is inserted only if it has resources stored under it.
                    List<CourseBean> topCourseBeans = new ArrayList<>();
                    for (CourseBean courseBean : courseBeans) {
                        //子课程不存在资源，则不添加，其他顶级目录做完后，再统一处理
                        if (courseBean.parentId == 0) {
                            topCourseBeans.add(courseBean);
                            continue;
                        }
                        List<ResourceBean> tmpResourceBeans = DownloadDBHelper.getInstance(context).queryResourcesByCourseId(courseBean.courseId, courseBean.parentId, courseBean.userId);
                        if (tmpResourceBeans != null && tmpResourceBeans.size() > 0) {
                            DownloadDBHelper.getInstance(context).insertCourse(courseBean);
                            continue;
                        }
                    }

                    for (CourseBean courseBean : topCourseBeans) {
                        // A top-level course is inserted only when at least one resource is stored
                        // under it.
                        List<ResourceBean> tmpResourceBeans = DownloadDBHelper.getInstance(context).queryResByParentId(courseBean.courseId, courseBean.userId);
                        if (tmpResourceBeans != null && tmpResourceBeans.size() > 0) {
                            DownloadDBHelper.getInstance(context).insertCourse(courseBean);
                        }
                    }
                }
                //其中一个有超出范围，则状态改为3
                if (FileDownloadManager.getInstance(context).getTaskNumStatus() != 0) {
                    // For example, video overflow 1 with a non-zero file status gives 3; a video
                    // status of 0 with a non-zero file status takes the file manager's value; a
                    // file status of 0 leaves the video status as it is.
                    if (taskNumStatus != 0) {
                        taskNumStatus = 3;
                    } else {
                        taskNumStatus = FileDownloadManager.getInstance(context).getTaskNumStatus();
                    }
                }
                // Nothing is emitted through onNext; completion alone triggers the observer below.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResourceBean resourceBean) {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are handled like completion: listeners get whatever the lists hold so
                // far, which may be only part of the batch, and scheduling runs.
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onAddAllCompletion(resourceResultList, handoutResultList);
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onAddAllCompletion(resourceResultList, handoutResultList);
                    }
                }
                autoDownload();
            }
        });
    }

    /**
     * 添加下载
     *
     * @param downloadMediaInfo
     */
    public void addDownload(ResourceBean downloadMediaInfo) {
        // Runs its database work on the calling thread, unlike the batch methods.
        ResourceBean resourceBean = DownloadDBHelper.getInstance(context).insertResourceWithResult(downloadMediaInfo);
        if (resourceBean == null) {
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    // If the insert fails, listeners get onError with the caller's bean and an
                    // insert-failure message, and nothing is queued.
                    listener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "资源数据插入失败", null);
                }
            }
            return;
        }
        //下载完成
        if (resourceBean.status == 3) {
            // Already downloaded and the file is still on disk: listeners get onAdd and then
            // onCompletion, and nothing is queued.
            String savePath = resourceBean.resourceLocalPath;
            if (!TextUtils.isEmpty(savePath)) {
                File file = new File(savePath);
                if (file.exists()) {
                    for (AliyunDownloadListener listener : mDownloadListeners) {
                        if (listener != null)
                            listener.onAdd(resourceBean);
                    }
                    for (AliyunDownloadListener listener : mDownloadListeners) {
                        if (listener != null)
                            listener.onCompletion(resourceBean);
                    }
                    return;
                }
            }
        }
        // Already waiting or active: no onAdd is sent, only a scheduling pass.
        if (resourceBean.status == 1
                || resourceBean.status == 2) {
            autoDownload();
            return;
        }
        // Every other case is saved as waiting, queued, announced with onAdd, and scheduled.
        resourceBean.status = 1;
        DownloadDBHelper.getInstance(context).updateResource(resourceBean);
        preparedList.add(resourceBean);

        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onAdd(resourceBean);
            }
        }

        autoDownload();
    }

    /**
     * 停止所有
     */
    public void stopDownloadAll(boolean IsStopWithFile) {
        // Guards against running twice at once; the same flag stops autoDownload, the prepared
        // callback and the token listener from starting anything while this runs.
        if (DownloadConst.DOWNLOAD_STOPPING) {
            return;
        }

        // Set on the calling thread before the background work begins, so callbacks that arrive in
        // between already see it.
        DownloadConst.DOWNLOAD_STOPPING = true;
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                // The queue block locks the queue itself. The map block locks this manager, as
                // startDownload and autoDownload do.
                synchronized (preparedList) {
                    Iterator<ResourceBean> iterator = preparedList.iterator();
                    while (iterator.hasNext()) {
                        ResourceBean downloadData = iterator.next();
                        // Waiting items are saved as 5 (stopped) and leave the queue.
                        downloadData.status = 5;
                        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadData);
                        iterator.remove();
                    }
                }
                synchronized (AliDownloadManager.this) {
                    Iterator<Map.Entry<ResourceBean, AliMediaDownloader>> iterator = downloadMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<ResourceBean, AliMediaDownloader> entry = iterator.next();
                        ResourceBean downloadData = entry.getKey();
                        AliMediaDownloader temJniDownloader = entry.getValue();
                        // Each active downloader is stopped and released, its item saved as
                        // stopped, and the entry removed.
                        if (null != temJniDownloader) {//不为空正常
                            temJniDownloader.stop();
                            temJniDownloader.release();
                        }
                        if (downloadData != null) {
                            downloadData.status = 5;
                            DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadData);
                        }
                        iterator.remove();
                    }
                }
                // Handout downloads are stopped only when the caller asks for it.
                if (IsStopWithFile)
                    //stop Handout
                    FileDownloadManager.getInstance(context).stopDownloadAll();

                // Cleared here and again in the observer; if the work throws before this line,
                // onError still clears it.
                DownloadConst.DOWNLOAD_STOPPING = false;
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean resourceBean) {

            }

            @Override
            public void onError(Throwable e) {
                // Clearing the flag on error keeps autoDownload and new starts from being blocked
                // for good.
                DownloadConst.DOWNLOAD_STOPPING = false;
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onStopAll();
                    }
                }
            }

            @Override
            public void onComplete() {
                DownloadConst.DOWNLOAD_STOPPING = false;
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onStopAll();
                    }
                }
            }
        });
    }

    /**
     * 停止下载，会启动新下载
     */
    public void stopDownload(ResourceBean downloadMediaInfo) {
        // Stops with isAuto true, so listeners get onStop and the freed slot is refilled.
        getSavedResource(downloadMediaInfo);
        stopDownload(downloadMediaInfo, true);
    }

    /**
     * 停止下载
     *
     * @param downloadMediaInfo
     * @param isAuto            标记触发下一个任务，方便内部调用，不通知
     */
    public void stopDownload(ResourceBean downloadMediaInfo, boolean isAuto) {
        // Works on the stored record, whose status decides what happens; a resource that was never
        // stored is only logged.
        downloadMediaInfo = getSavedResource(downloadMediaInfo);
        if (downloadMediaInfo == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        // Only waiting (1) or downloading (2) items can be stopped; for others, isAuto still
        // triggers a scheduling pass.
        if (downloadMediaInfo.status != 1 && downloadMediaInfo.status != 2) {
            if (isAuto) {
                autoDownload();
            }
            Logger.d(TAG, "未开始下载");
            return;
        }
        //1.停止等待列表任务
        synchronized (preparedList) {
            Iterator<ResourceBean> preIterator = preparedList.iterator();
            while (preIterator.hasNext()) {
                ResourceBean prepareData = preIterator.next();
                // Matches on user, course, top course and resource ids instead of the object,
                // because the reloaded record may be a different instance from the queued one.
                if (prepareData != null
                        && prepareData.userId == downloadMediaInfo.userId
                        && prepareData.courseId == downloadMediaInfo.courseId
                        && prepareData.currentTopId == downloadMediaInfo.currentTopId
                        && prepareData.resourceId == downloadMediaInfo.resourceId) {
                    preIterator.remove();
                }
            }
        }

        //2.停止下载中任务
        synchronized (this) {
            Iterator<Map.Entry<ResourceBean, AliMediaDownloader>> iterator = downloadMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ResourceBean, AliMediaDownloader> entry = iterator.next();
                ResourceBean downloadData = entry.getKey();
                // The same four-id match finds the active entry, whose downloader is stopped and
                // released before removal.
                if (downloadData != null
                        && downloadData.userId == downloadMediaInfo.userId
                        && downloadData.courseId == downloadMediaInfo.courseId
                        && downloadData.currentTopId == downloadMediaInfo.currentTopId
                        && downloadData.resourceId == downloadMediaInfo.resourceId) {
                    AliMediaDownloader temJniDownloader = entry.getValue();
                    if (null != temJniDownloader) {//不为空正常
                        temJniDownloader.stop();
                        temJniDownloader.release();
                    }
                    iterator.remove();
                }
            }
        }

        //修改数据库
        downloadMediaInfo.status = 5;
        // Status 5 is saved even when the item was found in neither the queue nor the map.
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadMediaInfo);

        // With isAuto false nothing is announced and nothing is scheduled; the batch deletes use
        // this and report once at the end.
        if (isAuto) {
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onStop(downloadMediaInfo);
                }
            }
            autoDownload();

        }
    }

    /**
     * 根据课程删除
     *
     * @param courseBeans
     */
    public void deleteDownloadsInCourses(List<CourseBean> courseBeans) {
        // A null or empty list returns without any background work or listener call.
        if (courseBeans == null || courseBeans.size() == 0) return;
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                // The user id is read from preferences on the io thread and used for every query
                // in the loop.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);

                for (CourseBean courseBean : courseBeans) {
                    //区分是不是子课程
                    List<HandoutBean> handoutBeans = null;
                    List<ResourceBean> resourceBeans = null;
                    // Top-level courses (parentId 0) are looked up by parent id, sub-courses by
                    // their parent and course ids together.
                    if (courseBean.parentId == 0) {
                        //获取文件数据
                        handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByParentId(userId, courseBean.courseId);
                        //获取listData
                        resourceBeans = DownloadDBHelper.getInstance(context).queryResByParentId(courseBean.courseId, userId);
                    } else {
                        //获取文件数据
                        handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByCourseId(userId, courseBean.parentId, courseBean.courseId);
                        //获取listData
                        resourceBeans = DownloadDBHelper.getInstance(context).queryResourcesByCourseId(courseBean.courseId, courseBean.parentId, userId);
                    }

                    //1.先停止所有未下载完成的
                    if (resourceBeans != null && resourceBeans.size() > 0) {
                        // Waiting and active items are stopped with isAuto false before their
                        // files are removed, so no per-item onStop or scheduling happens partway
                        // through the batch.
                        for (ResourceBean resourceBean : resourceBeans) {
                            if (resourceBean.status == 1 ||
                                    resourceBean.status == 2) {
                                stopDownload(resourceBean, false);
                            } else {
                                Logger.d(TAG, "未开始下载");
                            }
                        }
                    }
                    if (handoutBeans != null && handoutBeans.size() > 0) {
                        for (HandoutBean handoutBean : handoutBeans) {
                            if (handoutBean.downloadStatus == 1 ||
                                    handoutBean.downloadStatus == 2) {
                                FileDownloadManager.getInstance(context).stopDownload(handoutBean, false);
                            } else {
                                Logger.d(TAG, "未开始下载");
                            }
                        }
                    }

                    if (handoutBeans != null && handoutBeans.size() > 0) {
                        // Handout records and files are removed by the file manager.
                        FileDownloadManager.getInstance(context).deleteDownloads(handoutBeans);
                    }
                    if (resourceBeans != null && resourceBeans.size() > 0) {
                        for (ResourceBean resourceBean : resourceBeans) {
                            // Each resource is reloaded from the database; one that is not stored
                            // is skipped.
                            ResourceBean savedResource = getSavedResource(resourceBean);
                            if (savedResource == null) {
                                Logger.d(TAG, "未加入下载");
                                continue;
                            }

                            //2.在删除数据库数据时，还要删除文件

                            List<ResourceBean> databaseData = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(
                                    savedResource.resourceId, savedResource.userId);
                            // More than one row with the same resource id for this user means
                            // another course still lists the same video, so its file is kept; for
                            // example, a video in two courses keeps its file when one course is
                            // deleted.
                            if (databaseData != null && databaseData.size() > 1) {//表示还有其他记录引用该文件

                            } else {
                                try {
                                    // If deleteFile throws, the error is reported and a toast
                                    // shown, and the database row is left as it was.
                                    deleteFile(savedResource);
                                } catch (Exception eFile) {
                                    eFile.printStackTrace();
                                    SentryHelper.sendSentryException(eFile);
                                    ToastUtils.show("未知错误，删除失败，请重试~");
                                    continue;
                                }
                            }
                            List<HandoutBean> handoutBeanList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                    savedResource.userId, savedResource.currentTopId, savedResource.courseId, savedResource.resourceId);

                            if (handoutBeanList != null && handoutBeanList.size() > 0) {
                                // A resource that still has handouts keeps its row with status 0
                                // so its handouts stay listed; otherwise the row is deleted.
                                savedResource.status = 0;
                                DownloadDBHelper.getInstance(context).updateResource(savedResource);
                            } else {
                                DownloadDBHelper.getInstance(context).deleteResourceById(
                                        savedResource.resourceId, savedResource.courseId, savedResource.currentTopId,
                                        savedResource.userId, savedResource.resourceType);
                            }
                        }
                    }
                    // Course type 3 drops every course under it; other types drop only matching
                    // children; then the top-level row and finally the course itself are removed.
                    if (courseBean.courseType == 3) {
                        //课包：删除其下所有课程
                        DownloadDBHelper.getInstance(context).deleteAllCourseByParentId(
                                courseBean.courseId, userId);
                    } else {
                        //1.删除子课程或子包
                        DownloadDBHelper.getInstance(context).deleteAllCourseByParentIdAndCourseId(
                                courseBean.courseId, courseBean.parentId, userId);
                    }

                    //2.删除顶级课程
                    if (courseBean.parentId == 0) {
                        DownloadDBHelper.getInstance(context).deleteCourseByCourseId(courseBean.courseId, userId);
                    }
                    //3.直接删除自己
                    DownloadDBHelper.getInstance(context).deleteCourseNoChild(
                            courseBean.courseId, courseBean.parentId, userId);
                }
                // Completion, or an error, leads to onDeleteAll and a scheduling pass on the main
                // thread.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean resourceBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                // Scheduling refills the slots freed by the stops above, which ran with isAuto
                // false.
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });
    }

    /**
     * 根据目录删除
     *
     * @param courseBean
     */
    public void deleteDownloadsInCourse(CourseBean courseBean) {
        // A null course does nothing; otherwise the delete runs with isAutoDownload true.
        if (courseBean == null) return;
        deleteDownloadsInCourse(courseBean.courseId, courseBean.parentId, courseBean.courseType, true);
    }

    /**
     * 根据目录删除
     *
     * @param courseId
     * @param parentId
     * @param courseType
     * @param isAutoDownload
     */
    public void deleteDownloadsInCourse(int courseId, int parentId, int courseType, boolean isAutoDownload) {
        // Same steps as the course-list delete for a single course, except that sub-course
        // resources come from queryResListWithHandouts instead of queryResourcesByCourseId.
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                //区分是不是子课程
                List<HandoutBean> handoutBeans = null;
                List<ResourceBean> resourceBeans = null;
                if (parentId == 0) {
                    //获取文件数据
                    handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByParentId(userId, courseId);
                    //获取listData
                    resourceBeans = DownloadDBHelper.getInstance(context).queryResByParentId(courseId, userId);
                } else {
                    //获取文件数据
                    handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByCourseId(userId, parentId, courseId);
                    //获取listData
                    resourceBeans = DownloadDBHelper.getInstance(context).queryResListWithHandouts(courseId, parentId, userId);
                }

                //1.先停止所有未下载完成的
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    for (ResourceBean resourceBean : resourceBeans) {
                        if (resourceBean.status == 1 ||
                                resourceBean.status == 2) {
                            stopDownload(resourceBean, false);
                        } else {
                            Logger.d(TAG, "未开始下载");
                        }
                    }
                }
                if (handoutBeans != null && handoutBeans.size() > 0) {
                    for (HandoutBean handoutBean : handoutBeans) {
                        if (handoutBean.downloadStatus == 1 ||
                                handoutBean.downloadStatus == 2) {
                            FileDownloadManager.getInstance(context).stopDownload(handoutBean, false);
                        } else {
                            Logger.d(TAG, "未开始下载");
                        }
                    }
                }
                if (handoutBeans != null && handoutBeans.size() > 0) {
                    FileDownloadManager.getInstance(context).deleteDownloads(handoutBeans);
                }
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    for (ResourceBean resourceBean : resourceBeans) {
                        ResourceBean savedResource = getSavedResource(resourceBean);
                        if (savedResource == null) {
                            Logger.d(TAG, "未加入下载");
                            continue;
                        }

                        //2.在删除数据库数据时，还要删除文件

                        List<ResourceBean> databaseData = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(
                                savedResource.resourceId, savedResource.userId);
                        if (databaseData != null && databaseData.size() > 1) {//表示还有其他记录引用该文件

                        } else {
                            try {
                                deleteFile(savedResource);
                            } catch (Exception eFile) {
                                eFile.printStackTrace();
                                SentryHelper.sendSentryException(eFile);
                                ToastUtils.show("未知错误，删除失败，请重试~");
                                continue;
                            }
                        }
                        List<HandoutBean> handoutBeanList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                savedResource.userId, savedResource.currentTopId, savedResource.courseId, savedResource.resourceId);

                        if (handoutBeanList != null && handoutBeanList.size() > 0) {
                            savedResource.status = 0;
                            DownloadDBHelper.getInstance(context).updateResource(savedResource);
                        } else {
                            DownloadDBHelper.getInstance(context).deleteResourceById(
                                    savedResource.resourceId, savedResource.courseId, savedResource.currentTopId,
                                    savedResource.userId, savedResource.resourceType);
                        }
                    }
                }
                if (courseType == 3) {
                    //课包：删除其下所有课程
                    DownloadDBHelper.getInstance(context).deleteAllCourseByParentId(
                            courseId, userId);
                } else {
                    //1.删除子课程或子包
                    DownloadDBHelper.getInstance(context).deleteAllCourseByParentIdAndCourseId(
                            courseId, parentId, userId);
                }

                //2.删除顶级课程
                if (parentId == 0) {
                    DownloadDBHelper.getInstance(context).deleteCourseByCourseId(courseId, userId);
                }
                //3.直接删除自己
                DownloadDBHelper.getInstance(context).deleteCourseNoChild(
                        courseId, parentId, userId);

                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean resourceBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });
    }

    /**
     * 删除文件/(包括资料)
     *
     * @param resourceBeans
     * @param handoutBeans
     */
    public void deleteDownloads(List<ResourceBean> resourceBeans, List<HandoutBean> handoutBeans) {
        //1.逐个停止，并删除数据
        if (resourceBeans != null && resourceBeans.size() > 0) {
            // The stops run on the calling thread before the background work, without per-item
            // notification.
            for (ResourceBean resourceBean : resourceBeans) {
                stopDownload(resourceBean, false);
            }
        }
        if (handoutBeans != null && handoutBeans.size() > 0) {
            for (HandoutBean handoutBean : handoutBeans) {
                FileDownloadManager.getInstance(context).stopDownload(handoutBean, false);
            }
        }
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                //课件下载删除
                if (handoutBeans != null && handoutBeans.size() > 0) {
                    // Handout records and files are removed on the io thread through the file
                    // manager.
                    FileDownloadManager.getInstance(context).deleteDownloads(handoutBeans);
                }

                //视频下载删除
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    for (ResourceBean resourceBean : resourceBeans) {
                        ResourceBean savedResource = getSavedResource(resourceBean);
                        if (savedResource == null) {
                            Logger.d(TAG, "未加入下载");
                            continue;
                        }

                        //2.在删除数据库数据时，还要删除文件

                        List<ResourceBean> databaseData = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(
                                savedResource.resourceId, savedResource.userId);
                        // Same shared-file rule as the course deletes: a second row with this
                        // resource id keeps the file on disk.
                        if (databaseData != null && databaseData.size() > 1) {//表示还有其他记录引用该文件

                        } else {
                            try {
                                deleteFile(savedResource);
                            } catch (Exception eFile) {
                                eFile.printStackTrace();
                                SentryHelper.sendSentryException(eFile);
                                ToastUtils.show("未知错误，删除失败，请重试~");
                                continue;
                            }
                        }
                        List<HandoutBean> handoutBeanList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                savedResource.userId, savedResource.currentTopId, savedResource.courseId, savedResource.resourceId);

                        if (handoutBeanList != null && handoutBeanList.size() > 0) {
                            savedResource.status = 0;
                            DownloadDBHelper.getInstance(context).updateResource(savedResource);
                        } else {
                            DownloadDBHelper.getInstance(context).deleteResourceById(
                                    savedResource.resourceId, savedResource.courseId, savedResource.currentTopId,
                                    savedResource.userId, savedResource.resourceType);
                        }
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean resourceBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });
    }

    /**
     * 删除文件
     */
    public void deleteDownload(ResourceBean downloadMediaInfo) {
        // Runs entirely on the calling thread: a stop that notifies listeners and refills the
        // queue, then the file, then the database row, then onDelete.
        ResourceBean savedResource = getSavedResource(downloadMediaInfo);
        if (savedResource == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        stopDownload(savedResource);

        //2.在删除数据库数据时，还要删除文件

        List<ResourceBean> databaseData = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(
                savedResource.resourceId, savedResource.userId);
        // A second row for the same resource and user means another course still uses the file, so
        // it stays on disk.
        if (databaseData != null && databaseData.size() > 1) {//表示还有其他记录引用该文件

        } else {
            try {
                deleteFile(savedResource);
            } catch (Exception eFile) {
                eFile.printStackTrace();
                SentryHelper.sendSentryException(eFile);
                ToastUtils.show("未知错误，删除失败，请重试~");
                // A thrown file error ends the call before any database change and without
                // onDelete.
                return;
            }
        }
        List<HandoutBean> handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                savedResource.userId, savedResource.currentTopId, savedResource.courseId, savedResource.resourceId);

        if (handoutBeans != null && handoutBeans.size() > 0) {
            savedResource.status = 0;
            DownloadDBHelper.getInstance(context).updateResource(savedResource);
        } else {
            DownloadDBHelper.getInstance(context).deleteResourceById(
                    savedResource.resourceId, savedResource.courseId, savedResource.currentTopId,
                    savedResource.userId, savedResource.resourceType);
        }

        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onDelete(savedResource);
            }
        }
    }

    /**
     * The file is identified by the per-user directory, the video id, the file extension and the
     * track index. For the path /a/x.mp4, lastIndexOf gives ".mp4", and replaceFirst, whose "."
     * pattern matches the leading dot, turns it into "mp4"; a path without a dot passes an empty
     * format.
     */
    private void deleteFile(ResourceBean downloadMediaInfo) throws Exception {
        ResourceBean savedResource = getSavedResource(downloadMediaInfo);
        if (savedResource == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }

        String downloadDir = getDownloadDir();
        String videoId = savedResource.videoId;
        int rate = savedResource.resourceTrack;
        String format = "";
        String savePath = savedResource.resourceLocalPath;
        if (!TextUtils.isEmpty(savePath) && savePath.contains(".")) {
            format = savePath.substring(savePath.lastIndexOf(".")).replaceFirst(".", "");
        }
        // These two results are not thrown: a warning is logged and listeners get onError, and the
        // caller goes on to update the database.
        int ret = AliDownloaderFactory.deleteFile(downloadDir, videoId, format, rate);
        //12、11：文件不存在或删除失败
        if (ret == 12 || ret == 11) {
            Logger.w(TAG, "deleteFile warning  ret = " + ret);
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onError(downloadMediaInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "文件不存在", null);
                }
            }
        }
    }

    /**
     * 获取数据库中已存在的下载信息
     *
     * @param resourceBean
     * @return
     */
    public ResourceBean getSavedResource(ResourceBean resourceBean) {
        // Null gives null; otherwise the stored copy comes from the database, and the callers
        // above treat null as never added.
        if (resourceBean == null) {
            return null;
        }
        return DownloadDBHelper.getInstance(context).findResource(resourceBean);
    }

    public int getDownloadingCount() {
        // This counts entries that have both a bean and a downloader. The lock on this manager
        // keeps the loop from seeing changes made by the stop methods.
        synchronized (this) {
            int temp = 0;
            for (Map.Entry<ResourceBean, AliMediaDownloader> entry : downloadMap.entrySet()) {//预防多线程引起downloadMap变化
                if (entry.getValue() != null && entry.getKey() != null) {
                    temp++;
                }
            }
            return temp;
        }
    }

    /**
     * True while any entry has a downloader or anything is still queued.
     */
    public boolean isDownloading() {
        return getDownloadingCount() > 0 || preparedList.size() > 0;
    }

    /**
     * Uses the same four-id match as the stop methods and counts only entries that have a
     * downloader; its caller startDownload holds the manager lock.
     */
    private boolean isDownloading(ResourceBean tmpBean) {
        for (Map.Entry<ResourceBean, AliMediaDownloader> entry : downloadMap.entrySet()) {
            ResourceBean downloadData = entry.getKey();
            if (entry.getValue() != null && downloadData != null
                    && downloadData.userId == tmpBean.userId
                    && downloadData.courseId == tmpBean.courseId
                    && downloadData.currentTopId == tmpBean.currentTopId
                    && downloadData.resourceId == tmpBean.resourceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取指定目录下文件信息
     *
     * @return
     */
    public List<ResourceBean> getResourcesByParentId(int courseId) {
        // Loads the current user's resources under a course and attaches each one's handouts to it
        // before returning.
        List<ResourceBean> tmpResources = DownloadDBHelper.getInstance(context).queryResByParentId(courseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        if (tmpResources != null && tmpResources.size() > 0) {
            for (ResourceBean resourceBean : tmpResources) {
                List<HandoutBean> handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByVid(resourceBean.userId, resourceBean.currentTopId, resourceBean.courseId, resourceBean.resourceId);
                resourceBean.setHandoutBeans(handoutBeans);
            }
        }
        return tmpResources;
    }

    /**
     * Binds one bean to the downloader made for it, so each callback can check that this exact
     * pair is still registered.
     */
    private class AliDownloadTokenRefreshListener implements AliDownloadTokenRefreshHelper.RefreshCallbackListener {
        private ResourceBean downloadInfo;
        private AliMediaDownloader jniDownloader;

        public AliDownloadTokenRefreshListener(ResourceBean resourceBean, AliMediaDownloader downloader) {
            downloadInfo = resourceBean;
            jniDownloader = downloader;
        }

        @Override
        public void onSuccess(VidAuth vidAuth) {
            // The downloader is prepared only when stop-all is not running and both the bean and
            // this downloader are still in the map; otherwise the token is dropped and the start
            // never goes further.
            if (!DownloadConst.DOWNLOAD_STOPPING
                    && downloadMap.containsKey(downloadInfo)
                    && downloadMap.containsValue(jniDownloader)) {
                jniDownloader.prepare(vidAuth);
            }
        }

        @Override
        public void onFailure(String s) {
            // The downloader is freed only while it is still registered; the item is then failed
            // with status 4 whether or not it was.
            if (downloadMap.containsValue(jniDownloader)) {
                jniDownloader.stop();
                jniDownloader.release();
            }
            downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "获取下载凭证失败");
        }

        @Override
        public void onLoginInvalid() {
            // A login that is no longer valid ends the same way, as a failed item with its own
            // message.
            if (downloadMap.containsValue(jniDownloader)) {
                jniDownloader.stop();
                jniDownloader.release();
            }
            downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "登录失效");
        }
    }
}
