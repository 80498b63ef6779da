package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's bottom bar (home, course, questions, mine). It is the new-year aware bar, so
 * its icons follow the same NewYearUtils check that picks MainActivity's first tab.
 */
public class LpaMainBottomNavigationBar extends NewYearMainBottomNavigationBar {

    public LpaMainBottomNavigationBar(Context context) {
        super(context);
    }

    public LpaMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LpaMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
