/*
 * Binds live-course entries to item_home_live_list_new rows through data binding. A full bind
 * shows either a live-now state, with a playing GIF and viewer count, or an upcoming state, with a
 * start time and a remind button. A partial bind with the "remind" payload refreshes only that
 * button through configRemind. tv_wake_up is registered for child clicks, and the current month
 * and day are taken once at construction to label sessions held today.
 */
package com.zalnoza.component.function.new_year.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemHomeLiveListNewBinding;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import org.jetbrains.annotations.NotNull;

import java.util.Calendar;
import java.util.List;

public class NewYearHomeNewLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean,
        BaseDataBindingHolder<ItemHomeLiveListNewBinding>> {

    private final String today;

    public NewYearHomeNewLiveListAdapter() {
        super(R.layout.item_home_live_list_new);
        addChildClickViewIds(R.id.tv_wake_up);
        // Calendar.MONTH counts from zero, hence the +1. Single digits are zero-padded, so month 3
        // and day 7 give "03-07", the same MM-dd form that is cut out of liveStartTime below.
        int monthInt = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int dayInt = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String month = monthInt < 10 ? "0" + monthInt : monthInt + "";
        String day = dayInt < 10 ? "0" + dayInt : dayInt + "";
        today = month + "-" + day;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseDataBindingHolder<ItemHomeLiveListNewBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Uses remindFlag to switch the button between two states. Reminded shows grey text, a
     * divider-coloured border and 已提醒. Not reminded shows sub_color text and border with 提醒我.
     */
    private void configRemind(BaseViewHolder helper, HomeResponseEntity.DataBean.LiveResourceListBean bean) {
        helper.setTextColorRes(R.id.tv_wake_up, bean.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, bean.remindFlag ? "已提醒" : "提醒我");
        RTextView rtv = helper.getView(R.id.tv_wake_up);
        if (bean.remindFlag) {
            rtv.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            rtv.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemHomeLiveListNewBinding> helper, HomeResponseEntity.DataBean.LiveResourceListBean item, @NotNull List<?> payloads) {
        // Only the first payload is read, and it must be a String. An empty list returns at once,
        // and any payload other than "remind" changes nothing.
        if (payloads.size() == 0) return;

        String op = (String) payloads.get(0);
        if (op.equals("remind")) {
            configRemind(helper, item);
        }
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<ItemHomeLiveListNewBinding> helper, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        ItemHomeLiveListNewBinding itemHomeLiveListNewBinding = helper.
        getDataBinding();
        GlideHelper.loadCircleImage(getContext(), itemHomeLiveListNewBinding.ivIcon, item.lecturerHeadPic);
        itemHomeLiveListNewBinding.tvTitle.setText(item.resourceTitle);
        itemHomeLiveListNewBinding.tvTeacher.setText(item.lecturerName);
        itemHomeLiveListNewBinding.playing.setBackgroundResource(R.drawable.shape_bg_rectangle_radius10_new_year);
        itemHomeLiveListNewBinding.clItem.setBackgroundColor(getContext().getResources().getColor(R.color.newyear_bg_color));
        // courseLiveType 1 marks a session in progress and gets the person-count icon. Any other
        // value gets the time icon.
        helper.setImageResource(helper.getDataBinding().ivLineUser.getId(), item.courseLiveType == 1 ? R.drawable.ic_home_person_count_new : R.drawable.ic_home_live_time_new);
        if (item.courseLiveType == 1) {
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(itemHomeLiveListNewBinding.ivLivingGif);
            itemHomeLiveListNewBinding.tvWakeUp.setVisibility(View.GONE);
            itemHomeLiveListNewBinding.playing.setVisibility(View.VISIBLE);
            itemHomeLiveListNewBinding.tvDesc.setText(item.viewerNum + "人在上课");

        } else {
            itemHomeLiveListNewBinding.playing.setVisibility(View.GONE);
            itemHomeLiveListNewBinding.tvWakeUp.setVisibility(View.VISIBLE);
            // Drops the first five and the last three characters, so a "yyyy-MM-dd HH:mm:ss" value
            // becomes "MM-dd HH:mm". Any occurrence of today's "MM-dd" is then replaced with 今天.
            // Strings shorter than eight characters make substring throw.
            String dateStartTime = item.liveStartTime.substring(5, item.liveStartTime.length() - 3);
            String finalStartTime = dateStartTime.replace(today, "今天");
            itemHomeLiveListNewBinding.tvDesc.setText(finalStartTime);
            configRemind(helper, item);
        }
    }

}
