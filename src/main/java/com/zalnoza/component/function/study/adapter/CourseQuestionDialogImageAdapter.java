/*
 * Shows a list of image strings loaded with Glide. Each item has a delete view whose taps reach
 * the adapter's child click listener rather than its item click listener.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

public class CourseQuestionDialogImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseQuestionDialogImageAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView=holder.getView(R.id.iv_image);
        // No crop is applied, so the ImageView's own scale type decides how the image fits.
        Glide.with(getContext()).load(item).into(imageView);
    }
}
