/*
 * Month-grid cell renderer for the calendar library that draws three things: the selected day as a
 * rounded square with a diagonal two-colour gradient, a small dot under days that carry a scheme,
 * and each day's number, or 今 for today. onPreviewHook sets up the dot paint and sizes, and
 * onLoopStart sets the gradient for each cell. The selected-day square uses the same corners as
 * that gradient, so the two line up.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.elvavex.zrlpa.R;

public class StudyMonthView extends MonthView {

    private Paint mPointPaint;
    private int mRadius;
    private int mPadding;
    private int mPointRadius;

    public StudyMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        // The smaller cell side, used as the far corner of the selection square rather than as a
        // radius.
        mRadius = Math.min(mItemWidth, mItemHeight);
        mPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_3);
        mPointRadius = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
    }

    @Override
    protected void onLoopStart(int x, int y) {
        // Must be set for each cell because it depends on the cell's x and y. It runs along the
        // same diagonal as the square in onDrawSelected.
        LinearGradient lg = new LinearGradient(x + Math.abs(mItemHeight - mItemWidth), y + Math.abs(mItemHeight - mItemWidth),
                x + mRadius, y + mRadius, Color.parseColor("#00A7D2"), Color.parseColor("#00D887"), Shader.TileMode.MIRROR);
        mSelectedPaint.setShader(lg);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x;
        int cy = y;
        float r = mRadius / 2 - getContext().getResources().getDimension(R.dimen.dp_17);
        // The square runs from the side difference to the smaller side. Example: a 100 by 80 px
        // cell gives (x+20, y+20) to (x+80, y+80), a 60 px square, with a corner radius of 40
        // minus the 17dp dimension.
        RectF rect = new RectF(cx + Math.abs(mItemHeight - mItemWidth), cy + Math.abs(mItemHeight - mItemWidth), cx + mRadius, cy + mRadius);
        canvas.drawRoundRect(rect, r, r, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            // White, so the dot shows against the gradient fill of a selected day.
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.main_color));
        }

        // The dot is centred across the cell, three paddings above its bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 3, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        String text;
        if (calendar.isCurrentDay()) {
            text = "今";
        } else {
            text = String.valueOf(calendar.getDay());
        }
        // The selected text paint takes priority. Otherwise the today, current-month and
        // other-month paints are tried in that order, and the scheme paint takes the current-month
        // paint's place when the day has a scheme.
        if (isSelected) {
            canvas.drawText(text,
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text,
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(text, cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
