/*
 * Shows the downloaded courses, lets the user tick them one by one or all at once, and deletes the
 * ticked courses' downloads through AliDownloadManager after a confirm dialog. The list is always
 * loaded from the presenter's getData, both at start and each time it must be reloaded. Selection
 * lives in each CourseBean's selectedFlag. allSelectedFlag and mSelectedCount mirror it for the
 * select-all label and the bottom delete bar. The download listener registered in initView ends
 * the delete flow: its onDeleteAll reloads the list, clears the selection and hides the loading
 * dialog.
 */
package com.zalnoza.component.function.download;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.download.adapter.MyDownloadAdapter;
import com.zalnoza.component.function.download.presenter.MyDownloadPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.AliyunDownloadListener;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends MyActivity<MyDownloadPresenter> {

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.group_bottom_bar)
    Group groupBottomBar;
    /**
     * Created in initRecyclerView; every other use assumes that has already run.
     */
    private MyDownloadAdapter mAdapter;
    //是否全选
    private boolean allSelectedFlag;
    //已选项计数
    private int mSelectedCount;

    @Override
    protected MyDownloadPresenter bindPresenter() {
        return new MyDownloadPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        initRecyclerView();

        // Sets result code 10002 up front, so the caller gets that code when this screen closes.
        setResult(10002);

        // The delete flow ends in this listener's onDeleteAll; onStop detaches the listener once
        // the activity is finishing.
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
    }

    @Override
    protected void initData() {
        // An empty result swaps in the shared empty-state view with placeholder text instead of
        // leaving a blank list.
        mAdapter.setList(mPresenter.getData());

        //空白布局
        if (mAdapter.getData().size() == 0)
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // When the helper reports a repeat tap within the 500 window, it returns before a
                // new dialog is built.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;
                BaseDialog dialog = new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否确认删除已下载文件？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Posted to the clicked view's queue so it runs after the dialog
                                // callback returns. The loading dialog stays up until the
                                // manager's onDeleteAll or onAddAllCompletion callback dismisses
                                // it.
                                view.post(() -> {
                                    showLoadingDialog();
                                    List<CourseBean> selectList = new ArrayList<>();
                                    for (CourseBean item : mAdapter.getData())
                                        if (item.selectedFlag)
                                            selectList.add(item);
                                    // With nothing selected there is no delete call and so no
                                    // listener callback, so the loading dialog has to be dismissed
                                    // here.
                                    if (selectList.size() == 0) {
                                        dismissLoadingDialog();
                                        return;
                                    }
                                    AliDownloadManager.getInstance(MyDownloadActivity.this).deleteDownloadsInCourses(selectList);
                                    UmengEventHelper.Builder(getActivity(), "Mine_Download_Delete", true, false).flowPutData("downLoadType", "课程列表").sendEvent();
                                });
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).create();

                // Showing a dialog on an activity that is already finishing can fail, so the
                // dialog is dropped instead.
                if (isFinishing()) return;

                dialog.show();
                break;
            case R.id.tv_select_all:
                // With no items the toggle would change nothing, so the user gets a toast and
                // allSelectedFlag keeps its value.
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.show("暂无下载内容");
                    return;
                }

                //全选标志改变
                this.allSelectedFlag = !allSelectedFlag;

                //将选中标志逐一更改
                for (CourseBean pos : mAdapter.getData())
                    pos.selectedFlag = allSelectedFlag;

                //刷新列表
                mAdapter.notifyDataSetChanged();

                //是否存在选中项 控制底部栏 可见性
                groupBottomBar.setVisibility(mPresenter.isSelectedItemInList(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                // The delete label is rewritten only while the bar is shown, using the presenter's
                // count of selected items.
                if (groupBottomBar.getVisibility() == View.VISIBLE)
                    tvDelete.setText("删除 (" + mPresenter.getSelectedCountInList(mAdapter.getData()) + ")");

                //根据状态切换标题
                tvSelectAll.setText(allSelectedFlag ? "取消全选" : "全选");

                //更改已选择数量
                if (allSelectedFlag) {
                    // Select-all marks every item, so the count equals the list size; clearing
                    // sets it back to 0.
                    mSelectedCount = mAdapter.getData().size();
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_AllSelected", true, false).flowPutData("downLoadType", "课程列表").sendEvent();
                } else {
                    mSelectedCount = 0;
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_CancelAllSelected", true, false).flowPutData("downLoadType", "课程列表").sendEvent();
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and stored in one statement, so mAdapter is set before any
        // listener below can fire.
        rvList.setAdapter(mAdapter = new MyDownloadAdapter(R.layout.item_my_download));

        //Item Click
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                // courseId is passed for both of the first two id arguments. The callback reloads
                // the list and restores the empty state only when the result code is 10002.
                MyDownloadDetailActivity.toThis(MyDownloadActivity.this, bean.courseId, bean.courseId, bean.courseType, bean.courseName, bean.majorName,
                        (resultCode, data) -> {
                            if (resultCode != 10002) return;
                            mAdapter.setList(mPresenter.getData());
                            //空白布局
                            if (mAdapter.getData().size() == 0)
                                EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
                        });
            }
        });

        //Item child Click
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_selected:
                        // Example: with 3 items and 2 ticked, ticking the third raises
                        // mSelectedCount to 3, which equals the size, so allSelectedFlag turns
                        // true and the label reads 取消全选; unticking any one drops the count to 2
                        // and the label back to 全选.
                        CourseBean pos = (CourseBean) adapter.getData().get(position);
                        //改变选中标记
                        pos.selectedFlag = !pos.selectedFlag;
                        //局部刷新
                        adapter.notifyItemChanged(position, 1);
                        //是否存在选中项 控制底部栏 可见性
                        groupBottomBar.setVisibility(mPresenter.isSelectedItemInList(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                        if (groupBottomBar.getVisibility() == View.VISIBLE)
                            tvDelete.setText("删除 (" + mPresenter.getSelectedCountInList(mAdapter.getData()) + ")");
                        //更改已选择数量
                        mSelectedCount = pos.selectedFlag ? ++mSelectedCount : --mSelectedCount;
                        //重新锁定全选标志
                        allSelectedFlag = mSelectedCount == adapter.getData().size();
                        //根据状态切换标题
                        tvSelectAll.setText(allSelectedFlag ? "取消全选" : "全选");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only onAddAllCompletion and onDeleteAll change the screen. The per-resource callbacks just
     * log under the DownloadDev tag, and the empty ones ignore their events.
     */
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {
        @Override
        public void onAdd(ResourceBean info) {
            Log.i("DownloadDev", "onAdd: " + info.resourceName);
        }

        @Override
        public void onAddAllCompletion(List<ResourceBean> resourcesResult, List<HandoutBean> handoutList) {
            // Closes the loading dialog whenever the manager reports that a batch add has
            // finished.
            dismissLoadingDialog();
        }

        @Override
        public void onPrepared(ResourceBean info) {
            Log.i("DownloadDev", "onPrepared: " + info.resourceName);
        }

        @Override
        public void onStart(ResourceBean info) {
            Log.i("DownloadDev", "onStart: " + info.resourceName);
        }

        @Override
        public void onProgress(ResourceBean info, int percent) {
            Log.i("DownloadDev", "onProgress: " + info.resourceName + "，进度：" + percent);
        }

        @Override
        public void onStop(ResourceBean info) {
            Log.i("DownloadDev", "onStop: " + info.resourceName);
        }

        @Override
        public void onCompletion(ResourceBean info) {
            Log.i("DownloadDev", "onCompletion: " + info.resourceName);
        }

        @Override
        public void onError(ResourceBean info, ErrorCode code, String msg, String requestId) {
            Log.i("DownloadDev", "onError: " + info.resourceName + ", 错误码为: " + code + ", 错误信息为: " + msg);
        }

        @Override
        public void onDelete(ResourceBean info) {

        }

        @Override
        public void onWait(ResourceBean outMediaInfo) {

        }

        @Override
        public void onStopAll() {

        }

        @Override
        public void onDeleteAll() {
            // The callback can arrive after the presenter or the bound views are gone, so each one
            // is checked and the whole reload is skipped if any is null.
            if (mPresenter == null) return;
            if (groupBottomBar == null) return;
            if (mAdapter == null) return;
            if (tvSelectAll == null) return;
            List<CourseBean> showList = mPresenter.getData();
            // The reloaded list comes fresh from the database, where selectedFlag is not stored,
            // so nothing in it is selected and the bottom bar is hidden.
            groupBottomBar.setVisibility(View.GONE);
            mAdapter.setList(showList);
            tvSelectAll.setText("全选");
            // Resetting both selection trackers makes the next checkbox tap count from zero
            // against the new list size.
            mSelectedCount = 0;
            allSelectedFlag = false;
            dismissLoadingDialog();

            //空白布局
            if (mAdapter.getData().size() == 0)
                EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // The listener stays attached across ordinary stops so that deletes still report back, and
        // is removed only when the screen is closing for good.
        if (isFinishing())
            AliDownloadManager.getInstance(this).removeDownloadListener(mDownloadListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }
}
