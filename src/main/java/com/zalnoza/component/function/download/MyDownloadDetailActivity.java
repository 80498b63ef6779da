/*
 * Shows the downloadable and downloaded items of one course or class as a selectable tree list,
 * and lets the user queue the selected items for download or delete them. toThis writes the launch
 * parameters as intent extras, and initData reads them back and asks the presenter for the list,
 * which comes back through setDataList. Each selection change in the adapter recomputes the
 * select-all, download and delete button states from presenter queries. Video downloads report
 * through an AliyunDownloadListener and handout files through a FileDownloadListener. Both are
 * registered on the shared manager singletons and removed in onStop once the activity is
 * finishing, and their events are forwarded to the presenter as status updates.
 */
package com.zalnoza.component.function.download;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.download.adapter.MyDownloadDetailAdapter;
import com.zalnoza.component.function.download.presenter.MyDownloadDetailPresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.AliyunDownloadListener;
import com.elvavex.zrlpa.download.FileDownloadListener;
import com.elvavex.zrlpa.download.FileDownloadManager;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.DoubleClickHelper;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.Storage;

import java.util.List;

public class MyDownloadDetailActivity extends MyActivity< MyDownloadDetailPresenter > {

    /**
     * Intent extra keys shared by toThis and initData; if a key changes in only one place,
     * initData silently falls back to 0 for the ints and null for the names.
     */
    private static final String COURSE_ID = "COURSE_ID";
    private static final String PARENT_ID = "PARENT_ID";
    private static final String COURSE_NAME = "COURSE_NAME";
    private static final String MAJOR_NAME = "MAJOR_NAME";
    private static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE";

    /**
     * Views bound by ButterKnife; the click handler onViewClicked covers back, select all,
     * download and delete.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.tv_download)
    RTextView tvDownload;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_bottom_bg)
    View      viewBottomBg;
    @BindView(R.id.view_bottom_divider)
    View      viewBottomDivider;
    @BindView(R.id.tv_course_name)
    TextView  tvCourseName;
    @BindView(R.id.tv_major_name)
    TextView  tvMajorName;
    @BindView(R.id.view_top_bg)
    View      viewTopBg;
    @BindView(R.id.tv_select_all)
    TextView  tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView  tvDelete;
    @BindView(R.id.group_bottom_bar)
    Group     groupBottomBar;

    /**
     * Together with mCourseAttributeType, these ids are the three arguments of every presenter
     * getData call, so each reload after a download or delete fetches the same list again.
     */
    private int                    mCourseId;
    private int                    mParentId;
    private MyDownloadDetailAdapter mAdapter;
    /**
     * True when the presenter counts at least one selected item that can still be downloaded;
     * configDownloadTextView reads it to pick the enabled or greyed colour and icon.
     */
    private boolean                mCanBeDownloadFlag;
    /**
     * Flipped by the select-all button and recomputed from the selection counts in the adapter
     * listeners; it also decides the select-all label text.
     */
    private boolean                mSelectedAllFlag;
    /**
     * Cached by configDeleteTextView and cleared by initDeleteTextView; the delete button does
     * nothing while it is zero.
     */
    private int                    mDeleteCount;
    private int                    mCourseAttributeType;

    @Override
    protected MyDownloadDetailPresenter bindPresenter() {
        return new MyDownloadDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initListener();
    }

