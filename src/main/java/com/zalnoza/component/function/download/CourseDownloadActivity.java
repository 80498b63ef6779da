/*
 * Lists a course's downloadable items as a selectable tree and queues the selected ones for
 * download through the presenter, once network, mobile-data setting, storage space, selection and
 * storage permission checks all pass. Two listeners on shared download managers report each video
 * resource and handout task back to the presenter as a status code and progress, and the presenter
 * updates this screen through the public list hooks below. Select-all and download state live in
 * mAllSelectedFlag and mDownloadFlag, kept in step by the adapter's selection callbacks and the
 * button handlers. initData reads the launch extras, builds the list and registers the listeners,
 * and onStop removes them once the activity is finishing.
 */
package com.zalnoza.component.function.download;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.zalnoza.component.function.download.adapter.CourseDownloadAdapter;
import com.zalnoza.component.function.download.presenter.CourseDownloadPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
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

/**
 * @description 课程下载
 */
public class CourseDownloadActivity extends MyActivity<CourseDownloadPresenter> {

    /**
     * Intent extra keys written by toThis and read back in initData; both sides must use the same
     * key for a value to arrive.
     */
    private static final String COURSE_ID = "COURSE_ID";
    private static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE";
    private static final String COURSE_NAME = "COURSE_NAME";
    private static final String MAJOR_NAME = "MAJOR_NAME";
    private static final String COVER = "COVER";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.group_bottom_bar)
    Group groupBottomBar;
    @BindView(R.id.tv_select_all)
    RTextView tvSelectAll;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initRecyclerView during initData, so the public list hooks below depend on
     * initData having run.
     */
    private CourseDownloadAdapter mAdapter;
    private int mCourseId;
    private int mCourseAttributeType;
    private String mCourseName;
    private String mMajorName;
    private String mCover;
    /**
     * True while at least one item is selected. It is written only through
     * setDownloadTextViewColor, so the button colour always matches it, and the download click
     * returns early while it is false.
     */
    private boolean mDownloadFlag;
    /**
     * Whether every item counts as selected. The presenter recomputes it from each selection
     * count, the select-all button flips it, and it is cleared after returning from
     * MyDownloadActivity.
     */
    private boolean mAllSelectedFlag;


    /**
     * Receives video resource events from AliDownloadManager. Each item event becomes a status
     * code plus a progress value for updateResourceDownloadStatus: 1 on add, 2 on progress, 3 on
     * completion, 4 on error and 5 on stop, the same codes the handout listener uses.
     */
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {

        //infoItem加入到队列中
        @Override
        public void onAdd(ResourceBean info) {
            Log.i("Milo", "onAdd: " + info.resourceName);
            // No progress exists yet when a task is queued, so 0 is passed.
            mPresenter.updateResourceDownloadStatus(info, 1, 0);
        }

        //所有infoItem都加入完成
        @Override
        public void onAddAllCompletion(List<ResourceBean> resourcesResult, List<HandoutBean> handoutList) {
            // Once the whole batch is queued, statuses are rebuilt for the entire list rather than
            // item by item, and the loading dialog opened by the download click is closed.
            mPresenter.configListDataDownloadStatus(mCourseId, mCourseAttributeType, mAdapter.getData());
            dismissLoadingDialog();
            // A task-number status of 0 gives the confirmation toast; any other value gives the
            // task-limit toast, and statuses are still refreshed first.
            if (AliDownloadManager.getInstance(CourseDownloadActivity.this).getTaskNumStatus() == 0) {
                toast("已添加至下载任务");
            } else {
                toast("下载任务已达300个，请稍后重新选择下载任务");
            }
        }

        @Override
        public void onPrepared(ResourceBean info) {
            Log.i("Milo", "onPrepared: " + info.resourceName);
        }

        @Override
        public void onStart(ResourceBean info) {
            Log.i("Milo", "onStart: " + info.resourceName);
        }

        @Override
        public void onProgress(ResourceBean info, int progress) {
            Log.i("Milo", "onProgress: " + info.resourceName + "，进度：" + progress);
            // Progress is passed through unchanged, for example 40 becomes
            // updateResourceDownloadStatus(info, 2, 40).
            mPresenter.updateResourceDownloadStatus(info, 2, progress);
        }

        @Override
        public void onStop(ResourceBean info) {
            Log.i("Milo", "onStop: " + info.resourceName);
            mPresenter.updateResourceDownloadStatus(info, 5, 0);
        }

        @Override
        public void onStopAll() {
            // No single item is given here, so every row's status is derived again from the course
            // id and type.
            mPresenter.configListDataDownloadStatus(mCourseId, mCourseAttributeType, mAdapter.getData());
        }

        @Override
        public void onCompletion(ResourceBean info) {
            Log.i("Milo", "onCompletion: " + info.resourceName);
            mPresenter.updateResourceDownloadStatus(info, 3, 0);
        }

        @Override
        public void onError(ResourceBean info, ErrorCode code, String msg, String requestId) {
            Log.i("Milo", "onError: " + info.resourceName + ", 错误码为: " + code + ", 错误信息为: " + msg);
            mPresenter.updateResourceDownloadStatus(info, 4, 0);
        }

        // Waiting and deletion events leave the list as it is.
        @Override
        public void onWait(ResourceBean outMediaInfo) {

        }

        @Override
        public void onDelete(ResourceBean info) {

        }

        @Override
        public void onDeleteAll() {

        }
    };

    /**
     * Receives handout file events from FileDownloadManager and maps them to the same status codes
     * through updateHandoutDownloadStatus. It has no batch-completion callback, so in this file
     * the loading dialog is closed only by the resource listener.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {

        //添加任务成功
        @Override
        public void onAdd(HandoutBean info) {
            Log.i("Milo", "onAdd: " + info.fileName);
            mPresenter.updateHandoutDownloadStatus(info, 1, 0);
        }

        //开始下载
        @Override
        public void onStart(HandoutBean info) {
            Log.i("Milo", "onStart: " + info.fileName);
        }

        //任务进度回调
        @Override
        public void onProgress(HandoutBean info, int progress) {
            Log.i("Milo", "onStart: " + info.fileName + "进度：" + progress);
            mPresenter.updateHandoutDownloadStatus(info, 2, progress);
        }

        //停止下载
        @Override
        public void onStop(HandoutBean info) {
            Log.i("Milo", "onStop: " + info.fileName);
            mPresenter.updateHandoutDownloadStatus(info, 5, 0);
        }

        //下载完成
        @Override
        public void onCompletion(HandoutBean info) {
            Log.i("Milo", "onCompletion: " + info.fileName);
            mPresenter.updateHandoutDownloadStatus(info, 3, 0);
        }

        //下载错误
        @Override
        public void onError(HandoutBean info, String msg) {
            Log.i("Milo", "onError: " + info.fileName + ", 错误信息为: " + msg);
            mPresenter.updateHandoutDownloadStatus(info, 4, 0);
        }

        //删除单个任务
        @Override
        public void onDelete(HandoutBean info) {
            // Deletion is only logged; row status is not changed.
            Log.i("Milo", "onDelete: " + info.fileName);
        }

        //删除所有任务
        @Override
        public void onDeleteAll() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_download;
    }

    @Override
    protected CourseDownloadPresenter bindPresenter() {
        return new CourseDownloadPresenter();
    }

    @Override
    protected void initView() {
        //沉浸式状态栏设置
        initStatusBarConfig();

    }

    @Override
    protected void initData() {
        // Without an intent none of the setup below runs: no data request, adapter or download
        // listeners.
        if (getIntent() == null) {
            return;
        }
        // Missing int extras fall back to 0, and missing string extras come back as null, which
        // toThis allows for the course name when it is empty.
        mCourseId = getIntent().getIntExtra(COURSE_ID, 0);
        mCourseAttributeType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);
        mCourseName = getIntent().getStringExtra(COURSE_NAME);
        mMajorName = getIntent().getStringExtra(MAJOR_NAME);
        mCover = getIntent().getStringExtra(COVER);

        mPresenter.getData(mCourseId, mCourseAttributeType);
        tvCourseName.setText(mCourseName);
        // Only the class attribute type gets a top margin on the list; other types keep the
        // layout's own margin.
        if (mCourseAttributeType == CourseAttributeTypeConst.CLAZZ) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_px_3);
            rvList.setLayoutParams(layoutParams);
        }
        initRecyclerView();

        initListener();
    }

    private void initListener() {
        // The managers are reached through getInstance, and the listeners are handed to them here
        // so download events can update this list.
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
        FileDownloadManager.getInstance(this).setDownloadListener(mFileDownloadListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when another screen covers this one, such as MyDownloadActivity opened
        // from here. Requests are cancelled and listeners removed only when the activity is
        // finishing, so progress still arrives while that screen is open.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            AliDownloadManager.getInstance(this).removeDownloadListener(mDownloadListener);
            FileDownloadManager.getInstance(this).removeDownloadListener(mFileDownloadListener);
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseDownloadAdapter(mCourseAttributeType);
        rvList.setAdapter(mAdapter);
        // Selecting root nodes and selecting item nodes report separate counts. Each count is
        // checked against its own total in the presenter, and any count above 0 enables the
        // download button.
        mAdapter.setRootProviderSelectedListener((selectedCount) -> {
            setDownloadTextViewColor(selectedCount > 0);
            mAllSelectedFlag = mPresenter.compareTotalRootCount(selectedCount);
            setAllSelected();
        });
        mAdapter.setItemProviderSelectedListener((selectedCount) -> {
            setDownloadTextViewColor(selectedCount > 0);
            mAllSelectedFlag = mPresenter.compareTotalCount(selectedCount);
            setAllSelected();
        });


    }

    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_download, R.id.tv_my_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // An empty list does nothing, not even the analytics event.
            case R.id.tv_select_all:
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                // The presenter is asked to apply the opposite of the current flag. It signals
                // through isCanBeSelected whether anything could change, and only then do the
                // flag, icon and download state flip and the list redraw.
                mPresenter.configSelectedAllData(mAdapter.getData(), !mAllSelectedFlag, mCourseAttributeType);
                if (mPresenter.isCanBeSelected()) {
                    mAllSelectedFlag = !mAllSelectedFlag;
                    setAllSelected();
                    setDownloadTextViewColor(mAllSelectedFlag);
                    mAdapter.notifyDataSetChanged();
                    // The presenter's flag is reset so the next press is judged afresh.
                    mPresenter.setCanBeSelected(false);
                }

                // The event is sent whether or not the selection changed.
                UmengEventHelper.Builder(getActivity(),"Mine_Download_AllSelected",true,false)
                        .flowPutData("downLoadType","选择下载资源")
                        .sendEvent();

                break;
            case R.id.tv_download:
                // A repeat tap inside the helper's 500 interval is ignored.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                // 无网络
                if (!NetUtil.isNetworkConnected(this)) {
                    toast("无网络");
                    return;
                }
                // Mobile-data downloading is off unless this stored setting is true; false is also
                // the default when it was never saved.
                boolean isdownloadCanUse = SPHelper.getBoolean("video_use_isp_download", false);

                // 仅在WIFI网络下下载
                if (NetUtil.isMobileConnected(this) && !isdownloadCanUse) {
                    toast("当前设置仅在WiFi网络下载");
                    return;
                }
                if (!Storage.isHasAvailableSize()) {
                    toast("剩余存储空间不足，请删除部分文件后下载");
                    return;
                }
                // Nothing is selected, so there is nothing to queue.
                if (!mDownloadFlag) {
                    return;
                }
                // When permission is held, the loading dialog is shown and the download started.
                // The button is then greyed and mDownloadFlag cleared, so a second press does
                // nothing until something is selected again.
                if (hasPermission()) {
                    showLoadingDialog();
                    mPresenter.startDownload(mCourseId, mCourseName, mCourseAttributeType, mCover, mMajorName);
                    setDownloadTextViewColor(false);
                } else {
                    // The grant callback starts the download itself; returning here skips the
                    // analytics event for this press.
                    requestPermission();
                    return;
                }

                UmengEventHelper.Builder(getActivity(),"Mine_Download_Download",true,false)
                        .flowPutData("courseid",mCourseId+"")
                        .sendEvent();

                break;
            case R.id.tv_my_download:
                // Whatever result MyDownloadActivity returns, the list is fetched again and the
                // select-all flag and icon are reset.
                startActivityForResult(MyDownloadActivity.class, (resultCode, data) -> {
                    // 刷新网络请求的数据
                    mPresenter.getData(mCourseId, mCourseAttributeType);
                    setAllSelected(false);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Public hooks used to refill and redraw the adapter from outside the activity.
     */
    public void setData(List<BaseNode> data) {
        mAdapter.setList(data);
    }

    public List<BaseNode> getListData() {
        return mAdapter.getData();
    }

    /**
     * The payload lets the adapter rebind only part of a row rather than the whole item.
     */
    public void notifyItemChanged(int position, Object payloads) {
        mAdapter.notifyItemChanged(position, payloads);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * true shows the network-error text in the empty view; false shows the no-downloadable-courses
     * text.
     */
    public void setEmptyList(boolean error) {
        if (error) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无可下载的课程", null);
        }
    }

    /**
     * The course name is stored only when it is non-empty; major name and cover are always put,
     * even when null.
     */
    public static void toThis(Context context, int courseId, int courseAttributeType, String courseName, String majorName, String cover) {
        Intent intent = new Intent(context, CourseDownloadActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        if (!TextUtils.isEmpty(courseName)) {
            intent.putExtra(COURSE_NAME, courseName);
        }
        intent.putExtra(MAJOR_NAME, majorName);
        intent.putExtra(COVER, cover);
        context.startActivity(intent);

    }

    /**
     * Redraws the select-all icon from the current flag: a green dot when all are selected, a grey
     * oval otherwise.
     */
    private void setAllSelected() {
        tvSelectAll.setIconNormal(mAllSelectedFlag ? getResources().getDrawable(R.drawable.ic_green_dot_size18)
                : getResources().getDrawable(R.drawable.shape_bg_oval_e6e6e6_size18));
    }

    /**
     * Sets the flag first and then redraws the same icon pair; public so it can be called from
     * outside this class.
     */
    public void setAllSelected(boolean allSelectedFlag) {
        this.mAllSelectedFlag = allSelectedFlag;
        tvSelectAll.setIconNormal(mAllSelectedFlag ? getResources().getDrawable(R.drawable.ic_green_dot_size18)
                : getResources().getDrawable(R.drawable.shape_bg_oval_e6e6e6_size18));
    }

    /**
     * The only writer of mDownloadFlag, so the enabled state and text colour can't drift apart.
     */
    private void setDownloadTextViewColor(boolean flag) {
        this.mDownloadFlag = flag;
        if (flag) {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
    }

    /**
     * Asks for the storage permission group. A grant starts the download directly, without the
     * loading dialog shown in the click path. A permanent denial opens the settings dialog; any
     * other denial shows a toast.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mPresenter.startDownload(mCourseId, mCourseName, mCourseAttributeType, mCover, mMajorName);
                        setDownloadTextViewColor(false);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Shown after a permanent denial, when the system prompt will not appear again. Confirm opens
     * the app's permission settings, and cancel just closes the dialog.
     */
    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned; from API 23 on, the
     * whole storage group must be granted.
     */
    @Override
    public boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果 SDK 版本低于 23，就不用动态申请权限
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }
}
