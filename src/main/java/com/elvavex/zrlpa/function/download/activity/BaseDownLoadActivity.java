/*
 * Base activity for offline-download screens that queues Aliyun VOD videos with short-lived STS
 * credentials and records them in a local database. initView must run first, because it sets up
 * the database helper, the Aliyun download manager and the user id that later calls depend on. A
 * download-all request goes from showDialogForDownAll to getStsToken, which passes the credentials
 * to the download or downloadForNotDownSuccess hook. Those hooks are empty here. prepareDown
 * stores each resource, skips finished or already-queued videos, and passes the rest to
 * createDown. downLoadImage must run before insertCourse so that the course row gets the cover
 * path. getPlayAuth attaches a play config to a media item and adds it to the manager.
 */
package com.elvavex.zrlpa.function.download.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownLoadConfig;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.entity.request.AliGetStsTokenReqEntity;
import com.elvavex.zrlpa.entity.response.AliGetStsRespEntity;
import com.elvavex.zrlpa.entity.response.AliPlayAuthRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.listener.AliCopyEncryptedFileListener;
import com.elvavex.zrlpa.listener.HasStoragePermissionListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseDownLoadActivity<P extends BasePresenter> extends MyActivity<P> {

    public static final String SOURCE_ID="sourceId";
    public static final String SOURCE_TYPE="sourceType";
    public static final String COURSE_ID="courseId";
    public static final String COURSE_CLASS_ID="courseClassId";
    public static final String PLAY_DOMAIN="PlayDomain";
    /**
     * Read from preferences in initView and stamped on every bean built here; stays 0 if no user
     * id is stored.
     */
    public int userId=0;
    /**
     * Copied into each ResourceBean's currentTopId by newResourceBean.
     */
    public int parentId = 0;
    public boolean isFirstCome=true;
    /**
     * Null until initView runs; insertCourse checks for this.
     */
    DownloadDBHelper dbHelper;

    public  AliyunDownloadManager mDownloadManager;
    /**
     * Every video id passed to createDown is appended here; the list is cleared on each onResume.
     */
    List<String> overDownloadAliVideoIds= new ArrayList<>();
    public String downCourseCoverPath;
    List<ResourceBean> downNoSuccess=new ArrayList<>();
    /**
     * Holds the most recent request subscription of its kind.
     */
    public Disposable getStsToken;
    public Disposable downLoadImage;
    public Disposable getPlayAuth;
    protected Handler mHandler;
    public static final int HANDLER_DOWNLOAD = 1002;
    public static final int HANDLER_STOP=1003;

    /**
     * With all storage permissions granted, copies the encrypted file and waits for the result
     * below; otherwise it only closes the loading dialog.
     */
    HasStoragePermissionListener hasStoragePermissionListener=new HasStoragePermissionListener() {
        @Override
        public void hasPermission(boolean isAll) {
            if (isAll){
                copyEncryptedFile(aliCopyEncryptedFileListener);
            }else {
                dismissLoadingDialog();
            }
        }

        @Override
        public void noPermission() {
            // Explains the denial, then opens the permission settings page.
            ToastUtils.show("下载必须您同意存取内存卡权限");
            XXPermissions.startPermissionActivity(BaseDownLoadActivity.this);
        }
    };

    /**
     * Turns the copy result into a HANDLER_DOWNLOAD or HANDLER_STOP message, so mHandler must be
     * assigned before this callback fires.
     */
    AliCopyEncryptedFileListener aliCopyEncryptedFileListener=new AliCopyEncryptedFileListener() {
        @Override
        public void isFileSave(boolean isSuccess) {
            if (isSuccess){
                mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
            }else {
                mHandler.sendEmptyMessage(HANDLER_STOP);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Returns 0, so this base class supplies no layout of its own.
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The helper and manager are created before any download call, because prepareDown,
        // createDown and updateResDownLoadSuccess use them without null checks.
        dbHelper=DownloadDBHelper.getInstance(this);
        // Global download settings are applied before the manager instance is obtained.
        AliDownLoadConfig.downloadConfig();
        mDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        userId= SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the per-visit tracking lists so each return to the screen starts empty.
        overDownloadAliVideoIds.clear();
        downNoSuccess.clear();
    }

    public void downLoadErrorHandle(ErrorCode errorCode, AliyunDownloadManager downloadManager, AliyunDownloadMediaInfo downloadMediaInfo){
        // Turns download error codes into user toasts. Codes not listed fall through silently.
        switch (errorCode) {
            case ERROR_UNKNOWN:
            case ERROR_UNKNOWN_ERROR:
            case ERROR_GENERAL_EIO:
                // Unknown and IO errors only write a log line, and only when a manager is passed.
                if (downloadManager != null) {
                    Log.d("yxm","=====未知异常===");
                }
                break;
            case DOWNLOAD_ERROR_URL_CANNOT_REACH:
            case DOWNLOAD_ERROR_NET_ERROR:
                ToastUtils.show("网络异常,请重新下载");
                break;
            case DOWNLOAD_ERROR_CLEAN_INVALID_PARAM:
            case DOWNLOAD_ERROR_CLEAN_WRONG_STATUS:
                ToastUtils.show("删除文件出错，请重新删除");
                break;
            case DOWNLOAD_ERROR_WRITE_ERROR:
                ToastUtils.show("下载文件出错,请重新下载");
                break;
            case DOWNLOAD_ERROR_NO_SPACE:
                ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                break;
            case DOWNLOAD_ERROR_DOWNLOAD_SWITCH_OFF:
                ToastUtils.show("下载功能被关闭，请联系客服");
                break;
            default:
                break;
        }
    }


    public void showVideoEmptyView(BaseQuickAdapter baseQuickAdapter, View view){
        // A null adapter is a no-op.
        if (baseQuickAdapter==null){
            return;
        }

        // With no rows, the placeholder is shown and the companion view is hidden. With any rows,
        // the view is shown again. A null view is ignored in both branches.
        if (baseQuickAdapter.getData().size()==0) {
            setAdapterEmptyView(baseQuickAdapter, "暂无可下载的课程",R.drawable.ic_empty_video_list, false, null);
            if (view!=null){
                view.setVisibility(View.GONE);
            }
        } else {
            if (view!=null){
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    public void downLoadImage(int courseId,String downLoadPath){
        File imageDir = Storage.getImageDir(this);
        String dirPath=imageDir.getPath();
        String fileName=courseId+"_.jpg";
        // Set before the existence check, so insertCourse receives the path even when the cover is
        // already cached. For example, courseId 42 gives "<imageDir>/42_.jpg".
        downCourseCoverPath=dirPath+File.separator+fileName;
        File imageFile=new File(dirPath, fileName);
        if (imageFile.exists()){
            // A cached cover skips the request, and downLoadImage keeps whatever subscription it
            // held before.
            return;
        }
        downLoadImage = RxHttpConfig.downLoadFile(downLoadPath, downCourseCoverPath,null);
    }

    public ResourceBean newResourceBean(int courseId,String tName,String videoId,int resourceId,int videoDuration,double fileSize,String filename,int resourceType,int status){
        ResourceBean resourceBean = new ResourceBean();
        resourceBean.courseId = courseId;
        resourceBean.lecturerName = tName;
        // userId and parentId are read at call time, so the values current at that moment go into
        // the bean.
        resourceBean.userId = userId;
        resourceBean.currentTopId = parentId;
        resourceBean.videoId = videoId;
        resourceBean.resourceId = resourceId;
        resourceBean.resourceDuration = videoDuration;
        resourceBean.resourceSize = fileSize;
        resourceBean.resourceName = filename;
        resourceBean.resourceType = resourceType;
        resourceBean.status = status;
        return resourceBean;
    }

    public void updateResDownLoadSuccess(AliyunDownloadMediaInfo downloadMediaInfo){
        ResourceBean resourceBean = new ResourceBean();
        // 3：下载完成
        resourceBean.status = 3;
        // Converts bytes to megabytes: 5,242,880 bytes gives 5.0.
        resourceBean.resourceSize = downloadMediaInfo.getSize()/1024F/1024F;
        resourceBean.resourceLocalPath = downloadMediaInfo.getSavePath();
        resourceBean.videoId = downloadMediaInfo.getVid();
        resourceBean.userId = userId;
        // Only status, size, local path, vid and user are set; the row is matched by video id.
        dbHelper.updateResStatuesByVid(resourceBean);
    }

    public void insertCourse(int courseId,boolean isBuyFlag,String nowCourseName,int courseType){
        if (dbHelper==null){
            return;
        }
        CourseBean courseBean = new CourseBean();
        // Falls back to a default label when no major name is stored.
        courseBean.majorName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        courseBean.parentId = 0;
        courseBean.userId = userId;
        courseBean.courseId = courseId;
        courseBean.courseType = courseType;
        courseBean.courseName = nowCourseName;
        // The end flag is derived by CourseBean from the purchase flag.
        courseBean.resourceEndFlag = courseBean.getResourceEndFlag(isBuyFlag);
        // Null unless downLoadImage ran earlier.
        courseBean.cover = downCourseCoverPath;
        dbHelper.insertCourse(courseBean);
    }


    /**
     * Hook that getStsToken(true) calls with fresh credentials; empty here.
     */
    protected void download(AliGetStsRespEntity.DataEntity stsDataEntity){}

    public void createDown(int resourceId,String videoId,AliGetStsRespEntity.DataEntity stsDataEntity){
        overDownloadAliVideoIds.add(videoId);
        VidSts vidSts=new VidSts();
        vidSts.setVid(videoId);
        vidSts.setAccessKeyId(stsDataEntity.getAccessKeyId());
        vidSts.setAccessKeySecret(stsDataEntity.getAccessKeySecret());
        vidSts.setSecurityToken(stsDataEntity.getSecurityToken());
        // The resource id travels as the title, e.g. 17 becomes "17".
        vidSts.setTitle(resourceId+"");
        // On failure only the loading dialog is closed. On success the dialog stays open.
        if (!mDownloadManager.prepareDownload(vidSts)) {
            Log.d("yxm", "----mDownloadManager.prepareDownload-------error");
            dismissLoadingDialog();
        }
    }

    public void prepareDown(AliGetStsRespEntity.DataEntity stsDataEntity,List<ResourceBean> prepareDown) {
        // Nothing to queue, so the loading dialog is closed right away.
        if (prepareDown==null||prepareDown.size()==0){
            dismissLoadingDialog();
            return;
        }
        int canDown=0;
        for (ResourceBean resourceBean:prepareDown) {
            // insertResource returns the stored status; 3 means the file is already on disk.
            int status = dbHelper.insertResource(resourceBean);
            //本地库中已下载完成，不需要重新下载
            if (status == 3) {
                resourceBean.status = status;
            } else {
                //已在AliyunDownloadManager的下载列表中，不重新下载
                if (mDownloadManager.isInList(resourceBean.videoId)){
                    // Videos already queued in the manager are neither counted nor re-marked.
                    continue;
                }
                canDown+=1;
                // Status 2 is persisted before the download is prepared.
                resourceBean.status = 2;
                dbHelper.updateResourceStatus(resourceBean);
                createDown(resourceBean.resourceId,resourceBean.videoId,stsDataEntity);
            }
        }
        // The dialog stays open only if at least one download was started. For example, one
        // finished, one queued and one new resource give canDown 1, so the dialog stays open.
        if (canDown==0){
            dismissLoadingDialog();
        }

    }

    /**
     * Uses the manager passed in, not the field of the same name.
     */
    public void getPlayAuth(AliyunDownloadMediaInfo mediaInfo,AliyunDownloadManager mDownloadManager,String resourceId){
        getPlayAuth = RxHttpConfig.get("/app/course/playAuth/" + resourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, unparsable JSON or missing data each just close the dialog.
                if (TextUtils.isEmpty(result)) {
                    dismissLoadingDialog();
                    return;
                }
                AliPlayAuthRespEntity playAuthRespEntity = GsonHelper.toBean(result, AliPlayAuthRespEntity.class);
                if (playAuthRespEntity==null){
                    dismissLoadingDialog();
                    return;
                }
                int code = playAuthRespEntity.getCode();
                switch (code) {
                    //成功
                    case 1:
                        AliPlayAuthRespEntity.DataEntity authEntityData = playAuthRespEntity.getData();
                        if (authEntityData==null){
                            dismissLoadingDialog();
                            return;
                        }
                        VidPlayerConfigGen playConfig = new VidPlayerConfigGen();
                        playConfig.setMtsHlsUriToken(authEntityData.getMtsHlsUriToken());
                        // The play domain is stored under the PLAY_DOMAIN key.
                        playConfig.addPlayerConfig(PLAY_DOMAIN,authEntityData.getPlayDomain());
                        // The config must be on the item's VidSts before it is added, so the
                        // manager downloads with the token and domain.
                        mediaInfo.getVidSts().setPlayConfig(playConfig);
                        // The loading dialog is not closed on this path.
                        mDownloadManager.myAddDownLoad(mediaInfo);
                        break;
                    //未登录
                    case 14004:
                        dismissLoadingDialog();
                        // Code 14004 sends the user to login.
                        goToLogin();
                        break;
                    default:
                        dismissLoadingDialog();
                        // Any other code shows the server's message.
                        ToastUtils.show(playAuthRespEntity.getMsg());
                        break;
                }
            }
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }



    /**
     * 获取阿里视频的sts_token
     */
    public void getStsToken(boolean doAllVideo){
        // Opened here and closed on every response or error below.
        showLoadingDialog();
        AliGetStsTokenReqEntity aliGetStsTokenReqEntity = new AliGetStsTokenReqEntity();
        aliGetStsTokenReqEntity.setDurationSeconds(60*60);//1个小时
        getStsToken = RxHttpConfig.post(aliGetStsTokenReqEntity,"/app/course/query/vod/sts", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Closed before the body is parsed, so the download hooks run after the dialog has
                // been dismissed.
                dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                AliGetStsRespEntity aliGetStsRespEntity = GsonHelper.toBean(result, AliGetStsRespEntity.class);
                if (aliGetStsRespEntity==null){
                    return;
                }
                int code = aliGetStsRespEntity.getCode();
                switch (code) {
                    //成功
                    case 1:
                        AliGetStsRespEntity.DataEntity stsDataEntity = aliGetStsRespEntity.getData();
                        if (stsDataEntity==null){
                            return;
                        }
                        // true picks the download hook; false picks downloadForNotDownSuccess.
                        if (doAllVideo){
                            download(stsDataEntity);
                        }else {
                            downloadForNotDownSuccess(stsDataEntity);
                        }
                        break;
                    //未登录
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(aliGetStsRespEntity.getMsg());
                        break;
                }

            }
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    public void showDialogForDownAll(){
        new MessageDialog.Builder(this).setTitle("提示").setMessage("确定下载全部视频吗？").setCancel("取消").setConfirm("全部下载").setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // The confirm button fetches credentials for a full download.
                dialog.cancel();
                getStsToken(true);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                // Cancelling also closes any loading dialog still open.
                dismissLoadingDialog();
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Hook that getStsToken(false) calls; empty here.
     */
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity stsDataEntity){}
}
