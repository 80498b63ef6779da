/*
 * Shows the video resources of one course as a download list and drives their downloads through
 * the Aliyun download manager. On each resume it reloads this user's saved resources for the
 * course and then fetches the course detail from the server. parserSeverData merges the two so
 * each row carries its saved status and path, and saved downloads that are unfinished or whose
 * file is gone are queued for a retry. A row tap or the download-all button checks the network,
 * the mobile-data setting and storage permission, then copies an encrypted file. MyHandler then
 * checks free space and asks for an STS token, and the download and downloadForNotDownSuccess
 * overrides use the credentials to create downloads. SelfAliDownloadInfoListener feeds manager
 * events back into the adapter and the database, while currentResId and currentPosition carry a
 * single-row request across these asynchronous steps.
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
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.GlobalAliDownLoadInfoListener;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.CourseReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.entity.response.VideoInfoRespEntity;
import com.elvavex.zrlpa.function.download.adapter.DownLoadVideoListAdapter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownLoadCourseActivity extends BaseDownLoadActivity {
    private static final String TAG = "DownCourseActivity";

    /**
     * Read from the launching Intent and sent in the course detail request; courseId is also
     * copied into parentId and passed as both course keys of the local resource query.
     */
    int courseId = 0;
    int sourceType = 0;
    /**
     * initData always overwrites this null with the Intent value, which is 0 when the extra is
     * absent.
     */
    Integer sourceId = null;

    //已下载的课程资源列表
    List<ResourceBean> resourceBeansOverDown;

    /**
     * Rows built by parserSeverData in the same order as the adapter data, so an adapter position
     * indexes this list directly; it is replaced on every successful detail response.
     */
    List<ResourceBean> resourceBeanList;

    DownLoadVideoListAdapter downVideoListAdapter;

    List<String> netErrorDownloadAliVideoIds = new ArrayList<>();

    /**
     * Last successful course detail; download() drops the request while this is still null.
     */
    VideoInfoRespEntity.DataEntity dataEntity;
    VideoInfoRespEntity videoInfoRespEntity;
    Disposable requestInfo;
    SelfAliDownloadInfoListener mDownloadListener;

    /**
     * Maps a video id to the row whose download was created from this screen; the cancel dialog
     * removes the entry again.
     */
    HashMap<String, ResourceBean> prepareDownResList = new HashMap<>();
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_my_down)
    TextView tv_my_down;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Both -1 means no single-row request is pending, so download() queues every row; a row tap
     * sets both, and every exit path of download() resets them to -1.
     */
    private int currentResId = -1;
    private int currentPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_down;
    }

    @Override
    protected void initView() {
        super.initView();
        // Dismissed when the detail request started in onResume succeeds or fails.
        showLoadingDialog();
        initLiveRecyclerView();
        mDownloadListener = new SelfAliDownloadInfoListener();
        // Replaces the inherited handler so HANDLER_DOWNLOAD and HANDLER_STOP messages are handled
        // by MyHandler below.
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        // The course id doubles as the parent id, so the database deletes on this screen use it in
        // both positions.
        parentId = courseId;
    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadVideoListAdapter();
        recyclerView.setAdapter(downVideoListAdapter);
        // Cleared so the empty view shows until the detail response fills the list.
        downVideoListAdapter.getData().clear();
        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        downVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResourceBean item = downVideoListAdapter.getData().get(position);
            // Status 2 offers cancellation and status 3 counts as finished; any other status
            // starts a download of this single row.
            switch (item.status) {
                case 2:
                    showDialogForCancelDown(position);
                    break;
                case 3:
                    ToastUtils.show("视频已下载完成");
                    break;
                default:
                    if (!NetUtil.isNetworkConnected(DownLoadCourseActivity.this)) {
                        ToastUtils.show("无网络");
                        return;
                    }
                    // Mobile data is allowed only when the stored "video_use_isp_download" flag is
                    // true; it defaults to false, so downloads are Wi-Fi only until the user
                    // enables it.
                    boolean isOkUseIsp = SPHelper.getBoolean("video_use_isp_download", false);
                    if (NetUtil.isMobileConnected(DownLoadCourseActivity.this) && !isOkUseIsp) {
                        ToastUtils.show("当前设置仅在WiFi网络下载");
                        return;
                    }
                    showLoadingDialog();
                    // Recorded before the asynchronous copy so MyHandler sees a pending single-row
                    // request and asks for the STS token directly instead of offering to download
                    // everything.
                    currentResId = item.resourceId;
                    currentPosition = position;
                    // The encrypted-file copy starts here only when checkMyPermission returns
                    // true; otherwise hasStoragePermissionListener is the listener handed to the
                    // permission check.
                    if (checkMyPermission(hasStoragePermissionListener)) {
                        copyEncryptedFile(aliCopyEncryptedFileListener);
                    }
                    break;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_my_down, R.id.tv_all_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_down:
                startActivity(MyDownLoadClassActivity.class);
                break;
            case R.id.tv_all_down:
                if (!NetUtil.isNetworkConnected(DownLoadCourseActivity.this)) {
                    ToastUtils.show("无网络");
                    return;
                }
                boolean isOkUseIsp = SPHelper.getBoolean("video_use_isp_download", false);
                if (NetUtil.isMobileConnected(DownLoadCourseActivity.this) && !isOkUseIsp) {
                    ToastUtils.show("当前设置仅在WiFi网络下载");
                    return;
                }
                // Same checks as a row tap, but currentResId and currentPosition are left at -1,
                // so the flow ends in the download-all path of MyHandler and download().
                if (checkMyPermission(hasStoragePermissionListener)) {
                    copyEncryptedFile(aliCopyEncryptedFileListener);
                }
                break;
            default:
                break;
        }
    }

    private void requestInfo() {
        // Kept in requestInfo so onStop can cancel the request when the screen is finishing.
        requestInfo = RxHttpConfig.post(new CourseReqEntity(courseId, sourceType, sourceId), "/app/study/course/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (TextUtils.isEmpty(result))
                    return;
                videoInfoRespEntity = GsonHelper.toBean(result, VideoInfoRespEntity.class);
                if (videoInfoRespEntity == null)
                    return;
                // Code 1 is success, 14004 sends the user to login, and any other code shows the
                // server's message.
                switch (videoInfoRespEntity.getCode()) {
                    case 1:
                        dataEntity = videoInfoRespEntity.getData();
                        // A course without video resources, or a missing adapter, only shows the
                        // empty view and skips the lecturer image download.
                        if (dataEntity == null || dataEntity.getVideoResourceAppVOList() == null || dataEntity.getVideoResourceAppVOList().size() == 0 || downVideoListAdapter == null) {
                            showVideoEmptyView(downVideoListAdapter, ll_bottom);
                            return;
                        }
                        downLoadImage(dataEntity.getCourseId(), dataEntity.getLecturerPhotoUrl());
                        parserSeverData(dataEntity);
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(videoInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattached on every resume so manager events reach this screen's listener.
        if (mDownloadManager != null && mDownloadListener != null)
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        if (dbHelper != null) {
            // Must run before requestInfo so parserSeverData can merge the saved status and local
            // path into the freshly built rows.
            resourceBeansOverDown = dbHelper.queryResListWithHandouts(courseId, courseId, userId);
        }
        requestInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so a screen that merely goes
        // to the background keeps its pending calls.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestInfo);
            RxHttpConfig.cancel(getStsToken);
            RxHttpConfig.cancel(getPlayAuth);
            RxHttpConfig.cancel(downLoadImage);
        }
        if (isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Swaps this screen's listener for a GlobalAliDownLoadInfoListener, so the manager still
        // has a listener for downloads that outlive the screen.
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
    }

    private void showDialogForCancelDown(int clickPosition) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否取消下载？")
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        // The clicked adapter position indexes resourceBeanList directly because
                        // both hold the same rows in the same order.
                        ResourceBean item = resourceBeanList.get(clickPosition);
                        // The tracking collections are cleared only when the video is in
                        // overDownloadAliVideoIds, but the manager file, the database row and the
                        // adapter state are always reset.
                        if (overDownloadAliVideoIds.contains(item.videoId)) {
                            prepareDownResList.remove(item.videoId);
                            overDownloadAliVideoIds.remove(item.videoId);
                        }
                        mDownloadManager.deleteFile(item.videoId);
                        dbHelper.deleteRes(item.videoId, courseId, parentId, userId, 1);
                        downVideoListAdapter.setItemNotDown(clickPosition);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                }).show();
    }

    private void parserSeverData(VideoInfoRespEntity.DataEntity dataEntity) {
        tv_class_name.setText(dataEntity.getCourseName());
        resourceBeanList = new ArrayList<>();
        for (VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity item : dataEntity.getVideoResourceAppVOList()) {
            // Only entries flagged as video become rows; any other entry is skipped.
            if (item.isVideoFlag()) {
                //课程
                ResourceBean resourceBean = newResourceBean(dataEntity.getCourseId(), dataEntity.getLecturerName(), item.getVideoId(), item.getVideoCourseResourceId(), item.getDuration(), item.getFileSize(), item.getCourseResourceTitle(), 1, 1);
                // A saved record with the same resourceId supplies status and local path; the
                // first match wins because of the break.
                if (resourceBeansOverDown != null && resourceBeansOverDown.size() > 0) {
                    for (ResourceBean entity : resourceBeansOverDown) {
                        if (entity.resourceId == resourceBean.resourceId) {
                            resourceBean.status = entity.status;
                            resourceBean.resourceLocalPath = entity.resourceLocalPath;
                            //下载管理器中是否已有这个视频
                            if (!mDownloadManager.isInList(resourceBean.videoId)) {
                                File file = null;
                                if (entity.resourceLocalPath != null)
                                    file = new File(entity.resourceLocalPath);
                                if (entity.status != 3 || TextUtils.isEmpty(resourceBean.resourceLocalPath) || file == null || !file.exists())
                                    downNoSuccess.add(resourceBean);
                            }
                            break;
                        }
                    }
                }
                resourceBeanList.add(resourceBean);
            }
        }
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(resourceBeanList);
        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        // isFirstCome limits the automatic retry to the first detail response; the retry passes
        // false to getStsToken, while MyHandler's single-row path passes true.
        if (downNoSuccess.size() != 0 && isFirstCome) {
            getStsToken(false);
            isFirstCome = false;
        }
    }

    @Override
    protected void download(AliGetStsRespEntity.DataEntity aliGetStsRespEntity) {
        if (dataEntity == null) {
            currentPosition = -1;
            currentResId = -1;
            dismissLoadingDialog();
            return;
        }
        // A course record is inserted for this user only if none exists yet.
        if (dbHelper.queryCourseDetail(0, courseId, userId) == null)
            insertCourse(courseId, dataEntity.isBuyFlag(), dataEntity.getCourseName(), 1);
        // No pending single row means every row in resourceBeanList is handed to prepareDown.
        if (currentResId == -1 && currentPosition == -1) {
            if (resourceBeanList == null || resourceBeanList.size() == 0) {
                dismissLoadingDialog();
                return;
            }
            prepareDown(aliGetStsRespEntity, resourceBeanList);
        } else {
            ResourceBean item = resourceBeanList.get(currentPosition);
            // The list may have been rebuilt since the tap, so a row at currentPosition with
            // another resourceId drops the request instead of downloading the wrong video.
            if (item.resourceId != currentResId) {
                currentPosition = -1;
                currentResId = -1;
                dismissLoadingDialog();
                return;
            }
            int result = dbHelper.insertResource(item);
            // An insert result of 3 means the row is marked finished without starting a download;
            // any other result sets status 2 and saves it, so a later tap offers cancellation.
            if (result == 3) {
                item.status = result;
                downVideoListAdapter.notifyItemChanged(currentPosition);
                currentPosition = -1;
                currentResId = -1;
                dismissLoadingDialog();
                return;
            } else {
                item.status = 2;
                dbHelper.updateResourceStatus(item);
            }
            // A video already in overDownloadAliVideoIds gets no new download; only the loading
            // dialog is closed.
            if (!overDownloadAliVideoIds.contains(item.videoId)) {
                prepareDownResList.put(item.videoId, item);
                createDown(item.resourceId, item.videoId, aliGetStsRespEntity);
                downVideoListAdapter.notifyItemChanged(currentPosition);
                currentPosition = -1;
                currentResId = -1;
            } else
                dismissLoadingDialog();
            downVideoListAdapter.notifyItemChanged(currentPosition);
            currentPosition = -1;
            currentResId = -1;
        }
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity stsDataEntity) {
        // Uses dataEntity without a null check, unlike download().
        if (dbHelper.queryCourseDetail(0, courseId, userId) == null)
            insertCourse(courseId, dataEntity.isBuyFlag(), dataEntity.getCourseName(), 1);
        prepareDown(stsDataEntity, downNoSuccess);
    }

    @Override
    public boolean onNetChange(int netMobile) {
        // UN_KNOW is treated like Wi-Fi; DISCONNECT updates the adapter's network status without a
        // full refresh and shows a toast.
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
     * Routes manager callbacks into the adapter by video id and into the database; onStop, onWait,
     * onDelete, onDeleteAll and onFileProgress only log.
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Log.d("yxm", "-----onPrepared-------------");
            // Only the first prepared entry is handled: an already complete one goes straight to
            // onCompletion, and one the manager refuses to start closes the loading dialog.
            if (infos != null && infos.size() > 0) {
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = infos.get(0);
                if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    onCompletion(aliyunDownloadMediaInfo);
                    return;
                }
                if (!mDownloadManager.startDownload(aliyunDownloadMediaInfo)) {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            // Each newly added item gets its play authorization fetched for the manager before it
            // can be prepared.
            getPlayAuth(aliyunDownloadMediaInfo, mDownloadManager, aliyunDownloadMediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            dismissLoadingDialog();
            Log.d("yxm", "-----onStart-------------");
            // The loading dialog is dismissed on start and on every progress event, so it closes
            // as soon as the manager reports activity.
            downVideoListAdapter.setItemCurrentDown(aliyunDownloadMediaInfo.getVid());
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            dismissLoadingDialog();
            Log.d("yxm", "-----onProgress-------------");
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
            downVideoListAdapter.setItemDownSuccess(aliyunDownloadMediaInfo.getVid());
            // The adapter row is marked finished first, then the success is written back through
            // updateResDownLoadSuccess.
            updateResDownLoadSuccess(aliyunDownloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String s1) {
            Log.d("yxm", "-----onError-------------code=" + errorCode + "--------msg=" + s);
            // After the shared error handling, the adapter row is reset; if the adapter holds no
            // row for this video nothing else happens, otherwise the database row is deleted with
            // the row's own course and currentTopId, and the id leaves overDownloadAliVideoIds so
            // it can be downloaded again.
            downLoadErrorHandle(errorCode, mDownloadManager, aliyunDownloadMediaInfo);
            ResourceBean resourceBean = downVideoListAdapter.setItemNotDown(aliyunDownloadMediaInfo.getVid());
            if (resourceBean == null)
                return;
            dbHelper.deleteRes(aliyunDownloadMediaInfo.getVid(), resourceBean.courseId, resourceBean.currentTopId, userId, 1);
            overDownloadAliVideoIds.remove(aliyunDownloadMediaInfo.getVid());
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

    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_DOWNLOAD:
                    // Free space is checked before any token request, so a full disk stops both
                    // the single-row and the download-all path.
                    if (!Storage.isHasAvailableSize()) {
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                        return;
                    }
                    // 单个资源下载时直接获取 STS，否则询问是否全部下载
                    if (currentPosition != -1 && currentResId != -1) {
                        getStsToken(true);
                        return;
                    }
                    showDialogForDownAll();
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
     * Starts this screen with the three extras that initData reads back.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, DownLoadCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }
}
