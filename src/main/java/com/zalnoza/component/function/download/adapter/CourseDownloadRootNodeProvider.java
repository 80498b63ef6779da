/*
 * Draws the course-level root rows of the download catalog and handles two kinds of tap. A tap on
 * the row body expands or collapses roots whose rootType is 3 and animates their arrow. A tap on
 * the iv_selected dot selects or clears every not-yet-downloaded entry under the root at once,
 * then reports mRootSelectCount to the listener that CourseDownloadAdapter forwards.
 */
package com.zalnoza.component.function.download.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;
import com.elvavex.zrlpa.R;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadRootNodeProvider extends BaseNodeProvider {

    /**
     * Must equal the adapter's value for CatalogRootNode.
     */
    private static final int ITEM_TYPE_ROOT = 1;
    /**
     * Starts at 0 and is the count the listener receives from this provider, separate from the
     * item provider's getSelectedCount.
     */
    private int mRootSelectCount = 0;
    private SelectedAllListener mListener;

    public CourseDownloadRootNodeProvider() {
        super();
        // Registering the dot routes taps on it to onChildClick instead of onClick.
        addChildClickViewIds(R.id.iv_selected);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull BaseNode baseNode) {
        CatalogRootNode node = (CatalogRootNode) baseNode;

        ImageView arrowIv = baseViewHolder.getView(R.id.iv_arrow);
        // Only rootType 3 roots are expandable. Their arrow sits at 0° when expanded and -90° when
        // collapsed, the same angles onClick animates to.
        if (node.rootType == 3) {
            arrowIv.setVisibility(View.VISIBLE);
            if (node.isExpanded()) {
                arrowIv.setRotation(0);
            } else {
                arrowIv.setRotation(-90);
            }
        } else {
            arrowIv.setVisibility(View.GONE);
        }

        baseViewHolder
                .setText(R.id.tv_course_name, node.courseName)
                .setImageResource(R.id.iv_selected,
                        node.selectedFlag ? R.drawable.ic_green_dot_size18 :
                                R.drawable.shape_bg_oval_e6e6e6_size18);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        CatalogRootNode node = (CatalogRootNode) data;
        // Other root types ignore row taps entirely.
        if (node.rootType != 3) {
            return;
        }
        ImageView arrowIv = helper.getView(R.id.iv_arrow);
        // Expansion is toggled before isExpanded is read, so the 200 ms animation targets the new
        // state.
        getAdapter().expandOrCollapse(position);
        if (node.isExpanded()) {
            arrowIv.animate().rotation(0).setDuration(200).start();
        } else {
            arrowIv.animate().rotation(-90).setDuration(200).start();
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        if (getAdapter() == null) {
            return;
        }
        CatalogRootNode rootNode = (CatalogRootNode) data;
        switch (view.getId()) {
            case R.id.iv_selected:
                List<Boolean> notSelectedList = new ArrayList<>();
                // Entries already past status 0 are forced to selected and recorded as true.
                // Status 0 entries take the opposite of the root's current flag and are recorded
                // as false. Items without a videoId are skipped, but their handouts are still
                // processed.
                for (BaseNode node : rootNode.list) {
                    CatalogItemNode itemData = (CatalogItemNode) node;
                    if (!TextUtils.isEmpty(itemData.videoId)) {
                        if (itemData.downloadStatus != 0) {
                            itemData.selectedFlag = true;
                            notSelectedList.add(true);
                        } else {
                            itemData.selectedFlag = !rootNode.selectedFlag;
                            notSelectedList.add(false);
                        }
                    }
                    if (itemData.handoutList == null || itemData.handoutList.size() == 0) {
                        continue;
                    } else {
                        for (CatalogItemNode.CourseHandoutListBean handout : itemData.handoutList) {
                            if (handout.downloadStatus != 0) {
                                handout.selectedFlag = true;
                                notSelectedList.add(true);
                            } else {
                                handout.selectedFlag = !rootNode.selectedFlag;
                                notSelectedList.add(false);
                            }
                        }
                    }
                }
                // The root flips only if at least one status 0 entry was touched. For example, an
                // unselected root with one status 0 video and one status 3 handout records [false,
                // true], so the root becomes selected and the count rises by 1. If every entry is
                // already downloading or done, the flag and count stay put, but the listener is
                // still called.
                if (notSelectedList.contains(false)) {
                    rootNode.selectedFlag = !rootNode.selectedFlag;
                    // Refreshes the root row plus list.size() rows after it, which assumes the
                    // items are shown directly below the root. Handouts live inside item rows, so
                    // they add no rows of their own.
                    getAdapter().notifyItemRangeChanged(position, rootNode.list.size() + 1);
                    // A running count, changed by one each time the root's flag flips rather than
                    // recomputed from the data.
                    mRootSelectCount = rootNode.selectedFlag ? mRootSelectCount + 1 : mRootSelectCount - 1;
                }
                if (mListener != null) {
                    mListener.selected(mRootSelectCount);
                }
                break;
        }
    }

    public void setSelectedAllListener(SelectedAllListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_root_node_provider;
    }

    public interface SelectedAllListener {
        void selected(int selectedCount);
    }
}
