/*
 * Room entity for the Resource table, with one row per downloadable video of a course section for
 * a user. Many fields differ from their column names: videoId is ali_vid, status is
 * download_status, resourceType is super_parent_type, currentTopId is super_parent_id and
 * resourceSelfType is resource_type. SQL in ResourceDao and RoomDB must therefore use the column
 * names. onlySave and handoutBeans are @Ignore and exist only in memory.
 */
package com.elvavex.zrlpa.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "Resource")
public class ResourceBean {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "user_id")
    public int userId;

    @ColumnInfo(name = "course_id")
    public int courseId;

    /**
     * Section id. Together with the user, the course and super_parent_id, it is what
     * ResourceDao.find uses to pick one row.
     */
    @ColumnInfo(name = "resource_id")
    public int resourceId;

    /**
     * 阿里vid
     */
    @ColumnInfo(name = "ali_vid")
    public String videoId;

    /**
     * 课程老师
     */
    @ColumnInfo(name = "lecturer_name")
    public String  lecturerName;

    @ColumnInfo(name = "resource_title")
    public String resourceName;

    /**
     * 总长度
     */
    @ColumnInfo(name = "resource_total_size")
    public double  resourceSize;

    /**
     * 课程时长 单位秒
     */
    @ColumnInfo(name = "resource_duration")
    public int  resourceDuration;

    /**
     *  下载路径
     */
    @ColumnInfo(name = "resource_video_path")
    public String  resourceLocalPath;


    /**
     * Migrated rows get 1 here from the column default, which equals
     * DatabaseConst.VIDEO_RESOURCE_TYPE.
     */
    @ColumnInfo(name = "resource_type")
    public int resourceSelfType;

    /**
     * 下载状态：1，未下载，2，下载中，3，下载完成，4，暂停下载，5，出错
     */
    @ColumnInfo(name = "download_status")
    public int  status;

    /**
     *  父级类型
     */
    @ColumnInfo(name = "super_parent_type")
    public int resourceType;

    /**
     *  父级节点
     */
    @ColumnInfo(name = "super_parent_id")
    public int currentTopId;

    /**
     * 下载进度
     */
    @ColumnInfo(name = "download_progress")
    public int downProgress;
    /**
     * 下载track
     */
    @ColumnInfo(name = "resource_track_index")
    public int resourceTrack;


    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    public String createTime;

    public int sort;

    /**
     * Not persisted, so it is false after every load from the database.
     */
    @Ignore
    /**
     * 是否仅仅缓存视频 默认 false
     */
    public boolean onlySave;

    @Ignore
    /**
     * 讲议集合
     */
    public List<HandoutBean> handoutBeans;

    /**
     * Reads the handoutBeans field despite the different name; it is null until setHandoutBeans is
     * called.
     */
    public List<HandoutBean> getHandoutBeansList() {
        return handoutBeans;
    }

    public void setHandoutBeans(List<HandoutBean> handoutBeans) {
        this.handoutBeans = handoutBeans;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCurrentTopId() {
        return currentTopId;
    }

    public int getDownProgress() {
        return downProgress;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceLocalPath() {
        return resourceLocalPath;
    }

    /**
     * Stored as resource_total_size, which ResourceDao.calculateAll sums into
     * CalculateResultBean.size.
     */
    public double getResourceSize() {
        return resourceSize;
    }

    public int getResourceTrack() {
        return resourceTrack;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDownProgress(int downProgress) {
        this.downProgress = downProgress;
    }

    public void setResourceLocalPath(String resourceLocalPath) {
        this.resourceLocalPath = resourceLocalPath;
    }

    public void setResourceSize(double resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setResourceTrack(int resourceTrack) {
        this.resourceTrack = resourceTrack;
    }
}
