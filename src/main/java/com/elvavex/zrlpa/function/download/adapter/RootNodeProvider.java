/*
 * Draws the course header rows of DownLoadClassVideoAdapter: the course name from the Root's
 * CourseBean, a divider above every row except the first, and an arrow that points down when the
 * root is expanded and right when it is collapsed.
 */
package com.elvavex.zrlpa.function.download.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

class RootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return DownLoadClassVideoAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_down_course_name;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter giving TYPE_LEVEL_0 only to Root nodes.
        DownLoadClassVideoAdapter.Root headerData = (DownLoadClassVideoAdapter.Root)item;
        helper.setText(R.id.tv_class_name, headerData.getCourseBean().courseName)
                .setVisible(R.id.divider, helper.getLayoutPosition() != 0);
        // The arrow is chosen again at every bind, so it follows expand and collapse once the row
        // is redrawn.
        if (headerData.isExpanded()) {
            helper.setImageDrawable(R.id.iv_close, ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down_gray));
        } else {
            helper.setImageDrawable(R.id.iv_close, ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_right_gray));
        }
    }
}
