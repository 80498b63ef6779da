/*
 * Fills each item of an image preview with a zoomable PhotoView loaded from its url.
 */
package com.zalnoza.component.function.study.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.photoview.PhotoView;
import com.elvavex.zrlpa.R;

import java.util.List;

/**
 * 查看图片适配器
 */
public class PreviewImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PreviewImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // The photo view is registered for child clicks, so taps on the image go to the adapter's
        // child click listener.
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        PhotoView photoView = holder.getView(R.id.iv_image);
        Glide.with(getContext()).load(item).into(photoView);
    }
}
