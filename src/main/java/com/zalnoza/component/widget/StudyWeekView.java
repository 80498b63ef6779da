/*
 * Draws one week row of a calendar. The selected day gets a rounded square filled with a
 * teal-to-green gradient, days with a scheme get a small dot near the bottom, and each day number
 * (or 今 for today) is drawn with a paint picked from selection, scheme and month. onPreviewHook
 * sets up the dot paint and sizes once. onLoopStart then rebuilds the gradient for each cell's x,
 * so the gradient lines up with the square that onDrawSelected draws in that same cell.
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
import com.haibin.calendarview.WeekView;
import com.elvavex.zrlpa.R;

public class StudyWeekView extends WeekView {
    private Paint mPointPaint;
    private int mPointRadius;
    private int mPadding;
    private int mRadius;

    public StudyWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        // Side of the largest square that fits the cell; for a 100x80 cell this is 80.
        mRadius = Math.min(mItemWidth, mItemHeight);
        mPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_3);
        mPointRadius = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
    }

    @Override
    protected void onLoopStart(int x) {
        // Gradient runs corner to corner over the same square as onDrawSelected; for a 100x80 cell
        // it goes from (x+20, 20) to (x+80, 80). It must be rebuilt per cell because its
        // coordinates include x.
        LinearGradient linearGradient = new LinearGradient(x + Math.abs(mItemHeight - mItemWidth), Math.abs(mItemHeight - mItemWidth),
                x + mRadius,
                mRadius,
                Color.parseColor("#00A7D2"), Color.parseColor("#00D887"), Shader.TileMode.MIRROR);
        // mSelectedPaint is the paint onDrawSelected fills with, so it picks up this cell's
        // gradient.
        mSelectedPaint.setShader(linearGradient);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Corner radius is half the square side (integer division first) minus the dp_17
        // dimension.
        float radius = mRadius / 2 - getContext().getResources().getDimension(R.dimen.dp_17);
        // Square spans from offset |h-w| to mRadius; for a 100x80 cell that is (x+20, 20, x+80,
        // 80), a 60x60 square.
        canvas.drawRoundRect(new RectF(x + Math.abs(mItemHeight - mItemWidth), Math.abs(mItemHeight - mItemWidth),
                        x + mRadius,
                        mRadius),
                radius, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // White keeps the dot visible on the gradient of a selected day; otherwise it uses the
        // theme main_color.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.main_color));
        }
        // Dot sits at the horizontal center, three paddings up from the cell's bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - 3 * mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        // Paint priority: selected first, then today, then current month (scheme or plain paint),
        // then other month.
        if (isSelected) {
            canvas.drawText(text, cx, mTextBaseLine, mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(text, cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(text, cx, mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
