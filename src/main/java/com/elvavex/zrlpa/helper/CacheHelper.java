/*
 * Measures and clears the app's on-device storage through one shared instance that holds a
 * Context. getAllCacheSize walks the internal files dir, the internal cache dir and, on API 8 and
 * up, the external cache dir. It sums byte lengths recursively and formats the total with
 * formatFileSize. clearAppCache deletes the top level of the cache dir and databases under six
 * fixed names. It then sweeps several directories with clearCacheFolder, which removes entries
 * last modified before the moment of the call.
 */
package com.elvavex.zrlpa.helper;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.text.DecimalFormat;

public class CacheHelper {

    /**
     * Stays null until creatInstence first runs, then holds the one instance for every caller.
     */
    private static CacheHelper cacheManager;
    private Context mContext;

    private CacheHelper(Context appContext) {
        mContext = appContext;
    }

    /**
     * Returns the existing instance when there is one, so the Context passed on the first call is
     * the one every later size or clear call uses.
     */
    public static CacheHelper creatInstence(Context context) {
        if (cacheManager == null) {
            cacheManager = new CacheHelper(context);
        }
        return cacheManager;
    }

    public String getAllCacheSize() {
        File filesDir = mContext.getFilesDir();
        File cacheDir = mContext.getCacheDir();
        long cacheSize = 0;
        cacheSize += getDirSize(filesDir);
        cacheSize += getDirSize(cacheDir);
        // FROYO is API level 8; below it the external cache dir is not counted.
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = getExternalCacheDir(mContext);
            cacheSize += getDirSize(externalCacheDir);
        }
        // A zero total skips formatFileSize and is reported as the literal "0KB".
        if (cacheSize > 0) {
            return formatFileSize(cacheSize);
        } else {
            return "0KB";
        }

    }

    /**
     * Sums file lengths depth-first; a null or non-directory argument counts as 0, which also
     * covers a missing external cache dir.
     */
    private long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory's own length() is added on top of the sizes of its contents.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    private boolean isMethodsCompat(int VersionCode) {
        return Build.VERSION.SDK_INT >= VersionCode;
    }

    private File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Picks the largest binary unit the size reaches and prints two decimals: 1536 bytes is below
     * 1048576, so it becomes 1536 / 1024 = 1.5, printed "1.50KB". Sizes of 1073741824 bytes or
     * more use the suffix "G".
     */
    private String formatFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    public void clearAppCache() {
        File cacheDir = mContext.getCacheDir();
        if (cacheDir != null) {
            // Only direct children are deleted here. File.delete fails on non-empty
            // subdirectories, and on the cache dir itself while entries remain; those are left to
            // the clearCacheFolder sweeps below.
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] listFiles = cacheDir.listFiles();
                for (File delFile : listFiles) {
                    delFile.delete();
                }
                cacheDir.delete();
            }
        }
        // Each name is removed through Context.deleteDatabase.
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webview.db-shm");
        mContext.deleteDatabase("webview.db-wal");
        mContext.deleteDatabase("webviewCache.db");
        mContext.deleteDatabase("webviewCache.db-shm");
        mContext.deleteDatabase("webviewCache.db-wal");
        // Each sweep passes the current time as the cutoff, so every entry whose last-modified
        // time is earlier is deleted.
        clearCacheFolder(mContext.getFilesDir(), System.currentTimeMillis());
        clearCacheFolder(mContext.getCacheDir(), System.currentTimeMillis());
        clearCacheFolder(Storage.getCacheDir(mContext), System.currentTimeMillis());

        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            clearCacheFolder(getExternalCacheDir(mContext), System.currentTimeMillis());
        }
    }

    /**
     * 清除缓存目录
     *
     * @param dir     目录
     * @param numDays 当前系统时间
     * @return 本次清除文件的个数
     */
    private int clearCacheFolder(File dir, long numDays) {
        // numDays holds a millisecond timestamp that is compared with lastModified, not a count of
        // days; the returned count adds up successful deletes across all recursion levels.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            // An exception part way through stops the sweep of this directory and is only printed;
            // the count gathered so far is still returned.
            try {
                File[] files = dir.listFiles();
                for (File file : files) {
                    // Recursing before the age check empties a subdirectory first, so its own
                    // delete just below can succeed.
                    if (file.isDirectory()) {
                        deletedFiles += clearCacheFolder(file, numDays);
                    }
                    if (file.lastModified() < numDays) {
                        if (file.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
