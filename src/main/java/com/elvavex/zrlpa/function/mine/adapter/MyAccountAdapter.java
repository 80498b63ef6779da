/*
 * Renders selectable amount options, showing each entity's price text and using its isChecked flag
 * to choose between a highlighted look and a plain look.
 */
package com.elvavex.zrlpa.function.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.request.MyAccountRequestEntity;

public class MyAccountAdapter extends BaseQuickAdapter<MyAccountRequestEntity, BaseViewHolder> {
    public MyAccountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAccountRequestEntity myAccountRequestEntity) {
        TextView tvText = baseViewHolder.getView(R.id.tv_text);
        tvText.setText(myAccountRequestEntity.priceText);

        // Both branches set the text color and the background, so a recycled view never keeps the
        // previous item's look. The display changes only when isChecked changes and the item is
        // rebound.
        if (myAccountRequestEntity.isChecked) {
            tvText.setTextColor(Color.parseColor("#F85801"));
            tvText.setBackgroundResource(R.drawable.ic_98);
        } else {
            tvText.setTextColor(Color.parseColor("#555555"));
            tvText.setBackgroundResource(R.drawable.ic_96);
        }
    }
}
