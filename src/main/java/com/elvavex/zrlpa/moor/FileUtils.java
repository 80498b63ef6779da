package com.elvavex.zrlpa.moor;

import com.zalnoza.component.function.update.ResultVersionEntity;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.helper.Storage;

import java.io.File;

/**
 * File locations of downloads.
 */
public class FileUtils {

    /**
     * Where the installer of the offered version is downloaded: one file per version, so a
     * partly downloaded file of the same version is resumed.
     */
    public static String getApkPath(ResultVersionEntity entity) {
        File dir = Storage.getApkDir(ZalnoZaApplication.getInstance());
        return new File(dir, "zalnoza_" + entity.getNewVersionNo() + ".apk").getAbsolutePath();
    }
}
