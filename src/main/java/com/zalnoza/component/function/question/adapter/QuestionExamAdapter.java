/*
 * Binds an exam row: its name, an attempt count with the number highlighted, and a tv_start view
 * styled by purchase state. Sell type 1 or a bought flag shows a report or start label. Type 2
 * shows the sale price with an optional struck-through original price, and type 3 shows a green
 * free-claim button. The original price view starts hidden on every bind, and only the priced
 * branch can reveal it.
 */
package com.zalnoza.component.function.question.adapter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.helper.NumberHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;

public class QuestionExamAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.ExaminationListBean, BaseViewHolder> {
    public QuestionExamAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionResponseEntity.DataBean.ExaminationListBean examinationListBean) {
        // The prefix is four characters. For 15 attempts the text "累计做过15次" has length 7, so the
        // span from 4 to 6 colours exactly "15" and leaves the trailing character plain.
        String content = "累计做过" + examinationListBean.examNum + "次";
        baseViewHolder
                .setText(R.id.tv_name, examinationListBean.examinationName)
                .setText(R.id.tv_total, SpanStringHelper.setTextColor(content, 4, content.length() - 1, getContext().getResources().getColor(R.color.main_color)));

        TextView textView = baseViewHolder.getView(R.id.tv_start);
        // Holders are reused, so the hidden state is reset here before a branch decides whether to
        // show it.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        TextView crossPrice = baseViewHolder.getView(R.id.tv_cross_price);
        // setFlags replaces every existing paint flag with these two rather than adding to them.
        crossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线


        // A bought item takes this branch whatever its sellType, so a paid exam already owned
        // shows the report or start label instead of a price.
        if (examinationListBean.sellType == 1 || examinationListBean.buyFlag) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
            if (examinationListBean.completeExamFlag){
                textView.setText("查看报告");
            }
            else {
                textView.setText("开始考试");
            }
            // Each branch sets size, colour, background and padding itself, because a reused view
            // may still carry the previous row's style.
            textView.setBackground(null);
            textView.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));

        } else if (examinationListBean.sellType == 2) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_14));
            textView.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            textView.setBackground(null);
            // getPriceString keeps at most two decimals and drops trailing zeros: 12.5 gives
            // "¥12.5" and 30.0 gives "¥30". The size span starts at 1, so the "¥" keeps the base
            // size.
            String value = "¥" + NumberHelper.getPriceString(examinationListBean.sellPrice);
            textView.setText(SpanStringHelper.setTextSize(value, 1, value.length(), (int) getContext().getResources().getDimension(R.dimen.sp_px_15)));
            textView.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));

            // The original price stays hidden when it is zero, so only a nonzero list price
            // appears beside the sale price.
            baseViewHolder.setGone(R.id.tv_cross_price, examinationListBean.buyFlag || 0 == examinationListBean.crossPrice);
            crossPrice.setText("¥" + NumberHelper.getPriceString(examinationListBean.crossPrice));
        } else if (examinationListBean.sellType == 3){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_rectangle_radius30_gradient_green_00d887));
            // Unlike the other branches, this one pads left and right as well, giving the rounded
            // gradient background room around the text.
            textView.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6)  , getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            textView.setText("免费领取");
        }
    }
}
