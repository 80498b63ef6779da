/*
 * Shows a course class's downloadable videos as a two-level list (course, then its video
 * resources) and downloads either one video or the whole class through the inherited Aliyun
 * download manager, recording courses and resources with dbHelper. initData reads the intent
 * extras and posts the class detail request, and a successful response stores dataEntity and runs
 * parserSeverData. parserSeverData builds courseBeanList and the adapter nodes, merging saved
 * status and paths from courseListOverDown, which onResume reloads from the database. A video
 * click or the download-all button passes network and permission checks, then copyEncryptedFile.
 * MyHandler's HANDLER_DOWNLOAD branch calls getStsToken or showDialogForDownAll, and the download
 * overrides receive STS credentials and pick one resource or all of them from the four selection
 * fields. SelfAliDownloadInfoListener is attached to the manager in onResume and replaced by a
 * GlobalAliDownLoadInfoListener in onStop.
 */
package com.elvavex.zrlpa.function.download.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.GlobalAliDownLoadInfoListener;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.CourseReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.entity.response.CourseClassInfoRespEntity;
import com.elvavex.zrlpa.function.download.adapter.DownLoadClassVideoAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits dbHelper, mDownloadManager, mHandler, userId, parentId, downNoSuccess,
 * overDownloadAliVideoIds and the STS, play-auth and copy helpers from BaseDownLoadActivity.
 */
public class DownLoadCourseClassActivity extends BaseDownLoadActivity {
    private static final String TAG = "DownCourseClassActivity";
    @BindView(R.id.tv_my_down)
    TextView tv_my_down;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    /**
     * Handle of the class detail request, kept so onStop can cancel it when the activity is
     * finishing.
     */
    Disposable requestCourseClassInfoDate;
    CourseClassInfoRespEntity classInfoRepEntity;
    DownLoadClassVideoAdapter downVideoListAdapter;
    /**
     * Also copied into parentId, so every course row saved for this class points back to it; stays
     * 0 when the extra is absent.
     */
    public int courseClassId = 0;
    int sourceType = 0;
    Integer sourceId = null;


    /**
     * Rebuilt on every parserSeverData call; its indexes equal the parent positions stored in the
     * adapter's Level1Item nodes, because courseCount only grows when a course is added here.
     */
    private List<CourseBean> courseBeanList;
    SelfAliDownloadInfoListener mDownloadListener;

    CourseClassInfoRespEntity.DataEntity dataEntity;
    /**
     * Courses of this class already stored for the user, each given its resource list in onResume;
     * parserSeverData reads it to restore status and local paths.
     */
    private List<CourseBean> courseListOverDown;
    /**
     * The next four fields name the clicked resource (course index, resource index within it,
     * resource id, adapter row); -1 in all of them means no single target, which download and
     * MyHandler treat as a download-all request.
     */
    private int currentParentPosition = -1;
    private int currentPosition = -1;
    private int currentResId = -1;
    private int currentClickPosition = -1;

