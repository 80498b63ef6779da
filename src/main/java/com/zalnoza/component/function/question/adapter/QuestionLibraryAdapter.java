/*
 * Binds a question-bank row: its name, the number of sets, and a people-practising count with the
 * number highlighted. It also styles a tv_start view by purchase state. Sell type 1 or a bought
 * flag shows a start or continue label, type 2 shows the sale price beside an optional
 * struck-through original price, and type 3 shows a green free-claim button.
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

public class QuestionLibraryAdapter extends BaseQuickAdapter<QuestionResponseEntity.DataBean.LibraryListBean, BaseViewHolder> {
    public QuestionLibraryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionResponseEntity.DataBean.LibraryListBean libraryListBean) {
        // For 230 people the span runs from 0 to 3, colouring only the digits and leaving the
        // trailing text in the default colour.
        String content = "" + libraryListBean.recordNumber + "人在做题";
        baseViewHolder
                .setText(R.id.tv_name, libraryListBean.libraryName)
                .setText(R.id.tv_total, "共" + libraryListBean.unitNum + "套题")
                .setText(R.id.tv_person, SpanStringHelper.setTextColor(content, 0, String.valueOf(libraryListBean.recordNumber).length(), getContext().getResources().getColor(R.color.main_color)));

        TextView textView = baseViewHolder.getView(R.id.tv_start);
        // Reset to hidden on every bind because holders are reused; only the priced branch can
        // show it again.
        baseViewHolder.setGone(R.id.tv_cross_price, true);
        //设置中划线
        TextView crossPrice = baseViewHolder.getView(R.id.tv_cross_price);
        // Overwrites the paint's existing flags, leaving only strike-through and anti-aliasing.
        crossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // Ownership wins over sell type, so a bought paid bank shows the practice label rather
        // than its price.
        if (libraryListBean.sellType == 1 || libraryListBean.buyFlag) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            textView.setBackground(null);
            textView.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            // A doneUnitNum of zero means no set has been started and gives a grey start label.
            // Any other value gives the continue label in the main colour.
            if (libraryListBean.doneUnitNum == 0) {
                textView.setTextColor(getContext().getResources().getColor(R.color.text_color_666));
                textView.setText("开始做题");
            }
            else {
                textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
                textView.setText("继续做题");
            }

        } else if (libraryListBean.sellType == 2) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_14));
            textView.setTextColor(getContext().getResources().getColor(R.color.sub_color));
            textView.setBackground(null);
            String value = "¥" + NumberHelper.getPriceString(libraryListBean.sellPrice);
            // The larger size covers everything after the currency sign, from index 1 to the
            // string's end.
            textView.setText(SpanStringHelper.setTextSize(value, 1, value.length(), (int) getContext().getResources().getDimension(R.dimen.sp_px_15)));
            // Hidden when the original price is zero, so no struck-through zero price appears.
            baseViewHolder.setGone(R.id.tv_cross_price, libraryListBean.buyFlag || 0 == libraryListBean.crossPrice);

            crossPrice.setText("¥" + NumberHelper.getPriceString(libraryListBean.crossPrice));

            // Padding is set in every branch because a recycled view may keep the wider padding of
            // a claim-style row.
            textView.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));

        }
        else if (libraryListBean.sellType == 3){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_px_13));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_rectangle_radius30_gradient_green_00d887));
            // The claim button gets horizontal padding too, so its rounded gradient background
            // extends beyond the text.
            textView.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6)  , getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_10), getContext().getResources().getDimensionPixelOffset(R.dimen.dp_px_6));
            textView.setText("免费领取");
        }

    }
}
