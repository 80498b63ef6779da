package com.elvavex.zrlpa.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * <p>
 * 描述：讲义
 * <p>
 */
@Dao
public interface HandoutDao {

    /**
     * Returns handouts for all users.
     */
    @Query("SELECT * FROM Handout")
    List<HandoutBean> getAll();

    /**
     * 按照用户id查询讲义资料
     *
     * @param userId
     * @return 讲义对象
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId")
    List<HandoutBean> queryHandoutsByUserId(int userId);

    /**
     * 按照id和用户id查询讲义资料
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Handout WHERE id = :id AND user_id = :userId")
    List<HandoutBean> queryHandoutsById(int id, int userId);

    /**
     * 获取该视频的所有讲义
     *
     * @param userId 用户id
     * @param courseId 课程id
     *
     * @param videoId   视频id
     * @return 讲义对象
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND course_id = :courseId AND resource_file_id = :videoId AND video_id = :resourceId ")
    List<HandoutBean> queryHandoutsByVideoId(int userId,int courseId,int videoId,int resourceId);

    /**
     *  获取 父级类型为 superParentType 且课程 Id 为 courseId 的所有讲义
     *
     * @param userId 用户id
     * @param courseId
     * @param superParentType  父级类型
     * @return 讲义List
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND course_id = :courseId AND super_parent_type = :superParentType")
    List<HandoutBean> queryHandoutsByCourseId(int userId,int courseId,int superParentType);

    /**
     * 根据父级类型和父级资源 Id 查询所有讲义
     *
     * @param superParentId   父级资源Id
     * @param superParentType  父级类型
     * @return 讲义List
     */
    @Query("SELECT * FROM Handout WHERE super_parent_id = :superParentId AND super_parent_type = :superParentType")
    List<HandoutBean> queryHandoutsByParentId(int superParentId,int superParentType);



    /**
     * 获取视频下的某个讲义对象
     *
     * @param userId 用户id
     * @param courseId 课程id
     * @param resourceId 视频id
     * @param videoId 系统 ID
     * @param resourceFileId 讲义id
     * @return 对象
     */
    @Query("SELECT * FROM Handout WHERE user_id = :userId AND course_id = :courseId AND video_id = :resourceId AND resource_file_id = :resourceFileId AND super_parent_id = :videoId")
    HandoutBean findHandout(int userId,int courseId, int resourceId,int resourceFileId,int videoId);

    /**
     * 写入
     *
     * @param handout 讲义
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(HandoutBean handout);

    /**
     * 批量写入
     *
     * @param handouts 讲义
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(HandoutBean... handouts);

    /**
     * 批量写入
     *
     * @param handouts
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HandoutBean> handouts);

    /**
     * Deletes by id only; the other fields of the passed beans play no part.
     */
    @Delete
    void deleteAll(HandoutBean... handouts);

    @Delete
    void deleteAll(List<HandoutBean> handouts);

    @Delete
    void delete(HandoutBean handout);

    /**
     * Matches on id and writes every column, returning the rows changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(HandoutBean handout);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(HandoutBean... handouts);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(List<HandoutBean> Handouts);

    /**
     * video_id is NOT NULL, so count is the number of matching rows. size sums file_total_size,
     * the long total, not file_size. With no matching rows count is 0 and SQLite's sum is NULL.
     */
    @Query("SELECT count(video_id) as count,sum(file_total_size) as size FROM Handout where user_id=:userId And course_id=:courseId")
    CalculateResultBean calculateAll(int userId, int courseId);

    /**
     * Same totals limited to download_status 3, SUCCESS_DOWN in DownLoadStatusConst.
     */
    @Query("SELECT count(video_id) as count,sum(file_total_size) as size FROM Handout where user_id=:userId And course_id=:courseId And download_status=3")
    CalculateResultBean calculateAllDownloadSuccess(int userId, int courseId);
}
