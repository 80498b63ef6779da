/*
 * Binds recommended products into list rows showing title, type tag, schedule, lesson count,
 * learner count and price. getInstance picks the portrait or landscape row layout and records the
 * choice in static fields. convert first derives texts and flags from getProductType, then applies
 * them, and finally sets the price area from getSaleType and the bought flag. In landscape the
 * tag, time and duration views are not touched.
 */
package com.zalnoza.component.function.live.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.math.BigDecimal;

public class RecommendAdapter extends BaseQuickAdapter<SearchLivePushResponseEntity.DataEntity, BaseViewHolder> {

    /**
     * Both fields are static and shared by all instances. isLandScreen is read in convert, so the
     * most recent getInstance call decides the landscape branch for every adapter.
     */
    static int layout = R.layout.item_recommend_course;
    static boolean isLandScreen;

    /**
     * The public constructor takes a layout but does not set isLandScreen. It leaves the flag as
     * the last getInstance call set it, or false if there was none.
     */
    public static RecommendAdapter getInstance(boolean isLand) {
        isLandScreen = isLand;
        if (isLand) {
            layout = R.layout.item_recommend_course_land;
        } else {
            layout = R.layout.item_recommend_course;
        }
        return new RecommendAdapter(layout);
    }

    public RecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchLivePushResponseEntity.DataEntity item) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        // Hides the top divider on the first data row only, with header rows excluded.
        holder.setGone(R.id.view_divider, position == 0);

        // These defaults apply to product types the switch does not list: empty texts, tag and
        // duration shown but blank, start time visible, and no cover loaded.
        String tvNum = "";
        String tvTime = "";
        String tvDuration = "";
        boolean itBuy = item.isBuyFlag();
        int saleType = item.getSaleType();
        boolean viewDivideGone = false;
        boolean tvTimeVisible = true;
        boolean viewCenterDivider = false;
        String tag = "";
        final String DefaultNUmDesc = "人在学习";
        switch (item.getProductType()) {
            case 1:
                tag = "视频";
                tvTime = "课程大纲：" + item.getOutlineYear();
                tvDuration = item.getLessonNum() + "课时";
                tvNum = item.getBuyNum() + DefaultNUmDesc;

                // The video cover is loaded with loadInsideImage, the live cover likewise, and the
                // class cover with loadRoundRectImage. All three use the dp_px_4 corner size.
                GlideHelper.loadInsideImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), item.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                break;
            case 2:
                tag = "直播";
                tvTime = "开课时间: " + item.getBeginTime();
                tvDuration = item.getLessonNum() + "课时";
                tvNum = item.getBuyNum() + DefaultNUmDesc;

                GlideHelper.loadInsideImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), item.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                break;

            case 3:

                // A classCourseType of 0 hides the tag, and a positive type is named through
                // CourseClassTypeConst. A negative type leaves the tag shown but empty.
                viewDivideGone = item.getClassCourseType() == 0;
                String classTypeName = "";
                if (item.getClassCourseType() > 0) {

                    classTypeName = CourseClassTypeConst.getType(item.getClassCourseType());
                }
                tag = classTypeName;
                tvTime = "开课时间: " + item.getBeginTime();
                // For example, 3 courses and 24 lessons give "共3个课程   24课时", meaning 3 courses and
                // 24 lessons in total.
                tvDuration = "共" + item.getCourseNum() + "个课程   " + item.getLessonNum() + "课时";
                tvNum = item.getBuyNum() + DefaultNUmDesc;
                GlideHelper.loadRoundRectImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), item.getPictureUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                break;
            case 6:
            case 7:
                // Types 6 and 7 hide the tag, the duration and the centre divider, and make the
                // start time invisible. They use a fixed file icon and count people doing
                // questions.
                viewDivideGone = true;
                tvTimeVisible = false;
                viewCenterDivider = true;
                GlideHelper.loadRoundRectImage(getContext(), (ImageView) holder.getView(R.id.iv_course_cover), R.drawable.ic_file, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));
                tvNum = item.getBuyNum() + "人在做题";
                break;
        }

        holder.setText(R.id.tv_course_title, item.getProductName())
                .setText(R.id.tv_num, tvNum);
        // This block is skipped in landscape, so those views keep the state left by the layout or
        // by a previous bind.
        if (!isLandScreen) {
            holder.setGone(R.id.tv_course_type, viewDivideGone)
                    .setText(R.id.tv_course_type, viewDivideGone ? "" : tag)
                    .setText(R.id.tv_start_time, tvTimeVisible ? tvTime : "")
                    .setVisible(R.id.tv_start_time, tvTimeVisible)
                    .setGone(R.id.view_center_divider, viewCenterDivider)
                    .setGone(R.id.tv_duration, viewCenterDivider)
                    .setText(R.id.tv_duration, viewCenterDivider ? "" : tvDuration)
            ;
        }

        // Both are hidden on every bind, and only the paid branch may show them again.
        holder.setGone(R.id.tv_cross_price, true);
        holder.setGone(R.id.tv_money_unit, true);

        // saleType 1 means free, 2 paid and 3 free to claim. Any other value leaves tv_money's
        // text unchanged.
        if (saleType == 1) {
            holder.setText(R.id.tv_money, "免费");

        } else if (saleType == 2) {

            // An unbought paid item shows the currency unit and its price. A bought one hides the
            // unit and reads "purchased".
            holder.setGone(R.id.tv_money_unit, itBuy);
            holder.setText(R.id.tv_money, itBuy ? "已购买" : String.valueOf(item.getPrice()));

            // The struck-through price shows only when crossPrice is non-zero and the item is not
            // bought. compareTo treats 0.00 as zero, which BigDecimal.equals would not, so a
            // crossPrice of 0.00 stays hidden.
            holder.setGone(R.id.tv_cross_price, !(item.getCrossPrice().compareTo(new BigDecimal(0)) != 0 && !itBuy));
            holder.setText(R.id.tv_cross_price, String.valueOf(item.getCrossPrice().toString()));
            // strike-through with anti-aliasing
            ((TextView) holder.getView(R.id.tv_cross_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        } else if (saleType == 3) {

            // Reads "claimed" once bought, otherwise "claim for free".
            holder.setText(R.id.tv_money, (itBuy ? "已领取" : "免费领取"));
        }
    }
}
