/*
 * Binds plain strings to rows of a layout the caller chooses; convert sets nothing, so each row
 * shows the layout as inflated.
 */
package com.elvavex.zrlpa.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BranchSchoolOpenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BranchSchoolOpenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
