/*
 * Binds each lecturer item to a row that shows the stage name and a circular avatar, which
 * GlideHelper loads from the item's headPicKey field.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * <p>描述：系统课主讲老师</p>
 */

public class CoursePlanTeacherAdapter extends BaseQuickAdapter<CategoryCoursePlanResponseEntity.CoursePlanLecturerBean,BaseViewHolder> {

    public CoursePlanTeacherAdapter() {
        super(R.layout.item_system_plan_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCoursePlanResponseEntity.CoursePlanLecturerBean item) {
        helper.setText(R.id.tv_teacher_name,item.stageName);
        ImageView ivAvatar =  helper.getView(R.id.iv_teacher_header);
        GlideHelper.loadCircleImage(getContext(), ivAvatar, item.headPicKey
        );
    }
}
