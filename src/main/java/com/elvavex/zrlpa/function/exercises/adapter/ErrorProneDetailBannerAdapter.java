/*
 * Fills the option rows of a question held in a nested question list. The correct option is
 * colored, and every option is prefixed with a letter derived from its row position.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.ErrorProneDetailResponseEntity;

import java.util.List;

public class ErrorProneDetailBannerAdapter extends BaseQuickAdapter<ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean, BaseViewHolder> {

    /**
     * Unlike the other option adapter, this one receives its initial list in the constructor; the
     * annotation allows that list to be null.
     */
    public ErrorProneDetailBannerAdapter(int layoutResId, @Nullable List<ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ErrorProneDetailResponseEntity.DataBean.QuestionListBean.OptionListBean item) {

        RTextView tv_option = holder.getView(R.id.tv_option);
        // rightFlag picks the highlight color; because both branches set it, rows that the
        // RecyclerView reuses are reset.
        if (item.rightFlag) {
            tv_option.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_right));
        } else {
            tv_option.setBackgroundColorNormal(getContext().getResources().getColor(R.color.exam_option_normal));
        }

        // Positions 0 through 8 map in order to the letters A through I, each followed by four
        // spaces and the option name; for example, position 0 gives "A    " plus the name.
        switch (holder.getAdapterPosition()) {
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
            // Past the ninth option no case applies, so the view's text is left untouched.
            case 8:
                tv_option.setText("I    " + item.optionName);
                break;
        }
    }
}
