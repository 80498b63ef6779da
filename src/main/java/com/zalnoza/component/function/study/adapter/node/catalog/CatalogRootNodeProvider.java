/*
 * Renders and toggles the group header rows of the course catalog tree. Only rootType 3 headers
 * show an arrow and can collapse. convert sets the arrow angle from the stored expanded state, and
 * onClick toggles that state through the adapter, then animates the arrow to match. Each header
 * also shows its study progress and lesson count.
 */
package com.zalnoza.component.function.study.adapter.node.catalog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;

public class CatalogRootNodeProvider extends BaseNodeProvider {
    /**
     * Differs from the item provider's type 2, so the node adapter routes header rows here.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CatalogRootNode entity = (CatalogRootNode) baseNode;
        ImageView arrow = baseViewHolder.getView(R.id.iv_arrow);
        // The arrow is hidden for other types, so their headers offer no collapse cue.
        if (entity.rootType == 3) {
            arrow.setVisibility(View.VISIBLE);
            // Expanded points down at 0°; collapsed turns it to -90°.
            if (entity.isExpanded()) {
                arrow.setRotation(0f);
            } else {
                arrow.setRotation(-90f);
            }
        } else {
            arrow.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_course_name, entity.courseName)
                .setTextColorRes(R.id.tv_study_progress, entity.learnProgress == 0 ? R.color.text_color_a2a5a3 : R.color.main_color)
                .setText(R.id.tv_study_progress, "已学" + entity.learnProgress + "%")
                .setText(R.id.tv_course_count, entity.resourceNum + "课时");
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (getAdapter() == null)
            return;
        CatalogRootNode entity = (CatalogRootNode) data;
        // Taps on headers that are not rootType 3 are ignored, matching the hidden arrow.
        if (entity.rootType != 3)
            return;
        // The fold event is sent on every toggle, before the new state is known.
        UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_FoldSwitch_New")
                .sendEvent(true, false);
        ImageView arrow = helper.getView(R.id.iv_arrow);
        // Toggled before isExpanded() is read, so the check below sees the new state. Only
        // expanding sends a second event carrying the course name.
        getAdapter().expandOrCollapse(position);
        if (entity.isExpanded()) {
            UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_FoldSwitch_New")
                    .flowPutData("课程名称", entity.courseName)
                    .sendEvent(true, false);
            Logger.e("触发了折叠效果");
            // Animates to the same angles that convert sets statically, so a later rebind draws
            // the same arrow position.
            arrow.animate().rotation(0f).setDuration(200L).start();
        } else {
            arrow.animate().rotation(-90f).setDuration(200L).start();
        }

    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_catalog_root_node;
    }
}
