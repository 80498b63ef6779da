// Stand-in for com.aliyun.vodplayerview.utils.download.AliyunDownloadManager (Aliyun player view
// kit, not served): keeps the list of media items added for download. prepareDownload() reports
// the item (already Complete when its file is still on disk); startDownload() adds it and reports
// onAdd, after which the app gives it a play config and calls myAddDownLoad(), which downloads it
// with AliMediaDownloader into <files>/aliyun_download and reports start, progress and completion.
// Listeners are called on the main Looper.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliyunDownloadManager {

    private static volatile AliyunDownloadManager sInstance;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> mListeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> mInfos = new ArrayList<>();
    private final Map<AliyunDownloadMediaInfo, AliMediaDownloader> mDownloaders = new HashMap<>();
    private String mDownloadDir;

    private AliyunDownloadManager(Context context) {
        mContext = context.getApplicationContext();
        mDownloadDir = new File(mContext.getFilesDir(), "aliyun_download").getPath();
    }

    public static AliyunDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AliyunDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new AliyunDownloadManager(context);
                }
            }
        }
        return sInstance;
    }

    public String getDownloadDir() {
        return mDownloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        mDownloadDir = downloadDir;
    }

    /** Makes listener the only listener. */
    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.clear();
        addDownloadInfoListener(listener);
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    /** Reports the item for vidSts through onPrepared; false when it has no vid. */
    public boolean prepareDownload(VidSts vidSts) {
        if (vidSts == null || vidSts.getVid() == null || vidSts.getVid().isEmpty()) {
            return false;
        }
        AliyunDownloadMediaInfo info = find(vidSts.getVid());
        if (info == null) {
            info = new AliyunDownloadMediaInfo();
            info.setVidSts(vidSts);
            File done = completedFile(vidSts.getVid());
            if (done != null) {
                info.setSavePath(done.getPath());
                info.setSize(done.length());
                info.setProgress(100);
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            }
        }
        final List<AliyunDownloadMediaInfo> infos = Collections.singletonList(info);
        mMain.post(() -> {
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onPrepared(infos);
            }
        });
        return true;
    }

    /** Adds the item to the list and reports onAdd; false when it is already being downloaded. */
    public boolean startDownload(AliyunDownloadMediaInfo info) {
        if (info == null || info.getVid() == null || mDownloaders.containsKey(info)) {
            return false;
        }
        if (!mInfos.contains(info)) {
            mInfos.add(info);
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        for (AliyunDownloadInfoListener listener : listeners()) {
            listener.onAdd(info);
        }
        return true;
    }

    /** Downloads an added item whose source now carries its play config. */
    public void myAddDownLoad(final AliyunDownloadMediaInfo info) {
        if (info == null || info.getVidSts() == null) {
            return;
        }
        if (!mInfos.contains(info)) {
            mInfos.add(info);
        }
        AliMediaDownloader old = mDownloaders.remove(info);
        if (old != null) {
            old.release();
        }
        final AliMediaDownloader downloader = AliDownloaderFactory.create(mContext);
        mDownloaders.put(info, downloader);
        downloader.setSaveDir(mDownloadDir);
        downloader.setOnPreparedListener((MediaInfo mediaInfo) -> {
            TrackInfo track = mediaInfo.getTrackInfos().get(0);
            info.setSize(track.getVodFileSize());
            info.setFormat(track.getVodFormat());
            info.setQualityIndex(track.getIndex());
            downloader.selectItem(track.getIndex());
            info.setSavePath(downloader.getFilePath());
            downloader.start();
            info.setStatus(AliyunDownloadMediaInfo.Status.Start);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onStart(info);
            }
        });
        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int percent) {
                info.setProgress(percent);
                for (AliyunDownloadInfoListener listener : listeners()) {
                    listener.onProgress(info, percent);
                }
            }

            @Override
            public void onProcessingProgress(int percent) {
            }
        });
        downloader.setOnCompletionListener(() -> {
            finish(info);
            File file = new File(info.getSavePath());
            info.setSize(file.length());
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onCompletion(info);
            }
        });
        downloader.setOnErrorListener((ErrorInfo errorInfo) -> {
            finish(info);
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onError(info, errorInfo.getCode(), errorInfo.getMsg(), null);
            }
        });
        downloader.prepare(info.getVidSts());
    }

    public boolean isInList(String vid) {
        return find(vid) != null;
    }

    /** Stops and forgets the item with this vid and deletes its file. */
    public void deleteFile(String vid) {
        AliyunDownloadMediaInfo info = find(vid);
        File file = info != null && info.getSavePath() != null ? new File(info.getSavePath())
                : completedFile(vid);
        if (file != null && file.exists()) {
            file.delete();
        }
        if (info != null) {
            finish(info);
            mInfos.remove(info);
            info.setStatus(AliyunDownloadMediaInfo.Status.Delete);
            for (AliyunDownloadInfoListener listener : listeners()) {
                listener.onDelete(info);
            }
        }
    }

    /** Stops and forgets every item and deletes the download directory's files. */
    public void deleteDownLoadAllFile() {
        for (AliyunDownloadMediaInfo info : new ArrayList<>(mInfos)) {
            finish(info);
        }
        mInfos.clear();
        File[] files = new File(mDownloadDir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        for (AliyunDownloadInfoListener listener : listeners()) {
            listener.onDeleteAll();
        }
    }

    private void finish(AliyunDownloadMediaInfo info) {
        AliMediaDownloader downloader = mDownloaders.remove(info);
        if (downloader != null) {
            downloader.stop();
            downloader.release();
        }
    }

    private AliyunDownloadMediaInfo find(String vid) {
        if (vid == null) {
            return null;
        }
        for (AliyunDownloadMediaInfo info : mInfos) {
            if (vid.equals(info.getVid())) {
                return info;
            }
        }
        return null;
    }

    /** A finished download of vid in the download directory, if there is one. */
    private File completedFile(String vid) {
        final String prefix = vid + "_";
        File[] files = new File(mDownloadDir).listFiles((dir, name) -> name.startsWith(prefix)
                && !name.endsWith(".part"));
        return files != null && files.length > 0 ? files[0] : null;
    }

    private List<AliyunDownloadInfoListener> listeners() {
        return new ArrayList<>(mListeners);
    }
}
