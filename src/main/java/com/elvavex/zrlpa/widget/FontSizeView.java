/*
 * Draws a horizontal track with evenly spaced ticks and a round thumb, and lets touch choose one
 * of the stops. mPosition holds the current index. moveTo clamps it, redraws and tells the
 * listener, and both setDefaultPosition and touches go through it. Stop positions come from the
 * view's width minus a 20dp inset on each side, so they depend on the laid-out width.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvavex.zrlpa.R;

/**
 * Font size slider: a line with {@link #STEPS} evenly spaced stops and a thumb on the chosen one.
 * Touching or dragging moves the thumb to the nearest stop and reports its index.
 */
public class FontSizeView extends View {

    /** Stops 0..5; FontSizeActivity maps index i to the scale 0.875 + i * 0.125. */
    public static final int STEPS = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private OnChangeCallbackListener mListener;

    public FontSizeView(Context context) {
        super(context);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        mListener = listener;
    }

    /** Puts the thumb on the given stop and reports it, so the caller's preview follows. */
    public void setDefaultPosition(int position) {
        moveTo(position);
    }

    private void moveTo(int position) {
        // Out-of-range indexes clamp to the ends: -2 becomes 0 and 9 becomes 5.
        mPosition = Math.max(0, Math.min(STEPS - 1, position));
        invalidate();
        if (mListener != null) {
            mListener.onChangeListener(mPosition);
        }
    }

    private float padding() {
        return getResources().getDisplayMetrics().density * 20;
    }

    private float stopX(int i) {
        // The stops split the inner width into STEPS - 1 equal gaps. At density 2 the inset is 40
        // px, so in a 400 px view stop 2 sits at 40 + 320 * 2 / 5 = 168.
        return padding() + (getWidth() - 2 * padding()) * i / (STEPS - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // span is kept at least 1, so a view not yet laid out, or narrower than twice the
            // inset, never divides by zero or by a negative span.
            float span = Math.max(1, getWidth() - 2 * padding());
            // The touch x becomes a fraction of the span and is rounded to the nearest stop. In
            // the example above, x 200 gives (200 - 40) / 320 * 5 = 2.5, which Math.round takes to
            // 3.
            int nearest = Math.round((event.getX() - padding()) / span * (STEPS - 1));
            nearest = Math.max(0, Math.min(STEPS - 1, nearest));
            // moveTo runs only when the stop changes, so dragging within one stop does not repeat
            // the callback; setDefaultPosition always reports.
            if (nearest != mPosition) {
                moveTo(nearest);
            }
            // Returning true for ACTION_DOWN makes the later moves and the up come to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 60dp, within what the parent allows; width takes what the parent
        // offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (getResources().getDisplayMetrics().density * 60), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, d = getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(d);
        canvas.drawLine(stopX(0), cy, stopX(STEPS - 1), cy, mPaint);
        for (int i = 0; i < STEPS; i++) {
            canvas.drawLine(stopX(i), cy - 5 * d, stopX(i), cy + 5 * d, mPaint);
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawCircle(stopX(mPosition), cy, 10 * d, mPaint);
    }

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }
}
