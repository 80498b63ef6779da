/*
 * Room DAO for the Course table, with the implementation generated by Room. Writes replace rows by
 * primary key. Reads filter by user, course id, course type or parent id and return lists or a
 * single bean.
 */
package com.elvavex.zrlpa.download.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CourseDao {

    /**
     * Returns the rows of every user. The lowercase "course" still matches the Course table
     * because SQLite table names are case-insensitive.
     */
    @Query("SELECT * FROM course")
    List<CourseBean> getAll();


    /**
     * REPLACE deletes any existing row with the same id and inserts the new values, so an id of 0
     * yields a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(CourseBean courseModel);

    /**
     * 批量写入
     *
     * @param courseBeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(CourseBean... courseBeans);

    /**
     * 批量写入
     *
     * @param courseBeans
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CourseBean> courseBeans);

    @Delete
    void deleteAll(CourseBean... courseBeans);

    @Delete
    void deleteAll(List<CourseBean> courseBeans);

    /**
     * Matches on the primary key id only and returns how many rows were removed, which is 0 when
     * no row had that id.
     */
    @Delete
    int delete(CourseBean courseModel);

    /**
     * Also keyed on id; the count is 0 when the id is absent, and no row is created.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(CourseBean courseModel);

    /**
     * Returns the total number of rows changed across all given beans.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(CourseBean... courseModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateAll(List<CourseBean> courseModels);

    @Query("Select * from course where user_id=:userId")
    List<CourseBean> getAllByUserId(int userId);

    /**
     * Returns null when no row has this id, as Room does for single-object queries with no match.
     */
    @Query("select  * from  course where id =:id")
    CourseBean find(int id);

    /**
     * 课程详情列表
     *
     * @param userId
     * @param parentId
     * @return
     */
    @Query("select  * from  course where user_id=:userId and parent_id =:parentId")
    List<CourseBean> queryCourseDetailList(int userId, int parentId);

    /**
     * 课程详情单个 ，只传课程courseId,courseType
     *
     * @return 课程详情
     */
    @Query("SELECT * FROM course WHERE user_id=:userId And course_id=:courseId And course_type=:courseType")
    CourseBean queryCourseDetail(int userId, int courseId, int courseType);

    /**
     * 查询所有课程
     *
     * @param courseId 课程id
     * @return 课程
     */
    @Query("SELECT * FROM course WHERE course_id=:courseId")
    List<CourseBean> queryCourseListByCourseId(int courseId);

    /**
     * 查询所有符合
     *
     * @param courseId 课程id
     * @param userId   userId
     * @return 课程列表
     */
    @Query("SELECT * FROM course WHERE course_id=:courseId And user_id=:userId")
    List<CourseBean> queryCourseListByCourseId(int courseId, int userId);



    /**
     * 查询所有符合
     *
     * @param courseId 课程id
     * @param userId   userId
     * @param courseType   课程类型
     * @return 课程列表
     */
    @Query("SELECT * FROM course WHERE course_id=:courseId And user_id=:userId And course_type=:courseType")
    List<CourseBean> queryCourseListByCourseId(int courseId, int userId, int courseType);
    /**
     * 查询所有parentId
     *
     * @param parentId
     * @return 课程对象
     */
    @Query("SELECT * FROM course WHERE parent_id =:parentId And user_id=:userId")
    List<CourseBean> queryCourseListByParentId(int parentId, int userId);

    /**
     * 按课程类型、用户id和课程id查询课程
     *
     * @param index 课程类型
     * @return
     */
    @Query("SELECT * FROM course WHERE course_type=:index And user_id=:userId And course_id=:courseId")
    CourseBean find(int index, int userId, int courseId);
}
