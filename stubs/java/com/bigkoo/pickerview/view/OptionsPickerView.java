// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView, not served):
// up to three linked wheels; the second and third follow the choice on the ones before.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mSelectListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private final int[] mInitialOptions;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView, int[] selectOptions) {
        super(context, layoutRes, customListener, decorView);
        mSelectListener = listener;
        mInitialOptions = selectOptions;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mWheel2.setValue(0);
            mWheel3.setValue(0);
            refreshLinked();
        });
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mWheel3.setValue(0);
            refreshLinked();
        });
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1 == null ? Collections.<T>emptyList() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        setWheelTexts(mWheel1, texts(mOptions1));
        mWheel1.setValue(Math.min(mInitialOptions[0], mWheel1.getMaxValue()));
        mWheel2.setValue(0);
        mWheel3.setValue(0);
        refreshLinked();
        mWheel2.setValue(Math.min(mInitialOptions[1], mWheel2.getMaxValue()));
        refreshLinked();
        mWheel3.setValue(Math.min(mInitialOptions[2], mWheel3.getMaxValue()));
    }

    private void refreshLinked() {
        int i1 = mWheel1.getValue();
        List<T> second = mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null;
        mWheel2.setVisibility(mOptions2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        setWheelTexts(mWheel2, texts(second));
        int i2 = mWheel2.getValue();
        List<T> third = null;
        if (mOptions3 != null && i1 < mOptions3.size() && mOptions3.get(i1) != null
                && i2 < mOptions3.get(i1).size()) {
            third = mOptions3.get(i1).get(i2);
        }
        mWheel3.setVisibility(mOptions3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        setWheelTexts(mWheel3, texts(third));
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mSelectListener != null) {
            mSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(),
                    mWheel3.getValue(), mWheelRow);
        }
    }
}
