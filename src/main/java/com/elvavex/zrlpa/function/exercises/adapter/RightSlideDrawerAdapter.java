/*
 * Shows each exam subject entry as a row holding only its subjectName.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.GetExamSubjectResponseEntity;

import java.util.List;

public class RightSlideDrawerAdapter extends BaseQuickAdapter<GetExamSubjectResponseEntity.DataBean, BaseViewHolder> {

    /**
     * The subject list is passed in at construction and may be null, as the annotation allows;
     * convert then fills tv_name for each row.
     */
    public RightSlideDrawerAdapter(int layoutResId, @Nullable List<GetExamSubjectResponseEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetExamSubjectResponseEntity.DataBean item) {

        holder.setText(R.id.tv_name, item.subjectName);
    }
}
