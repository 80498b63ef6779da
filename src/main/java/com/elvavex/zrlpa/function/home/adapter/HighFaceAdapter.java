/*
 * Binds offline (face-to-face) course entries to item_home_high_face rows. The badge text comes
 * from the string given to the constructor, so one layout can show different offline series.
 * convert first sets all texts, then resets the three teacher headers and applies the enrollment
 * and purchase state. Last, it fills up to three lecturer slots from the entity's lecturer list.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.HighFaceRespEntity;

import java.util.List;

public class HighFaceAdapter extends BaseQuickAdapter<HighFaceRespEntity.DataEntity, BaseViewHolder> {

    /**
     * The constructor always assigns this field, so the badge shows whatever the caller passes,
     * including null.
     */
    String faceType = "高端面授";

    public HighFaceAdapter(String faceType) {
        // Every row uses item_home_high_face, and faceType is stored for the badge text of each
        // bound row.
        super(R.layout.item_home_high_face);
        this.faceType = faceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, HighFaceRespEntity.DataEntity item) {
        // tv_high_total_sell is made visible here, but its final visibility is decided by the
        // enrollment flag further down.
        helper.setText(R.id.tv_course_name, item.getOfflineName())
                .setText(R.id.tv_course_type, faceType)
                .setText(R.id.tv_course_desc, item.getOfflineIntro())
                .setVisible(R.id.tv_high_total_sell, true)
                .setVisible(R.id.tv_primary_price, false)
                .setText(R.id.tv_start_time, item.getOfflineStartTime())
                .setText(R.id.tv_high_total_sell, item.getBuyNum() + "人在学习")
                .setText(R.id.tv_study_day, "面授" + item.getOfflineDay() + "天")
                .setVisible(R.id.tv_high_duration, false)
                .setText(R.id.tv_course_price, item.getClassPrice1() + "");
        // 隐藏所有老师
        helper.setVisible(R.id.ll_high_teacher_header1, false)
                .setVisible(R.id.ll_high_teacher_header2, false)
                .setVisible(R.id.ll_high_teacher_header3, false);
        List<HighFaceRespEntity.DataEntity.LecturerAppVOListEntity> teachers = item.getLecturerAppVOList();

        //单独设置这个
        helper.setVisible(R.id.tv_high_total_sell,item.isEnrollmentFlag());

        // Both branches set the price label and price text, so a reused row that showed 已购买
        // returns to the numeric price when the new item is not bought.
        if (item.isBuyFlag()) {
            helper.setVisible(R.id.tv_price_type, false)
                    .setText(R.id.tv_course_price, "已购买");
        } else {
            helper.setVisible(R.id.tv_price_type, true)
                    .setText(R.id.tv_course_price, item.getClassPrice1() + "");
        }




        // With a null lecturer list, convert ends here and all three headers stay hidden.
        if (teachers == null) return;
        int size = teachers.size();
        HighFaceRespEntity.DataEntity.LecturerAppVOListEntity teacher1 = null;
        HighFaceRespEntity.DataEntity.LecturerAppVOListEntity teacher2 = null;
        HighFaceRespEntity.DataEntity.LecturerAppVOListEntity teacher3 = null;
        // Up to the first three lecturers fill slots. An empty list leaves every header hidden.
        switch (Math.min(size, 3)) {
            case 1:
                teacher1 = teachers.get(0);
                break;
            case 2:
                teacher1 = teachers.get(0);
                teacher2 = teachers.get(1);
                break;
            case 3:
                teacher1 = teachers.get(0);
                teacher2 = teachers.get(1);
                teacher3 = teachers.get(2);
                break;
        }
        // Each filled slot becomes visible with the lecturer's name and a circle-cropped head
        // picture. Slots past the list size stay hidden.
        if (teacher1 != null) {
            helper.setVisible(R.id.ll_high_teacher_header1, true);
            helper.setText(R.id.tv_teacher_name1, teacher1.getFullName());
            Glide.with(getContext())
                    .load(teacher1.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_teacher_header1));
        }

        if (teacher2 != null) {
            helper.setVisible(R.id.ll_high_teacher_header2, true);
            helper.setText(R.id.tv_teacher_name2, teacher2.getFullName());
            Glide.with(getContext())
                    .load(teacher2.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_teacher_header2));
        }

        if (teacher3 != null) {
            helper.setVisible(R.id.ll_high_teacher_header3, true);
            helper.setText(R.id.tv_teacher_name3, teacher3.getFullName());
            Glide.with(getContext())
                    .load(teacher3.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_teacher_header3));
        }
    }


}
