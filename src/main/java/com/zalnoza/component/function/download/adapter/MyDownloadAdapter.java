/*
 * Binds one downloaded course per row: cover image, size in megabytes, name, major, resource
 * count, a status label and a selection dot. Taps on the dot reach the adapter's child-click
 * listeners. A refresh that carries a payload redraws only the dot, while a full bind fills the
 * whole row.
 */
package com.zalnoza.component.function.download.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public MyDownloadAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the selection dot so taps on it go to child-click listeners rather than the
        // row's item click.
        addChildClickViewIds(R.id.iv_selected);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item, List<?> payloads) {
        // An empty payload list means no partial update was asked for, so nothing is redrawn here.
        if (payloads.isEmpty()) {
            return;
        }
        holder.setImageResource(R.id.iv_selected,
                item.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18
        );
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean bean) {
        ImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        GlideHelper.loadInsideImage(getContext(), ivCover, bean.cover);
        // Sizes of 1 MB or less show as 1; for example, a totalSize of 524288 bytes gives 0.5 or
        // 0, so the row shows "1M".
        double size = bean.totalSize / 1024 / 1024 <= 1 ? 1 : bean.totalSize / 1024 / 1024;
        baseViewHolder.setImageResource(R.id.iv_selected,
                bean.selectedFlag ? R.drawable.ic_green_dot_size18 : R.drawable.shape_bg_oval_e6e6e6_size18
        );
        // The int cast drops any fraction before "M" is appended.
        baseViewHolder.setText(R.id.tv_size, (int) size + "M")
                .setText(R.id.tv_name, bean.courseName)
                .setText(R.id.tv_major_name, bean.majorName)
                .setText(R.id.tv_download_count, "已下载" + bean.count + "个资源")
                .setGone(R.id.tv_status, bean.endFlag);
    }
}
