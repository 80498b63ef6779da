/*
 * Builds a recommendation card for one pushed course. In landscape it shows centered at a fixed
 * size; in portrait it is pinned to the bottom. The Builder picks the layout from
 * isHorizontalScreen, derives label texts and visibility flags from belongType, and formats the
 * price from saleType. It also routes the buy and cancel views to its own onClick. The type,
 * duration, start-time and divider views are looked up and filled only in portrait, so in
 * landscape the strings derived for them go unused.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.function.live.model.PushCourseClassBean;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.math.BigDecimal;

public class RecommendPortraitDialog {
    private OnClickListener onClickListener;

    public static Builder newBuilder(Context context, PushCourseClassBean dataEntity,boolean isHorizontalScreen,OnClickListener onClickListener) {
        return new Builder(context, dataEntity,isHorizontalScreen,onClickListener);
    }



    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener{
        /**
         * Receives buy taps; when it is null, tapping buy does nothing.
         */
        private OnClickListener onClickListener;


        public Builder(Context context, PushCourseClassBean dataEntity,boolean isHorizontalScreen,OnClickListener onClickListener) {
            super(context);
            this.onClickListener=onClickListener;
            // Both branches look up a view with id cl_bg; only the background drawable, gravity
            // and dialog size differ between them.
            if(isHorizontalScreen){
                setContentView(R.layout.layout_live_recommend_push_land);
                ConstraintLayout clIcon = findViewById(R.id.cl_bg);
                clIcon.setBackgroundResource(R.drawable.shape_bg_rectangle_radius12_white_fff);
                setGravity(Gravity.CENTER);
                setHeight((int) context.getResources().getDimension(R.dimen.dp_px_200));
                setWidth((int) context.getResources().getDimension(R.dimen.dp_px_375));
            }else{
                setContentView(R.layout.layout_live_recommend_push_port);
                ConstraintLayout clBg = findViewById(R.id.cl_bg);
                clBg.setBackgroundResource(R.drawable.bg_rectangle_radius12_white_half);
                setGravity(Gravity.BOTTOM);
                setHeight((int) context.getResources().getDimension(R.dimen.dp_px_230));
            }

            ImageView ivCourseCover = findViewById(R.id.iv_course_cover);
            TextView tvCourseTitle = findViewById(R.id.tv_course_title);
            // These stay null until the portrait-only block near the end looks them up.
            TextView tvCourseType = null;
            TextView tvNum = findViewById(R.id.tv_num);
            TextView tvMoney = findViewById(R.id.tv_money);
            TextView tvCrossPrice = findViewById(R.id.tv_cross_price);
            TextView tvMoneyUnit = findViewById(R.id.tv_money_unit);
            TextView tvDuration = null;
            TextView tvStartTime = null;
            View viewCenterDivider = null;
            int saleType = 0,belongType;
            String   tv_num_str = "", tv_type_str="",tv_time_str="",tv_dur_str="";
            // Starts at 1, which hides the type label. Cases 1 and 2 and the default clear it.
            // Cases 4 and 5 keep it and also hide the duration and start time.
            int hide_course_type = 1;
            boolean data_time_visible = true,hide_dur = false;
            dataEntity.isBuyFlag();
            saleType = dataEntity.getSaleType();
            belongType = dataEntity.getBelongType();
            // Cases 1 and 2 differ only in the time line. Case 3 adds a record count and uses a
            // rounded-corner cover. Cases 4 and 5 show a fixed file icon instead of the product
            // picture.
            switch (belongType){
                case 1:
                    tv_type_str="视频";
                    tv_time_str="课程大纲："+dataEntity.getOutlineYear();
                    tv_dur_str =dataEntity.getLessonNum()+"课时";
                    tv_num_str=dataEntity.getBoughtNum()+"人在学习";
                    hide_course_type = 0;
                    GlideHelper.loadInsideImage(getContext(), ivCourseCover, dataEntity.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
                case 2:
                    tv_type_str="直播";
                    tv_time_str="开课时间: "+dataEntity.getBeginTime();
                    tv_dur_str =dataEntity.getLessonNum()+"课时";
                    tv_num_str=dataEntity.getBoughtNum()+"人在学习";
                    hide_course_type = 0;
                    GlideHelper.loadInsideImage(getContext(), ivCourseCover, dataEntity.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
                case 3:
                    // Example: classCourseType 0 gives hide_course_type 1 and an empty type text.
                    // Any positive value shows the label from CourseClassTypeConst.getType.
                    hide_course_type = dataEntity.getClassCourseType()==0?1:0;
                    tv_type_str = dataEntity.getClassCourseType()>0? CourseClassTypeConst.getType(dataEntity.getClassCourseType()):"";
                    tv_time_str="开课时间: "+dataEntity.getBeginTime();
                    tv_dur_str="共"+dataEntity.getRecordNum()+"个课程   "+dataEntity.getLessonNum()+"课时";
                    tv_num_str=dataEntity.getBoughtNum()+"人在学习";
                    GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, dataEntity.getProductPicUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
                case 4:
                    tv_num_str=dataEntity.getBoughtNum()+"人在做题";
                    hide_dur = true;
                    data_time_visible = false;
                    GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, R.drawable.ic_file, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
                case 5:
                    tv_num_str=dataEntity.getBoughtNum()+"人在做题";
                    hide_dur = true;
                    data_time_visible = false;
                    GlideHelper.loadRoundRectImage(getContext(), ivCourseCover, R.drawable.ic_file, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                    break;
                default:
                    hide_course_type = 0;
                    break;

            }
            tvCourseTitle.setText(dataEntity.getProductName());
            tvNum.setText(tv_num_str);
            // The strike-through price and the unit are hidden first and shown again only for
            // saleType 2. Any saleType other than 1, 2 or 3 leaves tvMoney unchanged.
            tvCrossPrice.setVisibility(View.GONE);
            tvMoneyUnit.setVisibility(View.GONE);
            if (saleType == 1) {
                tvMoney.setText("免费");
            }else if (saleType == 2) {
                tvMoney.setText(String.valueOf(dataEntity.getProductPrice()));
                // compareTo ignores scale, so a value such as 0.00 still counts as no cross price
                // and hides the strike-through, while 99.00 shows it.
                boolean no_price = dataEntity.getCrossPrice().compareTo(new BigDecimal(0)) == 0;
                tvCrossPrice.setVisibility(no_price ? View.GONE : View.VISIBLE);
                tvCrossPrice.setText("￥" + dataEntity.getCrossPrice());
                // setFlags replaces the paint's existing flags with strike-through plus
                // anti-aliasing.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvMoneyUnit.setVisibility(View.VISIBLE);
            } else if (saleType==3){
                tvMoney.setText("免费领取");
            }
            TextView tvBuy = findViewById(R.id.tv_buy);
            tvBuy.setOnClickListener(this);
            View ivCancel = findViewById(R.id.iv_cancel);
            ivCancel.setOnClickListener(this);
            if(!isHorizontalScreen){
                tvCourseType = findViewById(R.id.tv_course_type);
                tvDuration = findViewById(R.id.tv_duration);
                tvStartTime = findViewById(R.id.tv_start_time);
                viewCenterDivider = findViewById(R.id.view_center_divider);
                //状态
                tvCourseType.setVisibility(hide_course_type != 0 ? View.GONE : View.VISIBLE);
                tvCourseType.setText(hide_course_type != 0 ? "" : tv_type_str);

                // The start time uses INVISIBLE, which keeps its space in the layout, while the
                // duration and divider use GONE.
                tvStartTime.setText(data_time_visible ? tv_time_str : "");
                tvStartTime.setVisibility(data_time_visible ? View.VISIBLE : View.INVISIBLE);
                viewCenterDivider.setVisibility(hide_dur ? View.GONE : View.VISIBLE);
                tvDuration.setVisibility(hide_dur ? View.GONE : View.VISIBLE);
                tvDuration.setText(hide_dur ? "" : tv_dur_str);
            }
        }

        @Override
        public void onClick(View v) {
            // Buy and cancel share this listener, so it dispatches by view id.
            int id = v.getId();
            if (id == R.id.iv_cancel) {
                dismiss();
            }else if (id == R.id.tv_buy) {
                if (this.onClickListener != null) {
                    this.onClickListener.onClickBuy();
                }
            }
        }
    }

    public interface OnClickListener {
        void onClickBuy();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public RecommendPortraitDialog setOnClickListener(final OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

}
