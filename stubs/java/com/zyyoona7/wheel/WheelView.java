// Stand-in for com.zyyoona7.wheel.WheelView (wheelview, not served): a scrolling wheel of data
// items built on the framework NumberPicker; an item shows its IWheelEntity text or toString().
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends NumberPicker {

    private final List<T> mData = new ArrayList<>();
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mOnItemSelectedListener != null && newVal < mData.size()) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(newVal), newVal);
            }
        });
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        String[] texts = new String[Math.max(mData.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            T item = mData.get(i);
            texts[i] = item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText()
                    : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    public List<T> getData() {
        return mData;
    }

    /** Space between items; dp when isDp, else pixels. */
    public void setLineSpacing(float lineSpacing, boolean isDp) {
        float px = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacing,
                getResources().getDisplayMetrics()) : lineSpacing;
        setPadding(getPaddingLeft(), (int) (px / 2), getPaddingRight(), (int) (px / 2));
    }

    public T getSelectedItemData() {
        int position = getValue();
        return position < mData.size() ? mData.get(position) : null;
    }

    public int getSelectedItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < mData.size()) {
            setValue(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
