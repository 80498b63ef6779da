/*
 * Binds question libraries into list rows. Each row shows the name, a summary of the set count and
 * the number of active users, and an action label chosen from buyFlag and then sellType.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesInformationLibraryResponseEntity;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class ExercisesInformationLibraryAdapter extends BaseQuickAdapter<ExercisesInformationLibraryResponseEntity.DataBean, BaseViewHolder> {

    public ExercisesInformationLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExercisesInformationLibraryResponseEntity.DataBean item) {

        // Prefixing "¥" puts the currency sign at index 0, matching the 0–1 range that the paid
        // branch shrinks to the sp_10 dimension.
        String sellPrice = "¥" + item.sellPrice;

        TextView tv = holder.getView(R.id.tv_confirm);
        // The summary places unitNum before the set label and recordNumber before the people
        // label, with a fixed separator between them.
        holder.setText(R.id.tv_name, item.libraryName)
                .setText(R.id.tv_desc, "共" + item.unitNum + "套题  丨  " + item.recordNumber  + "人在做题");

        // A set buyFlag always yields the same label, whatever the sale type.
        if (item.buyFlag) {
            tv.setText("去做题");
        } else {
            switch (item.sellType) {
                case 1: //免费
                    tv.setText("免费");
                    break;
                case 2: //付费，价格中的货币符号缩小显示
                    tv.setText(SpanStringHelper.setTextSize(sellPrice, 0, 1, (int)getContext().getResources().getDimension(R.dimen.sp_10)));
                    break;
                case 3: //领取
                    tv.setText("领取");
                    break;
                // sellType values other than 1, 2 or 3 set no text, so the view keeps what it had.
                default:
                    break;
            }
        }
    }
}
