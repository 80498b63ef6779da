// Stand-in for com.aliyun.downloader.AliDownloaderFactory (Aliyun downloader SDK, not served):
// makes downloaders and deletes a downloaded file by its vid, format and track.
package com.aliyun.downloader;

import android.content.Context;

import java.io.File;

public class AliDownloaderFactory {

    /** deleteFile: the file does not exist. */
    public static final int DELETE_NOT_FOUND = 12;
    /** deleteFile: the file could not be deleted. */
    public static final int DELETE_FAILED = 11;

    private AliDownloaderFactory() {
    }

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    /**
     * Deletes <saveDir>/<vid>_<index>.<format> (any format when format is empty); 0 when deleted,
     * DELETE_NOT_FOUND or DELETE_FAILED otherwise.
     */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        if (saveDir == null || vid == null) {
            return DELETE_NOT_FOUND;
        }
        File file = null;
        if (format != null && !format.isEmpty()) {
            file = new File(saveDir, AliMediaDownloader.fileName(vid, index, format));
        } else {
            final String prefix = AliMediaDownloader.fileName(vid, index, "");
            File[] found = new File(saveDir).listFiles((dir, name) -> name.startsWith(prefix)
                    && !name.endsWith(".part"));
            if (found != null && found.length > 0) {
                file = found[0];
            }
        }
        if (file == null || !file.exists()) {
            return DELETE_NOT_FOUND;
        }
        return file.delete() ? 0 : DELETE_FAILED;
    }
}
