package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.RTextView;

/**
 * The main screen's bottom bar (home, course, questions, mine). It is the new-year aware bar, so
 * its icons follow the same NewYearUtils check that picks MainActivity's first tab; each tab shows
 * its icon above its word.
 */
public class LpaMainBottomNavigationBar extends NewYearMainBottomNavigationBar {

    public LpaMainBottomNavigationBar(Context context) {
        super(context);
        iconsOnTop();
    }

    public LpaMainBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconsOnTop();
    }

    public LpaMainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconsOnTop();
    }

    private void iconsOnTop() {
        for (RTextView tab : new RTextView[]{tvHome, tvStudy, tvQuestion, tvMine}) {
            tab.setIconDirection(RTextView.ICON_DIR_TOP);
        }
        setCurrentItem(0);
    }
}
