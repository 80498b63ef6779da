// Stand-in for com.aliyun.vodplayerview.utils.download.StorageUtil (Aliyun player view kit, not
// served): free space, in KB, of the storage that holds a path.
package com.aliyun.vodplayerview.utils.download;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /** Below this many KB free, no new download is started (100 MB). */
    public static final long MINIST_STORAGE_SIZE = 100 * 1024;
    /** Below this many KB free, storage counts as running low (200 MB). */
    public static final long MIN_STORAGE_SIZE = 200 * 1024;

    private StorageUtil() {
    }

    public static boolean isExternalMemoryPath(String path) {
        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        return path != null && path.startsWith(external);
    }

    public static long getAvailableExternalMemorySize() {
        return usableKb(Environment.getExternalStorageDirectory());
    }

    public static long getAvailableInternalMemorySize() {
        return usableKb(Environment.getDataDirectory());
    }

    private static long usableKb(File file) {
        File existing = file == null ? null : file.getAbsoluteFile();
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        return existing == null ? 0 : existing.getUsableSpace() / 1024;
    }
}
