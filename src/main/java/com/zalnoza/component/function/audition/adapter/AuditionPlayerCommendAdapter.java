/*
 * Binds recommended-course rows. Each row first shows grey rectangle placeholders over its text
 * views. After 1200 ms a posted task replaces them with the item's title, price or sale label,
 * lesson counts, type label, cover image and learner count. Two maps keyed by the row's item view
 * hold that view's placeholder set and its pending task, so rebinding a recycled view cancels the
 * earlier task before posting a new one. onDestroy cancels every pending task and clears all
 * placeholders.
 */
package com.zalnoza.component.function.audition.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.function.audition.AuditionRoomCommendBean;
import com.zalnoza.component.helper.DrawableUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.common.CourseClassTypeConst;
import com.elvavex.zrlpa.common.SaleTypeConst;
import com.elvavex.zrlpa.databinding.ItemAuditionCommendBinding;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class AuditionPlayerCommendAdapter extends BaseQuickAdapter<AuditionRoomCommendBean, BaseDataBindingHolder<ItemAuditionCommendBinding>> {
    /**
     * One Broccoli per row view, created on the first bind of that view and reused on every later
     * bind.
     */
    private Map<View,Broccoli> mViewPlaceholderManager=new HashMap<>();
    /**
     * Holds the latest fill task posted for each row view. A new bind replaces the entry, so only
     * the newest task can be cancelled from here.
     */
    private Map<View,Runnable> mTaskManager=new HashMap<>();
    String color="#F7F7F7";
    /**
     * Placeholder fill colour, parsed once per adapter from the hex string above.
     */
    int placeHolderColor = Color.parseColor(color);

    public AuditionPlayerCommendAdapter() {
        super(R.layout.item_audition_commend);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAuditionCommendBinding> holder, final AuditionRoomCommendBean item) {
        final ItemAuditionCommendBinding bindView = holder.getDataBinding();
        // If the binding is null the row is left untouched: no placeholders are added and no task
        // is posted.
        if (bindView == null) {
            return;
        }
        Logger.e("图片--" + item.getCoverKey());
        final TextView tvCourseTitle = bindView.tvCourseTitle;
        final TextView tvMoney = bindView.tvMoney;
        final TextView tvMoneyUnit = bindView.tvMoneyUnit;
        final View viewCenterDivider = bindView.viewCenterDivider;
        final TextView tvDuration = bindView.tvDuration;
        final TextView tvStartTime = bindView.tvStartTime;
        final TextView tvCourseType = bindView.tvCourseType;
        final TextView tvNum = bindView.tvNum;
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        if (broccoli==null) {
            broccoli = new Broccoli();
            mViewPlaceholderManager.put(holder.itemView,broccoli);
        }
        // Clearing first stops a reused Broccoli from stacking a second set of placeholders on the
        // same views.
        broccoli.removeAllPlaceholders();
        // The same placeholder drawable call is repeated for all eight views below, so the whole
        // row is masked until the task runs.
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvCourseTitle)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvMoney)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );
        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvMoneyUnit)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(viewCenterDivider)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvDuration)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvStartTime)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvCourseType)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );

        broccoli.addPlaceholder(new PlaceholderParameter.Builder()
                .setView(tvNum)
                .setDrawable(DrawableUtils.createRectangleDrawable(placeHolderColor, 5))
                .build()
        );
        broccoli.show();
        // Cancels this view's earlier task. Without this, a recycled view could later be filled
        // with the previous item's data.
        Runnable task = mTaskManager.get(holder.itemView);
        if (task!=null){
            holder.itemView.removeCallbacks(task);
        }
        // a new task per bind, so a recycled view shows the item it is bound to now
        Broccoli finalBroccoli = mViewPlaceholderManager.get(holder.itemView);
        task = new Runnable() {
            @Override
            public void run() {
                String bottomText="";
                String courseTypeText="";
                // Placeholders are removed before any text is set, so the real content becomes
                // visible.
                finalBroccoli.removeAllPlaceholders();
                tvCourseTitle.setText(item.getCourseName());
                // If SaleTypeConst has a label for the sale type, the label replaces the price and
                // the unit is hidden. Otherwise the raw price is shown with its unit, e.g.
                // coursePrice 99 gives "99".
                if (SaleTypeConst.getTypeString(item.getSaleType())!=null) {
                    bindView.tvMoney.setText(SaleTypeConst.getTypeString(item.getSaleType()));
                    bindView.tvMoneyUnit.setVisibility(View.GONE);
                }else {
                    bindView.tvMoneyUnit.setVisibility(View.VISIBLE);
                    bindView.tvMoney.setText(""+item.getCoursePrice());
                }

                // The divider and duration views are always hidden here, yet tvDuration still gets
                // bottomText below.
                bindView.viewCenterDivider.setVisibility(View.GONE);
                bindView.tvDuration.setVisibility(View.GONE);
                // Example: courseNum 3 and lessonNum 12 give "共3个课程 12课时". A courseNum of 0 or
                // null leaves only "12课时", and if both are missing the text is empty.
                if (item.getCourseNum()!=null&&item.getCourseNum()!=0){
                    bottomText+="共"+ item.getCourseNum()+"个课程 ";
                }
                if(item.getLessonNum()!=null){
                    bottomText+=item.getLessonNum()+"课时";
                }
                bindView.tvDuration.setText(bottomText);
                // Types 1 and 2 load the image with loadInsideImage; all others use rounded
                // corners of radius 8. Types 1 and 5 show the outline year, 2 and 3 show the count
                // text, and the default branch clears the start time.
                switch (item.getCourseAttributeType()) {
                    case 1: {
                        courseTypeText = "视频";
                        GlideHelper.loadInsideImage(getContext(), bindView.icon, item.getCoverKey());
                        bindView.tvStartTime.setText("课程大纲:"+item.getOutlineYear());
                        break;
                    }
                    case 2: {
                        courseTypeText = "直播";
                        GlideHelper.loadInsideImage(getContext(), bindView.icon, item.getCoverKey());
                        bindView.tvStartTime.setText(bottomText);
                        break;
                    }
                    case 3: {
                        // Type 3 and the default branch both take their label from the class
                        // course type.
                        courseTypeText = CourseClassTypeConst.getType((item.getClassCourseType()));
                        GlideHelper.loadRoundRectImage(getContext(), bindView.icon, item.getCoverKey(),8);
                        bindView.tvStartTime.setText(bottomText);
                        break;
                    }
                    case 5: {
                        // Type 5 labels the row with the teaching types joined by "+".
                        courseTypeText = getTypeNames(item.teachingTypeList);
                        GlideHelper.loadRoundRectImage(getContext(), bindView.icon, item.getCoverKey(),8);
                        bindView.tvStartTime.setText("课程大纲:"+item.getOutlineYear());
                        break;
                    }
                    default:{
                        GlideHelper.loadRoundRectImage(getContext(), bindView.icon, item.getCoverKey(),8);
                        courseTypeText = CourseClassTypeConst.getType((item.getClassCourseType()));
                        bindView.tvStartTime.setText("");
                        break;
                    }

                }
                // An empty label hides the type view. For example, type 5 with a null
                // teachingTypeList gives "" and the view is hidden.
                if (TextUtils.isEmpty(courseTypeText)){
                    bindView.tvCourseType.setVisibility(View.GONE);
                }else {
                    bindView.tvCourseType.setText(courseTypeText);
                    bindView.tvCourseType.setVisibility(View.VISIBLE);
                }
                bindView.tvNum.setText(item.getBuyNum() + "人在学习");
            }
        };
        // Stored so the next bind of this view, or onDestroy, can remove it before it runs.
        mTaskManager.put(holder.itemView,task);
        // The 1200 ms delay keeps the placeholders on screen before the real data is drawn.
        holder.itemView.postDelayed(task, 1200);
    }

    /**
     * Joins entries with "+", e.g. ["A","B"] gives "A+B". A null or empty list gives "".
     */
    private String getTypeNames(List<String> teachingTypeList) {
        if (teachingTypeList == null) {
            return "";
        }
        String text = "";
        for (String entity : teachingTypeList) {
            text = text + entity + "+";
        }
        // Drops only the final "+" that the loop appended after the last entry.
        if (text.endsWith("+")) {
            text = text.substring(0, text.lastIndexOf("+"));
        }
        return text;
    }

    /**
     * Iterates the task map and calls removeCallbacks for each view's stored task. It then clears
     * every placeholder set and empties both maps, so the adapter holds no view references
     * afterwards.
     */
    public void onDestroy(){
        for (View view : mTaskManager.keySet()) {
            view.removeCallbacks(mTaskManager.get(view));
        }
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
        mTaskManager.clear();
    }
}
