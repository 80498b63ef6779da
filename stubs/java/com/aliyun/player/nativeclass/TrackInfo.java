// Stand-in for com.aliyun.player.nativeclass.TrackInfo (Aliyun player SDK, not served): one
// downloadable rendition of a media item, with its file size and format.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    private final int mIndex;
    private final long mVodFileSize;
    private final String mVodFormat;

    public TrackInfo(int index, long vodFileSize, String vodFormat) {
        mIndex = index;
        mVodFileSize = vodFileSize;
        mVodFormat = vodFormat;
    }

    public int getIndex() {
        return mIndex;
    }

    public long getVodFileSize() {
        return mVodFileSize;
    }

    public String getVodFormat() {
        return mVodFormat;
    }
}
