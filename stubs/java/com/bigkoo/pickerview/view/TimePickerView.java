// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served): one
// wheel per shown date field (year, month, day, hour, minute, second), kept within the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener mSelectListener;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final String[] mLabels;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mValue;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                          CustomListener customListener, ViewGroup decorView, Calendar date,
                          Calendar start, Calendar end, boolean[] type, String[] labels) {
        super(context, layoutRes, customListener, decorView);
        mSelectListener = listener;
        mLabels = labels;
        mStart = start;
        mEnd = end;
        mValue = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = addWheel();
            mWheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
            final int field = FIELDS[i];
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = mValue.get(Calendar.DAY_OF_MONTH);
                mValue.set(Calendar.DAY_OF_MONTH, 1);
                mValue.set(field, newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    mValue.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, mValue.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                clamp();
                refresh();
            });
        }
        refresh();
    }

    private void clamp() {
        if (mStart != null && mValue.before(mStart)) {
            mValue.setTimeInMillis(mStart.getTimeInMillis());
        }
        if (mEnd != null && mValue.after(mEnd)) {
            mValue.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = mValue.getActualMinimum(field);
            int max = mValue.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = mStart != null ? mStart.get(Calendar.YEAR) : mValue.get(Calendar.YEAR) - 100;
                max = mEnd != null ? mEnd.get(Calendar.YEAR) : mValue.get(Calendar.YEAR) + 100;
            }
            String label = mLabels != null && i < mLabels.length && mLabels[i] != null ? mLabels[i] : "";
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = (field == Calendar.MONTH ? v + 1 : v) + label;
            }
            NumberPicker wheel = mWheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(texts);
            wheel.setValue(mValue.get(field));
        }
    }

    @Override
    public void returnData() {
        if (mSelectListener != null) {
            mSelectListener.onTimeSelect(mValue.getTime(), mWheelRow);
        }
    }
}
