/*
 * Binds a mixed home-page list of two row kinds, single courses and course classes, to two
 * different row layouts. Each item is wrapped in CourseItem or CourseClassItem, whose getItemType
 * returns the key that the constructor registered for a layout. The base adapter then calls
 * convert for each bound row with a holder of that layout. convert switches on the holder's view
 * type, casts the item back to its wrapper, and fills texts, price labels, visibility and images
 * from the wrapped response entity. Because holders are reused, each branch resets views first
 * (price label, teacher headers, tag container) and then sets this row's state. Course-class tags
 * are rebuilt in a posted runnable that inflates each one through createTextViewTag.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseTypeConst;
import com.elvavex.zrlpa.entity.response.FaceInfoRespEntity;
import com.elvavex.zrlpa.widget.FlowLayout;

import java.util.List;

public class FaceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These are the view-type keys. The wrappers return them from getItemType, the constructor
     * maps them to layouts, and convert switches on them, so the three places must stay in step.
     */
    public static final int COURSE = 0;
    public static final int COURSE_CLASS = 1;


    /**
     * Registers one layout per item type. An item whose getItemType returned a value not
     * registered here would have no layout to inflate.
     */
    public FaceAdapter() {
        addItemType(COURSE, R.layout.item_home_special_course);
        addItemType(COURSE_CLASS, R.layout.item_home_course_class);

    }

    /**
     * Wraps one course for the mixed list. convert reads entity without a null check, so the
     * caller must set it before the item is submitted.
     */
    public static class CourseItem implements MultiItemEntity {
        public FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity entity;

        @Override
        public int getItemType() {
            return COURSE;
        }
    }

    /**
     * Wraps one course class for the mixed list. Like CourseItem, its entity must be set before
     * submission because convert dereferences it directly.
     */
    public static class CourseClassItem implements MultiItemEntity {
        public FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity entity;

        @Override
        public int getItemType() {
            return COURSE_CLASS;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The switch uses the holder's view type rather than item.getItemType(). The two agree
        // because the holder was created for this item's type, and the casts below rely on that.
        int type = helper.getItemViewType();
        switch (type) {
            case COURSE:
                CourseItem courseItem = (CourseItem) item;
                FaceInfoRespEntity.DataEntity.CourseAppIndexVOListEntity entity = courseItem.entity;
                // Attribute type 2 (live) puts the begin time in the second label. Any other type
                // shows the outline year followed by 年大纲.
                int attributeType = entity.getCourseAttributeType();
                // The price text set here is a default that the sale-type switch overwrites for
                // types 1 to 3. The tv_attention visibility is always decided later by
                // isDisplaySignUpFlag.
                helper.setText(R.id.tv_commend_name_and_course_count, entity.getLecturerName() + "    " + entity.getResourceNum() + "课时")
                        .setText(R.id.tv_commend_course_name, entity.getCourseName())
                        .setText(R.id.tv_commend_course_desc, entity.getCourseIntro())
                        .setText(R.id.tv_commend_price, entity.getCoursePrice1() + "")
                        .setVisible(R.id.tv_primary_price, false)
                        .setVisible(R.id.tv_attention, true)
                        .setText(R.id.tv_commend_label1, CourseTypeConst.getType(entity.getCourseType()) + "")
                        .setText(R.id.tv_commend_label2, attributeType == 2 ?
                                entity.getBeginTime() : entity.getOutlineYear() + "年大纲");
                int saleType = entity.getSaleType();    // 销售类型
                boolean buyFlag = entity.isBuyFlag();
                // Type 1 shows the free label. Type 2 shows the numeric price and the price-type
                // label until bought, then 已购买. Type 3 shows the claim or claimed label. Any other
                // value keeps the default price and does not touch tv_price_type.
                switch (saleType) {
                    case 1:// 免费
                        helper.setText(R.id.tv_commend_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_attention, entity.getBoughtNum() + "人在学习");
                        break;
                    case 2:// 付费
                        helper.setText(R.id.tv_commend_price, !buyFlag ? entity.getCoursePrice1() + "" : "已购买")
                                .setVisible(R.id.tv_price_type, !buyFlag)
                                .setText(R.id.tv_attention, entity.getBoughtNum() + "人在学习");
                        break;
                    case 3:// 免费领取
                        helper.setText(R.id.tv_commend_price, !buyFlag ? "免费领取" : "已领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_attention, entity.getBoughtNum() + "人在学习");
                        break;
                }
                // 课程 隐藏/显示 其他信息
                helper.setVisible(R.id.tv_attention, entity.isDisplaySignUpFlag());

                // Glide loads the lecturer picture key into the cover image, using the adapter's
                // context.
                Glide.with(getContext()).load(entity.getLecturerPicKey()).into((ImageView) helper.getView(R.id.iv_cover));
                // 根据课类型
                switch (attributeType) {
                    case 1: // 点播
                        helper.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_video));
                        break;
                    case 2: // 直播
                        helper.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_live));
                        break;
                }
                break;
            case COURSE_CLASS:
                CourseClassItem classItem = (CourseClassItem) item;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity classItemEntity = classItem.entity;
                // The class type picks the badge background. Types 1, 2 and 3 map to rectangle
                // drawables 1, 4 and 3, and type 4 hides the badge. The text and rectangle3
                // background set first act as the fallback for values outside 1 to 4.
                int courseClassType = classItemEntity.getCourseClassType();
                helper.setText(R.id.tv_course_type, classItemEntity.getCourseClassType1()).
                        setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                // The badge must be set visible again explicitly for non-4 types, because a reused
                // holder may still have it hidden from an earlier type-4 row.
                if (courseClassType == 4) {
                    helper.setVisible(R.id.tv_course_type, false);
                } else {
                    helper.setVisible(R.id.tv_course_type, true);
                }
                switch (courseClassType) {
                    case 1:
                        helper.setText(R.id.tv_course_type, classItemEntity.getCourseClassType1()).
                                setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                        break;
                    case 2:
                        helper.setText(R.id.tv_course_type, classItemEntity.getCourseClassType1()).
                                setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                        break;
                    case 3:
                        helper.setText(R.id.tv_course_type, classItemEntity.getCourseClassType1()).
                                setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                        break;
                    case 4:
                        break;
                }
                // tv_study_day joins two counts. For example, course num 3 and resource num 20
                // give "共3课程 20课时".
                helper.setText(R.id.tv_course_name, classItemEntity.getClassName())
                        .setText(R.id.tv_course_desc, classItemEntity.getClassIntro())
                        .setText(R.id.tv_high_total_sell, classItemEntity.getBuyNum() + "人在学习")
                        .setVisible(R.id.tv_primary_price, false)
                        .setText(R.id.tv_start_time, classItemEntity.getBeginTime())
                        .setText(R.id.tv_study_day, "共" + classItemEntity.getCourseNum() + "课程 " + classItemEntity.getCourseResourceNum() + "课时")
                        .setVisible(R.id.tv_high_duration, false)
                        .setText(R.id.tv_course_price, classItemEntity.getClassPrice1() + "");


                int saleType1 = classItemEntity.getSaleType();    // 销售类型
                boolean classBuyFlag = classItemEntity.isBuyFlag();
                // This maps sale types as for course rows, except that the free label here reads
                // 免费课程. Values outside 1 to 3 keep the price set just above.
                switch (saleType1) {
                    case 1:// 免费
                        helper.setText(R.id.tv_course_price, "免费课程")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_high_total_sell, classItemEntity.getBuyNum() + "人在学习");
                        break;
                    case 2:// 付费
                        helper.setText(R.id.tv_course_price, !classBuyFlag ? classItemEntity.getClassPrice1() + "" : "已购买")
                                .setVisible(R.id.tv_price_type, !classBuyFlag)
                                .setText(R.id.tv_high_total_sell, classItemEntity.getBuyNum() + "人在学习");
                        break;
                    case 3:// 免费领取
                        helper.setText(R.id.tv_course_price, !classBuyFlag ? "免费领取" : "已领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setText(R.id.tv_high_total_sell, classItemEntity.getBuyNum() + "人在学习");
                        break;
                }


                // The enrollment flag, applied after the switch, decides whether the study count
                // text written above is shown.
                helper.setVisible(R.id.tv_high_total_sell, classItemEntity.isEnrollmentFlag());
                // 隐藏所有老师
                helper.setVisible(R.id.ll_high_teacher_header1, false)
                        .setVisible(R.id.ll_high_teacher_header2, false)
                        .setVisible(R.id.ll_high_teacher_header3, false);
                List<FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity> teachers = classItemEntity.getLecturerVOList();
                //课程标签
                FlowLayout flowLayout = helper.getView(R.id.fl_tag);
                // The tag container is cleared at once, so the old tags are gone during the wait
                // for the posted rebuild and in the empty-list branch.
                flowLayout.removeAllViews();
                if (classItemEntity.getCourseTypes() != null && classItemEntity.getCourseTypes().size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    // The tags are built in a runnable posted to the view's queue. The runnable
                    // clears the container again, so if two binds queue rebuilds for the same
                    // view, each run starts empty and no tags are duplicated.
                    flowLayout.post(() -> {
                        flowLayout.removeAllViews();
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        //设置margin值
                        layoutParams.setMargins(10, 5, 10, 5);
                        for (int i = 0; i < classItemEntity.getCourseTypes().size(); i++) {
                            // CourseTypeConst.getType turns each course-type code into the tag
                            // text, in list order.
                            View view = createTextViewTag(CourseTypeConst.getType(classItemEntity.getCourseTypes().get(i)), layoutParams, flowLayout);
                            flowLayout.addView(view, layoutParams);
                            // After each add, the FlowLayout is asked to redraw and lay out again,
                            // so it re-measures with the new tag.
                            flowLayout.invalidate();
                            flowLayout.requestLayout();
                        }
                    });
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
                // With no lecturer list, the method ends here and all headers stay hidden. This is
                // the last case, so no other work is skipped.
                if (teachers == null) {
                    return;
                }
                int size = teachers.size();
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher1 = null;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher2 = null;
                FaceInfoRespEntity.DataEntity.CourseClassAppIndexVOListEntity.LecturerVOListEntity teacher3 = null;
                // Only the first three lecturers fill slots. An empty list matches no case, so
                // every header stays hidden.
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
                // Each non-null slot shows its header and name and loads a circle-cropped head
                // picture. Slots past the list size stay hidden from the reset above.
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
                break;
        }
    }

    /**
     * 创建文字标签
     *
     * @param text
     * @return View
     */
    private View createTextViewTag(String text, LinearLayout.LayoutParams layoutParams, ViewGroup parent) {
        // The tag is inflated with a null root, so the layout attributes of its XML root are not
        // applied. That is why the shared params are set here and passed again to addView.
        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView textView = tagView.findViewById(R.id.tag);
        textView.setText(text);
        tagView.setLayoutParams(layoutParams);
        return tagView;
    }


}
