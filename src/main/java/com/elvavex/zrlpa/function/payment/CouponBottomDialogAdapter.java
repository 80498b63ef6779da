/*
 * Adapts a list of strings to rows of the given layout through BaseQuickAdapter, leaving each
 * inflated row as the layout defines it.
 */
package com.elvavex.zrlpa.function.payment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponBottomDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CouponBottomDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
