/*
 * Shows one card per downloaded course with its name, its major, the file count as "Downloaded: N
 * files", the total size formatted by ConvertUtils and a cover image loaded by Glide. tv_down_hint
 * is visible only while endFlag is false.
 */
package com.elvavex.zrlpa.function.download.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.download.db.CourseBean;
import com.elvavex.zrlpa.helper.ConvertUtils;

public class MyDownLoadClassAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    public MyDownLoadClassAdapter() {
        super(R.layout.item_down_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.tv_res_name, item.courseName)
                .setText(R.id.tv_major_name, item.majorName)
                .setText(R.id.tv_res_count, "已下载：" + item.count + "个文件")
                .setText(R.id.tv_total_size, ConvertUtils.formatVolume(item.totalSize))
                .setVisible(R.id.tv_down_hint, !item.endFlag);

        // The request is tied to the adapter's context, and loading into a recycled view replaces
        // any earlier request on it.
        Glide.with(getContext())
                .load(item.cover)
                .into(((ImageView) helper.getView(R.id.iv_cover)));
    }
}
