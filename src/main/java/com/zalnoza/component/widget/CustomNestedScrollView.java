/*
 * A NestedScrollView subclass whose three constructors only pass their arguments to the matching
 * NestedScrollView constructors, so it can be created in code or inflated from layout XML like the
 * base view.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The course info page's scroll container (a NestedScrollView).
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
