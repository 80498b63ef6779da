// Stand-in for com.haibin.calendarview.WeekView (CalendarView, not served): draws one week as a
// row of seven cells; for each cell the subclass draws the selection, the scheme mark and the
// day text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected void onLoopStart(int x) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                                              boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                       boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth <= 0) {
            return;
        }
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            onLoopStart(x);
            boolean selected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (selected) {
                onDrawSelected(canvas, calendar, x, hasScheme);
            }
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
