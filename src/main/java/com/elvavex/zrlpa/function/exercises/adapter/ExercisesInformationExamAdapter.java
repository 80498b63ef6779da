/*
 * Binds exam papers into list rows showing the name and the number of people who took the paper.
 * Each row also gets an action label chosen first by buyFlag and then by sellType.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ExercisesInformationExamResponseEntity;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class ExercisesInformationExamAdapter extends BaseQuickAdapter<ExercisesInformationExamResponseEntity.DataBean, BaseViewHolder> {

    public ExercisesInformationExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExercisesInformationExamResponseEntity.DataBean item) {

        holder.setText(R.id.tv_name, item.examinationName)
                .setText(R.id.tv_desc, "做题人数:" + item.recordNumber);

        // The price string is built before the branch so that the currency sign sits at index 0,
        // which is the 0–1 range the paid case shrinks to the sp_10 size in pixels.
        String sellPrice = "¥" + item.sellPrice;
        TextView tv = holder.getView(R.id.tv_confirm);
        // When buyFlag is set, the label is fixed and sellType is not consulted.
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
                // Any other sellType leaves the label's current text unchanged.
                default:
                    break;
            }
         }
    }
}