    /**
     * Receives STS credentials and starts downloads: with no selection every course that has
     * resources is saved and handed to prepareDown; otherwise only the selected resource is saved
     * and started. Example: clicking the second video of the first course leaves
     * currentParentPosition 0 and currentPosition 1, so the else branch handles
     * courseList.get(0).getResourceBeanList().get(1).
     */
    @Override
    protected void download(AliGetStsRespEntity.DataEntity aliStsDateBean) {


        List<CourseBean> courseList = courseBeanList;

        // Nothing to download before parserSeverData has built the list, so only the loading
        // dialog is closed.
        if(courseList == null || courseList.size() == 0){
            dismissLoadingDialog();
            return;
        }



        // The class itself is saved once, as a course row with parent 0 and type 3, before any of
        // its courses.
        if (dbHelper.queryCourseDetail(0, courseClassId, userId) == null) {
            insertCourse(courseClassId, dataEntity.isBuyFlag(), dataEntity.getClassName(), 3);
        }

        // Both indexes are -1 after reSetResPosition, which the download-all button calls first.
        if (currentResId == -1 && currentPosition == -1) {

            for (CourseBean courseBean : courseList) {
                List<ResourceBean> resourceList = courseBean.resourceBeanList;

                if(resourceList == null || resourceList.size() == 0){
                    continue;
                }

                // Course rows are inserted only when absent, so repeated download-all runs add no
                // duplicates.
                if (dbHelper.queryCourseDetail(parentId, courseBean.courseId, userId) == null) {
                    dbHelper.insertCourse(courseBean);
                }

                prepareDown(aliStsDateBean, resourceList);

            }

        } else {
            // The list may have been rebuilt since the click (onResume reparses), so indexes are
            // bounds-checked before use.
            if (courseList == null || courseList.size() <= currentParentPosition) {
                dismissLoadingDialog();
                return;
            }
            CourseBean courseBean = courseList.get(currentParentPosition);


            if (dbHelper.queryCourseDetail(parentId, courseBean.courseId, userId) == null) {
                dbHelper.insertCourse(courseBean);
            }

            if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() <= currentPosition) {
                dismissLoadingDialog();
                return;
            }

            ResourceBean res = courseBean.getResourceBeanList().get(currentPosition);
            // The id check confirms the index still points at the clicked resource; if it does
            // not, nothing is started.
            if (res.resourceId == currentResId) {
                int resInsertResult = dbHelper.insertResource(res);

                // 3: already downloaded
                if (resInsertResult == 3) {
                    res.status = resInsertResult;
                    downVideoListAdapter.notifyItemChanged(currentClickPosition);
                    reSetResPosition();
                    dismissLoadingDialog();
                    return;
                }

                // 2: downloading
                res.status = 2;
                // The downloading status is written to the database before the download is
                // created, so the list rebuilt in onResume shows it as in progress.
                dbHelper.updateResourceStatus(res);

                // Video ids in overDownloadAliVideoIds get no new download task; only the loading
                // dialog is closed.
                if (!overDownloadAliVideoIds.contains(res.videoId)) {
                    createDown(res.resourceId, res.videoId, aliStsDateBean);
                } else {
                    dismissLoadingDialog();
                }
                downVideoListAdapter.notifyItemChanged(currentClickPosition);
                // The selection is cleared after each single download, so a later HANDLER_DOWNLOAD
                // without a click goes to the download-all dialog.
                reSetResPosition();
            }
        }
    }

    /**
     * Resumes the resources parserSeverData gathered in downNoSuccess (unfinished, or finished
     * with the local file missing), making sure the class row exists first.
     */
    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity aliStsDateBean) {
        if (dbHelper.queryCourseDetail(0, courseClassId, userId) == null) {
            insertCourse(courseClassId, dataEntity.isBuyFlag(), dataEntity.getClassName(), 3);
        }
        prepareDown(aliStsDateBean, downNoSuccess);
    }

    /**
     * Puts the selection back to "none"; download relies on -1 in currentResId and currentPosition
     * to pick the whole-class branch.
     */
    private void reSetResPosition() {
        currentParentPosition = -1;
        currentPosition = -1;
        currentResId = -1;
        currentClickPosition = -1;
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog stays up until the class detail request succeeds or fails.
        showLoadingDialog();
        initLiveRecyclerView();
        mDownloadListener = new SelfAliDownloadInfoListener();
        // mHandler is an inherited field; MyHandler reads this activity's selection fields when it
        // handles HANDLER_DOWNLOAD.
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        // toThis writes these three keys; missing extras fall back to 0.
        courseClassId = getIntent().getIntExtra("courseClassId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        // parentId must be set before the request, since parserSeverData and the database calls
        // use it.
        this.parentId = courseClassId;
        requestCourseClassInfoDate();

    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadClassVideoAdapter();
        recyclerView.setAdapter(downVideoListAdapter);

        // The list starts empty with the empty view shown until parserSeverData fills it.
        downVideoListAdapter.getData().clear();
        showVideoEmptyView(downVideoListAdapter, ll_bottom);

        // Course rows only expand or collapse; resource rows act on their saved status (2 asks to
        // cancel, 3 only shows a toast, anything else starts a download).
        downVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemViewType = downVideoListAdapter.getItemViewType(position);

            switch (itemViewType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0:
                    downVideoListAdapter.expandOrCollapse(position);
                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1:
                    DownLoadClassVideoAdapter.Level1Item level1Item = (DownLoadClassVideoAdapter.Level1Item) adapter.getData().get(position);
                    ResourceBean bean = level1Item.getResourceBean();

                    // The selection is stored before the checks and the asynchronous copy step, so
                    // MyHandler and download later know which resource was meant.
                    currentClickPosition = position;
                    currentResId = bean.resourceId;
                    currentPosition = level1Item.getChildPosition();
                    currentParentPosition = level1Item.getParentPosition();

                    switch (bean.status) {
                        case 2:
                            showDialogForCancelDown();
                            break;
                        case 3:
                            ToastUtils.show("视频已下载完成");
                            break;
                        default:
                            if (!NetUtil.isNetworkConnected(this)) {
                                ToastUtils.show("无网络");
                                return;
                            }

                            // Downloading over mobile data is refused unless the
                            // "video_use_isp_download" preference is true; the adapter's default
                            // is false.
                            boolean useIspDown = SPHelper.getBoolean("video_use_isp_download", false);

                            if (NetUtil.isMobileConnected(this) && !useIspDown) {
                                ToastUtils.show("当前设置仅在WiFi网络下载");
                                return;
                            }

                            // copyEncryptedFile runs only when checkMyPermission returns true;
                            // otherwise the outcome is left to hasStoragePermissionListener.
                            if (checkMyPermission(hasStoragePermissionListener))
                                copyEncryptedFile(aliCopyEncryptedFileListener);
                            break;

                    }

                    break;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_all_down, R.id.tv_my_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_down:
                // Clearing the selection first is what makes this a whole-class download, even
                // after an earlier item click.
                reSetResPosition();
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.show("无网络");
                    return;
                }

                boolean useIspDown = SPHelper.getBoolean("video_use_isp_download", false);

                if (NetUtil.isMobileConnected(this) && !useIspDown) {
                    ToastUtils.show("当前设置仅在WiFi网络下载");
                    return;
                }

                // Unlike the per-item path, the loading dialog is shown here before the permission
                // and copy step.
                showLoadingDialog();

                if (checkMyPermission(hasStoragePermissionListener))
                    copyEncryptedFile(aliCopyEncryptedFileListener);
                break;
            case R.id.tv_my_down:
                startActivity(MyDownLoadClassActivity.class);
                break;
        }
    }

    /**
     * Posts the class id and source to the class detail endpoint; on code 1 with a non-empty group
     * list it fetches the poster and builds the list.
     */
    public void requestCourseClassInfoDate() {

        requestCourseClassInfoDate = RxHttpConfig.post(new CourseReqEntity(courseClassId, sourceType, sourceId), "/app/course/classes/course/detail/"
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        // An empty body or one Gson cannot map leaves the list unchanged.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        classInfoRepEntity = GsonHelper.toBean(result, CourseClassInfoRespEntity.class);

                        if (classInfoRepEntity == null) {
                            return;
                        }

                        // Code 1 means success, 14004 sends the user to login, and any other code
                        // shows the server's message.
                        switch (classInfoRepEntity.getCode()) {
                            case 1:
                                dataEntity = classInfoRepEntity.getData();
                                if (dataEntity == null || dataEntity.getGroupAppVOList() == null || dataEntity.getGroupAppVOList().size() == 0
                                        || dataEntity.getGroupAppVOList() == null) {
                                    showVideoEmptyView(downVideoListAdapter, ll_bottom);
                                    return;
                                }
                                downLoadImage(dataEntity.getCourseClassId(), dataEntity.getPosterKey());
                                parserSeverData(dataEntity.getGroupAppVOList());

                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                ToastUtils.show(classInfoRepEntity.getMsg());
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog; the list keeps whatever it
                        // showed before.
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Reattaches this activity's listener, which onStop replaced, then reloads stored courses and
     * resources and rebuilds the list from the cached dataEntity so statuses match the database.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }

        courseListOverDown = dbHelper.queryCourseListByCourseId(courseClassId, userId);
        if (courseListOverDown != null && courseListOverDown.size() > 0) {

            for (CourseBean courseBean : courseListOverDown) {
                // Resources are looked up by course, class (parentId) and user; an empty result
                // leaves the course's resource list unset.
                List<ResourceBean> resourceBeans = dbHelper.queryResListWithHandouts(courseBean.courseId, parentId, userId);

                if (resourceBeans != null && resourceBeans.size() > 0) {
                    courseBean.setResourceBeanList(resourceBeans);
                }
            }
        }


        // dataEntity is null until the first successful response, so the first rebuild comes from
        // the request callback instead.
        if (dataEntity != null) {
            parserSeverData(dataEntity.getGroupAppVOList());
        }
    }


    /**
     * While the activity is not in front, a new GlobalAliDownLoadInfoListener receives the
     * manager's events in place of this activity's listener.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }

        // Pending requests and queued handler messages are dropped only when the activity is
        // finishing, not when it is merely hidden.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestCourseClassInfoDate);
            RxHttpConfig.cancel(getStsToken);
            RxHttpConfig.cancel(getPlayAuth);
            RxHttpConfig.cancel(downLoadImage);
        }

        if (isFinishing()) {
            if (mHandler != null) {
                mHandler.removeMessages(HANDLER_DOWNLOAD);
                mHandler.removeMessages(HANDLER_STOP);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On confirm, the resource is found again from the stored selection indexes (bounds-checked as
     * in download), its row is shown as not downloaded and its task, file and database record are
     * removed.
     */
    private void showDialogForCancelDown() {

        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否取消下载？")
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        if (courseBeanList == null || courseBeanList.size() <= currentParentPosition) {
                            return;
                        }
                        CourseBean courseBean = courseBeanList.get(currentParentPosition);
                        if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() <= currentPosition) {
                            return;
                        }
                        ResourceBean res = courseBean.getResourceBeanList().get(currentPosition);

                        downVideoListAdapter.setItemNotDown(currentClickPosition);
                        removeResBean(res);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }

                }).show();

    }

    /**
     * Removes the video id from overDownloadAliVideoIds, deletes the downloaded file through the
     * manager and removes the resource row for this user, course and class.
     */
    private void removeResBean(ResourceBean res) {
        overDownloadAliVideoIds.remove(res.videoId);
        mDownloadManager.deleteFile(res.videoId);
        dbHelper.deleteRes(res.videoId, res.courseId, parentId, userId, 3);
    }

    /**
     * Turns the server groups into courseBeanList and adapter nodes, one Root per course holding
     * one Level1Item per video resource. Example: if a live group is skipped, course A has three
     * resources of which two are videos, and course B has none, then only A is added, as parent 0
     * with children 0 and 1, and courseBeanList has one entry.
     */
    private void parserSeverData(List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity> groupAppVOList) {
        if (groupAppVOList == null) {
            return;
        }

        tv_class_name.setText(dataEntity.getClassName());

        int courseCount = 0;
        int courseNum_child = 0;


        courseBeanList = new ArrayList<>();
        showLoadingDialog();

        List<BaseNode> list = new ArrayList<>();

        for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity group : groupAppVOList) {

            // Live groups have nothing to download and are left out.
            if (group.getCourseAttributeType() == CourseAttributeTypeConst.LIVE) {
                continue;
            }

            List<ResourceBean> courseResList;
            CourseBean courseBean;

            List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoList = group.getVideoList();
            for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity video : videoList) {
                if (video == null) {
                    continue;
                }
                courseBean = new CourseBean();
                // The major name comes from the stored preference, with a fixed default when none
                // is saved.
                courseBean.majorName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
                courseBean.userId = userId;
                courseBean.parentId = parentId;

                courseBean.courseId = video.getCourseId();
                courseBean.courseType = 3;
                courseBean.courseName = video.getCourseName();
                courseBean.resourceEndFlag = courseBean.getResourceEndFlag(dataEntity.isBuyFlag());
                courseResList = new ArrayList<>();
                CourseBean courseBean_temp = null;

                List<BaseNode> list_level1 = new ArrayList<>();

                // Courses without resources are skipped before courseCount grows, so parent
                // indexes stay without gaps.
                if (video.getVideoResourceList() == null || video.getVideoResourceList().size() == 0) {
                    continue;
                }

                // The matching stored course, if any, supplies the saved status and local path for
                // this course's resources.
                if (courseListOverDown != null && courseListOverDown.size() > 0) {
                    for (CourseBean temp : courseListOverDown) {
                        if (courseBean.courseId == temp.courseId) {
                            courseBean_temp = temp;
                            break;
                        }
                    }
                }

                int childIndex = 0;
                for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity resource : video.getVideoResourceList()) {

                    // Non-video resources are dropped; childIndex counts only kept videos, so a
                    // Level1Item's child position matches its index in courseResList.
                    if (!resource.isVideoFlag()) {
                        continue;
                    }

                    ResourceBean newRes = newResourceBean(video.getCourseId(), video.getLecturerName(), resource.getVideoId(), resource.getVideoCourseResourceId(),
                            resource.getDuration(), resource.getFileSize(), resource.getCourseResourceTitle(), 3, 1);

                    if (courseBean_temp != null && courseBean_temp.getResourceBeanList() != null && courseBean_temp.getResourceBeanList().size() > 0) {


                        for (ResourceBean resourceTemp : courseBean_temp.getResourceBeanList()) {

                            if (resourceTemp.resourceId == newRes.resourceId) {

                                // Saved status and local path are copied onto the fresh bean so
                                // the row shows its real download state.
                                newRes.status = resourceTemp.status;
                                newRes.resourceLocalPath = resourceTemp.resourceLocalPath;

                                // A video already in the manager's list is left to that running
                                // task and is not queued again.
                                if (mDownloadManager.isInList(newRes.videoId)) {
                                    Log.d("yxm---create_item", "----------isInDownLoadList====------------------------------------");
                                } else {
                                    File file = null;
                                    if (resourceTemp.resourceLocalPath != null) {
                                        file = new File(resourceTemp.resourceLocalPath);
                                    }
                                    // not finished or local file missing: queue for re-download
                                    if (resourceTemp.status != 3 || TextUtils.isEmpty(newRes.resourceLocalPath) || file == null || !file.exists()) {
                                        downNoSuccess.add(newRes);
                                    }
                                }
                                break;
                            }

                        }

                    }
                    // courseNum_child counts videos across all courses and is used only in the log
                    // line; childIndex restarts at 0 for each course.
                    courseResList.add(newRes);
                    Log.d("yxm---create_item", "----------courseCount====" + childIndex + "--------courseNum_child--=" + courseNum_child);
                    list_level1.add(new DownLoadClassVideoAdapter.Level1Item(courseCount, childIndex, newRes));
                    courseNum_child += 1;
                    childIndex += 1;


                }
                courseBean.setResourceBeanList(courseResList);
                courseCount += 1;
                courseBeanList.add(courseBean);

                list.add(new DownLoadClassVideoAdapter.Root(list_level1, courseBean));

            }


        }

        // The adapter data is replaced as a whole, so a rebuild in onResume does not duplicate
        // rows.
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(list);

        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        dismissLoadingDialog();


        Log.d("yxm---downNoSuccess", "----------downNoSuccess====" + downNoSuccess.size());
        Log.d("yxm---isFirstCome", "----------isFirstCome====" + isFirstCome);

        // Unfinished downloads are resumed automatically only on the first parse that finds some,
        // after which isFirstCome turns false.
        if (downNoSuccess.size() != 0 && isFirstCome) {
            getStsToken(false);
            isFirstCome = false;
        }

    }

    /**
     * Unknown network is shown as WiFi; on disconnect the adapter's status is set and a toast
     * shown, but the rows are not redrawn.
     */
    @Override
    public boolean onNetChange(int netMobile) {
        switch (netMobile) {
            case NetStatusConst.UN_KNOW:
            case NetStatusConst.WIFI:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(NetStatusConst.WIFI);
                    downVideoListAdapter.notifyDataSetChanged();
                }
                break;
            case NetStatusConst.MOBILE:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(NetStatusConst.MOBILE);
                    downVideoListAdapter.notifyDataSetChanged();
                }
                break;
            case NetStatusConst.DISCONNECT:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(NetStatusConst.DISCONNECT);
                    ToastUtils.show("网络异常");
                }
                break;
        }
        return super.onNetChange(netMobile);
    }


    /**
     * Turns download manager events into row updates: onStart, onProgress and onCompletion update
     * the row by video id, and onError resets the row and removes the resource.
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> arrayList) {
            Log.d("yxm", "-----onPrepared-------------");
            if (arrayList != null && arrayList.size() > 0) {

                // Only the first prepared entry is handled.
                AliyunDownloadMediaInfo info = arrayList.get(0);
                // Media the manager already reports as complete go straight to the completion path
                // without starting a download.
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    onCompletion(info);
                    return;
                }

                // When startDownload returns false, the dialog is closed so the screen does not
                // stay blocked.
                if (!mDownloadManager.startDownload(info)) {
                    dismissLoadingDialog();
                }
            }
        }


        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            // Each added media item gets play authorization through the inherited getPlayAuth,
            // using this manager and the item's title.
            getPlayAuth(aliyunDownloadMediaInfo, mDownloadManager, aliyunDownloadMediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            dismissLoadingDialog();

            Log.d("yxm", "-----onStart-------------");
            downVideoListAdapter.setItemCurrentDown(info.getVid());
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int i) {
            dismissLoadingDialog();

            Log.d("yxm", "-----onProgress-------------");
            downVideoListAdapter.refreshItemDownPercent(info.getVid(), i);
        }


        @Override
        public void onStop(AliyunDownloadMediaInfo info) {

            Log.d("yxm", "-----onStop-------------");

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            dismissLoadingDialog();

            Log.d("yxm", "-----onCompletion-------------");
            // updateResDownLoadSuccess records the finished media; the row is then shown as
            // downloaded by its video id.
            updateResDownLoadSuccess(info);
            downVideoListAdapter.setItemDownSuccess(info.getVid());

        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode errorCode, String errorMsg, String requestId) {

            Log.d("yxm", "-----onError-------------code=" + errorCode + "--------msg=" + errorMsg);
            // After the inherited error handling, the row is reset; if no row matches the video
            // id, no stored data is removed.
            downLoadErrorHandle(errorCode, mDownloadManager, info);
            ResourceBean bean = downVideoListAdapter.setItemNotDown(info.getVid());
            if (bean == null) return;
            removeResBean(bean);
        }


        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onWait--------------");
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onDelete--------------");
        }

        @Override
        public void onDeleteAll() {
            Log.d("yxm", "-----onDeleteAll--------------");
        }


        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onFileProgress--------------");
        }
    }

    /**
     * HANDLER_STOP ends a failed encrypted-file copy with a toast; HANDLER_DOWNLOAD first checks
     * free storage, then downloads the selected resource or, with no selection, shows the
     * download-all dialog.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_STOP:
                    dismissLoadingDialog();
                    ToastUtils.show("下载加密文件失败，请重试");
                    break;
                case HANDLER_DOWNLOAD:
                    if (!Storage.isHasAvailableSize()) {
                        dismissLoadingDialog();
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                        break;
                    }
                    // Either index at -1 counts as no selection, matching the values
                    // reSetResPosition sets.
                    if (currentPosition == -1 || currentResId == -1) {
                        showDialogForDownAll();
                    } else {
                        // Passes true to getStsToken, while the automatic resume in
                        // parserSeverData passes false.
                        getStsToken(true);
                    }
                    break;

            }

        }
    }

    /**
     * Starts this activity with the three extras initData reads back by the same keys.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, DownLoadCourseClassActivity.class);
        intent.putExtra("courseClassId", courseClassId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_down;
    }

}
