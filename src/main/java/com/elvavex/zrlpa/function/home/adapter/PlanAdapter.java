/*
 * Binds a mixed RecyclerView list of course rows and course-class rows, each type with its own
 * layout registered in the constructor. Callers wrap response entities in CourseItem or
 * CourseClassItem; each wrapper's getItemType selects the layout, and convert casts the item back
 * by view type before filling it in. For both row kinds, the price area depends on the entity's
 * sale type and whether the user has bought it. Class rows also rebuild a tag group after layout
 * and fill up to three lecturer avatars through Glide.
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
import com.elvavex.zrlpa.entity.response.CourseSystemRespEntity;
import com.elvavex.zrlpa.widget.FlowLayout;

import java.util.List;

public class PlanAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Public because PlanFragment compares item types against it to tell course rows from class
     * rows on click.
     */
    public static final int COURSE = 0;
    private static final int COURSE_CLASS = 1;

    public PlanAdapter() {
        // No initial list is given; rows arrive later through addData from PlanFragment.
        super(null);
        addItemType(COURSE, R.layout.item_home_special_course);
        addItemType(COURSE_CLASS, R.layout.item_home_course_class);

    }

    /**
     * Dispatches on the holder's view type, which comes from the item's getItemType, so the casts
     * below hold only while each wrapper class returns the type matching its entity.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Label used when a bought item has sale type 3; the next label is used when a bought item
        // has sale type 2.
        String statusBuy = "已领取";
        String status = "已购买";
        switch (helper.getItemViewType()) {
            case COURSE_CLASS:
                CourseClassItem courseClassItem = (CourseClassItem) item;
                CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity courseClassEntity = courseClassItem.entity;
                // Default text and background; classCourseType values outside 1 to 3 keep this,
                // which matches the type 3 look.
                helper.setText(R.id.tv_course_type, courseClassEntity.getClassCourseType1())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);

                int classCourseType = courseClassEntity.getClassCourseType();
                // Type 4 hides the tag and every other value shows it again, which a recycled row
                // needs if it last held a type 4 item.
                if (classCourseType == 4) {
                    helper.setVisible(R.id.tv_course_type, false);
                } else {
                    helper.setVisible(R.id.tv_course_type, true);
                }
                // Only the background drawable differs between these cases; the text is always
                // getClassCourseType1().
                switch (classCourseType) {
                    case 3:
                        helper.setText(R.id.tv_course_type, courseClassEntity.getClassCourseType1())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                        break;
                    case 1:
                        helper.setText(R.id.tv_course_type, courseClassEntity.getClassCourseType1())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                        break;
                    case 2:
                        helper.setText(R.id.tv_course_type, courseClassEntity.getClassCourseType1())
                                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                        break;
                }

                // Appending an empty string makes the price a String, so the text overload of
                // setText is used; the study-day line becomes, for 5 courses and 20 hours, "共5课程
                // 20课时".
                helper.setText(R.id.tv_course_name, courseClassEntity.getClassName())
                        .setText(R.id.tv_course_desc, courseClassEntity.getClassIntro())
                        .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务")
                        .setText(R.id.tv_primary_price, "单独购买")
                        .setText(R.id.tv_start_time, courseClassEntity.getBeginTime())//开班时间
                        .setText(R.id.tv_study_day, "共" + courseClassEntity.getCourseCount() + "课程 " + courseClassEntity.getCourseHours() + "课时")
                        .setVisible(R.id.tv_high_duration, false)
                        .setText(R.id.tv_course_price, courseClassEntity.getClassPrice1() + "");
                // The sale-type switch below overrides the price text and the visibility of the
                // price type, original price and sell note; other sale types keep what was set
                // above.
                int saleType = courseClassEntity.getSaleType();
                boolean buyFlag = courseClassEntity.isBuyFlag();
                switch (saleType) {
                    case 3:
                        // Sale type 3 always hides the three price views; the text switches
                        // between the claimed label and the free-claim label on buyFlag.
                        helper.setText(R.id.tv_course_price, buyFlag ? statusBuy : "免费领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_high_total_sell, false)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务")
                        ;
                        break;
                    case 1:
                        helper.setText(R.id.tv_course_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_high_total_sell, false)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务")
                        ;
                        break;
                    // Sale type 2: bought shows the purchased label and hides the three views,
                    // e.g. buyFlag false with price 199 shows "199" and all three views.
                    case 2:
                        helper.setText(R.id.tv_course_price, buyFlag ? status : courseClassEntity.getClassPrice1() + "")
                                .setVisible(R.id.tv_price_type, !buyFlag)
                                .setVisible(R.id.tv_primary_price, !buyFlag)
                                .setVisible(R.id.tv_high_total_sell, !buyFlag)
                                .setText(R.id.tv_high_total_sell, "单独购买不享有计划服务")
                        ;
                        break;
                }
                //标签组
                FlowLayout fl_tag = helper.getView(R.id.fl_tag);
                // Clears right away so a recycled row does not show the previous item's tags while
                // the posted rebuild is pending.
                fl_tag.removeAllViews();
                if (courseClassEntity.getCourseTypeList() != null && courseClassEntity.getCourseTypeList().size() > 0) {
                    fl_tag.setVisibility(View.VISIBLE);
                    // Tags are added after the current pass; clearing again inside the runnable
                    // keeps two pending rebuilds for the same view from stacking duplicate tags.
                    fl_tag.post(() -> {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels, so these spacings do not scale with screen
                        // density.
                        params.setMargins(10, 5, 10, 5);
                        fl_tag.removeAllViews();
                        for (int j = 0; j < courseClassEntity.getCourseTypeList().size(); j++) {
                            // Every tag shares the same params instance, so all get identical
                            // margins.
                            fl_tag.addView(createTextViewTag(courseClassEntity.getCourseTypeList().get(j), params), params);
                            fl_tag.invalidate();
                            fl_tag.requestLayout();
                        }
                    });
                } else {
                    fl_tag.setVisibility(View.GONE);
                }
                // All three lecturer slots start hidden so a row with fewer lecturers, or a null
                // list, shows none left over from an earlier binding.
                helper.setVisible(R.id.ll_high_teacher_header1, false)
                        .setVisible(R.id.ll_high_teacher_header2, false)
                        .setVisible(R.id.ll_high_teacher_header3, false);
                List<CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity.LecturerListEntity> lecturerList = courseClassEntity.getLecturerList();//讲师列表
                if (lecturerList == null) {
                    // Leaves convert entirely; safe only because lecturer filling is the last step
                    // of this case.
                    return;
                }
                CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity.LecturerListEntity lecturer1 = null, lecturer2 = null, lecturer3 = null;//讲师头像
                int size = lecturerList.size();
                // The first three lecturers at most fill slots, in list order. An empty list leaves
                // every slot hidden.
                switch (Math.min(size, 3)) {
                    case 0://默认
                        break;
                    case 1:
                        lecturer1 = lecturerList.get(0);
                        break;
                    case 2:
                        lecturer1 = lecturerList.get(0);
                        lecturer2 = lecturerList.get(1);
                        break;
                    case 3:
                        lecturer1 = lecturerList.get(0);
                        lecturer2 = lecturerList.get(1);
                        lecturer3 = lecturerList.get(2);
                        break;
                }
                // Each filled slot is shown and populated; with five lecturers, slots 1 to 3 take
                // indices 0 to 2 and the rest are not displayed.
                if (lecturer1 != null) {
                    helper.setVisible(R.id.ll_high_teacher_header1, true);
                    helper.setText(R.id.tv_teacher_name1, lecturer1.getStageName());
                    // circleCrop draws the head picture as a round avatar.
                    Glide.with(getContext()).load(lecturer1.getHeadPicUrl()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header1));
                }
                if (lecturer2 != null) {
                    helper.setVisible(R.id.ll_high_teacher_header2, true);
                    helper.setText(R.id.tv_teacher_name2, lecturer2.getStageName());
                    Glide.with(getContext()).load(lecturer2.getHeadPicUrl()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header2));
                }
                if (lecturer3 != null) {
                    helper.setVisible(R.id.ll_high_teacher_header3, true);
                    helper.setText(R.id.tv_teacher_name3, lecturer3.getStageName());
                    Glide.with(getContext()).load(lecturer3.getHeadPicUrl()).circleCrop().into((ImageView) helper.getView(R.id.iv_teacher_header3));
                }

                break;
            case COURSE:
                CourseItem courseItem = (CourseItem) item;
                CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity courseEntity = courseItem.entity;
                // Attribute type 2 makes the second label the begin time and otherwise the outline
                // year with a suffix; it also chooses the type icon further down.
                int courseAttributeType = courseEntity.getCourseAttributeType();
                //都有的属性，赋值
                helper.setText(R.id.tv_commend_name_and_course_count, courseEntity.getStageName() + "    " + courseEntity.getCourseCount() + "课时")
                        .setText(R.id.tv_commend_course_name, courseEntity.getCourseName())
                        .setText(R.id.tv_commend_course_desc, courseEntity.getCourseIntro())
                        .setText(R.id.tv_commend_price, courseEntity.getCoursePrice1() + "")
                        .setText(R.id.tv_primary_price, "单独购买")
                        .setVisible(R.id.tv_attention, true)
                        .setText(R.id.tv_commend_label1, CourseTypeConst.getType(courseEntity.getCourseType()) + "")
                        .setText(R.id.tv_commend_label2, courseAttributeType == 2 ? courseEntity.getBeginTime() : courseEntity.getOutlineYear() + "年大纲");
                // Same sale-type rules as class rows, except the third view toggled is
                // tv_attention rather than the sell note.
                int saleType1 = courseEntity.getSaleType();
                boolean buyFlag1 = courseEntity.isBuyFlag();//当前用户是否已购买
                switch (saleType1) {
                    case 3:
                        helper.setText(R.id.tv_commend_price, buyFlag1 ? statusBuy : "免费领取")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_attention, false)
                        ;
                        break;
                    case 1:
                        helper.setText(R.id.tv_commend_price, "免费")
                                .setVisible(R.id.tv_price_type, false)
                                .setVisible(R.id.tv_primary_price, false)
                                .setVisible(R.id.tv_attention, false)
                        ;
                        break;
                    case 2:
                        // Not bought shows the numeric price and the price type, original price
                        // and attention views; bought shows the purchased label and hides them.
                        helper.setText(R.id.tv_commend_price, buyFlag1 ? status : courseEntity.getCoursePrice1() + "")
                                .setVisible(R.id.tv_price_type, !buyFlag1)
                                .setVisible(R.id.tv_primary_price, !buyFlag1)
                                .setVisible(R.id.tv_attention, !buyFlag1)
                        ;
                        break;
                }
                // The cover image is loaded straight from the value of getLecturerPicKey.
                Glide.with(getContext()).load(courseEntity.getLecturerPicKey()).into((ImageView) helper.getView(R.id.iv_cover));
                // Only types 1 and 2 set an icon here, video and live respectively.
                switch (courseAttributeType) {
                    case 1:
                        helper.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_video));
                        break;
                    case 2:
                        helper.setImageDrawable(R.id.iv_course_type, getContext().getResources().getDrawable(R.drawable.ic_live));
                        break;
                }
                break;
        }
    }

    // 给TextView的tag进行赋值
    private View createTextViewTag(String name, LinearLayout.LayoutParams layoutParams) {
        // Inflated without a parent, so the root's layout attributes are dropped; the params set
        // below supply the size and margins instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.tag);
        textView.setText(name);
        view.setLayoutParams(layoutParams);
        return view;
    }


    /**
     * 课程，单个item
     */
    public static class CourseItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return COURSE;
        }

        /**
         * Must be set before the row is bound, since convert reads its fields directly.
         */
        public CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity entity;
    }

    /**
     * Wraps a course-class entity; its type maps to the item_home_course_class layout.
     */
    public static class CourseClassItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return COURSE_CLASS;
        }

        /**
         * Filled by PlanFragment before the item is added to the adapter.
         */
        public CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity entity;

    }
}
