/*
 * Wraps the Room database's course, resource and handout DAOs behind one process-wide instance, so
 * download code reads and writes its offline course tree through a single object. Most methods are
 * synchronized on that instance, so compound find-then-insert or query-then-delete sequences do
 * not interleave, and nested calls re-enter the same monitor. Most methods catch failures, print
 * them and report them through SentryHelper, then return null, an empty list or nothing instead of
 * rethrowing. Courses nest by parentId, with 0 at the outermost level; resources are read per
 * course and parent ids, and handouts per resource. Several delete methods then walk upward and
 * remove course rows left with no children.
 */
package com.elvavex.zrlpa.download.db;

import android.content.Context;
import android.text.TextUtils;

import com.elvavex.zrlpa.download.FileDownloader;
import com.elvavex.zrlpa.helper.SentryHelper;
import com.elvavex.zrlpa.helper.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All database operations are performed here.
 *
 */
public class DownloadDBHelper {

    /**
     * Directory path for cached cover images, resolved once at construction; insertCourse builds
     * both the download target and the stored local cover path from it.
     */
    private String imgDefaultDir;
    /**
     * Volatile is required by the double-checked locking in getInstance, so a thread reading a
     * non-null reference also sees the fully constructed helper.
     */
    private static volatile DownloadDBHelper dbHelper;
    private RoomDB mDatabase = null;

    /**
     * Private, so instances come only from getInstance; the context passed on the first call fixes
     * the database and image directory for as long as the static instance lives.
     */
    private DownloadDBHelper(Context context){
        super();
        mDatabase = RoomDB.getInstance(context);
        imgDefaultDir = Storage.getImageDir(context).getPath();
    }

