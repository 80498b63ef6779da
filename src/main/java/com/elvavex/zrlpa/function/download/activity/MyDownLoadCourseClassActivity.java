/*
 * Shows the downloaded videos of one course class, grouped by course, and lets the user play,
 * download again or delete them. onResume reloads the class and its courses from dbHelper through
 * queryCourseAndChild. parserSeverData then turns courseListOverDown into two-level adapter nodes
 * and gathers unfinished resources into downNoSuccess. A tap on an unfinished row records its
 * coordinates in the current* fields and passes through the permission check, the encrypted-file
 * copy, MyHandler and getStsToken(true); download then reads those fields back and resets them.
 * SelfAliDownloadInfoListener is registered on the download manager between onResume and onStop
 * and feeds progress, completion and errors back into the adapter rows.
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
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.GlobalAliDownLoadInfoListener;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.VideoDownReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.function.download.adapter.DownLoadClassVideoAdapter;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.listener.AliCopyEncryptedFileListener;
import com.elvavex.zrlpa.listener.HasStoragePermissionListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyDownLoadCourseClassActivity extends BaseDownLoadActivity {

    private static final String TAG = "MyDownCourseClassActivity";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "courseClassId" extra, defaulting to 0. initData copies it into parentId for
     * the resource queries, and queryBought sends it to the server together with sourceType.
     */
    public int courseClassId = 0;
    int sourceType = 0;
    Integer sourceId = null;
    /**
     * The class-level record loaded by queryCourseDetail in onResume. When it is null the list is
     * never filled, and it is the object passed to deleteCourseClassAndChild and whose end flag
     * queryBought rewrites.
     */
    CourseBean courseBeanOverDown;
    /**
     * Edit-mode flag toggled by tv_edit. While it is true, taps and long presses on rows return
     * without doing anything, and the bottom bar with the delete-all action is visible.
     */
    boolean isShowDelete = false;
    /**
     * Holds the Boolean data of the last code-1 queryBought response, which is also handed
     * straight to getResourceEndFlag at that moment.
     */
    boolean isBuyFlag = false;
    /**
     * Kept so onStop can cancel the purchase request when the activity is finishing.
     */
    Disposable queryBought;

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Set as the download manager's listener in each onResume, and swapped for a
     * GlobalAliDownLoadInfoListener in onStop.
     */
    SelfAliDownloadInfoListener mDownloadListener;
    DownLoadClassVideoAdapter downVideoListAdapter;
    /**
     * One bean per course of the class, each carrying its resources. Adapter rows store indexes
     * into this list, so it must be reloaded by queryCourseAndChild before parserSeverData
     * rebuilds the rows, or the indexes and the list drift apart.
     */
    private List<CourseBean> courseListOverDown;

    /**
     * The four current* fields record the row targeted by the last tap or long press: the index
     * into courseListOverDown, the index into that course's resource list, the resource id and the
     * adapter position. They must survive the asynchronous permission, copy and token steps so
     * download can find the resource again; -1 means nothing is selected.
     */
    private int currentParentPosition = -1;
    private int currentPosition = -1;
    private int currentResId = -1;
    private int currentClickPosition = -1;

    /**
     * Number of resources in listed courses, recomputed by parserSeverData and shown in the
     * delete-all prompt; unbought courses do not add to it.
     */
    private int allResourceCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down_course;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog opened here is closed at the end of onResume, including on its
        // early-return paths.
        showLoadingDialog();
        mDownloadListener = new SelfAliDownloadInfoListener();
        // Created here so aliCopyEncryptedFileListener can post to it; the no-argument Handler
        // binds to the looper of the thread running initView.
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        courseClassId = getIntent().getIntExtra("courseClassId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // parentId is what queryCourseAndChild and removeResBean pass to the database, so the
        // class id must be copied there before the first onResume.
        parentId = courseClassId;
        initLiveRecyclerView();
    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadClassVideoAdapter();
        recyclerView.setAdapter(downVideoListAdapter);
        downVideoListAdapter.getData().clear();
        // Called on the empty adapter so the empty view and tv_edit state are right before
        // onResume supplies data.
        showVideoEmptyView(downVideoListAdapter, tv_edit);

        downVideoListAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (isShowDelete) {
                return;
            }
            // Level-0 rows are course headers that only expand or collapse; level-1 rows are
            // resources and are dispatched on their status.
            int itemType = downVideoListAdapter.getItemViewType(position);
            switch (itemType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0:
                    downVideoListAdapter.expandOrCollapse(position);
                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1:
                    DownLoadClassVideoAdapter.Level1Item level1Item = (DownLoadClassVideoAdapter.Level1Item) baseQuickAdapter.getData().get(position);
                    ResourceBean resourceBean = level1Item.getResourceBean();
                    // The coordinates are stored before the status switch because the default
                    // branch continues asynchronously, and download later reads them to find this
                    // resource.
                    currentClickPosition = position;
                    currentResId = resourceBean.resourceId;
                    currentPosition = level1Item.getChildPosition();
                    currentParentPosition = level1Item.getParentPosition();
                    switch (resourceBean.status) {
                        // Status 2 is treated as in progress and status 3 as finished; any other
                        // value falls to the default branch and starts a download.
                        case 2:
                            ToastUtils.show("视频下载中");
                            break;
                        case 3:
                            // A finished row plays only if its local path is non-empty and the
                            // file still exists; otherwise the user is asked to download it again
                            // and nothing is played.
                            if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                                ToastUtils.show("视频资源已被删除，请重新下载");
                                return;
                            }
                            File videoFile = new File(resourceBean.resourceLocalPath);
                            if (!videoFile.exists()) {
                                ToastUtils.show("视频资源已被删除，请重新下载");
                                return;
                            }
                            VideoPlayerActivity.toThis(this, resourceBean.courseId, resourceBean.resourceId, resourceBean.resourceType, resourceBean.resourceLocalPath, resourceBean.resourceName, true);
                            break;
                        default:
                            // A download needs a connection, and on mobile data the
                            // "video_use_isp_download" preference must be true. For example, on
                            // mobile data with the preference unset (default false), the WiFi-only
                            // toast appears and the method returns.
                            if (!NetUtil.isNetworkConnected(this)) {
                                ToastUtils.show("无网络");
                                return;
                            }
                            boolean isUseMobileNetDownLoad = SPHelper.getBoolean("video_use_isp_download", false);
                            if (NetUtil.isMobileConnected(this) && !isUseMobileNetDownLoad) {
                                ToastUtils.show("当前设置仅在WiFi网络下载");
                                return;
                            }
                            // When checkMyPermission returns false, the copy is left to
                            // hasStoragePermissionListener, which runs it once permission arrives.
                            if (checkMyPermission(hasStoragePermissionListener)) {
                                copyEncryptedFile(aliCopyEncryptedFileListener);
                            }
                            break;
                    }
                    break;
            }
        });

        // Returning true consumes the long press in every case, including edit mode, so no plain
        // click follows it.
        downVideoListAdapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            if (isShowDelete) {
                return true;
            }
            int itemType = downVideoListAdapter.getItemViewType(position);
            switch (itemType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0:
                    DownLoadClassVideoAdapter.Root myRoot = (DownLoadClassVideoAdapter.Root) baseQuickAdapter.getData().get(position);
                    // A header long press needs only the parent position, because deleting a
                    // course works on the whole course bean.
                    currentParentPosition = myRoot.getParentPosition();
                    currentClickPosition = position;
                    showDialogForDeleteCourse("是否删除课程？");
                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1:
                    DownLoadClassVideoAdapter.Level1Item level1Item = (DownLoadClassVideoAdapter.Level1Item) baseQuickAdapter.getData().get(position);
                    ResourceBean resourceBean = level1Item.getResourceBean();
                    currentClickPosition = position;
                    // Same coordinate capture as the tap handler, so the cancel dialog can locate
                    // the resource by course index and child index.
                    currentResId = resourceBean.resourceId;
                    currentPosition = level1Item.getChildPosition();
                    currentParentPosition = level1Item.getParentPosition();
                    showDialogForCancelDown("是否删除资源？");
                    break;
            }
            return true;
        });
    }

    @OnClick({R.id.tv_edit, R.id.iv_back, R.id.tv_all_delete})
    public void onViewClicked(View view) {
        // tv_edit flips edit mode together with its label, colour and the bottom bar;
        // tv_all_delete asks before removing everything in the class.
        switch (view.getId()) {
            case R.id.tv_edit:
                if (isShowDelete) {
                    isShowDelete = false;
                    tv_edit.setText("编辑");
                    tv_edit.setTextColor(getResources().getColor(R.color.text_color));
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    isShowDelete = true;
                    tv_edit.setText("取消");
                    tv_edit.setTextColor(getResources().getColor(R.color.orange));
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_delete:
                showDialogForDeleteAll();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every return to the foreground, pairing with the removal in onStop.
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }
        // The purchase query is sent before the local load, and its response arrives later. The
        // end-flag update therefore uses whichever courseBeanOverDown is loaded when the reply
        // lands.
        queryBought();
        if (dbHelper == null) {
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }
        courseBeanOverDown = dbHelper.queryCourseDetail(0, courseClassId, userId);
        if (courseBeanOverDown == null) {
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }
        tv_class_name.setText(courseBeanOverDown.courseName);
        tv_major_name.setText(courseBeanOverDown.majorName);
        // queryCourseAndChild must run before parserSeverData, which iterates courseListOverDown.
        queryCourseAndChild();
        parserSeverData();
        dismissLoadingDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After the screen stops, a fresh GlobalAliDownLoadInfoListener replaces this screen's
        // listener, so the manager still reports downloads while the screen is hidden.
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
        // Requests and pending handler messages are dropped only when the activity is finishing; a
        // stop caused by going to the background keeps them.
        if (isFinishing()) {
            RxHttpConfig.cancel(queryBought);
            RxHttpConfig.cancel(getPlayAuth);
            RxHttpConfig.cancel(getStsToken);
        }
        if (isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //解析数据给adapter

    private void parserSeverData() {
        showLoadingDialog();
        // Cleared first so downNoSuccess holds only the unfinished resources of the list being
        // parsed now.
        downNoSuccess.clear();
        List<BaseNode> list = new ArrayList<>();
        allResourceCount = 0;
        int parentPosition = -1;
        // Parsing expects queryCourseAndChild to have filled courseListOverDown first. parentPosition goes up
        // before the skip checks, so each row's parent position stays the index into
        // courseListOverDown even when courses are skipped. With course A not bought and course B
        // bought, B's rows carry parentPosition = 1, and the delete and download handlers read
        // courseListOverDown.get(1).
        for (CourseBean courseBean : courseListOverDown) {
            parentPosition += 1;
            List<BaseNode> inner = new ArrayList<>();
            int childPosition = 0;
            boolean myFlag = courseBean.isBuyFlag();
            // Unbought courses and courses without resources get no header row, yet still use up a
            // parent position.
            if (!myFlag) {
                continue;
            }
            if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() == 0) {
                continue;
            }
            for (ResourceBean resourceBean : courseBean.getResourceBeanList()) {
                // childPosition is the resource's index within its course list, so it matches
                // getResourceBeanList().get(currentPosition) in the dialogs and in download().
                inner.add(new DownLoadClassVideoAdapter.Level1Item(parentPosition, childPosition, resourceBean));
                childPosition += 1;
                allResourceCount += 1;
                File file = null;
                if (resourceBean.resourceLocalPath != null) {
                    file = new File(resourceBean.resourceLocalPath);
                }
                // A resource counts as finished only when its status is 3, its path is non-empty
                // and the file exists. Everything else, including status 2 and a status-3 row
                // whose file was deleted, is queued in downNoSuccess.
                if (resourceBean.status == 3 && !TextUtils.isEmpty(resourceBean.resourceLocalPath) && null != file && file.exists()) {

                } else {
                    downNoSuccess.add(resourceBean);
                }
            }
            list.add(new DownLoadClassVideoAdapter.Root(parentPosition, inner, courseBean));
        }
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(list);
        showVideoEmptyView(downVideoListAdapter, tv_edit);
        dismissLoadingDialog();
        if (downNoSuccess.size() == 0) {

        } else {
            // The automatic batch download starts only on the first parse with unfinished items.
            // isFirstCome is then cleared, so later rebuilds from onResume or deletions do not
            // restart it.
            if (isFirstCome) {
                getStsToken(false);
                isFirstCome = false;
            }
        }
    }

    private void queryBought() {
        //查询是否已经购买
        VideoDownReqEntity videoDownReqEntity = new VideoDownReqEntity(sourceType, courseClassId);
        // Code 1 carries the Boolean purchase state, and 14004 sends the user to login; any other
        // code shows the server message. Empty or unparseable responses and network errors are
        // ignored.
        queryBought = RxHttpConfig.post(videoDownReqEntity, "/app/course/queryBought", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ResponseEntity<Boolean>>() {
                }.getType();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(response, type);
                if (responseEntity == null) {
                    return;
                }
                switch (responseEntity.getCode()) {
                    case 1:
                        isBuyFlag = (Boolean) responseEntity.getData();
                        if (courseBeanOverDown != null && dbHelper != null) {
                            // The end flag is derived from the purchase state and written back to
                            // the database record of the class.
                            courseBeanOverDown.resourceEndFlag = courseBeanOverDown.getResourceEndFlag(isBuyFlag);
                            dbHelper.updateCourseEndFlagById(courseBeanOverDown);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        String msg = responseEntity.getMsg();
                        ToastUtils.show(msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showDialogForDeleteAll() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除" + allResourceCount + "个已下载课程吗？")
                .setCancel("取消")
                .setConfirm("全部删除")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        // With no courses loaded the dialog simply closes, and the class record is
                        // not touched.
                        if (courseListOverDown == null || courseListOverDown.size() == 0) {
                            return;
                        }
                        showLoadingDialog();
                        // The class and its children are removed from the database first. Then
                        // every videoId of every course, bought or not, is dropped from
                        // overDownloadAliVideoIds and its file deleted before the screen closes.
                        dbHelper.deleteCourseClassAndChild(courseBeanOverDown);
                        for (CourseBean courseBean : courseListOverDown) {
                            if (courseBean.getResourceBeanList() != null && courseBean.getResourceBeanList().size() != 0) {
                                for (ResourceBean resourceBean : courseBean.getResourceBeanList()) {
                                    overDownloadAliVideoIds.remove(resourceBean.videoId);
                                    mDownloadManager.deleteFile(resourceBean.videoId);
                                }
                            }
                        }
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void showDialogForCancelDown(String hint) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(hint)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        try {
                            // The course and child indexes are bounds-checked against the current
                            // list; the try block catches and prints anything thrown while
                            // locating or removing the resource.
                            if (courseListOverDown == null || courseListOverDown.size() <= currentParentPosition) {
                                return;
                            }
                            CourseBean courseBean = courseListOverDown.get(currentParentPosition);
                            if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() <= currentPosition) {
                                return;
                            }
                            ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
                            removeResBean(resourceBean);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void showDialogForDeleteCourse(String hint) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(hint)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        // Only the upper bound of currentParentPosition is checked before
                        // indexing.
                        if (courseListOverDown == null || courseListOverDown.size() <= currentParentPosition) {
                            return;
                        }
                        showLoadingDialog();
                        CourseBean courseBean = courseListOverDown.get(currentParentPosition);
                        // The course is deleted from the database and its files are removed per
                        // videoId. The list is then reloaded and rebuilt, and the screen closes
                        // when the class has no courses left.
                        dbHelper.deleteCourseAndChild(courseBean);
                        if (courseBean.getResourceBeanList() != null && courseBean.getResourceBeanList().size() > 0) {
                            for (int i = 0; i < courseBean.getResourceBeanList().size(); i++) {
                                ResourceBean resourceBean = courseBean.getResourceBeanList().get(i);
                                overDownloadAliVideoIds.remove(resourceBean.videoId);
                                mDownloadManager.deleteFile(resourceBean.videoId);
                            }
                        }
                        queryCourseAndChild();
                        parserSeverData();
                        dismissLoadingDialog();
                        if (courseListOverDown.size() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    //查询数据库
    private void queryCourseAndChild() {
        // Replaces the whole list from the database. A course gets a resource list only when the
        // query returns at least one resource; otherwise its bean's list is left as loaded.
        courseListOverDown = dbHelper.queryCourseListByCourseId(courseClassId, userId);
        if (courseListOverDown != null && courseListOverDown.size() > 0) {
            for (CourseBean courseBean : courseListOverDown) {
                List<ResourceBean> resourceBeanList = dbHelper.queryResListWithHandouts(courseBean.courseId, parentId, userId);
                if (resourceBeanList != null && resourceBeanList.size() > 0) {
                    courseBean.setResourceBeanList(resourceBeanList);
                }
            }
        }
    }

    @Override
    protected void download(AliGetStsRespEntity.DataEntity stsDataEntity) {
        showLoadingDialog();
        if (courseListOverDown == null) {
            dismissLoadingDialog();
            return;
        }
        if (courseListOverDown.size() <= currentParentPosition) {
            dismissLoadingDialog();
            return;
        }
        CourseBean courseBean = courseListOverDown.get(currentParentPosition);
        if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() <= currentPosition) {
            dismissLoadingDialog();
            return;
        }
        ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
        if (resourceBean.resourceId != currentResId) {
            dismissLoadingDialog();
            return;
        }
        int result = dbHelper.insertResource(resourceBean);
        // A result of 3 from insertResource is treated as already downloaded: the row is marked
        // finished and refreshed, and no download is created.
        if (result == 3) {
            //下载过
            resourceBean.status = result;
            downVideoListAdapter.notifyItemChanged(currentClickPosition);
            reSetResPosition();
            dismissLoadingDialog();
            return;
        }
        // Otherwise the resource is marked in progress (2) and persisted before the download is
        // created. A videoId already in overDownloadAliVideoIds gets no new download task.
        resourceBean.status = 2;
        dbHelper.updateResourceStatus(resourceBean);
        String videoId = resourceBean.videoId;
        if (!overDownloadAliVideoIds.contains(videoId)) {
            createDown(resourceBean.resourceId, videoId, stsDataEntity);
        }
        dismissLoadingDialog();
        downVideoListAdapter.notifyItemChanged(currentClickPosition);
        // The coordinates are reset only after the resource is handled; the early returns above
        // leave them in place.
        reSetResPosition();
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity stsDataEntity) {
        // The batch path hands every queued unfinished resource to prepareDown instead of the
        // single selected one.
        prepareDown(stsDataEntity, downNoSuccess);
    }

    //重置当前所操作的资源的位置
    private void reSetResPosition() {
        currentParentPosition = -1;
        currentPosition = -1;
        currentResId = -1;
        currentClickPosition = -1;
    }

    //移除资源
    private void removeResBean(ResourceBean resourceBean) {
        // The file is dropped from the manager and the database row is deleted, then the list is
        // reloaded. The screen closes if no courses remain, else the rows are rebuilt. Both the
        // cancel dialog and the download error callback end here.
        overDownloadAliVideoIds.remove(resourceBean.videoId);
        mDownloadManager.deleteFile(resourceBean.videoId);
        //删除数据库的资源
        dbHelper.deleteRes(resourceBean.videoId, resourceBean.courseId, parentId, userId, 3);
        queryCourseAndChild();
        if (courseListOverDown == null || courseListOverDown.size() == 0) {
            finish();
            return;
        }
        parserSeverData();

    }

    @Override
    public boolean onNetChange(int netMobile) {
        switch (netMobile) {
            // An unknown network state is treated as WiFi for the row display. A disconnect
            // updates the adapter's status and shows a toast without redrawing the rows.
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
            //异常
            case NetStatusConst.DISCONNECT:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(NetStatusConst.DISCONNECT);
                    ToastUtils.show("网络异常");
                }
                break;
        }
        // The subclass handling never changes the result; the base class decides what to return.
        return super.onNetChange(netMobile);
    }

    //下载的回调
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Log.d("yxm", "-----onPrepared-------------");
            // Only the first prepared media item is used. If it is already complete, it goes
            // straight to onCompletion; if startDownload returns false, the loading dialog is
            // closed.
            if (infos != null && infos.size() > 0) {//只要第一个
                AliyunDownloadMediaInfo info = infos.get(0);
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//是否下载过这个视频
                    onCompletion(info);
                    return;
                }
                if (!mDownloadManager.startDownload(info)) {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            // Each added item triggers a play-auth request using the manager and the item's title.
            getPlayAuth(aliyunDownloadMediaInfo, mDownloadManager, aliyunDownloadMediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onStart-------------");
            aliyunDownloadMediaInfo.getVid();
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            Log.d("yxm", "-----onProgress-------------");
            // The percentage is routed to the row whose resource matches the vid.
            downVideoListAdapter.refreshItemDownPercent(aliyunDownloadMediaInfo.getVid(), i);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onStop-------------");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onCompletion-------------");
            dismissLoadingDialog();
            // The database is updated before the row is marked finished with the saved file path.
            updateResDownLoadSuccess(aliyunDownloadMediaInfo);
            downVideoListAdapter.setItemDownSuccess(aliyunDownloadMediaInfo.getVid(), aliyunDownloadMediaInfo.getSavePath());
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String s1) {
            Log.d("yxm", "-----onError-------------code=" + errorCode + "--------msg=" + s);
            // After the error handling, the adapter reverts the row with this vid and returns its
            // resource. When one is found it is removed completely through removeResBean; null
            // means no row had that vid.
            downLoadErrorHandle(errorCode, mDownloadManager, aliyunDownloadMediaInfo);
            ResourceBean resourceBean = downVideoListAdapter.setItemNotDown(aliyunDownloadMediaInfo.getVid());
            if (resourceBean == null) {
                return;
            }
            removeResBean(resourceBean);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onWait--------------");
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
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
     * Copy results are posted to mHandler as messages instead of being handled inline. Both
     * message kinds are removed in onStop when the activity finishes.
     */
    AliCopyEncryptedFileListener aliCopyEncryptedFileListener = isSuccess -> {
        if (isSuccess) {
            mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
        } else {
            mHandler.sendEmptyMessage(HANDLER_STOP);
        }
    };

    HasStoragePermissionListener hasStoragePermissionListener = new HasStoragePermissionListener() {
        @Override
        public void hasPermission(boolean isAll) {
            // The copy starts only when every requested permission was granted; a partial grant
            // does nothing.
            if (isAll) {
                copyEncryptedFile(aliCopyEncryptedFileListener);
            }
        }

        @Override
        public void noPermission() {
            ToastUtils.show("下载必须您同意存取内存卡权限");
            // Besides the toast, the user is sent to the permission settings page through
            // XXPermissions.
            XXPermissions.startPermissionActivity(MyDownLoadCourseClassActivity.this);
        }
    };

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //复制aliEncryptFile 文件成功，需要判断磁盘空间和获取sts-token
                case HANDLER_DOWNLOAD:
                    // After a successful copy, the free storage is checked before the STS token is
                    // requested with true, the flag used for a single tapped resource.
                    if (Storage.isHasAvailableSize()) {
                        getStsToken(true);
                    } else {
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                    }
                    break;
                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts this screen with the three extras that initData reads back; courseClassId selects the
     * class shown.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, MyDownLoadCourseClassActivity.class);
        intent.putExtra("courseClassId", courseClassId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }
}
