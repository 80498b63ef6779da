/*
 * Flat counterpart of the sectioned live adapter, in which each row is a resource bean. A row is
 * bound either in full, with cover, title, lecturer and live state, or in part through the
 * "remind" payload, which restyles only the reminder button via configRemind.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseLiveChildAdapter extends BaseQuickAdapter<CourseLiveResponseEntity.DataBean.ResourceListBean, BaseViewHolder> {

    public CourseLiveChildAdapter(int layoutResId, @Nullable List<CourseLiveResponseEntity.DataBean.ResourceListBean> data) {
        super(layoutResId, data);
        // Reminder taps reach the host through the child-click listener.
        addChildClickViewIds(R.id.tv_wake_up);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, CourseLiveResponseEntity.DataBean.ResourceListBean item, @NonNull @NotNull List<?> payloads) {
        if (payloads.size() == 0) {
            return;
        }

        // Only the first payload is read, and "remind" redraws the button alone, leaving images
        // and text as they were bound.
        if (((String) payloads.get(0)).equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseLiveResponseEntity.DataBean.ResourceListBean item) {
        // Type 1 is a live session: the gif animates, the viewer count replaces the start time,
        // and the reminder button is hidden.
        if (item.courseLiveType == 1) {
            ImageView ivLivingGif = helper.getView(R.id.iv_living_gif);
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(ivLivingGif);
        }

        ImageView imgCover = helper.getView(R.id.iv_image);
        GlideHelper.loadInsideImage(getContext(), imgCover, item.lecturerHeadPic);

        helper.setGone(R.id.group_living_gif, item.courseLiveType != 1)
                .setGone(R.id.tv_live_state, item.courseLiveType != 1)
                .setGone(R.id.tv_wake_up, item.courseLiveType == 1)
                .setGone(R.id.view_divider, helper.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.tv_name, item.resourceTitle)
                .setText(R.id.tv_teacher, item.lecturerName)
                .setImageResource(R.id.iv_live_state_icon, item.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                .setText(R.id.tv_desc, item.courseLiveType == 1 ? item.viewerNum + "人在上课" : item.liveStartTime);

        configRemind(helper, item);
    }

    /**
     * remindFlag true gives grey text, the reminded label and a divider-coloured border. False
     * gives the sub colour for both text and border.
     */
    private void configRemind(BaseViewHolder helper, CourseLiveResponseEntity.DataBean.ResourceListBean item) {
        helper.setTextColorRes(R.id.tv_wake_up, item.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, item.remindFlag ? "已提醒" : "提醒我");

        RTextView tvWakeUp = helper.getView(R.id.tv_wake_up);
        if (item.remindFlag) {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }
}
