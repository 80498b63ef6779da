/*
 * Lists the downloaded and pending resources of one course, read from the local database, and lets
 * the user play finished files, restart other downloads, or delete one or all of them. Each
 * onResume reinstalls a page-specific download listener, asks the server whether the course is
 * bought, and reloads the list. The first load also queues every unfinished row for a batch
 * download through getStsToken(false). An item click passes network, preference and permission
 * checks before copyEncryptedFile, and the currentPosition and currentResId pair links that click
 * to the later download(...) call. SelfAliDownloadInfoListener feeds start, progress, completion
 * and errors into the adapter, and onDestroy hands callbacks back to a
 * GlobalAliDownLoadInfoListener.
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
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.NetStatusConst;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.GlobalAliDownLoadInfoListener;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.VideoDownReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.entity.response.ResponseEntity;
import com.elvavex.zrlpa.function.download.adapter.DownLoadVideoListAdapter;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 我的下载列表
 */
public class MyDownLoadCourseActivity extends BaseDownLoadActivity {
    private static final String TAG = "MyDownCourseActivity";
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Course whose downloads are listed; read from the intent in initData, copied into parentId,
     * and used in the purchase query and in every database query and delete here.
     */
    public int courseId = 0;
    /*是否批量删除*/
    boolean isShowDelete = false;

    /*课堂对象*/
    CourseBean courseBeanOverDown;
    /**
     * Number of resources shown, set from the database list in parserData and decremented on each
     * single delete; the delete-all prompt prints it.
     */
    int courseCount;
    /**
     * Rows read from the database for this course; the adapter is filled from this same list, so
     * download() looks rows up in it by adapter position.
     */
    List<ResourceBean> resourceBeansOverDown;
    /*适配器*/
    DownLoadVideoListAdapter myDownLoadClassAdapter;

    /**
     * Installed on the download manager in onResume and removed again in onDestroy.
     */
    SelfAliDownloadInfoListener mDownloadListener ;
    /**
     * The loading dialog shown here stays up until onResume has run parserData; the handler
     * created here serves the HANDLER_DOWNLOAD and HANDLER_STOP messages.
     */
    @Override
    protected void initView() {
        super.initView();
        showLoadingDialog();
        mDownloadListener = new SelfAliDownloadInfoListener();
        mHandler = new MyHandler();
    }

    /**
     * Taken from the intent; sourceType is sent with the queryBought request.
     */
    int sourceType = 0;
    Integer sourceId = null;

