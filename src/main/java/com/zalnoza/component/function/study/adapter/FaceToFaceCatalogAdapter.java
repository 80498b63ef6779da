/*
 * Binds face-to-face course rows through data binding: course name, time, a shortened lecturer
 * name and the lecturer's round avatar.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemFaceToFaceCatalogBinding;
import com.elvavex.zrlpa.entity.response.FaceCourseListRespEntity;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class FaceToFaceCatalogAdapter extends BaseQuickAdapter<FaceCourseListRespEntity.DataEntity, BaseDataBindingHolder<ItemFaceToFaceCatalogBinding>> {

    public FaceToFaceCatalogAdapter() {
        super(R.layout.item_face_to_face_catalog);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFaceToFaceCatalogBinding> holder, FaceCourseListRespEntity.DataEntity item) {
        holder.getDataBinding().name.setText(item.getCourseName());
        holder.getDataBinding().time.setText(item.getCourseTime());
        String teacher = item.getLecturerName();
        // A name longer than four characters keeps its first three plus "...". A five-character
        // name becomes three characters and an ellipsis, while a four-character name is shown
        // whole. The name must not be null, since length() is called on it.
        if (teacher.length() > 4) {
            teacher = teacher.substring(0, 3) + "...";
        }
        holder.getDataBinding().tvTeacherName.setText(teacher);
        GlideHelper.loadCircleImage(getContext(), holder.getDataBinding().ivTeacherIcon, item.getLecturerHeadPic());
    }
}
