/*
 * Renders a sectioned list of live courses, in which headers hold a day string and rows hold a
 * resource bean. A full bind sets the cover, title, lecturer and the live-or-upcoming state. A
 * bind with the "remind" payload reaches only configRemind, so the host can flip remindFlag and
 * refresh a row's reminder button cheaply.
 */
package com.zalnoza.component.function.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.entity.third.CourseLiveSectionEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CourseLiveAdapter extends BaseSectionQuickAdapter<CourseLiveSectionEntity, BaseViewHolder> {

    public CourseLiveAdapter(int sectionHeadResId, int layoutResId, @Nullable List<CourseLiveSectionEntity> data) {
        super(sectionHeadResId, layoutResId, data);
        setNormalLayout(layoutResId);
        // Registering tv_wake_up for child clicks routes reminder taps to the host's child-click
        // listener.
        addChildClickViewIds(R.id.tv_wake_up);
    }

    @Override
    protected void convertHeader(@NotNull BaseViewHolder helper, CourseLiveSectionEntity item) {
        // Headers carry their day label as a String, and any other object leaves tv_day as it was
        // last bound.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tv_day, (String) item.getObject());
        }
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, CourseLiveSectionEntity item, @NonNull @NotNull List<?> payloads) {
        // In the partial-refresh path only the first payload is read, and the string "remind"
        // redraws just the reminder button without reloading images.
        if (payloads.size() == 0) {
            return;
        }

        if (((String) payloads.get(0)).equals("remind")
                && item.getObject() instanceof CourseLiveResponseEntity.DataBean.ResourceListBean) {
            configRemind(holder, (CourseLiveResponseEntity.DataBean.ResourceListBean) item.getObject());
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CourseLiveSectionEntity item) {
        if (item.getObject() instanceof CourseLiveResponseEntity.DataBean.ResourceListBean) {
            CourseLiveResponseEntity.DataBean.ResourceListBean bean = (CourseLiveResponseEntity.DataBean.ResourceListBean) item.getObject();

            // A courseLiveType of 1 marks a session that is live now: the gif, the live state and
            // the viewer count show, and the reminder button hides. Any other value shows
            // liveStartTime and the reminder button instead.
            if (bean.courseLiveType == 1) {
                ImageView ivLivingGif = helper.getView(R.id.iv_living_gif);
                Glide.with(getContext()).load(R.drawable.ic_playing_gif_white).into(ivLivingGif);
            }

            ImageView imgCover = helper.getView(R.id.iv_image);
            GlideHelper.loadInsideImage(getContext(), imgCover, bean.lecturerHeadPic);

            helper.setGone(R.id.group_living_gif, bean.courseLiveType != 1)
                    .setGone(R.id.tv_live_state, bean.courseLiveType != 1)
                    .setGone(R.id.tv_wake_up, bean.courseLiveType == 1)
                    .setGone(R.id.view_divider, helper.getLayoutPosition() == getData().size() - 1)
                    .setText(R.id.tv_name, bean.resourceTitle)
                    .setText(R.id.tv_teacher, bean.lecturerName)
                    .setImageResource(R.id.iv_live_state_icon, bean.courseLiveType == 1 ? R.drawable.ic_home_person_count : R.drawable.ic_home_live_time)
                    .setText(R.id.tv_desc, bean.courseLiveType == 1 ? bean.viewerNum + "人在上课" : bean.liveStartTime);

            configRemind(helper, bean);
        }
    }

    /**
     * Full and payload binds share this method so both style the button alike. Reminded gives grey
     * text and a divider-coloured border; otherwise text and border both use the sub colour.
     */
    private void configRemind(BaseViewHolder helper, CourseLiveResponseEntity.DataBean.ResourceListBean bean) {
        helper.setTextColorRes(R.id.tv_wake_up, bean.remindFlag ? R.color.text_color_ccc : R.color.sub_color)
                .setText(R.id.tv_wake_up, bean.remindFlag ? "已提醒" : "提醒我");

        RTextView tvWakeUp = helper.getView(R.id.tv_wake_up);
        if (bean.remindFlag) {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.divider1));
        } else {
            tvWakeUp.setBorderColorNormal(getContext().getResources().getColor(R.color.sub_color));
        }
    }
}
