/*
 * Shows each string as a center-cropped Glide image. CourseQuestionAdapter creates one of these
 * for each nested question or answer grid and passes the split url list as data.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

import java.util.List;

public class CourseQuestionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * data may be null, in which case the base adapter starts with an empty list.
     */
    public CourseQuestionImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        Glide.with(getContext()).load(item).centerCrop().into(imageView);
    }
}