    /**
     * Missing extras read as 0, and parentId is set equal to courseId, so resources are queried
     * and deleted with the course id in both places.
     */
    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId",0);
        sourceType = getIntent().getIntExtra("sourceType",0);
        sourceId = getIntent().getIntExtra("sourceId",0);
        parentId = courseId;
        initLiveRecyclerView();
    }

    //初始化适配器
    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDownLoadClassAdapter = new DownLoadVideoListAdapter();
        recyclerView.setAdapter(myDownLoadClassAdapter);
        myDownLoadClassAdapter.getData().clear();
        //设置空布局显示
        showVideoEmptyView(myDownLoadClassAdapter,tv_edit);

        // Clicks do nothing in batch-delete mode. Otherwise the status decides: 2 only shows a
        // toast, 3 plays the local file if its path is set and the file still exists, and any
        // other status starts a download.
        myDownLoadClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                return;
            }
            ResourceBean resourceBean = myDownLoadClassAdapter.getData().get(position);
            switch (resourceBean.status) {
                case 2:
                    //下载中
                    ToastUtils.show("视频下载中");
                    break;
                case 3: {
                    //已下载，播放本地文件
                    if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                        ToastUtils.show("视频资源已被删除，请重新下载");
                        return;
                    }
                    File temp = new File(resourceBean.resourceLocalPath);
                    if (!temp.exists()) {
                        ToastUtils.show("视频资源已被删除，请重新下载");
                        return;
                    }
                    VideoPlayerActivity.toThis(this, resourceBean.courseId, resourceBean.resourceId, resourceBean.resourceType,resourceBean.resourceLocalPath,resourceBean.resourceName,true);
                }
                break;
                default:
                    //其他状态：开始下载
                    if (!NetUtil.isNetworkConnected(this)) {
                        ToastUtils.show("无网络");
                        return;
                    }
                    // Mobile-data downloads need the stored preference video_use_isp_download to
                    // be true; with its default of false, a mobile connection blocks the download.
                    boolean isMobileDown = SPHelper.getBoolean("video_use_isp_download",false);
                    if (NetUtil.isMobileConnected(this)&&!isMobileDown) {
                        ToastUtils.show("当前设置仅在WiFi网络下载");
                        return;
                    }
                    // Position and id are stored together so download() can check that the row at
                    // that position is still the same resource once the STS data arrives.
                    currentResId = resourceBean.resourceId;
                    currentPosition = position;
                    // copyEncryptedFile is called here only when checkMyPermission returns true;
                    // hasStoragePermissionListener is passed along for the permission result.
                    if (checkMyPermission(hasStoragePermissionListener)) {
                        copyEncryptedFile(aliCopyEncryptedFileListener);
                    }
                    break;
            }
        });

        // A long press asks before deleting the single row; returning true consumes the event,
        // batch mode included.
        myDownLoadClassAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                return true;
            }
            showDialogForCancelDown("是否删除资源？",position);
            return true;
        });


    }


    //点击事件
    @OnClick({R.id.tv_all_delete, R.id.iv_back, R.id.tv_edit})
    public void onViewClicked(View view) {
        // Edit toggles batch-delete mode: it flips isShowDelete, swaps the label and its colour,
        // and shows or hides ll_bottom.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_all_delete://全部删除
                showDialogForDeleteAll();
                break;
            case R.id.tv_edit://编辑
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


        }
    }

    /**
     * On every resume the listener is put back, the purchase state is fetched again, and the list
     * is reloaded from the database; the old list is cleared before parserData replaces it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }
        queryBought();
        if (resourceBeansOverDown != null) {
            resourceBeansOverDown.clear();
        }
        parserData();
        dismissLoadingDialog();
    }

    /**
     * Handle of the purchase request, kept so onStop can cancel it.
     */
    Disposable queryBought;
    /**
     * Requests and queued handler messages are cancelled only when the activity is finishing; a
     * page that is merely hidden keeps them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(queryBought);
            RxHttpConfig.cancel(getStsToken);
            RxHttpConfig.cancel(getPlayAuth);
        }
        if (isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消监听器
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            //恢复成后台下载监听
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
    }

    /**
     * Posts sourceType and courseId to /app/course/queryBought. Code 1 stores the Boolean purchase
     * flag and writes the loaded course's resourceEndFlag, derived from it, back to the database;
     * 14004 sends the user to login; other codes toast the server message. Empty or unparsable
     * replies and network errors change nothing.
     */
    private void queryBought() {
        VideoDownReqEntity reqEntity = new VideoDownReqEntity(sourceType,courseId);
        queryBought = RxHttpConfig.post(reqEntity, "/app/course/queryBought", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Type type = new TypeToken<ResponseEntity<Boolean>>() {}.getType();
                ResponseEntity<Boolean> entity = (ResponseEntity<Boolean>) GsonHelper.toBean(result, type);
                if (null == entity) {
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        isBuyFlag = entity.getData();
                        if (courseBeanOverDown != null && dbHelper != null) {
                            courseBeanOverDown.resourceEndFlag = courseBeanOverDown.getResourceEndFlag(isBuyFlag);
                            dbHelper.updateCourseEndFlagById(courseBeanOverDown);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Stays false until a successful queryBought reply sets it.
     */
    boolean isBuyFlag = false;
    /**
     * A value of -1 means no click-started download is pending; download() resets both fields to
     * -1 after handling the row.
     */
    private int currentResId = -1;
    private int currentPosition = -1;


    //全部删除
    private void showDialogForDeleteAll() {
        // On confirm an empty list only closes the dialog. Otherwise the course and its children
        // are deleted from the database, each row's video id is dropped from
        // overDownloadAliVideoIds and its file deleted through the download manager, and the page
        // then finishes.
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除"+courseCount+"个已下载资源吗？")
                .setCancel("取消")
                .setConfirm("全部删除")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        if (resourceBeansOverDown == null || resourceBeansOverDown.size() == 0) {
                            return;
                        }
                        showLoadingDialog();
                        dbHelper.deleteCourseClassAndChild(courseBeanOverDown);
                        for (int i = 0; i < resourceBeansOverDown.size(); i++) {
                            ResourceBean resourceBean = resourceBeansOverDown.get(i);
                            overDownloadAliVideoIds.remove(resourceBean.videoId);
                            mDownloadManager.deleteFile(resourceBean.videoId);
                        }
                        dismissLoadingDialog();
                        finish();
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                }).show();
    }


    // 删除单个资源
    private void showDialogForCancelDown(String hint,int clickPosition) {
        // Confirming removes the tapped row; cancelling only closes the dialog.
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(hint)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        // clickPosition indexes the adapter's rows. The row leaves both the list
                        // the adapter was filled from and the adapter, through removeResBean.
                        ResourceBean resourceBean = myDownLoadClassAdapter.getData().get(clickPosition);
                        // Removing the id from overDownloadAliVideoIds lets a later download of
                        // the same video pass the duplicate check in download().
                        overDownloadAliVideoIds.remove(resourceBean.videoId);
                        resourceBeansOverDown.remove(resourceBean);
                        myDownLoadClassAdapter.notifyItemChanged(clickPosition);
                        removeResBean(resourceBean);
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * UN_KNOW is handled like WIFI. On DISCONNECT the adapter gets the new status and a toast is
     * shown, but the list is not redrawn. The base class result is returned in every case.
     */
    @Override
    public boolean onNetChange(int netMobile) {
        switch (netMobile) {
            case NetStatusConst.UN_KNOW:
            case NetStatusConst.WIFI:
                if (myDownLoadClassAdapter != null) {
                    myDownLoadClassAdapter.setNetStatus(NetStatusConst.WIFI);
                    myDownLoadClassAdapter.notifyDataSetChanged();
                }
                break;
            case NetStatusConst.MOBILE:
                if (myDownLoadClassAdapter != null) {
                    myDownLoadClassAdapter.setNetStatus(NetStatusConst.MOBILE);
                    myDownLoadClassAdapter.notifyDataSetChanged();
                }
                break;
            case NetStatusConst.DISCONNECT:
                if (myDownLoadClassAdapter != null) {
                    myDownLoadClassAdapter.setNetStatus(NetStatusConst.DISCONNECT);
                    ToastUtils.show("网络异常");
                }
                break;
        }
        return super.onNetChange(netMobile);
    }


    /**
     * Looks up the course by courseId and userId, with 0 as the first argument. With no course the
     * major name is hidden, and with no resources the list stays as it was. Otherwise the adapter
     * is refilled and the unfinished rows are collected into downNoSuccess.
     */
    private void parserData() {
        courseBeanOverDown = dbHelper.queryCourseDetail(0,courseId,userId);
        if (courseBeanOverDown == null) {
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }
        tv_class_name.setText(courseBeanOverDown.courseName);
        tv_major_name.setText(courseBeanOverDown.majorName);
        resourceBeansOverDown = dbHelper.queryResListWithHandouts(courseId,parentId,userId);
        if (resourceBeansOverDown == null || resourceBeansOverDown.size() == 0) {
            dismissLoadingDialog();
            return;
        }
        courseCount = resourceBeansOverDown.size();
        myDownLoadClassAdapter.getData().clear();
        myDownLoadClassAdapter.addData(resourceBeansOverDown);
       // A row is kept out of downNoSuccess only when its status is 3, its path is set and the
       // file exists; for example, a status-3 row whose file was removed, or any status-2 row, is
       // added.
       for (ResourceBean resourceBean : resourceBeansOverDown) {
                File localPathFile = null;
                if (resourceBean.resourceLocalPath != null) {
                    localPathFile = new File(resourceBean.resourceLocalPath);
                }
                //已下载且本地文件存在的跳过，其余待重新下载
                if (resourceBean.status == 3 && !TextUtils.isEmpty(resourceBean.resourceLocalPath)
                        && localPathFile != null && localPathFile.exists()) {
                    continue;
                } else {
                    downNoSuccess.add(resourceBean);
                }
            }
            //设置空布局显示
            showVideoEmptyView(myDownLoadClassAdapter,tv_edit);
            // isFirstCome limits the automatic batch download to the first resume that finds
            // unfinished rows; later resumes only refresh the list.
            if (downNoSuccess.size() != 0 && isFirstCome) {
                //防止重复下载
                getStsToken(false);
                isFirstCome = false;
            }
    }

    /**
     * 下载当前点击的资源
     * @param stsDataEntity
     */
    @Override
    protected void download(AliGetStsRespEntity.DataEntity stsDataEntity) {
        // Acts only for a click-started download whose row at currentPosition still carries
        // currentResId. An insertResource result of 3 means the database already holds a finished
        // download, so the row is just marked 3. Otherwise the row is set to 2 and saved, and
        // createDown runs unless the video id is already in overDownloadAliVideoIds. Both branches
        // redraw the row and reset the pair to -1.
        if (resourceBeansOverDown == null || resourceBeansOverDown.size() == 0) {
            return;
        }
        ResourceBean resourceBean = resourceBeansOverDown.get(currentPosition);
        if(resourceBean.resourceId == currentResId){
            int updateResult = dbHelper.insertResource(resourceBean);
            if (updateResult == 3) {//数据库已经下载过了
                resourceBean.status = updateResult;
                myDownLoadClassAdapter.notifyItemChanged(currentPosition);//刷新UI展示
                currentPosition = -1;
                currentResId = -1;
            } else {
                //下载
                resourceBean.status = 2;
                dbHelper.updateResourceStatus(resourceBean);
                //判断之前没下载成功，正在下载中。加个防重
                if (!overDownloadAliVideoIds.contains(resourceBean.videoId)) {
                    createDown(resourceBean.resourceId,resourceBean.videoId,stsDataEntity);
                }
                myDownLoadClassAdapter.notifyItemChanged(currentPosition);//刷新UI展示
                currentPosition = -1;
                currentResId = -1;
            }
        }
    }

    /**
     * Passes the STS data and the unfinished rows collected in parserData to prepareDown.
     */
    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity stsDataEntity) {
        prepareDown(stsDataEntity,downNoSuccess);
    }

    //删除资源
    private void removeResBean(ResourceBean resourceBean) {
        // Shared by the single-delete dialog and the download error callback. courseCount never
        // goes below zero. The file is deleted through the download manager and the row from the
        // database by video id, the adapter row is removed, and the page closes once the list is
        // empty.
        if (courseCount > 0) {
            courseCount--;
        }
        mDownloadManager.deleteFile(resourceBean.videoId);
        dbHelper.deleteRes(resourceBean.videoId, courseId,parentId, userId,1);
        myDownLoadClassAdapter.remove(resourceBean);
        if (myDownLoadClassAdapter.getData().size() == 0) {
            finish();
        }
    }


    // 从其他位置页面跳转
    public static void toThis(Context context,int courseId,int sourceType,Integer sourceId){
        // Writes the extras that initData reads back; sourceId is passed as an Integer, and
        // initData reads it with a default of 0.
        Intent intent = new Intent(context, MyDownLoadCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down_course;
    }


    /**
     * 下载监听器
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {
        /**
         * Only the first prepared item is used. An item already complete goes straight to
         * onCompletion; otherwise startDownload is tried, and a false result only hides the
         * loading dialog.
         */
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {
            Log.d("yxm","-----onPrepared-------------");
            if (list == null || list.size() <= 0) {
                return;
            }
            AliyunDownloadMediaInfo downloadMediaInfo = list.get(0);
            if (downloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                onCompletion(downloadMediaInfo);
            }else if(!mDownloadManager.startDownload(downloadMediaInfo)){
                dismissLoadingDialog();
            }
        }

        /**
         * Each added item gets its play auth requested, with the download manager and the item's
         * title passed along.
         */
        @Override
        public void onAdd(AliyunDownloadMediaInfo mediaInfo) {
            Log.d("yxm","-----onAdd-------------");
            getPlayAuth(mediaInfo,mDownloadManager,mediaInfo.getTitle());
        }

        /**
         * Marks the row with this video id as the one currently downloading.
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            Log.d("yxm","-----onStart-------------");
            myDownLoadClassAdapter.setItemCurrentDown(mediaInfo.getVid());
        }

        /**
         * The int argument is handed to the adapter as the percent for the row with this video id.
         */
        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int i) {
            Log.d("yxm", "-----onProgress-------------");
            String aliVideoId = mediaInfo.getVid();
            if (myDownLoadClassAdapter != null) {
                myDownLoadClassAdapter.refreshItemDownPercent(aliVideoId,i);
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {
            Log.d("yxm","-----onStop-------------");

        }

        /**
         * Also reached from onPrepared for items that are already complete. The database is
         * updated before the row takes its success state and save path.
         */
        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {

            Log.d("yxm","-----onCompletion-------------");
            dismissLoadingDialog();
            updateResDownLoadSuccess(mediaInfo);
            myDownLoadClassAdapter.setItemDownSuccess(mediaInfo.getVid(),mediaInfo.getSavePath());
        }

        /**
         * After the shared error handling, the adapter row for the video id is reset. If a row
         * matched, it is deleted in full through removeResBean, which finishes the page when it
         * was the last row.
         */
        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode errorCode, String msg,String requestId) {
            Log.d("yxm","-----onError-------------" + "code=" + errorCode + "--------msg="+msg);
            downLoadErrorHandle(errorCode,mDownloadManager,mediaInfo);
            if (dbHelper == null || myDownLoadClassAdapter == null) {
                return;
            }
            ResourceBean resourceBreakBean = myDownLoadClassAdapter.setItemNotDown(mediaInfo.getVid());
            if (resourceBreakBean == null) {
                return;
            }
            //下载异常后直接删除资源
            removeResBean(resourceBreakBean);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
            Log.d("yxm", "-----onWait--------------");
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo mediaInfo) {
            Log.d("yxm","-----onDelete--------------");
        }

        @Override
        public void onDeleteAll() {
            Log.d("yxm","-----onDeleteAll--------------");
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo outMediaInfo) {
            Log.d("yxm","-----onFileProgress--------------");
        }
    }





    /**
     * HANDLER_DOWNLOAD asks for an STS token for the clicked download only when Storage reports
     * enough free space; HANDLER_STOP toasts that copying the encrypted file failed.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case HANDLER_DOWNLOAD:
                    if(Storage.isHasAvailableSize()){
                        getStsToken(true);
                    }else{
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                    }
                    break;
                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    break;
            }
        }
    }


}
