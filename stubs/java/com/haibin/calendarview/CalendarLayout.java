// Stand-in for com.haibin.calendarview.CalendarLayout (CalendarView, not served): a vertical
// layout holding a CalendarView above the content; expand() shows the whole month, shrink()
// only the selected week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendarView = findCalendarView();
        return calendarView == null || calendarView.isMonthShown();
    }

    public void expand() {
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) {
            calendarView.showMonthView(true);
        }
    }

    public void shrink() {
        CalendarView calendarView = findCalendarView();
        if (calendarView != null) {
            calendarView.showMonthView(false);
        }
    }

    /** The content under the calendar tells whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }
}
