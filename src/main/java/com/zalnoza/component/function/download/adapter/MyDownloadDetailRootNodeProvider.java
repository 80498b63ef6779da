/*
 * Renders and handles taps on the top-level course row of a two-level download list. convert draws
 * the expand arrow, the course name and the selection dot. A tap on the row toggles expansion and
 * animates the arrow. A tap on the dot pushes the new selection down to the row's children and
 * redraws them. A running count of selected roots is kept in mRootSelectCount across taps and
 * reported to the registered SelectedAllListener.
 */
package com.zalnoza.component.function.download.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

public class MyDownloadDetailRootNodeProvider extends BaseNodeProvider {
    private SelectedAllListener mListener;
    private int mRootSelectCount;
    private static final int ITEM_TYPE_ROOT = 1;

    public MyDownloadDetailRootNodeProvider() {
        // Registers the selection dot so its taps reach onChildClick instead of onClick.
        addChildClickViewIds(R.id.iv_selected);
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        MyDownloadDetailRootNode root = (MyDownloadDetailRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        if (root.isExpanded()) {
            // Rotation is set on every bind because recycled views keep the rotation of the row
            // they showed before; collapsed rows turn the arrow -90 degrees.
            ivArrow.setRotation(0f);
        } else {
            ivArrow.setRotation(-90f);
        }
        helper.setText(R.id.tv_course_name, root.courseName);
        helper.setImageResource(R.id.iv_selected, root.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() == null) return;
        MyDownloadDetailRootNode root = (MyDownloadDetailRootNode) data;
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // Expansion flips before isExpanded is read, so the arrow animates over 200 ms toward the
        // new state.
        getAdapter().expandOrCollapse(position);
        if (root.isExpanded()) {
            ivArrow.animate().rotation(0f).setDuration(200).start();
        } else {
            ivArrow.animate().rotation(-90f).setDuration(200).start();
        }
    }


    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (view.getId() == R.id.iv_selected) {
            if (getAdapter() == null) return;
            MyDownloadDetailRootNode root = (MyDownloadDetailRootNode) data;
            if (view.getId() != R.id.iv_selected) {
                return;
            }
            // Children are forced to the root's new value, so any mixed child selection is
            // overwritten.
            root.selectedFlag = !root.selectedFlag;
            // number of videos and handouts not yet downloaded, downloading or queued
            int count = 0;
            for (BaseNode datum : root.list) {
                MyDownloadDetailItemNode item = (MyDownloadDetailItemNode) datum;
                // Only items with a video id get their own flag set, while their handouts are
                // processed either way.
                if (!TextUtils.isEmpty(item.videoId)) {
                    item.selectedFlag = root.selectedFlag;
                    if (item.downloadStatus != 2 && item.downloadStatus != 1 && item.downloadStatus != 3) {
                        count++;
                    }
                }
                if (item.handoutBeanList == null || item.handoutBeanList.size() == 0)
                    continue;
                for (MyDownloadDetailItemNode.HandoutListBean handout : item.handoutBeanList) {
                    handout.selectedFlag = root.selectedFlag;
                    if (handout.downloadStatus != 2 && handout.downloadStatus != 1 && handout.downloadStatus != 3) {
                        count++;
                    }
                }
            }
            // Refreshes the root plus the rows after it, one per child: a root with 3 children
            // refreshes 4 rows starting at position.
            getAdapter().notifyItemRangeChanged(position, root.list.size() + 1);
            // The count is adjusted per tap rather than recomputed from the data: with 2 selected
            // roots, selecting one more gives 3 and deselecting one gives 1.
            int selectCount = root.selectedFlag ? mRootSelectCount + 1 : mRootSelectCount - 1;
            mRootSelectCount = selectCount;
            if (mListener != null) {
                // hasAvailable is true when this root holds at least one video or handout whose
                // status is not 1, 2 or 3, whether the tap selected or deselected it.
                mListener.selected(selectCount, count > 0);
            }
        }
    }

    public void setSelectedAllListener(SelectedAllListener listener) {
        mListener = listener;
    }

    public interface SelectedAllListener {
        void selected(int size, boolean hasAvailable);
    }
}
