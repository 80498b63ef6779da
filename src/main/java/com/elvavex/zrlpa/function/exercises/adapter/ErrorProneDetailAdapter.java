/*
 * Renders the answer options of one error-prone question. Each option row gets a background color
 * that marks whether it is the correct answer, and a letter prefix taken from the row's position
 * in the list.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ErrorProneDetailResponseEntity;

public class ErrorProneDetailAdapter extends BaseQuickAdapter<ErrorProneDetailResponseEntity.DataBean.OptionListBean, BaseViewHolder> {

    public ErrorProneDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorProneDetailResponseEntity.DataBean.OptionListBean item) {

        RTextView tv_option = helper.getView(R.id.tv_option);

        // Both branches set a color, so a recycled row never keeps the highlight of the option it
        // showed before.
        if (item.rightFlag) {
            tv_option.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_right));
        } else {
            tv_option.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_normal));
        }

        // The letter comes from the adapter position, not from the option data, so list order
        // decides the lettering: position 2 with optionName "x" shows "C    x".
        switch (helper.getAdapterPosition()) {
            case 0:
                tv_option.setText("A    " + item.optionName);
                break;
            case 1:
                tv_option.setText("B    " + item.optionName);
                break;
            case 2:
                tv_option.setText("C    " + item.optionName);
                break;
            case 3:
                tv_option.setText("D    " + item.optionName);
                break;
            case 4:
                tv_option.setText("E    " + item.optionName);
                break;
            case 5:
                tv_option.setText("F    " + item.optionName);
                break;
            case 6:
                tv_option.setText("G    " + item.optionName);
                break;
            case 7:
                tv_option.setText("H    " + item.optionName);
                break;
            // Only positions 0 to 8 get a letter; a row at position 9 or later matches no case and
            // keeps whatever text the view already had.
            case 8:
                tv_option.setText("I    " + item.optionName);
                break;
        }
    }
}
