/*
 * Binds home live-course rows. Rows that are live now (courseLiveType 1) show a playing gif and
 * viewer count. Other rows show a shortened start time and a remind button. A partial bind with
 * the "remind" payload redraws only that button, so toggling a reminder doesn't rebind the whole
 * row.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import java.util.List;

public class HomeLiveListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.LiveResourceListBean, BaseViewHolder> {

    public HomeLiveListAdapter(int layoutResId) {
        super(layoutResId);
        // Registering tv_wake_up makes taps on the remind button reach the adapter's child-click
        // listener instead of the row's item click.
        addChildClickViewIds(R.id.tv_wake_up);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeResponseEntity.DataBean.LiveResourceListBean item, @NonNull List<?> payloads) {
        // Without a payload there is nothing partial to redo here.
        if (payloads.size() == 0) {
            return;
        }

        // Only the first payload is checked, and it must be a String, or the cast throws. "remind"
        // refreshes just the remind button.
        if (((String)payloads.get(0)).equals("remind")) {
            configRemind(holder, item);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeResponseEntity.DataBean.LiveResourceListBean itemBean) {
        // The gif is loaded only for live rows; for other rows its group is hidden below.
        if (itemBean.courseLiveType == 1) {
            ImageView liveingGifImg = viewHolder.getView(R.id.iv_living_gif);
            Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(liveingGifImg);
        }

        ImageView imageView = viewHolder.getView(R.id.iv_image);
        GlideHelper.loadInsideImage(getContext(), imageView, itemBean.lecturerHeadPic);

        viewHolder.setGone(R.id.group_living_gif, itemBean.courseLiveType != 1)
                .setGone(R.id.tv_live_state, itemBean.courseLiveType != 1)
                .setGone(R.id.tv_wake_up, itemBean.courseLiveType == 1)
                .setGone(R.id.view_divider, viewHolder.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.tv_name, itemBean.resourceTitle)
                .setText(R.id.tv_teacher, itemBean.lecturerName)
                .setImageResource(R.id.iv_live_state_icon, itemBean.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                .setText(R.id.tv_desc, itemBean.courseLiveType == 1 ? (itemBean.viewerNum + "人在上课") : itemBean.liveStartTime.substring(5, itemBean.liveStartTime.length() - 3));
        // configRemind runs even for live rows, where the button is hidden, so its colours are
        // always current.
        configRemind(viewHolder, itemBean);
    }

    /**
     * remindFlag true gives the reminded wording with text_color_ccc text and a divider1 border.
     * False gives "提醒我" with sub_color for both text and border.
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
}