    @Override
    protected void initData() {
        // Without an intent nothing is read and no data is requested.
        if(getIntent() == null) return;
        // Missing extras give 0 for the ids and the type, and null for the two names.
        mCourseId = getIntent().getIntExtra(COURSE_ID, 0);
        mParentId = getIntent().getIntExtra(PARENT_ID, 0);
        String courseName = getIntent().getStringExtra(COURSE_NAME);
        String majorName = getIntent().getStringExtra(MAJOR_NAME);
        mCourseAttributeType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);
        // Must come after mCourseAttributeType is read, because the adapter and the list margin
        // both depend on it.
        initRecyclerView();
        viewTopBg.setVisibility(mCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? View.GONE : View.VISIBLE);
        tvCourseName.setText(courseName);
        tvMajorName.setText(majorName);
        mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
    }

    private void initListener() {
        // The managers are process-wide singletons, so they keep calling back into this activity
        // until onStop removes these listeners.
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
        FileDownloadManager.getInstance(this).setDownloadListener(mFileDownloadListener);
    }

    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_download, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_all:
                // With an empty list the flag is not toggled, so the label and the flag cannot
                // drift apart.
                if(mAdapter.getData().size() == 0) return;
                mSelectedAllFlag = !mSelectedAllFlag;
                // The presenter marks every node selected or unselected and returns whether any
                // selected item can be downloaded; that result drives the download button.
                mCanBeDownloadFlag = mPresenter.configSelectedAll(mAdapter.getData(), mSelectedAllFlag, mCourseAttributeType);
                tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");
                configDownloadTextView();
                // Here the bottom bar follows the select-all state only; partial selections show
                // it through the adapter listeners instead.
                configBottomBar(mSelectedAllFlag);
                if(mSelectedAllFlag) {
                    //该按钮是从详情页进入的 要加事件
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_AllSelected", true, false).flowPutData("downLoadType", "下载详情").sendEvent();
                } else {
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_CancelAllSelected", true, false).flowPutData("downLoadType", "下载详情").sendEvent();
                }
                break;
            case R.id.tv_download:
                // The checks run in order: double click, network, mobile-data preference, free
                // storage, selection, permission. Each failure returns early, usually with a
                // toast, so nothing is queued. For example, on mobile data with the preference
                // unset (default false), the WiFi-only toast appears even when items are selected.
                if(DoubleClickHelper.isOnDoubleClick(500)) return;
                if(!NetUtil.isNetworkConnected(this)) {
                    toast("无网络");
                    return;
                }
                boolean userIspDownload = SPHelper.getBoolean("video_use_isp_download", false);
                if(NetUtil.isMobileConnected(this) && !userIspDownload) {
                    toast("当前设置仅在WiFi网络下载");
                    return;
                }
                if(!Storage.isHasAvailableSize()) {
                    toast("剩余存储空间不足，请删除部分文件后下载");
                    return;
                }
                // The flag is recomputed from the current list here rather than trusting the
                // cached value.
                mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(getListData(), mCourseAttributeType) > 0;
                if(!mCanBeDownloadFlag) {
                    toast("请选择需要下载的资源");
                    return;
                }
                // Without storage permission the request is made and the download starts from
                // onGranted instead, without the loading dialog.
                if(!hasPermission()) {
                    requestPermission();
                    return;
                }
                // This loading dialog is dismissed in onAddAllCompletion once the manager has
                // queued the tasks.
                showLoadingDialog();
                mPresenter.startDownload(mAdapter.getData(), mCourseAttributeType);
                UmengEventHelper.Builder(getActivity(), "Mine_Download_Download", true, false).flowPutData("courseid", "" + mCourseId).sendEvent();
                break;
            case R.id.tv_delete:
                if(DoubleClickHelper.isOnDoubleClick(500)) return;
                // A delete count of zero means nothing deletable is selected, so no dialog is
                // shown.
                if(mDeleteCount == 0) return;
                BaseDialog dialog = new MessageDialog.Builder(this).setTitle("提示")
                        .setMessage("是否确认删除已下载文件？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Posting moves the delete work onto the view's message queue, so
                                // it runs after the confirm callback has returned; the loading
                                // dialog shown here is dismissed in the video listener's
                                // onDeleteAll.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoadingDialog();
                                        mPresenter.deleteResource(mAdapter.getData(), mCourseAttributeType);
                                        UmengEventHelper.Builder(getActivity(), "Mine_Download_Delete", true, false).flowPutData("downLoadType", "下载详情").sendEvent();
                                    }
                                });
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).create();
                // The dialog is built first but is not shown on an activity that is already
                // finishing.
                if(isFinishing()) return;
                dialog.show();
                break;
        }
    }

    private void initRecyclerView() {
        // For the CLAZZ type the list gets a small top margin (dp_px_3), matching the top
        // background that initData hides for that type.
        if(mCourseAttributeType == CourseAttributeTypeConst.CLAZZ) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_px_3);
            rvList.setLayoutParams(layoutParams);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyDownloadDetailAdapter(mCourseAttributeType);
        rvList.setAdapter(mAdapter);
        // Root-level selection: the presenter compares the selected root count with its total to
        // decide select-all. The bottom bar is shown while at least one root is selected, so a
        // count of 0 hides it.
        mAdapter.setRootProviderSelectedListener((selectedRootCount, isSelected) -> {
            mSelectedAllFlag = mPresenter.compareTotalRootCount(selectedRootCount);
            mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(mAdapter.getData(), mCourseAttributeType) > 0;
            configDownloadTextView();
            configDeleteTextView();
            configBottomBar(selectedRootCount > 0);
            tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");
        });
        // Same refresh as the root listener, but select-all is decided from the count of selected
        // child items.
        mAdapter.setItemProviderSelectedListener((selectedItemCount, isSelected) -> {
            mSelectedAllFlag = mPresenter.compareTotalCount(selectedItemCount);
            mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(mAdapter.getData(), mCourseAttributeType) > 0;
            configDownloadTextView();
            configDeleteTextView();
            configBottomBar(selectedItemCount > 0);
            tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");
        });
    }

    //阿里视频下载监听
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {
        @Override
        public void onWait(ResourceBean mediaInfo) {

        }

        @Override
        public void onPrepared(ResourceBean mediaInfo) {
            Log.i("Rowan", "onPrepared: " + mediaInfo.resourceName);
        }

        @Override
        public void onAdd(ResourceBean mediaInfo) {
            Log.i("Rowan", "onAdd: " + mediaInfo.resourceName);
            // Each event forwards a status code and a progress value to the presenter: 1 on add, 2
            // with the reported progress, 5 on stop, 3 on completion and 4 on error. The handout
            // listener below uses the same codes.
            mPresenter.updateResourceDownloadStatus(mediaInfo, 1, 0);
        }

        @Override
        public void onAddAllCompletion(List<ResourceBean> resourcesResult, List<HandoutBean> handoutList) {
            // Once all selected tasks are queued, the selection UI is reset and the list is
            // reloaded so it shows the new download states.
            mSelectedAllFlag = false;
            tvSelectAll.setText("全选");
            configBottomBar(mSelectedAllFlag);
            mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
            dismissLoadingDialog();
            // A task-number status of 0 gives the added toast; any other value gives the toast
            // saying the task limit was reached.
            if(AliDownloadManager.getInstance(MyDownloadDetailActivity.this).getTaskNumStatus() == 0) {
                toast("已添加至下载任务");
            } else {
                toast("下载任务已达300个，请稍后重新选择下载任务");
            }
        }

        @Override
        public void onStart(ResourceBean mediaInfo) {
            Log.i("Rowan", "onStart: " + mediaInfo.resourceName);
        }

        @Override
        public void onProgress(ResourceBean mediaInfo, int progress) {
            Log.i("Rowan", "onProgress: " + mediaInfo.resourceName + "，进度：" + progress);
            mPresenter.updateResourceDownloadStatus(mediaInfo, 2, progress);
        }

        @Override
        public void onStop(ResourceBean mediaInfo) {
            Log.i("Rowan", "onStop: " + mediaInfo.resourceName);
            mPresenter.updateResourceDownloadStatus(mediaInfo, 5, 0);
        }

        @Override
        public void onCompletion(ResourceBean mediaInfo) {
            Log.i("Rowan", "onCompletion: " + mediaInfo.resourceName);
            mPresenter.updateResourceDownloadStatus(mediaInfo, 3, 0);
        }

        @Override
        public void onError(ResourceBean mediaInfo, ErrorCode code, String msg, String requestId) {
            Log.i("Rowan", "onError: " + mediaInfo.resourceName + ", 错误码为: " + code + ", 错误信息为: " + msg);
            mPresenter.updateResourceDownloadStatus(mediaInfo, 4, 0);
        }

        @Override
        public void onDelete(ResourceBean mediaInfo) {
        }

        @Override
        public void onStopAll() {
            // After all downloads stop, the list is reloaded to show the changed states.
            getData();
        }

        @Override
        public void onDeleteAll() {
            // Result code 10002 reaches the ActivityCallback that the caller passed to toThis.
            setResult(10002);
            // The reload may finish the activity through setDataList if no items remain.
            getData();
            // Selection state is cleared, because the deleted nodes no longer exist.
            initDeleteTextView();
            initSelectedAllTextView();
            configBottomBar(false);
            dismissLoadingDialog();
        }
    };

    //文件下载监听
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        public void onAdd(HandoutBean fileBean) {
            Log.i("Rowan", "onAdd: " + fileBean.fileName);
            // Handout events map to the same status codes as the video listener, through
            // updateHandoutDownloadStatus.
            mPresenter.updateHandoutDownloadStatus(fileBean, 1, 0);
        }

        @Override
        public void onStart(HandoutBean fileBean) {
            Log.i("Rowan", "onStart: " + fileBean.fileName);
        }

        @Override
        public void onProgress(HandoutBean fileBean, int progress) {
            Log.i("Rowan", "onStart: " + fileBean.fileName + "进度：" + progress);
            mPresenter.updateHandoutDownloadStatus(fileBean, 2, progress);
        }

        @Override
        public void onStop(HandoutBean fileBean) {
            Log.i("Rowan", "onStop: " + fileBean.fileName);
            mPresenter.updateHandoutDownloadStatus(fileBean, 5, 0);
        }

        @Override
        public void onCompletion(HandoutBean fileBean) {
            Log.i("Rowan", "onCompletion: " + fileBean.fileName);
            mPresenter.updateHandoutDownloadStatus(fileBean, 3, 0);
        }

        @Override
        public void onError(HandoutBean fileBean, String msg) {
            Log.i("Rowan", "onError: " + fileBean.fileName + ", 错误信息为: " + msg);
            mPresenter.updateHandoutDownloadStatus(fileBean, 4, 0);
        }

        @Override
        public void onDelete(HandoutBean fileBean) {
            // Only logs. The handout onDeleteAll below is empty, so within this activity only the
            // video listener's onDeleteAll refreshes the UI and dismisses the loading dialog after
            // a delete.
            Log.i("Rowan", "onDelete: " + fileBean.fileName);
        }

        @Override
        public void onDeleteAll() {
        }
    };

    /**
     * 获取数据
     */
    public void getData() {
        mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
    }

    /**
     * 设置数据
     *
     * @param list 列表数据
     */
    public void setDataList(List< BaseNode > list) {
        // Replaces every node. If the result is empty, for example after deleting the last
        // resources, the page closes.
        mAdapter.setList(list);
        //如果删除时把资源view删完了 就直接finish该页面
        if(mAdapter.getData().size() == 0) finish();
    }

    /**
     * 获取列表数据
     *
     * @return 列表数据
     */
    public List< BaseNode > getListData() {
        return mAdapter.getData();
    }

    /**
     * 列表项刷新方法
     *
     * @param position item position
     * @param payload  payload
     */
    public void notifyItemChanged(int position, Object payload) {
        // The payload is passed through so the adapter can rebind only part of the row instead of
        // the whole item.
        mAdapter.notifyItemChanged(position, payload);
    }

    /**
     * 列表刷新方法
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 配置下载按钮
     */
    public void configDownloadTextView() {
        // Only the colour and icon change; the button stays clickable, and its click handler
        // recomputes the flag itself.
        if(mCanBeDownloadFlag) {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color));
            tvDownload.setIconNormal(getDrawable(R.drawable.ic_download));
        } else {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvDownload.setIconNormal(getDrawable(R.drawable.ic_download_unselected));
        }
    }

    /**
     * 设置是否可下载的flag
     */
    public void setCanBeDownloadFlag(boolean canBeDownloadFlag) {
        mCanBeDownloadFlag = canBeDownloadFlag;
    }

    /**
     * 配置删除按钮
     */
    public void configDeleteTextView() {
        // The count is recomputed from the whole list on every call; 3 deletable selections give
        // the label "删除 (3)".
        mDeleteCount = mPresenter.getDeleteCount(mAdapter.getData(), mCourseAttributeType);
        if(mDeleteCount == 0) {
            tvDelete.setText("删除");
        } else {
            tvDelete.setText("删除 (" + mDeleteCount + ")");
        }
    }

    /**
     * 初始化删除按钮
     */
    public void initDeleteTextView() {
        tvDelete.setText("删除");
        // Resetting the cached count makes the delete button a no-op until the next selection
        // change.
        mDeleteCount = 0;
    }

    /**
     * 底部栏显示/隐藏
     *
     * @param visibility 显示/隐藏
     */
    public void configBottomBar(boolean visibility) {
        // The Group shows or hides every view it references together.
        groupBottomBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化全选按钮
     */
    public void initSelectedAllTextView() {
        // The flag is reset together with the label so the next select-all click selects
        // everything.
        mSelectedAllFlag = false;
        tvSelectAll.setText("全选");
    }

    /**
     * Starts the detail page with all five extras; the callback later receives the result set in
     * onDeleteAll.
     */
    public static void toThis(MyActivity activity, int courseId, int parentId, int courseAttributeType, String courseName, String majorName, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, MyDownloadDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(PARENT_ID, parentId);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(MAJOR_NAME, majorName);
        activity.startActivityForResult(intent, callback);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is leaving for good, so a stopped but still-live
        // page keeps receiving download events.
        if(isFinishing()) {
            mPresenter.cancelNetwork();
            AliDownloadManager.getInstance(this).removeDownloadListener(mDownloadListener);
            FileDownloadManager.getInstance(this).removeAllDownloadListener(mFileDownloadListener);
        }
    }

    /**
     * 检查并请求储存权限
     */
    private void requestPermission() {
        // Requests the whole storage permission group. Download starts only on a grant; a denial
        // just informs the user.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List< String > permissions, boolean all) {
                        mPresenter.startDownload(mAdapter.getData(), mCourseAttributeType);
                    }

                    @Override
                    public void onDenied(List< String > permissions, boolean never) {
                        // A permanent denial leads to the settings dialog; an ordinary denial only
                        // shows a toast.
                        if(never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Opens the app's permission page through XXPermissions; the permission is
                        // not checked again here, so the user must tap download again.
                        MyDownloadDetailActivity.this.goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {
        // 兼容 Android 6.0 以下版本
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }
}
