/*
 * Room entity for the Handout table, with one row per lecture-note file tied to a user, a course,
 * a video and a parent resource. Download state lives in downloadStatus (codes as in
 * DownLoadStatusConst), downloadProgress and fileTotalSize. Several field names differ from their
 * columns: for example, resourceId is stored in video_id and fileLocalPath in
 * resource_handout_path, so raw SQL in HandoutDao must use the column names.
 */
package com.elvavex.zrlpa.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "Handout")
public class HandoutBean {

    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * 课程id
     */
    @ColumnInfo(name = "course_id")
    public int courseId;

    /**
     * 用户名ID
     */
    @ColumnInfo(name = "user_id")
    public int userId;

    /**
     * 讲义关键id = 视频id
     */
    @ColumnInfo(name = "video_id")
    public int resourceId;

    /**
     * 阿里云文件id，没有资料讲义则为空
     */
    @ColumnInfo(name = "resource_file_id")
    public int resourceFileId;

    /**
     * 该讲义对应的父级类型
     */
    @ColumnInfo(name = "super_parent_type")
    public int superParentType;

    /**
     * 该讲义的父级资源Id
     */
    @ColumnInfo(name = "super_parent_id")
    public int superParentId;

    /**
     * 文件类型，没有资料讲义则为空
     */
    @ColumnInfo(name = "file_format")
    public String fileFormat;

    /**
     * 讲义名字，没有资料讲义则为空
     */
    @ColumnInfo(name = "file_name")
    public String fileName;

    /**
     * 讲义原始大小 由后台唯一标识阿里云文件ID查询文件大小
     */
    @ColumnInfo(name = "file_size")
    public double fileSize;

    /**
     *  阿里云文件下载地址，没有资料讲义则为空
     */
    @ColumnInfo(name = "file_url")
    public String fileUrl;

    /**
     * 文件本地地址，没有资料讲义则为空
     */
    @ColumnInfo(name = "resource_handout_path")
    public String fileLocalPath;

    /**
     * 1：未下载，2：下载中，3：已下载，4：暂停下载，5：错误
     */
    @ColumnInfo(name = "download_status")
    public int downloadStatus;

    /**
     *  文件总长度
     */
    @ColumnInfo(name = "file_total_size")
    public long fileTotalSize;

    /**
     * 文件下载进度(讲义下载时为0 or 100)
     */
    @ColumnInfo(name = "download_progress")
    public int downloadProgress;

    /**
     * Not a column, so it is lost when the row is read back from the database.
     */
    @Ignore
    public String originFileName;

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    /**
     * A double, kept separate from the long fileTotalSize. Both are primitives, so they default to
     * 0 and satisfy their NOT NULL columns.
     */
    public double getFileSize() {
        return fileSize;
    }

    /**
     * This long column, not fileSize, is what HandoutDao sums into CalculateResultBean.size.
     */
    public long getFileTotalSize() {
        return fileTotalSize;
    }

    public int getResourceFileId() {
        return resourceFileId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileTotalSize(long fileTotalSize) {
        this.fileTotalSize = fileTotalSize;
    }
}
