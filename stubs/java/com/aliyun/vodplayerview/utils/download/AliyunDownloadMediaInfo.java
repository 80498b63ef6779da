// Stand-in for com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo (Aliyun player
// view kit, not served): one media item in the download manager.
package com.aliyun.vodplayerview.utils.download;

import com.aliyun.player.source.VidSts;

public class AliyunDownloadMediaInfo {

    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error, Delete, File
    }

    private VidSts mVidSts;
    private Status mStatus = Status.Idle;
    private String mSavePath;
    private long mSize;
    private int mProgress;
    private String mFormat;
    private int mQualityIndex;

    public VidSts getVidSts() {
        return mVidSts;
    }

    public void setVidSts(VidSts vidSts) {
        mVidSts = vidSts;
    }

    public String getVid() {
        return mVidSts == null ? null : mVidSts.getVid();
    }

    public String getTitle() {
        return mVidSts == null ? null : mVidSts.getTitle();
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public void setSavePath(String savePath) {
        mSavePath = savePath;
    }

    /** Size in bytes. */
    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    public int getQualityIndex() {
        return mQualityIndex;
    }

    public void setQualityIndex(int qualityIndex) {
        mQualityIndex = qualityIndex;
    }

    @Override
    public String toString() {
        return "AliyunDownloadMediaInfo{vid=" + getVid() + ", title=" + getTitle() + ", status="
                + mStatus + ", progress=" + mProgress + ", savePath=" + mSavePath + "}";
    }
}
