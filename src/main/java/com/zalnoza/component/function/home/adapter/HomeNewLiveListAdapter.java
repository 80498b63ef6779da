/*
 * Binds home live-course rows through data binding. It follows the same rules as the older live
 * list adapter: live rows show gif and viewer count, others show start time and a remind button.
 * Here a start time on the current day shows the word for today in place of the date. The "remind"
 * payload refreshes only the remind button.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.databinding.ItemHomeLiveListNewBinding;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.Calendar;
import java.util.List;

public class HomeNewLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseDataBindingHolder<ItemHomeLiveListNewBinding>> {

    /**
     * The current month-day as "MM-dd", computed once when the adapter is built, not on each bind.
     */
    private final String today;

    public HomeNewLiveListAdapter() {
        super(R.layout.item_home_live_list_new);
        addChildClickViewIds(R.id.tv_wake_up);

        // Calendar.MONTH counts from 0, hence the +1.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);


        // Single-digit values get a leading zero, so month 3 becomes "03". This makes the text
        // match the MM-dd part of liveStartTime.
        today = (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + "");

    }

    /**
     * Only delegates to the base adapter; the real binding happens in the convert overloads.
     */
    @Override
    public void onBindViewHolder(BaseDataBindingHolder<ItemHomeLiveListNewBinding> viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }

    /**
     * BaseDataBindingHolder is used here as a plain BaseViewHolder, so the id-based setters reach
     * the bound layout's remind button.
     */
    private void configRemind(BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item) {
        holder.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我");

        RTextView textView = holder.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            textView.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            textView.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemHomeLiveListNewBinding> holder, HomeResponseEntity.DataBean.LiveResourceListBean item, @NonNull List<?> payloads) {
        // Without a payload there is nothing partial to redo here.
        if (payloads.size() == 0) {
            return;
        }

        // Only the first payload is checked and must be a String. "remind" redraws just the remind
        // button.
        if (((String) payloads.get(0)).equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeLiveListNewBinding> holder, HomeResponseEntity.DataBean.LiveResourceListBean itemBean) {
        ItemHomeLiveListNewBinding dataBinding = holder.getDataBinding();

        GlideHelper.loadCircleImage(getContext(), dataBinding.ivIcon, itemBean.lecturerHeadPic);


        dataBinding.tvTitle.setText(itemBean.resourceTitle);
        dataBinding.tvTeacher.setText(itemBean.lecturerName);

        // The icon is set through the holder using the id of the bound view: a person-count icon
        // for live rows, a clock icon otherwise.
        holder.setImageResource(holder.getDataBinding().ivLineUser.getId(), itemBean.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time);
        // Each branch sets the visibility of both the button and the playing group, because a
        // recycled holder may come from the other kind of row.
        if (itemBean.courseLiveType == 1) {
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(dataBinding.ivLivingGif);
            dataBinding.tvWakeUp.setVisibility(View.GONE);
            dataBinding.playing.setVisibility(View.VISIBLE);
            dataBinding.tvDesc.setText(itemBean.viewerNum + "人在上课");
        } else {
            dataBinding.playing.setVisibility(View.GONE);
            dataBinding.tvWakeUp.setVisibility(View.VISIBLE);
            // liveStartTime must be non-null and at least 8 characters. The first 5 and last 3
            // characters are dropped, leaving a value shaped like MM-dd HH:mm.
            String s = itemBean.liveStartTime.substring(5, itemBean.liveStartTime.length() - 3);
            // replace changes every match of today's "MM-dd" to "今天". So a start time on the
            // current day reads as that word plus HH:mm.
            s = s.replace(today, "今天");
            dataBinding.tvDesc.setText(s);
            // The remind state is drawn only for non-live rows, the only ones that show the
            // button.
            configRemind(holder, itemBean);
        }


    }
}
