/*
 * Binds and toggles catalogue header rows. convert shows the course name and learning progress,
 * and picks the arrow image from the node's current expanded state. A tap has the adapter expand
 * or collapse the node, then swaps the arrow based on the new state. The type id must match the
 * one CatalogAdapter assigns to CatalogRootNode.
 */
package com.elvavex.zrlpa.ui.course.adapter.node;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.response.CourseInfoResponseBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.ui.course.adapter.CatalogAdapter;

import java.math.BigDecimal;

public class CatalogRootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return CatalogAdapter.ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_root_node;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogRootNode rootNode = (CatalogRootNode) baseNode;
        ImageView arrowImg = baseViewHolder.getView(R.id.iv_arrow);
        if (rootNode.isExpanded()) {
            GlideHelper.loadImage(getContext(), arrowImg, R.drawable.lpa_course_info_up);
        } else {
            GlideHelper.loadImage(getContext(), arrowImg, R.drawable.lpa_course_info_down);
        }
        CourseInfoResponseBean.DataBean courseInfo = rootNode.dataBean;

        // BigDecimal.compareTo ignores scale, so 100.00 counts as complete and gets the main
        // colour; every other value, above 100 included, is red.
        baseViewHolder.setText(R.id.tv_course_name, courseInfo.getCourseName())
                .setTextColorRes(R.id.tv_study_progress,courseInfo.getLearnProgress().compareTo(new BigDecimal(100))==0?R.color.main_color:R.color.red)
                .setText(R.id.tv_study_progress, "已学" + courseInfo.getLearnProgress() + "%");
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        // Taps are ignored when the provider is not attached to an adapter.
        if (adapter == null) return;
        CatalogRootNode rootNode = (CatalogRootNode) data;
        ImageView arrowImg = helper.getView(R.id.iv_arrow);
        // Toggles the node first, so the isExpanded check below reads the state after the tap.
        adapter.expandOrCollapse(position);
        if (rootNode.isExpanded()) {
            GlideHelper.loadImage(getContext(), arrowImg, R.drawable.lpa_course_info_down);
        } else {
            GlideHelper.loadImage(getContext(), arrowImg, R.drawable.lpa_course_info_up);
        }
    }
}
