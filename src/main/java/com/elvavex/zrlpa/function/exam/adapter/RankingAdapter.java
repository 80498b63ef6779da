/*
 * Fills ranking rows. Each row gets a zero-padded rank label that starts at 04, the user's
 * nickname, the score with a "分" suffix, the exam time formatted as HH:MM:SS and a circular
 * avatar. transformTime turns the stored seconds into that clock string.
 */
package com.elvavex.zrlpa.function.exam.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

/**
 * description: 排名适配器
 */

public class RankingAdapter extends BaseQuickAdapter<RankingResponseEntity.DataBean, BaseViewHolder> {

    public RankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankingResponseEntity.DataBean dataBean) {
        String position;
        // Ranks are offset by 4, so row 0 shows "04" and row 6 shows "10".
        if (baseViewHolder.getLayoutPosition() + 4 < 10) {
            position = "0" + (baseViewHolder.getLayoutPosition() + 4);
        } else {
            position = String.valueOf(baseViewHolder.getLayoutPosition() + 4);
        }
        // examUseTime holds whole seconds; a null or empty value counts as 0, and non-numeric text
        // throws NumberFormatException.
        int seconds = Integer.parseInt(!TextUtils.isEmpty(dataBean.examUseTime) ? dataBean.examUseTime : "0");
        long millis = seconds * 1000;
        String time = transformTime(millis);
        baseViewHolder.setText(R.id.tv_position, position).setText(R.id.tv_name, dataBean.nickName)
                .setText(R.id.tv_score, dataBean.userScore + "分")
                .setText(R.id.tv_time, time);
        ImageView view = baseViewHolder.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), view, dataBean.avatarKey);
    }

    /**
     * Example: 3725000 ms gives 3725 s, which is 1 hour with 125 s left, then 2 minutes with 5 s
     * left, producing "01:02:05". Hours above 99 print in full.
     */
    private String transformTime(long finishTime) {

        int totalSeconds = (int) (finishTime / 1000);
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        // 获取小时
        if (3600 <= totalSeconds) {
            hours = totalSeconds / 3600;
            totalSeconds = totalSeconds - hours * 3600;
        }

        if (60 <= totalSeconds) {
            minutes = totalSeconds / 60;
            totalSeconds = totalSeconds - minutes * 60;
        }

        // With a negative total, none of the three branches runs, so the result is "00:00:00".
        if (0 <= totalSeconds) {
            seconds = totalSeconds;
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (hours < 10) {
            stringBuilder.append("0");
            stringBuilder.append(hours);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(hours);
            stringBuilder.append(":");
        }

        if (minutes < 10) {
            stringBuilder.append("0");
            stringBuilder.append(minutes);
            stringBuilder.append(":");
        } else {
            stringBuilder.append(minutes);
            stringBuilder.append(":");
        }

        if (seconds < 10) {
            stringBuilder.append("0");
            stringBuilder.append(seconds);
        } else {
            stringBuilder.append(seconds);
        }

        return stringBuilder.toString();
    }
}
