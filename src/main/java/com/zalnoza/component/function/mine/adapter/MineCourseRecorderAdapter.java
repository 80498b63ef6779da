/*
 * Binds each course record row to its cover image, loaded by cover key, and its course name.
 */
package com.zalnoza.component.function.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class MineCourseRecorderAdapter extends BaseQuickAdapter<MineCourseRecordResponseEntity.DataEntity, BaseViewHolder> {

    public MineCourseRecorderAdapter(){
        super(R.layout.item_mine_view_recoder);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCourseRecordResponseEntity.DataEntity item) {
        // GlideHelper loads the cover into iv_cover with rounded corners, passing 5 as the corner
        // value.
        GlideHelper.loadRoundRectImage(getContext(), (ImageView) holder.getView(R.id.iv_cover), item.getCoverKey(), 5);
        holder.setText(R.id.tv_course_name, item.getCourseName());
    }
}
