/*
 * Draws each lesson row of the download catalog together with a nested list of its handout files,
 * and turns taps into selection toggles or pause/resume prompts. Entries with status 0 (not
 * downloaded) flip a selected flag. configSelected then recomputes the parent root's all-selected
 * flag, and getSelectedCount recounts selections across the adapter for the listener. Entries in
 * any other state except 3 open a confirmation dialog. On confirm, 500 ms later, a bean built from
 * the node goes to AliDownloadManager for videos or FileDownloadManager for handouts. Partial
 * refreshes arrive as payloads: "resource" redraws the row's status text, and an Integer refreshes
 * that handout position.
 */
package com.zalnoza.component.function.download.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.download.AliDownloadManager;
import com.elvavex.zrlpa.download.FileDownloadManager;
import com.elvavex.zrlpa.download.db.HandoutBean;
import com.elvavex.zrlpa.download.db.ResourceBean;
import com.elvavex.zrlpa.helper.SPHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseDownloadItemNodeProvider extends BaseNodeProvider {

    /**
     * Must equal the item type the adapter's getItemType returns for CatalogItemNode, or rows
     * would not be bound by this provider.
     */
    private static final int ITEM_TYPE_ITEM = 2;
    /**
     * Set through the adapter; receives the total from getSelectedCount after every row or handout
     * toggle, and may be null.
     */
    private SelectedAllListener mListener;
    /**
     * Chooses the counting mode in getSelectedCount: CourseAttributeTypeConst.CLAZZ walks root
     * nodes and their live and video lists, while other values walk the flat item nodes.
     */
    private int mCourseAttributeType;

    public CourseDownloadItemNodeProvider(int courseAttributeType) {
        super();
        mCourseAttributeType = courseAttributeType;
    }

    /**
     * Only the first payload is inspected. An empty list means a full bind, the string "resource"
     * redraws only the status text, and an Integer is a handout index forwarded to the inner
     * adapter.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        CatalogItemNode node = (CatalogItemNode) item;
        if (payloads.get(0) instanceof String && payloads.get(0).equals("resource")) {
            initResourceProgressTextView(helper, node);
            return;
        }
        if (payloads.get(0) instanceof Integer) {
            RecyclerView innerRv = helper.getView(R.id.rv_other);
            // The inner adapter is attached only by a full bind, so before that there is no
            // handout row to refresh.
            if (innerRv.getAdapter() == null) {
                return;
            }
            // Payload 1 makes HandoutAdapter take its payload branch, which redraws only the
            // handout's status text instead of the whole handout row.
            innerRv.getAdapter().notifyItemChanged((int) payloads.get(0), 1);
        }
    }

    /**
     * A full bind rebuilds everything, including a fresh LinearLayoutManager and HandoutAdapter,
     * which replace whatever the recycled view held before.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull BaseNode baseNode) {
        CatalogItemNode node = (CatalogItemNode) baseNode;

        initResourceProgressTextView(baseViewHolder, node);

        // The selection dot is hidden for rows without a videoId, matching onClick, which refuses
        // those rows. The "#.##" pattern keeps at most two decimals, so a size of 5.0 shows as
        // "5M".
        baseViewHolder
                .setVisible(R.id.view_bottom_line, !node.lastItemFlag)
                .setText(R.id.tv_resource_name, node.resourceTitle)
                .setImageResource(R.id.iv_selected,
                        node.selectedFlag ? R.drawable.ic_green_dot_size18 :
                                R.drawable.shape_bg_oval_e6e6e6_size18)
                .setVisible(R.id.iv_selected, !TextUtils.isEmpty(node.videoId))
                .setText(R.id.tv_teacher, node.lecturerName)
                .setText(R.id.tv_live_time, node.duration + "分钟")
                .setText(R.id.tv_video_duration, new DecimalFormat("#.##").format(node.fileSize) + "M");

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_other);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        HandoutAdapter handoutAdapter = new HandoutAdapter(R.layout.item_download_course_item_handout,
                node.handoutList);
        recyclerView.setAdapter(handoutAdapter);

        // Handout taps follow the same rules as row taps. Status 0 toggles selection, 3 only shows
        // a toast, 1 or 2 asks to pause, and any other value asks to continue.
        handoutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CatalogItemNode.CourseHandoutListBean bean = (CatalogItemNode.CourseHandoutListBean)
                        adapter.getData().get(position);
                if (bean.downloadStatus == 0) {
                    // 没有下载都选中处理
                    bean.selectedFlag = !bean.selectedFlag;
                    adapter.notifyItemChanged(position);

                    // Handouts count toward the root's all-selected flag, so the root has to be
                    // recomputed after each handout toggle as well.
                    configSelected(node);
                    if (mListener != null) {
                        mListener.selected(getSelectedCount());
                    }
                    return;
                }

                if (bean.downloadStatus == 3) {
                    ToastUtils.show("已下载");
                } else {
                    String msg;
                    if (bean.downloadStatus == 2 || bean.downloadStatus == 1) {
                        msg = "是否暂停下载?";
                    } else {
                        msg = "是否继续下载?";
                    }
                    BaseDialog dialog = new MessageDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage(msg)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Unlike the row path, this branch reads the handout's
                                            // status when the runnable runs, 500 ms after
                                            // confirmation, not when the dialog opened.
                                            if (bean.downloadStatus == 2
                                                    || bean.downloadStatus == 1) {
                                                // The handout bean takes the top course, course and
                                                // resource IDs from the enclosing lesson node, since
                                                // the handout bean itself carries only file fields.
                                                FileDownloadManager.getInstance(getContext()).stopDownload(
                                                        getHandoutBean(bean, node.topCourseId,
                                                                node.courseId, node.resourceId));

                                                //友盟统计
                                                UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                                        .flowPutData("courseid", (node.topCourseId == 0 ? node.courseId : node.topCourseId) + "")
                                                        .sendEvent();
                                            } else {
                                                FileDownloadManager.getInstance(getContext()).addDownload(
                                                        getHandoutBean(bean, node.topCourseId,
                                                                node.courseId, node.resourceId));
                                            }
                                        }
                                    }, 500);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .create();
                    // The provider's context must be an Activity or this cast throws; no dialog is
                    // shown while that Activity is finishing.
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    dialog.show();

                }
            }
        });
    }

    /**
     * Whole-row taps; the adapter can be null when the provider is not attached, and then the tap
     * does nothing.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        CatalogItemNode node = (CatalogItemNode) data;

        // Without a videoId there is nothing to hand to AliDownloadManager, so such rows can be
        // neither selected nor downloaded.
        if (TextUtils.isEmpty(node.videoId)) {
            ToastUtils.show("该资源暂不支持下载");
            return;
        }

        if (node.downloadStatus == 0) {
            // 没有下载都选中处理
            node.selectedFlag = !node.selectedFlag;
            getAdapter().notifyItemChanged(position);
            configSelected(node);
            if (mListener != null) {
                mListener.selected(getSelectedCount());
            }
            return;
        }

        // A completed download only shows a toast and never opens the pause/resume dialog.
        if (node.downloadStatus == 3) {
            ToastUtils.show("已下载");
            return;
        }

        // Status 1 (waiting) or 2 (downloading) leads to a pause request. Status 4 (failed), 5
        // (paused) or any other nonzero value leads to a resume request.
        final boolean pauseRequested = node.downloadStatus == 2 || node.downloadStatus == 1;
        String msg;
        if (pauseRequested) {
            msg = "是否暂停下载?";
        } else {
            msg = "是否继续下载?";
        }
        BaseDialog dialog = new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(msg)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Same 500 ms delay as for handouts. Stop or add is chosen from the status
                        // when the dialog opened, not when the runnable runs.
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pauseRequested) {
                                    AliDownloadManager.getInstance(getContext())
                                            .stopDownload(getResourceBean(node));

                                    //友盟统计
                                    UmengEventHelper.Builder(getContext(), "Mine_Download_Pause", true, false)
                                            .flowPutData("courseid", (node.topCourseId == 0 ? node.courseId : node.topCourseId) + "")
                                            .sendEvent();
                                } else {
                                    AliDownloadManager.getInstance(getContext())
                                            .addDownload(getResourceBean(node));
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

    /**
     * Recounts the unselected entries under the node's parent root, meaning items that have a
     * videoId plus every handout, and marks the root selected only when that count is zero. For
     * example, one selected video and one unselected handout give a count of 1, so the flag
     * becomes false.
     */
    private void configSelected(CatalogItemNode node) {
        int parentPosition = getAdapter().findParentNode(node);
        // -1 means no parent was found, as for a node sitting directly in a flat list, so there is
        // no root flag to update.
        if (parentPosition == -1) {
            return;
        }
        CatalogRootNode rootNode = (CatalogRootNode) getAdapter().getData().get(parentPosition);

        // A root with no children keeps its current flag.
        if (rootNode.getChildNode() == null || rootNode.getChildNode().size() == 0) {
            return;
        }

        List<BaseNode> baseNodes = rootNode.getChildNode();
        int notSelectedCount = 0;
        for (int i = 0; i < baseNodes.size(); i++) {
            CatalogItemNode itemData = (CatalogItemNode) baseNodes.get(i);
            if (!TextUtils.isEmpty(itemData.videoId)) {
                if (!itemData.selectedFlag) {
                    notSelectedCount++;
                }
            }
            if (itemData.handoutList == null || itemData.handoutList.size() == 0) {
                continue;
            }
            for (CatalogItemNode.CourseHandoutListBean handout : itemData.handoutList) {
                if (!handout.selectedFlag) {
                    notSelectedCount++;
                }
            }
        }
        if (notSelectedCount == 0) {
            rootNode.selectedFlag = true;
        } else {
            rootNode.selectedFlag = false;
        }
        // Only the root row is redrawn here; the tapped row was already refreshed by the caller.
        getAdapter().notifyItemChanged(parentPosition);
    }

    /**
     * Recomputes the total from scratch on every call. In CLAZZ mode each selected root counts as
     * 1, plus every selected item with a videoId and every selected handout in its live and video
     * lists. For example, a selected root with two selected videos and one selected handout gives
     * 4. In other modes only CatalogItemNode entries present in the adapter's data list are
     * counted, the same way but with no root term.
     */
    private int getSelectedCount() {
        BaseNodeAdapter adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        if (getAdapter().getData().size() == 0) {
            return 0;
        }
        int count = 0;
        // This branch reads liveDirectoryList and videoDirectoryList rather than getChildNode, so
        // it counts items even when their root is collapsed.
        if (mCourseAttributeType == CourseAttributeTypeConst.CLAZZ) {
            for (BaseNode baseNode : getAdapter().getData()) {
                if (!(baseNode instanceof CatalogRootNode)) {
                    continue;
                }
                // 根 node
                CatalogRootNode rootNode = (CatalogRootNode) baseNode;
                if (rootNode.selectedFlag) {
                    count++;
                }
                // 直播
                if (rootNode.liveDirectoryList != null && rootNode.liveDirectoryList.size() > 0) {
                    for (CatalogItemNode itemData : rootNode.liveDirectoryList) {
                        if (!TextUtils.isEmpty(itemData.videoId) && itemData.selectedFlag) {
                            count++;
                        }
                        if (itemData.handoutList == null || itemData.handoutList.size() == 0) {
                            continue;
                        } else {
                            for (CatalogItemNode.CourseHandoutListBean handout : itemData.handoutList) {
                                if (handout.selectedFlag) {
                                    count++;
                                }
                            }
                        }
                    }
                }
                // 录播
                if (rootNode.videoDirectoryList != null && rootNode.videoDirectoryList.size() > 0) {
                    for (CatalogItemNode itemData : rootNode.videoDirectoryList) {
                        if (!TextUtils.isEmpty(itemData.videoId) && itemData.selectedFlag) {
                            count++;
                        }
                        if (itemData.handoutList == null || itemData.handoutList.size() == 0) {
                            continue;
                        } else {
                            for (CatalogItemNode.CourseHandoutListBean handout : itemData.handoutList) {
                                if (handout.selectedFlag) {
                                    count++;
                                }
                            }
                        }
                    }
                }
            }

        } else {
            for (BaseNode baseNode : getAdapter().getData()) {
                if (!(baseNode instanceof CatalogItemNode)) {
                    continue;
                }
                CatalogItemNode itemData = (CatalogItemNode) baseNode;
                if (!TextUtils.isEmpty(itemData.videoId) && itemData.selectedFlag) {
                    count++;
                }
                if (itemData.handoutList == null || itemData.handoutList.size() == 0) {
                    continue;
                } else {
                    for (CatalogItemNode.CourseHandoutListBean handout : itemData.handoutList) {
                        if (handout.selectedFlag) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Called by CourseDownloadAdapter.setItemProviderSelectedListener; a later call replaces the
     * earlier listener.
     */
    public void setSelectedAllListener(SelectedAllListener listener) {
        mListener = listener;
    }

    /**
     * Builds a fresh ResourceBean for each start or stop request. The user id is read from
     * SPHelper under the USER_ID key, defaulting to 0, and createTime is the current local time in
     * "yyyy-MM-dd HH:mm:ss" form.
     */
    private ResourceBean getResourceBean(CatalogItemNode data) {
        ResourceBean downloadBean = new ResourceBean();
        downloadBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        downloadBean.currentTopId = data.topCourseId;
        // The resource type comes from the node's top course attribute type, not from
        // mCourseAttributeType.
        downloadBean.resourceType = data.topCourseAttributeType;
        downloadBean.courseId = data.courseId;
        downloadBean.resourceId = data.resourceId;
        downloadBean.videoId = data.videoId;
        downloadBean.resourceName = data.resourceTitle;
        downloadBean.lecturerName = data.lecturerName;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        downloadBean.createTime = simpleDateFormat.format(new Date());
        return downloadBean;
    }

    /**
     * topId is stored as superParentId; the remaining IDs and the file fields are copied one to
     * one.
     */
    private HandoutBean getHandoutBean(CatalogItemNode.CourseHandoutListBean data,
                                       int topId, int courseId, int resourceId) {
        HandoutBean downloadBean = new HandoutBean();
        downloadBean.userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        downloadBean.superParentId = topId;
        downloadBean.courseId = courseId;
        downloadBean.resourceId = resourceId;
        downloadBean.resourceFileId = data.resourceFileId;
        downloadBean.fileUrl = data.fileUrl;
        downloadBean.fileName = data.fileName;
        return downloadBean;
    }

    /**
     * Must match the adapter's mapping of CatalogItemNode to 2.
     */
    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_item_node_provider;
    }

    /**
     * Receives the overall selected-entry count each time a row or handout is toggled.
     */
    public interface SelectedAllListener {
        void selected(int selectedCount);
    }

    // 下载状态: 1 等待, 2 下载中, 3 完成, 4 失败, 5 暂停
    private void initResourceProgressTextView(BaseViewHolder helper, CatalogItemNode node) {
        // A recycled view may have been hidden by an earlier bind, so the text is made visible
        // before the status is checked. Status 2 with progress 37 shows "37%". Completed downloads
        // use the muted text_color_999, the other known states use sub_color, and 0 or an unknown
        // value hides the text.
        TextView progressTv = helper.getView(R.id.tv_progress);
        if (progressTv.getVisibility() == View.GONE) {
            progressTv.setVisibility(View.VISIBLE);
        }
        if (node.downloadStatus == 2) {
            progressTv.setText(node.downloadProgress + "%");
            progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            return;
        }
        if (node.downloadStatus == 1) {
            progressTv.setText("等待下载");
            progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            return;
        }
        if (node.downloadStatus == 5) {
            progressTv.setText("暂停下载");
            progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            return;
        }
        if (node.downloadStatus == 3) {
            progressTv.setText("下载完成");
            progressTv.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
            return;
        }
        if (node.downloadStatus == 4) {
            progressTv.setText("下载失败");
            progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            return;
        }
        progressTv.setVisibility(View.GONE);
    }

    /**
     * The beans it shows are the lesson node's own handout objects, so flipping selectedFlag here
     * changes what configSelected and getSelectedCount read.
     */
    private class HandoutAdapter extends BaseQuickAdapter<CatalogItemNode.CourseHandoutListBean, BaseViewHolder> {
        public HandoutAdapter(int layoutResId, @Nullable List<CatalogItemNode.CourseHandoutListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Any non-empty payload, such as the 1 sent from the outer convert, redraws only the
         * status text and leaves the selection dot and size unchanged.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, CatalogItemNode.CourseHandoutListBean item, @NonNull List<?> payloads) {
            if (payloads.isEmpty()) {
                convert(holder, item);
                return;
            }
            initTextView(holder, item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CatalogItemNode.CourseHandoutListBean item) {
            // The handout size is shown as stored followed by "M", without the two-decimal
            // formatting used for the lesson row.
            baseViewHolder
                    .setImageResource(R.id.iv_selected,
                            item.selectedFlag ? R.drawable.ic_green_dot_size18 :
                                    R.drawable.shape_bg_oval_e6e6e6_size18)
                    .setText(R.id.tv_type_and_size, item.fileFormat + "  " + item.fileSize + "M");
            initTextView(baseViewHolder, item);
        }

        /**
         * Uses the same status-to-text mapping as initResourceProgressTextView, including making a
         * hidden view visible first.
         */
        private void initTextView(BaseViewHolder baseViewHolder, CatalogItemNode.CourseHandoutListBean item) {
            TextView progressTv = baseViewHolder.getView(R.id.tv_progress);
            if (progressTv.getVisibility() == View.GONE) {
                progressTv.setVisibility(View.VISIBLE);
            }
            if (item.downloadStatus == 2) {
                progressTv.setText(item.downloadProgress + "%");
                progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                return;
            }
            if (item.downloadStatus == 1) {
                progressTv.setText("等待下载");
                progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                return;
            }
            if (item.downloadStatus == 5) {
                progressTv.setText("暂停下载");
                progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                return;
            }
            if (item.downloadStatus == 3) {
                progressTv.setText("下载完成");
                progressTv.setTextColor(getContext().getResources().getColor(R.color.text_color_999));
                return;
            }
            if (item.downloadStatus == 4) {
                progressTv.setText("下载失败");
                progressTv.setTextColor(getContext().getResources().getColor(R.color.sub_color));
                return;
            }
            progressTv.setVisibility(View.GONE);
        }
    }
}
