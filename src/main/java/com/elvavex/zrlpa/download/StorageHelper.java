/*
 * Compares free space on the storage holding a path with StorageUtil thresholds, reading the
 * external or internal figure according to the path.
 */
package com.elvavex.zrlpa.download;

import com.aliyun.vodplayerview.utils.download.StorageUtil;

public class StorageHelper {

    public static boolean isStorageAlarm(String path,long size){
        long availableExternalMemorySize = 0;
        if(StorageUtil.isExternalMemoryPath(path)){//SD卡存储
            availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize();
        }else{//手机存储
            availableExternalMemorySize = StorageUtil.getAvailableInternalMemorySize();
        }
        if(availableExternalMemorySize<=0){ //获取不到剩余可用空间时返回false
            return false;
        }

        // True when free space minus size/1024 exceeds MINIST_STORAGE_SIZE, e.g. size 4096
        // subtracts 4; an unknown figure of zero or less returns false earlier.
        if(availableExternalMemorySize - size/1024L >StorageUtil.MINIST_STORAGE_SIZE){
            return true;
        }

        return false;
    }

    public static boolean isStorageAlarm(String path){
        long availableExternalMemorySize = 0;
        if(StorageUtil.isExternalMemoryPath(path)){//SD卡存储
            availableExternalMemorySize = StorageUtil.getAvailableExternalMemorySize();
        }else{//手机存储
            availableExternalMemorySize = StorageUtil.getAvailableInternalMemorySize();
        }
        // True only when free space is known and positive yet below MIN_STORAGE_SIZE; a figure of
        // zero or less gives false.
        if(availableExternalMemorySize>0 && availableExternalMemorySize < StorageUtil.MIN_STORAGE_SIZE){
            return true;
        }

        return false;
    }
}
