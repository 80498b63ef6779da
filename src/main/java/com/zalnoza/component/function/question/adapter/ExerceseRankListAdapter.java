/*
 * Binds one ranking entry per row: its rank, nickname, time used, score with a suffix, and a
 * circular avatar loaded from avatarKey.
 */
package com.zalnoza.component.function.question.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class ExerceseRankListAdapter extends BaseQuickAdapter<RankingResponseEntity.DataBean, BaseViewHolder> {

    public ExerceseRankListAdapter() {
        super(R.layout.item_exercise_rank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingResponseEntity.DataBean item) {
        // Rank is the layout position minus any headers plus 4, e.g. the first row after the
        // headers shows 4.
        helper.setText(R.id.tv_position, String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount() + 4));
        helper.setText(R.id.tv_name, item.nickName);
        // An empty examUseTime counts as "0", and the parsed value is multiplied by 1000 before
        // formatting, e.g. "75" is passed as 75000.
        helper.setText(R.id.tv_time, DateUtil.transformTimeToHms(Integer.parseInt(TextUtils.isEmpty(item.examUseTime) ? "0" : item.examUseTime) * 1000));
        helper.setText(R.id.tv_score, item.userScore + "分");
        ImageView ivHeader = helper.getView(R.id.iv_header);
        GlideHelper.loadCircleImage(getContext(), ivHeader, item.avatarKey);
    }
}
