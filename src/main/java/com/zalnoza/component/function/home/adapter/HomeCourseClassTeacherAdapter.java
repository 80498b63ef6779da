/*
 * Shows one lecturer as a circular avatar plus a name cut to fit. It is used as the inner adapter
 * of the course class rows.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.List;

public class HomeCourseClassTeacherAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean, BaseViewHolder> {

    public HomeCourseClassTeacherAdapter(List<HomeResponseEntity.DataBean.ClassListBean.LecturerListBean> data) {
        super(R.layout.item_home_course_class_teacher_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeResponseEntity.DataBean.ClassListBean.LecturerListBean itemBean) {
        ImageView imageView = viewHolder.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), imageView, itemBean.lecturerHeadPic);

        // A null name still gets its avatar loaded above, but the name view is set to empty text
        // so a recycled holder doesn't keep an old name.
        if (itemBean.lecturerName == null) {
            viewHolder.setText(R.id.tv_name, "");
            return;
        }

        String name = itemBean.lecturerName;
        // Names of up to 4 characters are shown whole. Longer ones keep their first 3 characters
        // plus "…", so a 5-character name becomes 3 characters and the ellipsis.
        if (itemBean.lecturerName.length() > 4) {
            name = name.substring(0, 3) + "…";
        }

        viewHolder.setText(R.id.tv_name, name);
    }
}
