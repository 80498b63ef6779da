// Stand-in for com.zyyoona7.picker.OptionsPickerView (pickerview, not served): three linked
// WheelViews; the second and third show the children of the item chosen before them.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {

    private final WheelView<T> mWheel1;
    private final WheelView<T> mWheel2;
    private final WheelView<T> mWheel3;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mWheel1 = new WheelView<>(context);
        mWheel2 = new WheelView<>(context);
        mWheel3 = new WheelView<>(context);
        for (WheelView<T> wheel : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mWheel1.setOnItemSelectedListener((wheelView, data, position) -> fillSecond());
        mWheel2.setOnItemSelectedListener((wheelView, data, position) -> fillThird());
    }

    public void setLinkageData(List<T> options1, List<List<T>> options2,
                               List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        mWheel1.setData(options1);
        fillSecond();
    }

    private void fillSecond() {
        int i1 = mWheel1.getSelectedItemPosition();
        mWheel2.setData(mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null);
        fillThird();
    }

    private void fillThird() {
        int i1 = mWheel1.getSelectedItemPosition();
        int i2 = mWheel2.getSelectedItemPosition();
        List<T> third = null;
        if (mOptions3 != null && i1 < mOptions3.size() && mOptions3.get(i1) != null
                && i2 < mOptions3.get(i1).size()) {
            third = mOptions3.get(i1).get(i2);
        }
        mWheel3.setData(third);
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        mWheel1.setLineSpacing(lineSpacing, isDp);
        mWheel2.setLineSpacing(lineSpacing, isDp);
        mWheel3.setLineSpacing(lineSpacing, isDp);
    }

    public T getOpt1SelectedData() {
        return mWheel1.getSelectedItemData();
    }

    public T getOpt2SelectedData() {
        return mWheel2.getSelectedItemData();
    }

    public T getOpt3SelectedData() {
        return mWheel3.getSelectedItemData();
    }
}
