/*
 * Room entity for the Course table. Its columns hold the owning user, an optional parent id, the
 * course id and type, and display data. The @Ignore fields (totalSize, count, selectedFlag,
 * endFlag, resourceEndFlag, resourceBeanList) are never written to the table, so they must be
 * filled in memory after each load.
 */
package com.elvavex.zrlpa.download.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "Course")
public class CourseBean {
    /**
     * With autoGenerate, an id of 0 on insert makes Room assign a new row id; a nonzero id that
     * already exists is overwritten by the REPLACE inserts in CourseDao.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * 下载视频的课程记录的大小
     */
    @Ignore
    public double totalSize;
    /**
     * 下载视频的课程记录的数量
     */
    @Ignore
    public int count;
    /**
     * 是否选中
     */
    @Ignore
    public boolean selectedFlag;
    /**
     * 是否编辑框
     */
    @Ignore
    public boolean endFlag;
    /**
     * 用户Id
     */
    @ColumnInfo(name = "user_id")
    public int userId;

    /**
     * 父级id，可为空
     */
    @ColumnInfo(name = "parent_id")
    public Integer  parentId;

    /**课程id**/
    @ColumnInfo(name = "course_id")
    public int courseId;

    /**
     * 课程类型 专业课程 1 /职称课程 2/高端课程 3;
     */
    @ColumnInfo(name = "course_type")
    public int courseType;

    /**
     * 课程封面
     */
    @ColumnInfo(name = "cover")
    public String cover;

    /**课程名字**/
    @ColumnInfo(name = "course_name")
    public String courseName;

    /**专业名称**/
    @ColumnInfo(name = "major_name")
    public String majorName;

    /**课程类型排序 排序，0默认排在后面**/
    @ColumnInfo(name = "sort")
    public int sort;
    /**创建的时间**/
    @ColumnInfo(name = "create_time")
    public String  createTime;
    /**
     * 本地记录 资源类型是否全部购买
     */
    @Ignore
    public int  resourceEndFlag;

    @Ignore
    public List<ResourceBean> resourceBeanList;

    public List<ResourceBean> getResourceBeanList() {
        return resourceBeanList;
    }

    public void setResourceBeanList(List<ResourceBean> resourceBeanList) {
        this.resourceBeanList = resourceBeanList;
    }

    /**
     * 是否购买
     * @return 是否购买资源类型
     */
    public boolean isBuyFlag(){
        // Any value other than 1 counts as bought, so the default 0 of a fresh object also reads
        // as bought.
        return resourceEndFlag != 1;
    }

    /**
     * 由是否购买得到资源标记
     * @return 0:购买 ,1:没购买
     */
    public  int getResourceEndFlag(boolean isBuyFlag){
        // Does not set resourceEndFlag; the caller assigns the result. For example, false gives 1,
        // and isBuyFlag then returns false again.
        if (isBuyFlag){
            return 0;
        }
        return 1;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getId() {
        return id;
    }

    /**
     * May be null, since parent_id is nullable; unboxing it into an int would throw.
     */
    public Integer getParentId() {
        return parentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }

    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }
}