    public static DownloadDBHelper getInstance(Context context){
        // The unlocked check keeps later calls cheap, and the second check inside the lock stops
        // two threads that both saw null from each building a helper. Contexts passed after the
        // first call are ignored.
        if(dbHelper==null){
            synchronized (DownloadDBHelper.class){
                if(dbHelper==null){
                    dbHelper = new DownloadDBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    public synchronized List<CourseBean> getCourseList(int userId){
        // No try/catch here, so DAO exceptions reach the caller, unlike most methods in this
        // class.
        return mDatabase.getCourseDao().getAllByUserId(userId);
    }

    public synchronized List<ResourceBean> getResourceList(){
        return mDatabase.getResourceDao().getAll();
    }

    public synchronized CourseBean findCourse(CourseBean courseBean){
        try {
            // Matches on the user, course and parent id triple. Null is returned both when no row
            // exists and when the lookup throws, so callers cannot tell the two apart.
            return mDatabase.getCourseDao().find(courseBean.getUserId(),
                    courseBean.getCourseId(),courseBean.getParentId());
        }catch (Exception e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
            return null;
        }
    }

    public synchronized void insertCourse(CourseBean bean){
        try {
            // The triple lookup is the duplicate check: a course already stored for this user and
            // parent is left as it is, and the incoming bean, cover included, is dropped.
            CourseBean courseBean= findCourse(bean);
            if(null==courseBean){
                // Only outermost courses (parentId 0) with a remote cover are rewritten. "http"
                // also matches "https". A cover already rewritten to a local path fails the prefix
                // test and is not handled again.
                if(bean.getParentId()==0 && !TextUtils.isEmpty(bean.cover) && bean.cover.startsWith("http")){
                    String imgPath = bean.cover;

                    //获取后缀
                    int dotIndex = imgPath.lastIndexOf(".");
                    String uuid = dotIndex > imgPath.lastIndexOf("/") ? imgPath.substring(dotIndex) : "";
                    // The suffix keeps its dot, so course 12 with ".png" is named "12_.png", and
                    // with no suffix "12_.jpg". The name depends only on the course id, so a later
                    // cover for the same course reuses the same file.
                    String imageName = bean.getCourseId()+"_"+(TextUtils.isEmpty(uuid)?".jpg":uuid);
                    //保存地址
                    String localPath = imgDefaultDir + File.separator + imageName;
                    //判断本地文件是否存在
                    File localImage = new File(imgDefaultDir, imageName);
                    // An existing file is reused without downloading again. The cover path below
                    // is switched to the local file either way, whether the file already existed
                    // or a download was just started.
                    if(!localImage.exists()){
                        //下载封面图片
                        FileDownloader fileDownloader = new FileDownloader();
                        fileDownloader.setFileUrl(imgPath);
                        fileDownloader.setSaveDir(imgDefaultDir);
                        fileDownloader.setFileName(imageName);
                        fileDownloader.start();
                    }
                    bean.setCover(localPath);
                }
                // The insert shares the try block with the cover handling, so an exception while
                // setting up the download skips the insert as well.
                mDatabase.getCourseDao().insertOne(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized ResourceBean findResource(ResourceBean bean){
        try {
            // Row identity for resources is user, course, currentTopId and resource id; the insert
            // methods use this lookup to decide whether a row exists.
            return mDatabase.getResourceDao().find(bean.getUserId(), bean.getCourseId(),
                    bean.getCurrentTopId(),bean.getResourceId());
        }catch (Exception e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
            return null;
        }
    }

    public synchronized ResourceBean findResourceByVid(ResourceBean bean){
        try {
            // Same lookup shape as findResource, but the video id is passed where findResource
            // passes the resource id.
            return mDatabase.getResourceDao().find(bean.getUserId(), bean.getCourseId(),
                    bean.getCurrentTopId(),bean.getVideoId());
        }catch (Exception e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
            return null;
        }
    }

    public synchronized ResourceBean insertResourceWithResult(ResourceBean resourceBean) {
        try {
            // Returns the stored row when one already matches. Otherwise it inserts and reads back
            // the row as stored, rather than returning the argument. The result is null on failure
            // or when the read-back finds nothing.
            ResourceBean bean = findResource(resourceBean);
            if(null == bean){
                // Another row for the same resource id and user may already hold download state,
                // for example the same resource under a different course. Only the first such row
                // is used. Its status, local path, size, progress and track are copied so the new
                // row starts in the same state.
                List<ResourceBean> resourceBeans = queryResourceListByResourceId(resourceBean.getResourceId(), resourceBean.getUserId());
                if(resourceBeans != null && resourceBeans.size()>0){
                    ResourceBean resourceBean1 = resourceBeans.get(0);
                    resourceBean.setStatus(resourceBean1.getStatus());
                    resourceBean.setResourceLocalPath(resourceBean1.getResourceLocalPath());
                    resourceBean.setResourceSize(resourceBean1.getResourceSize());
                    resourceBean.setDownProgress(resourceBean1.getDownProgress());
                    resourceBean.setResourceTrack(resourceBean1.getResourceTrack());
                }
                mDatabase.getResourceDao().insertOne(resourceBean);
                bean = findResource(resourceBean);
            }
            return bean;
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return null;
    }

    public synchronized int insertResource(ResourceBean resourceBean) {
        try {
            // When a matching row exists, its status is returned and nothing is written; a stored
            // status of 2 returns 2.
            ResourceBean bean = findResource(resourceBean);
            if(null != bean){
                return bean.getStatus();
            }

            // Same download-state copy as in insertResourceWithResult, so both insert paths seed
            // new rows the same way.
            List<ResourceBean> resourceBeans = queryResourceListByResourceId(resourceBean.getResourceId(), resourceBean.getUserId());
            if(resourceBeans != null && resourceBeans.size()>0){
                ResourceBean resourceBean1 = resourceBeans.get(0);
                resourceBean.setStatus(resourceBean1.getStatus());
                resourceBean.setResourceLocalPath(resourceBean1.getResourceLocalPath());
                resourceBean.setResourceSize(resourceBean1.getResourceSize());
                resourceBean.setDownProgress(resourceBean1.getDownProgress());
                resourceBean.setResourceTrack(resourceBean1.getResourceTrack());
            }
            mDatabase.getResourceDao().insertOne(resourceBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        // Reached after a fresh insert and also after a caught exception, so 1 is returned in both
        // cases, while existing rows return their own status above.
        return 1;
    }

    public synchronized void insertResourceForHandout(ResourceBean resourceBean) {
        try {
            ResourceBean bean = findResource(resourceBean);
            // Handout resources are inserted with status forced to 0 and no state copied from
            // other rows; an existing match is left untouched.
            if(null == bean){
                resourceBean.setStatus(0);
                mDatabase.getResourceDao().insertOne(resourceBean);
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void deleteCourse(int id) {
        try {
            // Looks the course up by row id, then removes every course row sharing its course id
            // through a DAO query keyed only by that id, with no user. Next it removes resources
            // found by that course id and course type, and finally deletes the row it found first.
            CourseBean course = mDatabase.getCourseDao().find(id);
            if(course == null){
                return;
            }
            int baseCourseId = course.getCourseId();
            int courseType = course.getCourseType();
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseListByCourseId(baseCourseId);
            if(courseBeans != null && courseBeans.size()>0) {
                mDatabase.getCourseDao().deleteAll(courseBeans);
            }

            // The course id and type were read from the row before the bulk delete above, so they
            // stay usable after the rows are gone.
            List<ResourceBean> resourceBeans =  mDatabase.getResourceDao().queryResByTopid(baseCourseId,
                    courseType);
            if(resourceBeans != null && resourceBeans.size()>0) {
                mDatabase.getResourceDao().deleteAll(resourceBeans);
            }
            mDatabase.getCourseDao().delete(course);
        }catch (Throwable e){
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    /**
     * 删除 缓存的课程（课程详情）
     */
    public synchronized void deleteAllCourseByParentId(int parentId,int userId){
        // Selects rows with the same query queryCourseDetailList uses, so it removes the child
        // courses that method lists; their resources are not touched here.
        try{
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseDetailList(parentId,userId);
            if(courseBeans != null && courseBeans.size()>0){
                mDatabase.getCourseDao().deleteAll(courseBeans);
            }
        }catch (Throwable e){
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    public synchronized void deleteAllCourseByParentIdAndCourseId(int courseId,int parentId,int userId){
        try{
            // The DAO receives parentId before courseId. The list goes to deleteAll without the
            // empty check used elsewhere.
            List<CourseBean> courseBeans = mDatabase.getCourseDao().queryCourseListByCourseId(parentId,courseId,userId);
            mDatabase.getCourseDao().deleteAll(courseBeans);
        }catch (Throwable e){
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    public synchronized void deleteCourseByCourseId(int courseId,int userId){
        try {
            // The two-argument DAO query takes only a course id and user id, with no parent id.
            List<CourseBean> list = mDatabase.getCourseDao().queryCourseListByCourseId(courseId,userId);
            mDatabase.getCourseDao().deleteAll(list);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void deleteCourseById(int id){
        try {
            // Looks up by row id and hands the result straight to delete. Failures are caught and
            // reported like the rest.
            CourseBean courseBean = mDatabase.getCourseDao().find(id);
            mDatabase.getCourseDao().delete(courseBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void updateCourseEndFlagById(CourseBean courseBean){
        try {
            // Writes the whole bean through the DAO update, not just its end flag, so every field
            // of the argument is persisted.
            mDatabase.getCourseDao().update(courseBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * Builds a three-level tree: child courses under courseId, the resources of each child, and
     * the handouts of each resource. It issues one query per child course and one per resource.
     * Returns null when the DAO returns null or the first query throws; a failure partway returns
     * the list as filled so far.
     */
    public synchronized  List<CourseBean> queryCourseDetailList(int courseId,int userId){
        List<CourseBean> list =null;
        try {

            list = mDatabase.getCourseDao().queryCourseDetailList(courseId,userId);

            if(list != null && list.size()>0){
                for(CourseBean bean : list){
                    // Resources are matched on each child's course id, parent id and user id, and
                    // the list is attached even when empty or null.
                    List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResList(bean.getCourseId(),bean.getParentId(),bean.getUserId());
                    bean.setResourceBeanList(resourceBeans);

                    if(resourceBeans != null && resourceBeans.size()>0){
                        for(ResourceBean resourceBean : resourceBeans){
                            // Handouts are matched on the resource's user, currentTopId, course id
                            // and resource id.
                            List<HandoutBean> handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(resourceBean.getUserId(),
                                    resourceBean.getCurrentTopId(),
                                    resourceBean.getCourseId(),
                                    resourceBean.getResourceId());
                            resourceBean.setHandoutBeans(handoutBeans);
                        }
                    }
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return list;
    }

    public List<ResourceBean> queryResourceList(int currentTopId) {
        // Plain pass-through with no try/catch, so DAO exceptions reach the caller.
        return mDatabase.getResourceDao().queryResourceList(currentTopId);
    }

    public void updateResource(ResourceBean resourceBean){
        try {
            mDatabase.getResourceDao().update(resourceBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 根据资源id更新数据库中所有对应的资源
     */
    public void updateResourceListByResourceId(ResourceBean resourceBean){
        try{
            // Keeps every copy of one resource in step: the same five download fields copied at
            // insert time are pushed to all rows sharing the resource id and user, including the
            // argument's own row if stored. Rows are written in one updateAll call.
            List<ResourceBean> resourceBeans = queryResourceListByResourceId(resourceBean.getResourceId(), resourceBean.getUserId());
            if(resourceBeans != null && resourceBeans.size()>0){
                for(ResourceBean bean : resourceBeans){
                    bean.setStatus(resourceBean.getStatus());
                    bean.setDownProgress(resourceBean.getDownProgress());
                    bean.setResourceTrack(resourceBean.getResourceTrack());
                    bean.setResourceSize(resourceBean.getResourceSize());
                    bean.setResourceLocalPath(resourceBean.getResourceLocalPath());
                }
                mDatabase.getResourceDao().updateAll(resourceBeans);
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 根据vid更新数据库中所有对应的资源
     */
    public void updateResourceListByVid(ResourceBean resourceBean){
        try{
            // Same synchronization as updateResourceListByResourceId, but the rows are selected by
            // video id and user.
            List<ResourceBean> resourceBeans = queryResourceListByVid(resourceBean.getVideoId(), resourceBean.getUserId());
            if(resourceBeans != null && resourceBeans.size()>0){
                for(ResourceBean bean : resourceBeans){
                    bean.setStatus(resourceBean.getStatus());
                    bean.setDownProgress(resourceBean.getDownProgress());
                    bean.setResourceTrack(resourceBean.getResourceTrack());
                    bean.setResourceSize(resourceBean.getResourceSize());
                    bean.setResourceLocalPath(resourceBean.getResourceLocalPath());
                }
                mDatabase.getResourceDao().updateAll(resourceBeans);
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除 课程以及课程下的子课程和资源数据
     *
     * @param course
     */
    public synchronized void deleteCourseClassAndChild(CourseBean course){
        try {
            // For course type 3, child course rows are removed first. Each step below catches its
            // own failures, so an error in an earlier step does not stop the final delete of the
            // course row.
            if(course.getCourseType() == 3){
                //删除下面的 类似于小课程
                deleteAllCourseByParentId(course.getCourseId(),course.getUserId());

            }
            //删除 资源的表数据
            deleteAllResByParentId(course.getCourseId(),course.getUserId());

            // 删除课程本身
            mDatabase.getCourseDao().delete(course);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }

    }


    public synchronized void deleteCourseAndChild(CourseBean courseBean){
        try {
            // The row is deleted before the parent check, so the emptiness test below does not
            // count this course.
            mDatabase.getCourseDao().delete(courseBean);
            //查询父级课程
            CourseBean parentCourse = queryCourseDetail(0,courseBean.getParentId(),courseBean.getUserId());
            if(parentCourse != null){
                //查询父级课程下的数据
                List<CourseBean> list = queryCourseDetailList(parentCourse.getCourseId(),courseBean.getUserId());
                // If no child courses remain under the parent, the parent row is removed by row
                // id. Only course rows are counted; resources are not.
                if(list == null || list.size()==0){
                    deleteCourseById(parentCourse.getId());
                }
            }
            // 删除该课程下的资源数据
            deleteAllResByParentIdAndCourseId(courseBean.getCourseId(),courseBean.getParentId(),courseBean.getUserId());
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * Removes course rows left empty after a resource delete. The course is found by parentId,
     * courseId and user. If none is found, nothing happens.
     */
    public synchronized void deleteCourseNoChild(int courseId,int parentId,int userId){
        try {
            CourseBean courseBean = queryCourseDetail(parentId,courseId,userId);
            if(courseBean == null){
                return;
            }

            // For type 3, the course is removed when it has no resources under its own parent. Its
            // parent's rows are then removed when no child courses remain. The parent check runs
            // even if this course kept resources, in which case it still counts as a child.
            if(courseBean.getCourseType() == 3){
                // 按 parentId 过滤
                List<ResourceBean> resourceBeans = queryResListWithHandouts(courseId,courseBean.getParentId(),userId);
                if(resourceBeans == null || resourceBeans.size() ==0){
                    deleteCourseById(courseBean.getId());
                }

                List<CourseBean> courseList = queryCourseListByCourseId(courseBean.getParentId(),userId);
                if(courseList == null || courseList.size()==0){
                    deleteCourseByCourseId(parentId,userId);
                }
            }else{

                // Other types pass courseId in both the course and parent slots of the resource
                // query; an empty result removes the course row.
                List<ResourceBean> resourceBeans = queryResListWithHandouts(courseId,courseId,userId);
                if(resourceBeans == null || resourceBeans.size() ==0){
                    deleteCourseById(courseBean.getId());
                }
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 查询 最外层 课程
     * @param userId
     * @return
     */
    public synchronized List<CourseBean> queryCourseListByUid(int userId){
        List<CourseBean> courseBeanList = new ArrayList<>();
        try {
            courseBeanList = mDatabase.getCourseDao().queryCourseListByParentId(0,userId);
            if(courseBeanList != null && courseBeanList.size()>0){
                for(CourseBean courseBean: courseBeanList){
                    courseBean.setEndFlag(true);

                    // Count of all resource rows and all handout rows under this course for the
                    // user; a null result counts as zero.
                    CalculateResultBean resourceCaculate = mDatabase.getResourceDao().calculateAll(courseBean.getUserId(),courseBean.getCourseId());
                    CalculateResultBean handoutCaculate = mDatabase.getHandoutDao().calculateAll(courseBean.getUserId(),courseBean.getCourseId());

                    int resourceSize = resourceCaculate == null ? 0 : resourceCaculate.count ;
                    int handoutSize = handoutCaculate == null ? 0 : handoutCaculate.count;

                    //总文件的数量
                    int count = resourceSize + handoutSize;

                    // Same counts limited to successful downloads, which also carry the summed
                    // sizes used below.
                    CalculateResultBean resourceCaculateSuccess = mDatabase.getResourceDao().calculateAllDownloadSuccess(courseBean.getUserId(),courseBean.getCourseId());
                    CalculateResultBean handoutCaculateSuccess = mDatabase.getHandoutDao().calculateAllDownloadSuccess(courseBean.getUserId(),courseBean.getCourseId());

                    int resourceSizeSuccess = resourceCaculateSuccess == null ? 0 : resourceCaculateSuccess.count ;
                    int handoutSizeSuccess = handoutCaculateSuccess == null ? 0 : handoutCaculateSuccess.count;

                    //总大小
                    double resourceTotalSizeSuccess = resourceCaculateSuccess == null ? 0 : resourceCaculateSuccess.size ;
                    double handoutTotalSizeSuccess = handoutCaculateSuccess == null ? 0 : handoutCaculateSuccess.size;
                    // Total size sums only successfully downloaded files, not all files in the
                    // course.
                    courseBean.setTotalSize(resourceTotalSizeSuccess + handoutTotalSizeSuccess);

                    //下载成功的数目
                    int totalSizeSuccess = resourceSizeSuccess + handoutSizeSuccess;
                    // The count stored on the course is the number of successful downloads, not
                    // the total file count.
                    courseBean.setCount(totalSizeSuccess);

                    // Example: 4 of 4 resources and 1 of 2 handouts succeeded, so 5 is not 6 and
                    // the flag is false. A course with no files gives 0 equals 0, which is true.
                    courseBean.setEndFlag(totalSizeSuccess == count);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        // Empty list when the DAO call throws before assignment; null if the DAO itself returns
        // null.
        return courseBeanList;
    }

    /**
     * 查询 课程下的详情资料
     * @param parentCourseId 父级课程id
     * @param courseId 课程id
     * @param userId
     * @return
     */
    public synchronized CourseBean queryCourseDetail(int parentCourseId, int courseId, int userId){
        CourseBean courseBean = null;
        try {
            // Returns null when no row matches or the query throws; arguments pass to the DAO in
            // the same order.
            courseBean = mDatabase.getCourseDao().queryCourseDetail(parentCourseId,courseId,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  courseBean;
    }

    /**
     * 查询 课程下的详情的各个子件
     * @param courseId 课程id
     * @param userId
     * @return
     */
    public synchronized List<CourseBean> queryCourseListByCourseId(int courseId,int userId){
        List<CourseBean> courseBeanList = new ArrayList<>();
        try {
            // Children are the rows whose parentId is courseId for this user. The result is an
            // empty list when the query throws.
            courseBeanList = mDatabase.getCourseDao().queryCourseListByParentId(courseId,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  courseBeanList;
    }

    /**
     * 根据课程或者父级课程id
     * @param parentId 父级课程id or 课程id
     * @param userId
     * @return
     */
    public synchronized List<ResourceBean> queryResByParentId(int parentId,int userId){
        List<ResourceBean> list =null;
        try {
            // Null on failure, unlike the query methods that start from an empty list.
            list = mDatabase.getResourceDao().queryResList(parentId,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return list;
    }

    /**
     * 删除 资源的表数据
     * @param resourceId 资源id
     * @param courseId 课程id
     * @param parentId 父级课程ID
     * @param userId
     */
    public synchronized void deleteResourceById(int resourceId,int courseId,int parentId,int userId,int sourceType){
        try {
            // Deletes the matching resource rows, then prunes courses that became empty. For
            // sourceType 3 the real parentId is passed. Any other value passes 0, so the course is
            // looked up as an outermost one.
            List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResListByResId(userId, courseId,parentId,resourceId);
            if(resourceBeans != null && resourceBeans.size()>0){
                mDatabase.getResourceDao().deleteAll(resourceBeans);
            }

            //删除完自己后，判断下 父级里面是否为空
            if(sourceType == 3){
                deleteCourseNoChild(courseId,parentId,userId);
            }else{
                deleteCourseNoChild(courseId,0,userId);
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除 资源的表数据
     * @param vid 视频id
     * @param courseId 课程id
     * @param parentId 父级课程ID
     * @param userId
     */
    public synchronized void deleteRes(String vid, int courseId,int parentId, int userId,int sourceType){
        try {
            // Same flow as deleteResourceById, but rows are selected by video id within the given
            // course and parent.
            List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResByVid(courseId,parentId,userId,vid);

            if(resourceBeans != null && resourceBeans.size()>0){
                mDatabase.getResourceDao().deleteAll(resourceBeans);
            }

            //删除完自己后，判断下 父级里面是否为空
            if(sourceType == 3){
                deleteCourseNoChild(courseId,parentId,userId);
            }else{
                deleteCourseNoChild(courseId,0,userId);
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除 该vid对应的资源数据
     * @param vid 视频id
     * @param userId
     */
    public synchronized void deleteResByVid(String vid,int userId){
        try {
            // Removes rows for this video id across every course of the user. No empty-course
            // pruning follows.
            List<ResourceBean> resourceBeans = mDatabase.getResourceDao().queryResByVid(vid,userId);
            if(resourceBeans != null && resourceBeans.size()>0){
                mDatabase.getResourceDao().deleteAll(resourceBeans);
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除 父级课程下的数据
     * @param parentCourseId 大课id
     * @param userId
     */
    public synchronized void deleteAllResByParentId(int parentCourseId,int userId){
        try{
            // Uses the same query as queryResByParentId, so it deletes exactly what that method
            // returns.
            List<ResourceBean> list = mDatabase.getResourceDao().queryResList(parentCourseId,userId);
            if(list != null && list.size()>0){
                mDatabase.getResourceDao().deleteAll(list);
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 删除 大课程 子集课程下的数据
     * @param pCourseId 大课id
     * @param parentId 大类id
     * @param userId
     */
    public synchronized void deleteAllResByParentIdAndCourseId(int pCourseId,int parentId,int userId){
        try{
            // Uses the same three-argument query as queryResListWithHandouts and
            // queryResourcesByCourseId.
            List<ResourceBean> list = mDatabase.getResourceDao().queryResList(pCourseId,parentId,userId);
            if(list != null && list.size()>0){
                mDatabase.getResourceDao().deleteAll(list);
            }

        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void updateResStatuesByVid(ResourceBean resourceBean){
        try{
            // Field-level update keyed on video id and user, writing size, local path and status.
            // Failures are reported but not printed, unlike the other methods.
            mDatabase.getResourceDao().update(resourceBean.getVideoId(),resourceBean.getUserId(),resourceBean.getResourceSize(),
                    resourceBean.getResourceLocalPath(),resourceBean.getStatus());
        }catch (Throwable e){
            SentryHelper.sendSentryException(e);
        }
    }

    /**
     * 查询课程下的资源列表，并附带各资源的讲义
     * @param parentCourseId 子集课程id
     * @param parentId 父级课程id
     * @param userId
     * @return
     */
    public synchronized  List<ResourceBean> queryResListWithHandouts(int parentCourseId,int parentId,int userId){
        // Empty list when the query throws; null if the DAO returns null. Each resource gets its
        // handouts attached through one extra query per resource.
        List<ResourceBean> list =new ArrayList<>();
        try {
            list = mDatabase.getResourceDao().queryResList(parentCourseId,parentId,userId);

            if(list != null && list.size()>0){

                for(ResourceBean bean : list){
                    List<HandoutBean> handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(bean.getUserId(),
                            bean.getCurrentTopId(),bean.getCourseId(),bean.getResourceId());
                    bean.setHandoutBeans(handoutBeans);
                }
            }
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return list;
    }

    public synchronized ResourceBean queryResByResId(int courseId,int parentId,int resourceId,int userId){
        ResourceBean bean = null;
        try {
            // Returns a single row or null; the DAO takes user id first, unlike this method's
            // argument order.
            bean = mDatabase.getResourceDao().queryResByResId(userId,courseId,parentId,resourceId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  bean;
    }

    public synchronized List<ResourceBean> queryResByVidWithSuccess(String vid,int userId){
        List<ResourceBean> list = null;
        try {
            // Null on failure, while the resource-id variant below falls back to an empty list.
            list = mDatabase.getResourceDao().queryResByVidWithSuccess(vid,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized List<ResourceBean> queryResByResourceIdWithSuccess(int resourceId,int userId){
        List<ResourceBean> list =new ArrayList<>();
        try {
            list = mDatabase.getResourceDao().queryResByResourceIdWithSuccess(resourceId,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized List<ResourceBean> queryResByVidWithNotSuccess(int userId){
        List<ResourceBean> list =new ArrayList<>();
        try {
            // Despite the name, only a user id is passed. The result is an empty list on failure.
            list = mDatabase.getResourceDao().queryResByVidWithNotSuccess(userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized List<ResourceBean> queryResByUserId(int userId){
        List<ResourceBean> list =new ArrayList<>();
        try {
            list = mDatabase.getResourceDao().queryResByUserId(userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized void updateResourceStatus(ResourceBean resourceBean){
        try {
            // Narrower key than updateResStatuesByVid: it adds currentTopId and course id and
            // writes only the status.
            mDatabase.getResourceDao().update(resourceBean.getVideoId(),resourceBean.getUserId(),
                    resourceBean.getCurrentTopId(),resourceBean.getCourseId(),resourceBean.getStatus());
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized List<ResourceBean> queryResourceByVid(String vid,int userId){
        List<ResourceBean> list = null;
        try {
            // Same arguments as queryResourceListByVid below but a different DAO query, so the two
            // may return different rows.
            list = mDatabase.getResourceDao().queryResByVid(vid,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized List<ResourceBean> queryResourceListByVid(String vid,int userId){
        List<ResourceBean> list = null;
        try {
            list = mDatabase.getResourceDao().queryResourceListByVid(vid,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized List<ResourceBean> queryResourceListByResourceId(int resourceId,int userId){
        List<ResourceBean> list = null;
        try {
            // Catches Exception rather than Throwable, so Errors propagate. Null on failure is
            // read by the insert and sync methods as "no other rows", so nothing is copied.
            list = mDatabase.getResourceDao().queryResourceListByResourceId(resourceId,userId);
        }catch (Exception e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return  list;
    }

    public synchronized void deleteResource(ResourceBean resourceBean){
        try {
            mDatabase.getResourceDao().delete(resourceBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }


    public synchronized  List<ResourceBean> queryResourcesByCourseId(int courseId, int parentId,int userId){
        List<ResourceBean> resources = new ArrayList<>();
        try {
            // The same rows as queryResListWithHandouts, without loading handouts.
            resources = mDatabase.getResourceDao().queryResList(courseId, parentId,userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return resources;
    }


    public synchronized List<HandoutBean> queryHandoutsByResourceId(int videoId, int courseId,int parentId,int userId){
        List<HandoutBean> handouts = new ArrayList<>();
        try {
            // The DAO receives parentId in the currentTopId slot, then courseId, then the id named
            // videoId here.
            handouts = mDatabase.getHandoutDao().queryHandoutsByVideoId(userId, parentId, courseId, videoId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handouts;
    }

    public synchronized List<HandoutBean> getAllHandouts(){
        List<HandoutBean> handoutBeans = null;
        try {
            // Null on failure, like the other handout queries below.
            handoutBeans = mDatabase.getHandoutDao().getAll();
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }

    public synchronized List<HandoutBean> queryHandoutsByUserId(int userId){
        List<HandoutBean> handoutBeans = null;
        try {
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsByUserId(userId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }

    public synchronized List<HandoutBean> queryHandoutsByParentId(int userId,int parentId){
        List<HandoutBean> handoutBeans = null;
        try {
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsByParentId(userId,parentId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }

    public synchronized List<HandoutBean> queryHandoutsByCourseId(int userId,int parentId,int courseId){
        List<HandoutBean> handoutBeans = null;
        try {
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsByCourseId(userId,parentId,courseId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }

    public synchronized List<HandoutBean> queryHandoutsByVid(int useId,int currentTopId,int courseId,int videoId){
        List<HandoutBean> handoutBeans = null;
        try {
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsByVideoId(useId,currentTopId,courseId,videoId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }


    public synchronized HandoutBean findHandout(int useId,int currentTopId,int courseId,int videoId,int resourceFileId){
        HandoutBean handoutBean = null;
        try {
            // Identifies a single handout by user, currentTopId, course, video id and resource
            // file id.
            handoutBean = mDatabase.getHandoutDao().findHandout(useId,currentTopId,courseId,videoId,resourceFileId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBean;
    }

    public synchronized List<HandoutBean> queryHandoutsById(int userId,int handoutId){
        List<HandoutBean> handoutBeans = null;
        try {
            // updateHandoutByResourceFileId passes a resource file id in the handoutId slot of
            // this query.
            handoutBeans = mDatabase.getHandoutDao().queryHandoutsById(userId,handoutId);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
        return handoutBeans;
    }


    public synchronized void insertHandout(HandoutBean handoutBean){
        try {
            // Inserts without a lookup first; what happens on a duplicate depends on the DAO's
            // conflict handling.
            mDatabase.getHandoutDao().insertOne(handoutBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void updateHandout(HandoutBean handoutBean){
        try {
            mDatabase.getHandoutDao().update(handoutBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void updateHandoutByResourceFileId(HandoutBean handoutBean){
        try {
            // Syncs download state across every handout row sharing this resource file id and
            // user, mirroring updateResourceListByResourceId. A null result throws in the loop;
            // the exception is caught and reported, and nothing is updated.
            List<HandoutBean> resultAll = mDatabase.getHandoutDao().queryHandoutsById(handoutBean.getUserId(), handoutBean.getResourceFileId());
            for(HandoutBean handout : resultAll){
                handout.setFileTotalSize(handoutBean.getFileTotalSize());
                handout.setFileSize(handoutBean.getFileSize());
                handout.setDownloadProgress(handoutBean.getDownloadProgress());
                handout.setFileLocalPath(handoutBean.getFileLocalPath());
                handout.setDownloadStatus(handoutBean.getDownloadStatus());
            }
            mDatabase.getHandoutDao().updateAll(resultAll);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void deleteHandout(HandoutBean handoutBean){
        try {
            // Deletes the given bean; failures are reported and swallowed.
            mDatabase.getHandoutDao().delete(handoutBean);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

    public synchronized void deleteHandouts(List<HandoutBean> list){
        try {
            // The list goes to the DAO as given, with no null or empty check.
            mDatabase.getHandoutDao().deleteAll(list);
        }catch (Throwable e){
            e.printStackTrace();
            SentryHelper.sendSentryException(e);
        }
    }

}
