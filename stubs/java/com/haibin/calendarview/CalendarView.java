// Stand-in for com.haibin.calendarview.CalendarView (not served): a week-day header over the
// app's month view (layout attribute month_view, a class name) or, when shrunk by its
// CalendarLayout, its week view (attribute week_view). It starts on today; a tap selects a day,
// a horizontal swipe moves a month (or a week when shrunk), and the listeners hear each change.
// Days found in the scheme map (keyed by Calendar.toString()) carry its scheme mark.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /**
     * The week always starts on Sunday with these fixed labels; the library also lets the
     * week_start_with attribute choose another first day.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final int mTouchSlop;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private boolean mMonthShown = true;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout weekBar = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView label = new TextView(context);
            label.setText(day);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.parseColor("#999999"));
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        weekBar.setPadding(0, padding, 0, padding);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        MonthView monthView = newView(context, attribute(attrs, "month_view"), MonthView.class);
        mMonthView = monthView != null ? monthView : new DefaultMonthView(context);
        WeekView weekView = newView(context, attribute(attrs, "week_view"), WeekView.class);
        mWeekView = weekView != null ? weekView : new DefaultWeekView(context);
        mMonthView.mCalendarView = this;
        mWeekView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(GONE);
        mShownYear = getCurYear();
        mShownMonth = getCurMonth();
        mSelected = makeDay(mShownYear, mShownMonth, getCurDay());
        refresh();
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static <V> V newView(Context context, String className, Class<V> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot create calendar view " + className, e);
        }
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        mSelected = makeDay(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        refresh();
    }

    /** Selects today, showing its month. */
    public void scrollToCurrent() {
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    public void scrollToNext() {
        move(1);
    }

    public void scrollToPre() {
        move(-1);
    }

    void onDayClicked(Calendar day) {
        select(day.getYear(), day.getMonth(), day.getDay(), true);
    }

    /** Month view shown (expanded) or the week view (shrunk); called by CalendarLayout. */
    void showMonthView(boolean monthShown) {
        if (mMonthShown == monthShown) {
            return;
        }
        mMonthShown = monthShown;
        mMonthView.setVisibility(monthShown ? VISIBLE : GONE);
        mWeekView.setVisibility(monthShown ? GONE : VISIBLE);
        refresh();
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(monthShown);
        }
    }

    boolean isMonthShown() {
        return mMonthShown;
    }

    private void move(int direction) {
        java.util.Calendar target = toJava(mSelected);
        // Months and weeks change at once here, whereas the library pages its month and week views
        // with a sliding animation.
        if (mMonthShown) {
            target.set(mShownYear, mShownMonth - 1, 1);
            target.add(java.util.Calendar.MONTH, direction);
            if (target.get(java.util.Calendar.YEAR) == getCurYear()
                    && target.get(java.util.Calendar.MONTH) + 1 == getCurMonth()) {
                target.set(java.util.Calendar.DAY_OF_MONTH, getCurDay());
            }
        } else {
            target.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        }
        select(target.get(java.util.Calendar.YEAR), target.get(java.util.Calendar.MONTH) + 1,
                target.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean monthChanged = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        mSelected = makeDay(year, month, day);
        refresh();
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShownYear, mShownMonth);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void refresh() {
        List<Calendar> month = new ArrayList<>();
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(mShownYear, mShownMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        // Rows stop at the end of the shown month, so the month view has four to six rows; by
        // default the library always draws six.
        do {
            month.add(dayAt(cursor));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (month.size() % 7 != 0 || cursor.get(java.util.Calendar.MONTH) + 1 == mShownMonth);
        List<Calendar> week = new ArrayList<>();
        cursor = toJava(mSelected);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 7; i++) {
            week.add(dayAt(cursor));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setItems(month);
        mWeekView.setItems(week);
    }

    private Calendar dayAt(java.util.Calendar cursor) {
        return makeDay(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                cursor.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private Calendar makeDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(month == mShownMonth && year == mShownYear);
        calendar.setCurrentDay(year == getCurYear() && month == getCurMonth() && day == getCurDay());
        Calendar scheme = mSchemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme() != null ? scheme.getScheme() : "");
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private static java.util.Calendar toJava(Calendar day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return calendar;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mSwiping = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mSwiping) {
            mSwiping = false;
            move(event.getX() < mDownX ? 1 : -1);
        }
        return true;
    }

    /**
     * This stub sets no date range, so onCalendarOutOfRange is never called; the library calls it
     * when a tapped day lies outside the range given to setRange.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        /** isMonthView: true when the month view shows, false for the week view. */
        void onViewChange(boolean isMonthView);
    }

    /** Month cells used when the layout names no month_view. */
    static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /** Week cells used when the layout names no week_view. */
    static class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f,
                    Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - 8, 4, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                  boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
