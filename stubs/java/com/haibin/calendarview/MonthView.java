// Stand-in for com.haibin.calendarview.MonthView (CalendarView, not served): draws a month as
// rows of seven cells; for each cell the subclass draws the selection, the scheme mark and the
// day text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                              boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                                       boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth <= 0) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (selected) {
                // Its result is ignored, so a selected day's scheme is drawn anyway; in
                // CalendarView it is drawn then only if onDrawSelected returns true.
                onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }
}
