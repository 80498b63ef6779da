/*
 * Constants shared by the download database: the file name, the schema version and the resource
 * type codes.
 */
package com.elvavex.zrlpa.download.db;

/**
 * <p>
 * 描述：每个mode的常量
 * <p>
 */
public class DatabaseConst {

    /**
     * database name
     */
    public final static String DATABASE_NAME = "download.db";

    public final static int VERSION =2;

    /**
     * 只有视频 =1
     */
    public final static int VIDEO_RESOURCE_TYPE = 1;

    /**
     * 录播资源 =2
     */
    public final static int PLAYBACK_RESOURCE_TYPE = 2;

    /**
     * 锁定状态
     */
    public final static int NONE_RESOURCE_TYPE = 0;
}
