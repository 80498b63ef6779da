/*
 * Downloads one URL into a directory with RxHttp and reports progress, completion and failure to a
 * single listener on the Android main thread. Callers set the URL, the save directory and
 * optionally a resource id or file name, then call start(). start() resumes from the length of any
 * file already at the target path. stopDownload() disposes the Disposable that start() keeps in a
 * field. The file name is either the one set or one derived once from the URL and then cached.
 */
package com.elvavex.zrlpa.download;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rxhttp.RxHttp;

public class FileDownloader {
    private final String TAG = "FileDownloader";
    /**
     * fileName caches the name getFileName derives, so later URL changes keep the old name until
     * setFileName replaces it; filePath is set only by start().
     */
    private String fileUrl, saveDir, filePath, fileName;
    private Disposable disposable;
    private HttpDownloadListener httpDownloadListener;


    public String getFileUrl() {
        return fileUrl;
    }


    /**
     * When nonzero, start() prefixes the saved name with this id and an underscore, e.g. 42 and
     * clip.mp4 give 42_clip.mp4; zero means no prefix.
     */
    private int resourceFileId;

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getResourceFileId() {
        return resourceFileId;
    }

    public void setResourceFileId(int resourceFileId) {
        this.resourceFileId = resourceFileId;
    }

    public String getSaveDir() {
        return saveDir;
    }

    /**
     * Stores the directory even when it is empty, then creates any missing directories; a failed
     * mkdirs is not reported here, and start() repeats the check.
     */
    public void setSaveDir(String fileDir) {
        this.saveDir = fileDir;
        if (TextUtils.isEmpty(fileDir)) {
            return;
        }
        File fileDirectory = new File(fileDir);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }

    }

    public String getFilePath() {
        return filePath;
    }


    public HttpDownloadListener getHttpDownloadListener() {
        return httpDownloadListener;
    }

    public void setHttpDownloadListener(HttpDownloadListener httpDownloadListener) {
        this.httpDownloadListener = httpDownloadListener;
    }

    /**
     * Checks the URL, then the directory, and reports the first missing one through onFailure,
     * returning null without starting; otherwise it returns the running download's Disposable.
     */
    public Disposable start() { // 下载文件
        if (TextUtils.isEmpty(fileUrl)) {
            if (httpDownloadListener != null) {
                httpDownloadListener.onFailure("未设置下载地址");
            }
            return null;
        }
        if (TextUtils.isEmpty(saveDir)) {
            if (httpDownloadListener != null) {
                httpDownloadListener.onFailure("未设置文件目录");
            }
            return null;
        }
        File fileDirectory = new File(saveDir);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }
        String fName = resourceFileId == 0 ? getFileName() : resourceFileId + "_" + getFileName();
        File destFile = new File(saveDir, fName);
        filePath = destFile.getAbsolutePath();

        // 断点续传：从已下载的长度处继续
        long startPosition = destFile.exists() ? destFile.length() : 0;
        // The request runs on the io scheduler, while progress, completion and error callbacks are
        // delivered on the main thread; with no file present the range starts at 0.
        disposable = RxHttp.get(fileUrl).setRangeHeader(startPosition, true).asDownload(filePath, progress -> {
            if (httpDownloadListener != null) {
                httpDownloadListener.onProgress(progress.getProgress(), progress.getCurrentSize(), progress.getTotalSize());
            }
        }, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (httpDownloadListener != null) {
                        httpDownloadListener.onCompletion();
                    }
                }, e -> {
                    if (httpDownloadListener != null) {
                        // 416: the range starts at the file's end, so the file is already whole.
                        // RxHttp gives an answer's status code as the error's localized message.
                        if (startPosition > 0 && "416".equals(e.getLocalizedMessage())) {
                            httpDownloadListener.onCompletion();
                        } else {
                            httpDownloadListener.onFailure(e.getMessage());
                        }
                    }
                });
        return disposable;
    }

    /**
     * Does nothing before start() or once the latest download is already disposed; only the
     * Disposable from the most recent start() is cancelled.
     */
    public void stopDownload() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * On first use takes the text after the last slash and lowercases it; if it has a dot, keeps
     * formatFileName's match, else cuts at the first '?'. E.g. .../A/Clip.MP4?t=1 becomes
     * clip.mp4, while a name without a dot keeps any query string; an empty URL returns empty and
     * caches nothing.
     */
    public String getFileName() { // 获取文件名

        if (TextUtils.isEmpty(fileUrl)) {
            Logger.d(TAG, "no file url");
            return "";
        }
        if (TextUtils.isEmpty(fileName)) {
            int index = fileUrl.lastIndexOf("/");
            fileName = index != -1 ? fileUrl.substring(index + 1).toLowerCase() : "";
            if (fileName.contains(".")) {// 直接从URL中获取
                String suffixName = formatFileName(fileName);
                if (!TextUtils.isEmpty(suffixName)) {
                    fileName = suffixName;
                } else {
                    int queryIndex = fileName.indexOf("?");
                    if (queryIndex != -1) {
                        fileName = fileName.substring(0, queryIndex);
                    }
                }
            }
        }
        return fileName;
    }


    /**
     * Alternatives are tried left to right, so docx before doc makes a.docx match whole; in the
     * reverse order the match would be a.doc.
     */
    private String suffixes = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc"; // 不全,可自己添加

    /**
     * Returns the last match of word characters, a dot and a listed suffix, or empty if none; e.g.
     * v1.2.mp4 yields 2.mp4 because \w excludes the dot.
     */
    public String formatFileName(String fName) {
        String pString = "[\\w]+[\\.](" + suffixes + ")";// 比如:正则表达式:[\w]+[\.](avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc)
        Pattern pattern = Pattern.compile(pString);
        Matcher matcher = pattern.matcher(fName);
        String suffix = "";
        while (matcher.find()) {
            suffix = matcher.group();
            Logger.d(TAG, "suffix:" + suffix);
        }
        return suffix;
    }


    /**
     * onFailure also receives start()'s fixed input-check messages, sent synchronously before any
     * request is made.
     */
    public interface HttpDownloadListener {
        void onProgress(int progress, long currentSize, long totalSize);

        void onFailure(String errMsg);

        void onCompletion();
    }
}
