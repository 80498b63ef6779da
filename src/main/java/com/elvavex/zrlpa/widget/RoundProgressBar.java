/*
 * Draws a grey full ring, then an arc in the given colour for the progress, then the percentage
 * text. setProgress stores the clamped value and the colour and invalidates, so onDraw repaints
 * with them.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top to the given percentage (0..100), with the percentage
 * written in its centre; ring and text take the colour passed with the progress.
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private int mColor = Color.BLACK;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress, int color) {
        // Values outside 0..100 are clamped, so 150 draws a full ring that reads 100%.
        mProgress = Math.max(0, Math.min(100, progress));
        mColor = color;
        // The content description lets screen readers announce the same percentage as the drawn
        // text.
        setContentDescription(mProgress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 3;
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the 3dp stroke so the stroke stays inside a square whose side
        // is the smaller dimension, anchored at the top left.
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mColor);
        // An angle of -90 is twelve o'clock; 40% sweeps 144 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(size / 4);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on size
        // / 2.
        canvas.drawText(mProgress + "%", size / 2, size / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
