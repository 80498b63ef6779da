/*
 * Binds the download detail rows of a node list, each a video resource with its own nested list of
 * handout files, and drives selection, opening and pause or resume of their downloads. Full binds
 * fill the row and rebuild the inner handout list, while payload binds only redraw download
 * progress text. Taps either open a finished file, toggle selection, or ask before pausing or
 * resuming through AliDownloadManager for videos and FileDownloadManager for handouts. Each
 * selection change recomputes the parent root node's all-selected flag and reports a fresh
 * selected count to the optional SelectedAllListener.
 */
package com.zalnoza.component.function.download.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.helper.OpenFileHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.FileDownloadManager;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.function.video.activity.VideoPlayerActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyDownloadDetailItemNodeProvider extends BaseNodeProvider {

    /**
     * Optional callback for selection changes; while it is null, the click handlers still toggle
     * flags but report nothing.
     */
    private SelectedAllListener mListener;

    /**
     * Decides how getSelectedCount walks the adapter data: CLAZZ means the data holds root nodes
     * with children, anything else means item nodes are counted directly.
     */
    private int mCourseAttributeType;

    /**
     * The course attribute type is fixed for the provider's lifetime, so one instance always
     * counts in the same mode.
     */
    public MyDownloadDetailItemNodeProvider(int courseAttributeType) {
        this.mCourseAttributeType = courseAttributeType;
        // Registering the selection icon routes its taps to onChildClick instead of onClick.
        addChildClickViewIds(R.id.iv_selected);
    }

    /**
     * Partial bind path: an empty payload list falls back to the full bind, otherwise only the
     * first payload is read and any others are ignored.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            //payloads不为空则刷新进度
            MyDownloadDetailItemNode node = (MyDownloadDetailItemNode) item;

            // The string "resource" refreshes only the video's progress label; any other string
            // does nothing.
            if (payloads.get(0) instanceof String) {
                if (((String) payloads.get(0)).equals("resource")) {
                    initResourceProgressTextView(helper, (node));
                }
            } else if (payloads.get(0) instanceof Integer) {
                RecyclerView recyclerView = helper.getView(R.id.rv_other);
                // The nested adapter exists only after a full bind has run for this holder, so a
                // progress payload arriving earlier is dropped.
                if (recyclerView.getAdapter() == null) {
                    return;
                }
                recyclerView.getAdapter().notifyItemChanged((int) payloads.get(0), 1);
            }
        }
    }

    /**
     * Full bind: fills text, selection icon and size, then builds a new handout adapter whose
     * click listeners capture this node.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode baseNode) {
        MyDownloadDetailItemNode node = (MyDownloadDetailItemNode) baseNode;

        initResourceProgressTextView(helper, node);
        // Converts bytes to megabytes; for example 5,500,000 bytes gives about 5.245, shown as
        // "5.25M" by the two-decimal pattern.
        double mbSize = (node.fileSize / 1024.0 / 1024.0);

        // Sizes above zero but under one megabyte are shown as "1M", so 300,000 bytes (about 0.29)
        // displays as 1; zero stays "0M".
        if (mbSize < 1 && mbSize > 0) {
            mbSize = 1;
        }
        // The selection icon is hidden when the node has no videoId, which matches onChildClick
        // ignoring such nodes.
        helper.setText(R.id.tv_resource_name, node.resourceName)
                .setImageResource(R.id.iv_selected, node.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18)
                .setVisible(R.id.iv_selected, !TextUtils.isEmpty(node.videoId))
                .setText(R.id.tv_teacher, node.teacherName)
                .setText(R.id.tv_live_time, node.duration + "分钟")
                .setText(R.id.tv_video_duration, new DecimalFormat("#.##").format(mbSize)+"M");

        // The layout manager and adapter are replaced on every full bind, so handout state lives
        // in node.handoutBeanList and not in the inner views.
        RecyclerView rvHandout = helper.getView(R.id.rv_other);
        rvHandout.setLayoutManager(new LinearLayoutManager(getContext()));
        HandoutAdapter handoutAdapter = new HandoutAdapter(R.layout.item_download_course_item_handout, node.handoutBeanList);
        rvHandout.setAdapter(handoutAdapter);
        handoutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                MyDownloadDetailItemNode.HandoutListBean bean = (MyDownloadDetailItemNode.HandoutListBean) adapter.getData().get(position);
                // Handout downloads are filed under the top course when the parent is a CLAZZ,
                // otherwise under the row's own course id.
                int superParentId = node.parentCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? node.topCourseId : node.courseId;
                // Status 3 opens the stored file; a missing path and a deleted file both give the
                // same toast.
                if (bean.downloadStatus == 3) {
                    if (TextUtils.isEmpty(bean.fileLocalPath)) {
                        ToastUtils.show("讲义资源已被删除，请删除该讲义重新下载");
                    } else {
                        File file = new File(bean.fileLocalPath);
                        if (file.exists()) {
                            // OpenFileHelper builds the view intent; the catch turns a failure to
                            // start it, such as no app for the file type, into a toast.
                            try {
                                getContext().startActivity(OpenFileHelper.openFile(getContext(), bean.fileLocalPath));
                            } catch (Exception e) {
                                ToastUtils.show("未安装打开该类型文件的应用");
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show("讲义资源已被删除，请删除该讲义重新下载");
                        }
                    }
                } else {
                    // Statuses 1 and 2 offer pausing; every other non-finished status, including
                    // failed or paused, offers resuming.
                    String content = (bean.downloadStatus == 1 || bean.downloadStatus == 2) ? "是否暂停下载?" : "是否继续下载?";
                    BaseDialog dialog = new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage(content)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The action runs 500 ms after confirming, and it reads
                                    // bean.downloadStatus again at that moment instead of reusing
                                    // the status that chose the dialog text.
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (bean.downloadStatus == 1 || bean.downloadStatus == 2) {
                                                FileDownloadManager.getInstance(getContext()).stopDownload(getHandoutBean(bean, superParentId, node.courseId, node.resourceId));
                                                // Analytics get the top course id when it is
                                                // nonzero, otherwise the row's course id.
                                                UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                                        .flowPutData("courseid", (node.topCourseId == 0 ? node.courseId : node.topCourseId)  + "")
                                                        .sendEvent();
                                            } else {
                                                FileDownloadManager.getInstance(getContext()).addDownload(getHandoutBean(bean, superParentId, node.courseId, node.resourceId));
                                            }
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .create();
                    // The context is assumed to be an Activity; the dialog is built first but only
                    // shown while that Activity is not finishing.
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    dialog.show();
                }
            }
        });
        // Toggling a handout's selection mirrors onChildClick for the video: redraw the handout,
        // recompute the root flag, then report the total.
        handoutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_selected:
                        MyDownloadDetailItemNode.HandoutListBean bean = (MyDownloadDetailItemNode.HandoutListBean) adapter.getData().get(position);
                        bean.selectedFlag = !bean.selectedFlag;
                        adapter.notifyItemChanged(position);
                        configSelected(node);

                        if (mListener != null) {
                            boolean isAllComplete = true;

                            // The second listener value is true only when this handout is now
                            // selected and its status is not 1, 2 or 3, so it describes the tapped
                            // handout only.
                            if (bean.downloadStatus == 2 || bean.downloadStatus == 1 || bean.downloadStatus == 3) {
                                isAllComplete = false;
                            }
                            mListener.selected(getSelectedCount(),
                                    isAllComplete && bean.selectedFlag ? true : false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Row taps branch on the video: no videoId gives a toast, status 0 toggles selection, status 3
     * plays the local file, and other statuses ask to pause or resume.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        MyDownloadDetailItemNode node = (MyDownloadDetailItemNode) data;
        if (TextUtils.isEmpty(node.videoId)) {
            ToastUtils.show("该资源暂不支持下载");
        } else if (node.downloadStatus == 0) {
            node.selectedFlag = !node.selectedFlag;
            getAdapter().notifyItemChanged(position);
        } else if (node.downloadStatus == 3) {
            if (TextUtils.isEmpty(node.resourceLocalPath)) {
                ToastUtils.show("视频资源已被删除，请删除该视频重新下载");
            } else {
                File file = new File(node.resourceLocalPath);
                if (file.exists()) {
                    // Playback uses the same parent id rule as handout downloads and passes the
                    // local path so the player works from the downloaded file.
                    int superParentId = node.parentCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? node.topCourseId : node.courseId;
                    VideoPlayerActivity.toThis(getContext(), superParentId, node.resourceId, node.parentCourseAttributeType, node.resourceSelfType, node.resourceLocalPath, node.resourceName, true);
                } else {
                    ToastUtils.show("视频资源已被删除，请删除该视频重新下载");
                }
            }
        } else {
            // Unlike the handout path, the pause or resume choice is fixed at tap time, so the
            // delayed runnable acts on the status the dialog described.
            final boolean pauseRequested = node.downloadStatus == 1 || node.downloadStatus == 2;
            String content = pauseRequested ? "是否暂停下载?" : "是否继续下载?";
            BaseDialog dialog = new MessageDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(content)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            view.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (pauseRequested) {
                                        // Both the stop and add requests get a freshly built
                                        // ResourceBean, so they carry the node's current path,
                                        // names and a new createTime.
                                        AliDownloadManager.getInstance(getContext()).stopDownload(getResourceBean(node));
                                        UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                                .flowPutData("courseid", (node.topCourseId == 0 ? node.courseId : node.topCourseId)  + "")
                                                .sendEvent();
                                    } else {
                                        AliDownloadManager.getInstance(getContext()).addDownload(getResourceBean(node));
                                    }
                                }
                            }, 500);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    })
                    .create();
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
            dialog.show();
        }
    }

    /**
     * Handles the video's selection icon; nodes without a videoId return before any flag changes.
     */
    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, @NotNull BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_selected:
                MyDownloadDetailItemNode node = (MyDownloadDetailItemNode) data;

                if (TextUtils.isEmpty(node.videoId)) {
                    return;
                }

                node.selectedFlag = !node.selectedFlag;
                getAdapter().notifyItemChanged(position);
                configSelected(node);

                if (mListener != null) {
                    boolean isAllComplete = true;

                    // As for handouts, the "all" flag sent to the listener is true only when this
                    // video is now selected and its status is not 1, 2 or 3.
                    if (node.downloadStatus == 2 || node.downloadStatus == 1 || node.downloadStatus == 3) {
                        isAllComplete = false;
                    }
                    mListener.selected(getSelectedCount(),
                            isAllComplete && node.selectedFlag ? true : false);
                }
                break;
        }
    }

    /**
     * 比较父节点的子节点是否全部选中，设置父节点的选中状态
     *
     * @param node
     */
    private void configSelected(MyDownloadDetailItemNode node) {
        if (getAdapter() == null) {
            return;
        }
        // findParentNode returns -1 when the node has no parent in the adapter data, for example
        // in the flat non-CLAZZ layout, and then nothing changes.
        int parentPosition = getAdapter().findParentNode(node);
        if (parentPosition == -1) {
            return;
        }
        MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) getAdapter().getData().get(parentPosition);
        if (rootNode.getChildNode() == null || rootNode.getChildNode().size() == 0) {
            return;
        }
        // Counts every unselected entry under the root: each child with a videoId plus every
        // handout of every child, including children that have no videoId.
        int unselectedCount = 0;
        for (int i = 0; i < rootNode.getChildNode().size(); i++) {
            MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) rootNode.getChildNode().get(i);
            if (!TextUtils.isEmpty(itemNode.videoId) && !itemNode.selectedFlag) {
                unselectedCount++;
            }
            if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                continue;
            }
            for (MyDownloadDetailItemNode.HandoutListBean bean : itemNode.handoutBeanList) {
                if (!bean.selectedFlag) {
                    unselectedCount++;
                }
            }
        }
        // The root becomes selected only when the count is zero; for example two children, one
        // video selected and one not, give a count of 1 and an unselected root.
        if (unselectedCount == 0) {
            rootNode.selectedFlag = true;
        } else {
            rootNode.selectedFlag = false;
        }
        getAdapter().notifyItemChanged(parentPosition);
    }

    /**
     * 计算选中的个数
     */
    private int getSelectedCount() {
        if (getAdapter() == null) {
            return 0;
        }
        if (getAdapter().getData().size() == 0) {
            return 0;
        }
        int count = 0;
        // In CLAZZ mode a selected root counts as one entry itself; for example a selected root
        // with two selected videos and one selected handout gives 4.
        if (mCourseAttributeType == CourseAttributeTypeConst.CLAZZ) {
            for (BaseNode b : getAdapter().getData()) {
                if (!(b instanceof MyDownloadDetailRootNode)) {
                    continue;
                }
                MyDownloadDetailRootNode rootNode = (MyDownloadDetailRootNode) b;
                if (rootNode.selectedFlag) {
                    count++;
                }
                // Children are read from rootNode.list here, while configSelected reads
                // getChildNode().
                for (BaseNode base : rootNode.list) {
                    if (!(base instanceof MyDownloadDetailItemNode)) {
                        continue;
                    }
                    MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) base;
                    if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag) {
                        count++;
                    }
                    if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                        continue;
                    }
                    for (MyDownloadDetailItemNode.HandoutListBean bean : itemNode.handoutBeanList) {
                        if (bean.selectedFlag) {
                            count++;
                        }
                    }
                }
            }
        } else {
            // Outside CLAZZ mode only top-level item nodes are counted, so item nodes nested under
            // a root would be skipped.
            for (BaseNode b : getAdapter().getData()) {
                if (!(b instanceof MyDownloadDetailItemNode)) {
                    continue;
                }
                MyDownloadDetailItemNode itemNode = (MyDownloadDetailItemNode) b;
                if (!TextUtils.isEmpty(itemNode.videoId) && itemNode.selectedFlag) {
                    count++;
                }
                if (itemNode.handoutBeanList == null || itemNode.handoutBeanList.size() == 0) {
                    continue;
                }
                for (MyDownloadDetailItemNode.HandoutListBean bean : itemNode.handoutBeanList) {
                    if (bean.selectedFlag) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * The owning node adapter uses this value to route item nodes to this provider, so it must
     * match the type those nodes report.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_item_node_provider;
    }

    /**
     * Builds the record the video download manager uses; the user id comes from SPHelper with 0
     * when none is stored.
     */
    private ResourceBean getResourceBean(MyDownloadDetailItemNode node) {
        ResourceBean bean = new ResourceBean();
        bean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // Same parent id rule as in convert and onClick: top course for CLAZZ parents, otherwise
        // the node's own course.
        bean.currentTopId = node.parentCourseAttributeType == CourseAttributeTypeConst.CLAZZ ? node.topCourseId : node.courseId;
        bean.resourceType = node.parentCourseAttributeType;
        bean.courseId = node.courseId;
        bean.resourceId = node.resourceId;
        bean.videoId = node.videoId;
        bean.resourceName = node.resourceName;
        bean.resourceLocalPath = node.resourceLocalPath;
        bean.lecturerName = node.teacherName;
        // The creation time is the current local time at the moment of the pause or resume
        // request, not when the download first started.
        bean.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return bean;
    }

    /**
     * Builds the handout download record from the handout plus the ids of its owning video row,
     * passed in by the caller.
     */
    private HandoutBean getHandoutBean(MyDownloadDetailItemNode.HandoutListBean bean, int superParentId, int courseId, int resourceId) {
        HandoutBean handoutBean = new HandoutBean();
        handoutBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        handoutBean.superParentId = superParentId;
        handoutBean.courseId = courseId;
        handoutBean.resourceId = resourceId;
        handoutBean.fileLocalPath = bean.fileLocalPath;
        // The handout id is stored as resourceFileId.
        handoutBean.resourceFileId = bean.handoutId;
        handoutBean.fileUrl = bean.fileUrl;
        handoutBean.fileName = bean.fileName;
        return handoutBean;
    }

    /**
     * Adapter for one row's handouts; it only draws, while clicks are handled by listeners
     * attached in the outer convert.
     */
    private class HandoutAdapter extends BaseQuickAdapter<MyDownloadDetailItemNode.HandoutListBean, BaseViewHolder> {

        public HandoutAdapter(int layoutResId, @Nullable List<MyDownloadDetailItemNode.HandoutListBean> data) {
            super(layoutResId, data);
            // Registers the handout selection icon so onItemChildClick in the outer convert
            // receives its taps.
            addChildClickViewIds(R.id.iv_selected);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, MyDownloadDetailItemNode.HandoutListBean item, @NotNull List<?> payloads) {
            // Any non-empty payload, such as the Integer forwarding from the outer provider,
            // redraws only the progress label.
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                initProgressTextView(helper, item);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MyDownloadDetailItemNode.HandoutListBean item) {
            // Unlike the video row, sizes under one megabyte are not rounded up, so 300,000 bytes
            // shows as "0.29M".
            double mbSize = (item.fileSize / 1024.0 / 1024.0);
            helper.setImageResource(R.id.iv_selected, item.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18)
                    .setText(R.id.tv_type_and_size, item.fileFormat + "  " + new DecimalFormat("#.##").format(mbSize)+"M");
            initProgressTextView(helper, item);
        }

        /**
         * Sets progress text and color from downloadStatus; a status outside 1 to 5, such as 0,
         * hides the label.
         */
        private void initProgressTextView(BaseViewHolder helper, MyDownloadDetailItemNode.HandoutListBean item) {
            TextView tvProgress = helper.getView(R.id.tv_progress);
            // The label is made visible first because a recycled view may have been hidden for an
            // earlier status.
            if (tvProgress.getVisibility() == View.GONE) {
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (item.downloadStatus == 2) {
                //展示进度
                tvProgress.setText(item.downloadProgress + "%");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (item.downloadStatus == 1) {
                //等待下载
                tvProgress.setText("等待下载");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (item.downloadStatus == 5) {
                //暂停下载
                tvProgress.setText("暂停下载");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else if (item.downloadStatus == 3) {
                //下载完成
                tvProgress.setText("下载完成");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
            } else if (item.downloadStatus == 4) {
                //下载失败
                tvProgress.setText("下载失败");
                tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            } else {
                tvProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pass null to stop selection callbacks; replacing the listener takes effect on the next
     * selection tap.
     */
    public void setSelectedAllListener(SelectedAllListener listener) {
        this.mListener = listener;
    }

    /**
     * Same status-to-text mapping as the handout version, applied to the video row's own progress
     * label.
     */
    private void initResourceProgressTextView(@NotNull BaseViewHolder helper, MyDownloadDetailItemNode node) {
        TextView tvProgress = helper.getView(R.id.tv_progress);
        // Visibility is restored before the status check so a view hidden earlier by the final
        // else can show progress again.
        if (tvProgress.getVisibility() == View.GONE) {
            tvProgress.setVisibility(View.VISIBLE);
        }
        if (node.downloadStatus == 2) {
            //展示进度
            tvProgress.setText(node.downloadProgress + "%");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (node.downloadStatus == 1) {
            //等待下载
            tvProgress.setText("等待下载");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (node.downloadStatus == 5) {
            //暂停下载
            tvProgress.setText("暂停下载");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else if (node.downloadStatus == 3) {
            //下载完成
            tvProgress.setText("下载完成");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
        } else if (node.downloadStatus == 4) {
            //下载失败
            tvProgress.setText("下载失败");
            tvProgress.setTextColor(getContext().getResources().getColor(R.color.sub_color));
        } else {
            tvProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the total selected count from getSelectedCount and the flag computed for the entry
     * that was just toggled.
     */
    public interface SelectedAllListener {
        void selected(int selectedCount, boolean isAllSelected);
    }
}
