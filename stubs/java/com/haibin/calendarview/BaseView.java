// Stand-in part of com.haibin.calendarview (CalendarView, not served): what the month and week
// views share, the cell size, the text baseline and the paints that subclasses draw with, plus
// tap selection of a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    /**
     * Colours are fixed in this stub, whereas the library's BaseView takes each paint colour from
     * the CalendarView's layout attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(Color.parseColor("#333333"));
    protected Paint mOtherMonthTextPaint = textPaint(Color.parseColor("#CCCCCC"));
    protected Paint mCurDayTextPaint = textPaint(Color.parseColor("#F44336"));
    protected Paint mSchemeTextPaint = textPaint(Color.parseColor("#333333"));
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    /** Days laid out in rows of seven. */
    protected final List<Calendar> mItems = new ArrayList<>();
    CalendarView mCalendarView;

    public BaseView(Context context) {
        super(context);
        // Text size is a fixed 15sp here, whereas the library reads it from the CalendarView's
        // day_text_size attribute.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextSize(textSize);
        }
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#00A7D2"));
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(Color.parseColor("#00A7D2"));
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.isSameDay(mCalendarView.getSelectedCalendar());
    }

    /**
     * Fixed at 50dp in this stub; the library takes the row height from the CalendarView's
     * calendar_height attribute.
     */
    int getItemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
    }

    void setItems(List<Calendar> items) {
        mItems.clear();
        mItems.addAll(items);
        requestLayout();
        invalidate();
    }

    protected int getRowCount() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, getItemHeight() * Math.max(getRowCount(), 1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareCells(w);
    }

    void prepareCells(int width) {
        mItemWidth = width / 7;
        mItemHeight = getItemHeight();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int col = Math.min((int) (event.getX() / mItemWidth), 6);
            int row = (int) (event.getY() / mItemHeight);
            int index = row * 7 + col;
            if (index >= 0 && index < mItems.size() && mCalendarView != null) {
                mCalendarView.onDayClicked(mItems.get(index));
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
