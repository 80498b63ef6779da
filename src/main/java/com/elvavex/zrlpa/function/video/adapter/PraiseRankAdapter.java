/*
 * Adapter over a list of strings with a row layout supplied by the caller. convert binds nothing,
 * so each row shows the layout as inflated.
 */
package com.elvavex.zrlpa.function.video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Describe：点赞排行榜
 */
public class PraiseRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PraiseRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
