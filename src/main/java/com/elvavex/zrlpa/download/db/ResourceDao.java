package com.elvavex.zrlpa.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Only the auto id is unique, so the same resource can appear in several rows. The single-row find
 * and queryResByResId return the first row by sort, or null when none matches.
 */
@Dao
public interface ResourceDao {

    /**
     * 获取所有缓存资源
     *
     * @return 所有资源
     */
    @Query("SELECT * FROM Resource")
    List<ResourceBean> getAll();

    /**
     * 根据用户id获取他的所有缓存资源
     *
     * @param userId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId")
    List<ResourceBean> queryResByUserId(int userId);

    /**
     * 按照用户id和课程id做过滤
     *
     * @param userId  用户id
     * @param courseId 课程id
     * @return 资源列表
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId")
    List<ResourceBean> queryResList(int userId, int courseId);

    /**
     * 按照当前视频Id 做过滤
     *
     * @param userId  用户id
     * @param courseId 课程id
     * @param superParentId 跟资源
     * @return 资源列表
     */
    @Query("SELECT * FROM Resource WHERE user_id = :userId AND course_id = :courseId AND super_parent_id = :superParentId")
    List<ResourceBean> queryResList(int userId, int courseId,int superParentId);

    /**
     * 查询所有资源
     *
     * @param resourceId 资源id
     * @param superParentId 父级id
     * @return 资源
     */
    @Query("SELECT * FROM Resource WHERE resource_id = :resourceId AND super_parent_id = :superParentId")
    List<ResourceBean> queryResByTopid(int resourceId, int superParentId);

    /**
     * 中间列表查询
     *
     * @param userId 用户id
     * @param courseId 课程id
     * @param resourceId 资源id
     * @param superParentId 父级id
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE user_id= :userId AND course_id = :courseId AND resource_id = :resourceId AND super_parent_id = :superParentId ORDER BY sort asc")
    List<ResourceBean> queryResListByResId(int userId, int courseId, int resourceId, int superParentId);

    /**
     * 查询所有下载
     *
     * @param resourceId 资源id
     * @param userId 用户id
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE resource_id=:resourceId And user_id=:userId ORDER BY sort asc")
    List<ResourceBean> queryResourceListByResourceId(int resourceId, int userId);

    /**
     * create_time is TEXT and is compared as a string, so this order is the order of the stored
     * strings.
     */
    @Query("SELECT * FROM Resource WHERE ali_vid=:vid And user_id=:userId ORDER BY create_time asc")
    List<ResourceBean> queryResourceListByVid(String vid, int userId);

    /**
     * 查询所有资源同一档里
     *
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE user_id=:userId")
    List<ResourceBean> queryResourceList(int userId);

    /**
     * 按阿里vid和resourceId查询
     *
     * @param vId 资源id
     * @param resourceId
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE ali_vid=:vId And resource_id=:resourceId And user_id=:userId And course_id=:courseId ORDER BY sort asc")
    List<ResourceBean> queryResByVid(int userId,int courseId,int resourceId,String vId);

    /**
     * 按resourceId和user_id查询
     *
     * @param resourceId 资源id
     * @param userId 用户id
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE resource_id=:resourceId And user_id=:userId ORDER BY sort asc")
    List<ResourceBean> queryResByResourceIdWithSuccess(int resourceId , int userId);

    /**
     * 根据 userId，courseId，resourceId 及 superParentId 多条件查询
     *
     * @param userId 用户id
     * @param courseId 课程id
     * @param resourceId 小节id
     * @param superParentId 父级id
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE user_id=:userId And course_id=:courseId And resource_id=:resourceId And super_parent_id=:superParentId ORDER BY sort asc")
    ResourceBean queryResByResId(int userId,int courseId,int resourceId,int superParentId);

    /**
     * 查询所有同一档未下载完成
     *
     * @param vId
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE ali_vid=:vId And user_id=:userId And download_status!=3 ORDER BY sort asc")
    List<ResourceBean> queryResByVidWithSuccess(String vId, int userId);

    /**
     * 查询所有未下载完成的
     *
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE download_status!=3 And user_id=:userId ORDER BY sort asc")
    List<ResourceBean> queryResByVidWithNotSuccess(int userId);

    /**
     * 按阿里vid查询所有资源和用户Id
     *
     * @param vId 资源id
     * @param userId  用户id
     * @return 下载列表
     */
    @Query("SELECT * FROM Resource WHERE ali_vid=:vId And user_id=:userId ORDER BY sort asc")
    List<ResourceBean> queryResByVid(String vId, int userId);

    /**
     * 根据 userId，courseId，resourceId 及 superParentId 多条件查询
     *
     * @param userId 用户id
     * @param courseId 课程id
     * @param resourceId 小节id
     * @param superParentId 父级id
     * @return 下载
     */
    @Query("SELECT * FROM Resource WHERE user_id=:userId And course_id=:courseId And resource_id=:resourceId And super_parent_id=:superParentId ORDER BY sort asc")
    ResourceBean find(int userId, int courseId,int resourceId,int superParentId);

    /**
     * 根据 vId，userId，courseId 及 resourceId 多条件查询
     *
     * @param userId
     * @param courseId
     * @param superParentId
     * @param vId
     * @return
     */
    @Query("SELECT * FROM Resource WHERE user_id=:userId And course_id=:courseId And resource_id=:superParentId And ali_vid=:vId ORDER BY sort asc")
    ResourceBean find(int userId, int courseId,int superParentId,String vId);

    /**
     * REPLACE conflicts only on id. A bean with id 0 gets a new auto id, so re-inserting a
     * resource without its stored id adds a duplicate row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(ResourceBean downTable);

    /**
     * 批量写入
     *
     * @param downTable
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ResourceBean... downTable);

    /**
     * 批量写入
     *
     * @param downTable
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ResourceBean> downTable);

    /**
     * Deletes by id only; the other fields of the beans are not compared.
     */
    @Delete
    void deleteAll(ResourceBean... downTable);

    @Delete
    void deleteAll(List<ResourceBean> downTable);

    @Delete
    void delete(ResourceBean downTable);

    /**
     * Rewrites every column of the row with this id. The two partial updates below change only the
     * named columns.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ResourceBean downTable);

    /**
     * Leaves progress, track and all other columns unchanged. Returns 0 if no row has this id.
     */
    @Query("update Resource set ali_vid=:videoId,download_status=:status,resource_total_size=:resourceSize,resource_video_path=:resourceLocalPath where id=:id")
    int update(String videoId, int status, double resourceSize, String resourceLocalPath, int id);

    /**
     * Leaves size and local path unchanged. Returns 0 if no row has this id.
     */
    @Query("update Resource set ali_vid=:videoId,download_status=:status,download_progress=:downProgress,resource_track_index=:resourceTrack where id=:id")
    int update(String videoId, int status, int downProgress, int resourceTrack, int id);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(ResourceBean... downTables);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(List<ResourceBean> bean);


    /**
     * count skips rows whose ali_vid is NULL, but sum still adds their size. So count can be lower
     * than the number of rows whose size is totalled.
     */
    @Query("SELECT count(ali_vid) as count,sum(resource_total_size) as size FROM Resource where user_id=:userId And course_id=:courseId")
    CalculateResultBean calculateAll(int userId, int courseId);

    /**
     * Same totals limited to download_status 3, SUCCESS_DOWN in DownLoadStatusConst.
     */
    @Query("SELECT count(ali_vid) as count,sum(resource_total_size) as size FROM Resource where user_id=:userId And course_id=:courseId And download_status=3")
    CalculateResultBean calculateAllDownloadSuccess(int userId, int courseId);
}
