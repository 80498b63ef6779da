/*
 * Fills one course-class row: a coloured type badge, name, intro, learner count, start time,
 * course and lesson totals, price text by sale type, a flow of course-type tags and up to three
 * lecturer slots. Views that a recycled row might keep are reset first: the badge background, the
 * tag container and the lecturer slots. Tags are added in a posted runnable. The R.id.fl_tag tag
 * on the container ties that runnable to the item it was posted for.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseTypeConst;
import com.elvavex.zrlpa.entity.response.CourseClassRespEntity;
import com.elvavex.zrlpa.widget.FlowLayout;

import java.util.List;

public class CourseClassAdapter extends BaseQuickAdapter<CourseClassRespEntity.DataEntity, BaseViewHolder> {

    public CourseClassAdapter() {
        super(R.layout.item_home_course_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassRespEntity.DataEntity item) {
        int courseClassType = item.getCourseClassType();
        // Badge text and the rectangle3 background are set before the switch, so types outside 1
        // to 3 still get a background; type 4 hides the badge.
        helper.setText(R.id.tv_course_type, item.getCourseClassType1())
                .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
        if (courseClassType == 4){
            helper.setVisible(R.id.tv_course_type,false);
        }else {
            helper.setVisible(R.id.tv_course_type,true);
        }
        // Types 1, 2 and 3 choose the rectangle1, rectangle4 and rectangle3 backgrounds; the text
        // is the same as set above.
        switch (courseClassType) {
            case 1:
                helper.setText(R.id.tv_course_type, item.getCourseClassType1())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle1);
                break;
            case 2:
                helper.setText(R.id.tv_course_type, item.getCourseClassType1())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle4);
                break;
            case 3:
                helper.setText(R.id.tv_course_type, item.getCourseClassType1())
                        .setBackgroundResource(R.id.tv_course_type, R.drawable.ic_home_round_rectangle3);
                break;
        }
        // tv_course_price gets the raw price here, and the sale-type switch below overwrites it
        // for types 1 to 3.
        helper.setText(R.id.tv_course_name, item.getClassName())
                .setText(R.id.tv_course_desc, item.getClassIntro())
                .setText(R.id.tv_high_total_sell, item.getBuyNum() + "人在学习")
                .setVisible(R.id.tv_primary_price, false)
                .setText(R.id.tv_start_time, item.getBeginTime())
                .setText(R.id.tv_study_day, "共" + item.getCourseNum() + "课程 " + item.getCourseResourceNum() + "课时")
                .setVisible(R.id.tv_high_duration, false)
                .setText(R.id.tv_course_price, item.getClassPrice1() + "");

        int saleType = item.getSaleType();// 销售类型 1免费 2付费 3仅限领取
        boolean buyFlag = item.isBuyFlag();// 报名标志 true-已报名 false-未报名

        // Same sale-type rules as the special-course row: 1 shows free, 2 shows the bought text or
        // the price with the price-type view shown, 3 shows claimed or free-claim text.
        switch (saleType) {
            case 1:
                helper.setText(R.id.tv_course_price, "免费")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum() + "人在学习");
                break;
            case 2:
                helper.setText(R.id.tv_course_price, buyFlag ? "已购买":item.getClassPrice1() + "")
                        .setVisible(R.id.tv_price_type, !buyFlag)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum() + "人在学习");
                break;
            case 3:
                helper.setText(R.id.tv_course_price, buyFlag ? "已领取":"免费领取")
                        .setVisible(R.id.tv_price_type, false)
                        .setText(R.id.tv_high_total_sell, item.getBuyNum() + "人在学习");
                break;
        }
        // Set after the switch so that the enrollment flag decides whether the learner line shows.
        helper.setVisible(R.id.tv_high_total_sell,item.isEnrollmentFlag());
        FlowLayout view = helper.getView(R.id.fl_tag);
        // Clearing first drops tags left by the item this recycled row showed before, and the tag
        // records the item now bound.
        view.removeAllViews();
        view.setTag(R.id.fl_tag, item);
        if (item.getCourseTypes()!=null&&item.getCourseTypes().size()>0){
            view.setVisibility(View.VISIBLE);
            // Tags are added later on the UI thread through post. The identity check skips the
            // runnable if the row has been rebound to a different item by then.
            view.post(() -> {
                if (view.getTag(R.id.fl_tag) != item) {
                    return;
                }
                // Clearing again keeps tags from doubling when two runnables were posted for the
                // same item, since both pass the check.
                view.removeAllViews();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so this spacing does not scale with screen density.
                lp.setMargins(10,5,10,5);
                // Adds one tag view per course type, in list order, so two types leave two tag
                // views; every child shares the same lp object.
                for (int i = 0;i<item.getCourseTypes().size();i++){
                    view.addView(createTextViewTag(CourseTypeConst.getType(item.getCourseTypes().get(i)), lp, view), lp);
                    view.invalidate();
                    view.requestLayout();
                }
            });
        }else {
            // A null or empty list hides the container entirely.
            view.setVisibility(View.GONE);
        }

        // All three slots start hidden so a recycled row keeps no lecturers from its last item; a
        // null list returns here with all of them hidden.
        helper.setVisible(R.id.ll_high_teacher_header1,false)
                .setVisible(R.id.ll_high_teacher_header2,false)
                .setVisible(R.id.ll_high_teacher_header3,false);
        List<CourseClassRespEntity.DataEntity.LecturerVOListEntity> lecturerVOList = item.getLecturerVOList();
        if (lecturerVOList ==null){
            return;
        }
        int size = lecturerVOList.size();
        CourseClassRespEntity.DataEntity.LecturerVOListEntity lecturerVOListEntity1 = null;
        CourseClassRespEntity.DataEntity.LecturerVOListEntity lecturerVOListEntity2 = null;
        CourseClassRespEntity.DataEntity.LecturerVOListEntity lecturerVOListEntity3 = null;
        // The first three lecturers at most fill slots. An empty list leaves every slot hidden.
        switch (Math.min(size, 3)){
            case 1:
                lecturerVOListEntity1 = lecturerVOList.get(0);
                break;
            case 2:
                lecturerVOListEntity1 = lecturerVOList.get(0);
                lecturerVOListEntity2 = lecturerVOList.get(1);
                break;
            case 3:
                lecturerVOListEntity1 = lecturerVOList.get(0);
                lecturerVOListEntity2 = lecturerVOList.get(1);
                lecturerVOListEntity3 = lecturerVOList.get(2);
                break;
        }
        // Each filled slot is shown with the lecturer's name and a circle-cropped head picture.
        // For five lecturers Math.min gives 3 and all slots fill; for two, slot 3 stays hidden.
        if (lecturerVOListEntity1 !=null){
            helper.setVisible(R.id.ll_high_teacher_header1,true);
            helper.setText(R.id.tv_teacher_name1, lecturerVOListEntity1.getFullName());
            Glide.with(getContext())
                    .load(lecturerVOListEntity1.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) (helper.getView(R.id.iv_teacher_header1)));
        }
        if (lecturerVOListEntity2 !=null){
            helper.setVisible(R.id.ll_high_teacher_header2,true);
            helper.setText(R.id.tv_teacher_name2, lecturerVOListEntity2.getFullName());
            Glide.with(getContext())
                    .load(lecturerVOListEntity2.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) (helper.getView(R.id.iv_teacher_header2)));
        }
        if (lecturerVOListEntity3 !=null){
            helper.setVisible(R.id.ll_high_teacher_header3,true);
            helper.setText(R.id.tv_teacher_name3, lecturerVOListEntity3.getFullName());
            Glide.with(getContext())
                    .load(lecturerVOListEntity3.getHeadPicKey())
                    .circleCrop()
                    .into((ImageView) (helper.getView(R.id.iv_teacher_header3)));
        }
    }

    /**
     * Inflates the tag layout without a parent, puts the text in its R.id.tag child and applies
     * lp; the caller adds the returned view to the flow layout.
     */
    private View createTextViewTag(String tag, LinearLayout.LayoutParams lp, ViewGroup parentView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_item_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.tag);
        textView.setText(tag);
        view.setLayoutParams(lp);
        return view;
    }
}
