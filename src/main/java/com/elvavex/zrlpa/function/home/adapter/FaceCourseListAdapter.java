/*
 * Binds each course entry to an item_face_info_course row with the course name, plus the lecturer
 * and class time, each behind a fixed label.
 */
package com.elvavex.zrlpa.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;

public class FaceCourseListAdapter extends BaseQuickAdapter<FaceCourseListRespEntity.DataEntity, BaseViewHolder> {
    public FaceCourseListAdapter() {
        super(R.layout.item_face_info_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCourseListRespEntity.DataEntity item) {
        // The labels are joined by string concatenation, so a null lecturer or time would display
        // as the text "null" after the label.
        helper.setText(R.id.tv_name, item.getCourseName())
                .setText(R.id.tv_teacher, "授课老师：" + item.getLecturerName())
                .setText(R.id.tv_time, "上课时间：" + item.getCourseTime());
    }


}
