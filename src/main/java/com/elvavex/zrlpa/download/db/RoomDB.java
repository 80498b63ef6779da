/*
 * Room database over the Course, Resource and Handout tables at DatabaseConst.VERSION, shared
 * through one lazily built process-wide instance. Callers get it with getInstance and then take
 * DAOs from it. createDB builds it from the application context, registers the 1-to-2 migration
 * and allows queries on the main thread, so DAO calls run synchronously on whatever thread calls
 * them. MIGRATION_1_2 rebuilds course and resource by copying into new tables, dropping the old
 * ones and renaming, then creates an empty Handout table.
 */
package com.elvavex.zrlpa.download.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.orhanobut.logger.Logger;

@Database(entities = {CourseBean.class, ResourceBean.class, HandoutBean.class}, version = DatabaseConst.VERSION)
public abstract class RoomDB extends RoomDatabase {
    /**
     * course
     * @return 课程下载对象
     */
    public abstract CourseDao getCourseDao();
    /**
     * resource
     * @return resource对应的dao
     */
    public abstract ResourceDao getResourceDao();
    /**
     * handout
     * @return handout对应的dao
     */
    public abstract HandoutDao getHandoutDao();

    private static final String TAG = "RoomDB";

    // volatile so that the double-checked locking in getInstance publishes a fully built database
    // to other threads.
    private static volatile RoomDB instance;

    public static RoomDB getInstance(@NonNull Context context) {
        // The unlocked check skips synchronization once the database is built. The second check
        // inside the lock stops two racing threads from each building a database.
        if (instance == null) {
            synchronized (RoomDB.class) {
                if (instance == null) {
                    // Only the first call's context is used; later calls ignore their argument.
                    instance = createDB(context);
                }
            }
        }
        return instance;
    }

    /**
     * 版本1到2的迁移
     */
    static androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1,2) {
        // Each table is copied before the old one is dropped, and renamed last so its name matches
        // the entity's tableName. Columns left out of the INSERT take defaults: sort,
        // download_progress and resource_track_index become 0, resource_type becomes 1 and
        // create_time is null. The id is reassigned because the old ids are not copied. Old
        // resource columns are renamed on copy, for example video_id to ali_vid and the old
        // resource_type into super_parent_type. Room checks the resulting tables against the
        // entities after this returns, so names, types and nullability must follow the entity
        // fields.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //创建新的临时course表
            database.execSQL("CREATE TABLE IF NOT EXISTS course_new " +
                    "(id INTEGER primary key autoincrement NOT NULL, " +
                    "user_id INTEGER NOT NULL, " +
                    "parent_id INTEGER, " +
                    "course_id INTEGER NOT NULL, " +
                    "course_type INTEGER NOT NULL, " +
                    "cover TEXT, " +
                    "course_name TEXT, " +
                    "major_name TEXT, " +
                    "sort INTEGER NOT NULL DEFAULT 0, " +
                    "create_time TEXT)");
            //将旧表（Course）数据迁移到新表（course_new）
            database.execSQL("INSERT INTO course_new (user_id, parent_id, course_id, course_type, cover, course_name, major_name) " +
                    "SELECT user_id, parent_id, course_id, course_type, cover, course_name, major_name " +
                    "FROM course");
            //删除旧表
            database.execSQL("DROP TABLE IF EXISTS course");
            //将新表重命名为 Course
            database.execSQL("ALTER TABLE course_new RENAME TO Course");
            //创建新的临时 resource 表
            database.execSQL("CREATE TABLE IF NOT EXISTS resource_new (" +
                    "id INTEGER primary key autoincrement NOT NULL, " +
                    "user_id INTEGER NOT NULL, " +
                    "course_id INTEGER NOT NULL, " +
                    "resource_id INTEGER NOT NULL, " +
                    "ali_vid TEXT, " +
                    "lecturer_name TEXT, " +
                    "resource_title TEXT, " +
                    "resource_total_size DOUBLE NOT NULL, " +
                    "resource_duration INTEGER NOT NULL, " +
                    "resource_video_path TEXT, " +
                    "resource_type INTEGER NOT NULL DEFAULT 1, " +
                    "download_status INTEGER NOT NULL, " +
                    "super_parent_type INTEGER NOT NULL, " +
                    "super_parent_id INTEGER NOT NULL, " +
                    "download_progress INTEGER NOT NULL DEFAULT 0, " +
                    "resource_track_index INTEGER NOT NULL DEFAULT 0, " +
                    "sort INTEGER NOT NULL DEFAULT 0, " +
                    "create_time TEXT)");
            //将旧数据迁移到新表
            database.execSQL("INSERT INTO resource_new (user_id, course_id, resource_id, ali_vid, lecturer_name, resource_title, " +
                    "resource_total_size, resource_duration, resource_video_path, download_status, super_parent_type, " +
                    "super_parent_id) " +
                    "SELECT user_id, course_id, resource_id, video_id, lecturer_name, resource_name, resource_size, resource_duration, " +
                    "resource_local_path, status, resource_type, current_top_id FROM resource");
            // 步骤 4：删除旧表
            database.execSQL("DROP TABLE IF EXISTS resource");
            // 步骤 5：将新表重命名为 Resource
            database.execSQL("ALTER TABLE resource_new RENAME TO Resource");
            //  创建 Handout 表
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS Handout (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "user_id INTEGER NOT NULL, " +
                            "course_id INTEGER NOT NULL, " +
                            "video_id INTEGER NOT NULL, " +
                            "resource_file_id INTEGER NOT NULL, " +
                            "super_parent_type INTEGER NOT NULL, " +
                            "super_parent_id INTEGER NOT NULL, " +
                            "file_format TEXT, " +
                            "file_name TEXT, " +
                            "file_size DOUBLE NOT NULL, " +
                            "file_url TEXT, " +
                            "resource_handout_path TEXT, " +
                            "file_total_size INTEGER NOT NULL, " +
                            "download_status INTEGER NOT NULL, " +
                            "download_progress INTEGER NOT NULL)"
            );
        }
    };

    /**
     * 创建数据库
     */
    private static RoomDB createDB(@NonNull Context context) {
        // The application context keeps the singleton from holding an Activity. Opening a
        // version-1 file runs MIGRATION_1_2. With no fallback configured, Room throws if it finds
        // a version it has no migration path for.
        return Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DatabaseConst.DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Runs only when the database file is first created, not after a
                        // migration.
                        super.onCreate(db);
                        Logger.d(TAG, "oncreat");
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        // Runs on every open, including the first open after creation or
                        // migration.
                        Logger.d(TAG, "onOpen");
                    }
                })
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();
    }

}
