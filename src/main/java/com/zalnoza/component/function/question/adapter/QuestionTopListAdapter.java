/*
 * Fills one list row for each top icon entry with the entry's name and an icon drawn from its
 * resource id. The hot badge is hidden whenever hotFlag is false, so it shows only on entries
 * flagged as hot.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;
import com.elvavex.zrlpa.R;

public class QuestionTopListAdapter extends BaseQuickAdapter<ExercisesTopIconEntity, BaseViewHolder> {


    public QuestionTopListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExercisesTopIconEntity item) {
        helper.setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_hot, !item.hotFlag)
                .setImageResource(R.id.iv_image, item.imageResId);
    }
}
