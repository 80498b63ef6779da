/*
 * Lists the current user's downloaded courses and lets the user open or delete them. The list is
 * reloaded from DownloadDBHelper on every onResume, so changes made in the course screens it opens
 * show on return. An edit toggle shows a bottom bar and, while on, blocks item taps and long
 * presses. Deleting removes both the downloaded video files through AliyunDownloadManager and the
 * course rows from the database.
 */
package com.elvavex.zrlpa.function.download.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownLoadConfig;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.DownloadDBHelper;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.function.download.adapter.MyDownLoadClassAdapter;
import com.elvavex.zrlpa.helper.SPHelper;

import java.util.List;

public class MyDownLoadClassActivity extends MyActivity {

    // 显示删除按钮
    boolean isShowDelete = false;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MyDownLoadClassAdapter myDownLoadClassAdapter;

    DownloadDBHelper dbHelper;

    /**
     * Set from the list size in onResume and lowered by single deletions; it only feeds the count
     * shown in the delete-all message.
     */
    int courseCount;
    /**
     * Snapshot from the last onResume; delete-all walks this list, not the adapter's data.
     */
    List<CourseBean> courseList;
    private int userId = 0;

    private AliyunDownloadManager mDownloadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down;
    }

    @Override
    protected void initView() {

        // The loading dialog is dismissed only at the end of onResume's reload, which runs only
        // once dbHelper and the adapter exist.
        showLoadingDialog();
        //设置标题栏沉浸效果
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        initLiveRecyclerView();

        dbHelper = DownloadDBHelper.getInstance(this);
        // Applies the download configuration, then fetches the shared manager with the application
        // context, which outlives this activity; the manager is used later only to delete files.
        AliDownLoadConfig.downloadConfig();
        //获取downloadManager实例
        mDownloadManager= AliyunDownloadManager.getInstance(this.getApplicationContext());
    }

    @Override
    protected void initData() {
        // userId falls back to 0 when none is stored; onResume queries courses with this id.
        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_all_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_delete:
                showDialogForDeleteAll();
                break;
            case R.id.tv_edit:
                // Toggles edit mode: the label, its colour and the bottom bar's visibility switch
                // together, and isShowDelete gates the item listeners.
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
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while dbHelper or the adapter is still null; then nothing is reloaded and the
        // loading dialog is not dismissed here.
        if (dbHelper != null && myDownLoadClassAdapter != null) {
            courseList = dbHelper.queryCourseListByUid(userId);
            courseCount = courseList.size();
            // Clearing before addData replaces the list instead of appending another copy on each
            // resume.
            myDownLoadClassAdapter.getData().clear();
            myDownLoadClassAdapter.addData(courseList);
            myDownLoadClassAdapter.notifyDataSetChanged();

            showVideoEmptyView();

            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDownLoadClassAdapter = new MyDownLoadClassAdapter();
        recyclerView.setAdapter(myDownLoadClassAdapter);
        myDownLoadClassAdapter.getData().clear();

        myDownLoadClassAdapter.setOnItemClickListener((adapter, view, position) -> {

            // In edit mode taps do nothing, so no course is opened while the user is deleting.
            if (isShowDelete) {
                return;
            }

            CourseBean item = myDownLoadClassAdapter.getData().get(position);
            // Courses whose buyFlag is false cannot be opened; a toast asks the user to buy again.
            if (!item.isBuyFlag()) {
                ToastUtils.show("课程已结课,请重新购买");
                return;
            }

            // courseType 1 opens the per-course screen, and any other value opens the course-class
            // screen; both get the course id, type and parent id.
            if (item.courseType ==1) {
                MyDownLoadCourseActivity.toThis(this, item.courseId, item.courseType, item.parentId);
            } else {
                MyDownLoadCourseClassActivity.toThis(this, item.courseId, item.courseType, item.parentId);
            }
        });

        myDownLoadClassAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The long press is consumed by returning true either way, but it opens the
            // single-delete dialog only outside edit mode.
            if (isShowDelete) {
                return true;
            }
            showDialogForDeleteCourse(position);
            return true;
        });

    }

    private void showVideoEmptyView() {
        if (myDownLoadClassAdapter == null) {
            return;
        }
        // An empty list shows the empty view and hides the edit toggle, since there is nothing to
        // edit.
        if (myDownLoadClassAdapter.getData().size() == 0) {
            setAdapterEmptyView(myDownLoadClassAdapter, "暂无下载的课程", R.drawable.ic_empty_video_list,
                    false, null);
            if (tv_edit != null) {
                tv_edit.setVisibility(View.GONE);
            }
        } else {
            if (tv_edit != null) {
                tv_edit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 全部删除
     */
    private void showDialogForDeleteAll() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除" + courseCount + "个已下载课程吗？")
                // 确定按钮文本
                .setConfirm("全部删除")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {

            @Override
            public void onConfirm(BaseDialog dialog) {

                // The manager's delete-all removes the files first, then each course in courseList
                // and its children are removed from the database; the screen then closes instead
                // of refreshing.
                dialog.cancel();
                showLoadingDialog();

                // 删除所有下载的课程
                mDownloadManager.deleteDownLoadAllFile();

                // 删除数据库中所有课程
                if (courseList != null && courseList.size() > 0) {
                    for (CourseBean item : courseList) {
                        dbHelper.deleteCourseClassAndChild(item);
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

    private void showDialogForDeleteCourse(final int position) {
        new MessageDialog.Builder(this)
                .setTitle("提示").setMessage("确定删除下载课程吗？")
                .setCancel("取消").setConfirm("删除")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        dialog.cancel();
                        // The item is read at confirm time, using the position captured at the
                        // long press.
                        CourseBean courseBean = myDownLoadClassAdapter.getData().get(position);

                        // The course's downloaded files go with its rows, read before they are
                        // removed.
                        List<ResourceBean> resourceBeans = dbHelper.queryResByParentId(courseBean.getCourseId(), courseBean.getUserId());
                        if (resourceBeans != null) {
                            for (ResourceBean resourceBean : resourceBeans) {
                                mDownloadManager.deleteFile(resourceBean.videoId);
                            }
                        }
                        // 删除课程及子节点
                        dbHelper.deleteCourseClassAndChild(courseBean);

                        // Removes the course by object, then lowers courseCount; with 3 courses,
                        // one deletion leaves 2, which the delete-all message would then show.
                        myDownLoadClassAdapter.remove(courseBean);
                        myDownLoadClassAdapter.notifyItemChanged(position);

                        // The floor at zero keeps the count from going negative.
                        if (courseCount >0) {
                            courseCount -= 1;
                        }
                        // Deleting the last course closes the screen.
                        if (myDownLoadClassAdapter.getData().size() == 0) {
                            finish();
                        }
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

}
