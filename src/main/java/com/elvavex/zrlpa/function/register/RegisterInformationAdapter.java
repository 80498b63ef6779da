/*
 * Draws one school row in the recommended-school list. DataBean.isSelected, set by the activity's
 * item click, decides whether the name and address use the highlight color and whether the check
 * icon is visible; otherwise both texts use the default color. Each row also shows a 1-based
 * number from its layout position, so the row at position 0 shows "1".
 */
package com.elvavex.zrlpa.function.register;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.RegisterInformationResponseEntity;

public class RegisterInformationAdapter extends BaseQuickAdapter<RegisterInformationResponseEntity.DataBean, BaseViewHolder> {
    public RegisterInformationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RegisterInformationResponseEntity.DataBean dataBean) {
        // Both colors are set on every bind so that a recycled row never keeps the highlight of an
        // earlier item.
        if(dataBean.isSelected){
            baseViewHolder.setTextColor(R.id.tv_school_name, Color.parseColor("#47C88A"));
            baseViewHolder.setTextColor(R.id.tv_school_address,Color.parseColor("#47C88A"));
        }else {
            baseViewHolder.setTextColor(R.id.tv_school_name, Color.parseColor("#333333"));
            baseViewHolder.setTextColor(R.id.tv_school_address,Color.parseColor("#333333"));
        }
        // Numbering comes from the holder's layout position rather than the data, so it follows
        // the row's place on screen.
        baseViewHolder.setVisible(R.id.iv_checked, dataBean.isSelected)
                .setText(R.id.tv_school_name, dataBean.schoolName)
                .setText(R.id.tv_position, String.valueOf(baseViewHolder.getLayoutPosition() + 1))
                .setText(R.id.tv_school_address, dataBean.address);
    }
}
