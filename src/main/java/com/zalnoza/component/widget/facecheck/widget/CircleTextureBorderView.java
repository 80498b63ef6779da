/*
 * Paints the decoration over a round camera preview. onDraw sizes a ring from the circle width, or
 * from the view's smaller side, and keeps it near the top. While mAnimator runs, it draws a
 * rotating quarter arc over the ring, and it writes the tip text below. setScanEnabled and
 * setTipsText start or stop that animator, and its updates drive the redraws.
 */
package com.zalnoza.component.widget.facecheck.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Drawn over the round camera preview: a ring around the circle of the given width, a turning
 * arc while scanning, and a tip text under the circle.
 */
public class CircleTextureBorderView extends View {

    /**
     * Shared by the grey ring and the scan arc, so onDraw sets its color before each use.
     */
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCircleWidth;
    private boolean mScanEnabled;
    private float mScanAngle;
    private String mTipsText = "";
    private ValueAnimator mAnimator;

    public CircleTextureBorderView(Context context) {
        this(context, null);
    }

    public CircleTextureBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are given in dp and scaled by screen density.
        float d = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * d);
        mTextPaint.setTextSize(16 * d);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCircleTextureWidth(int width) {
        mCircleWidth = width;
        invalidate();
    }

    public void setScanEnabled(boolean enabled) {
        mScanEnabled = enabled;
        if (enabled) {
            startScan();
        } else {
            stop();
        }
    }

    /** Shows the tip; stopAnim ends the scanning arc, otherwise scanning goes on when enabled. */
    public void setTipsText(String text, boolean stopAnim) {
        // Null becomes empty text; the tip also becomes the view's content description.
        mTipsText = text == null ? "" : text;
        setContentDescription(mTipsText);
        if (stopAnim) {
            stop();
        } else if (mScanEnabled) {
            startScan();
        }
        invalidate();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        invalidate();
    }

    /**
     * Does nothing while an animator already runs, so repeated enables or tip updates do not
     * restart the sweep.
     */
    private void startScan() {
        if (mAnimator != null) {
            return;
        }
        // One full turn every 1500 ms at constant speed, repeating until stop cancels it.
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mScanAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Otherwise the endless animator would keep running and redrawing after the view leaves
        // the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: circle width 600 with density 2 gives stroke 8 and half = 300 + 4 = 304, so the
        // stroke lies just outside the circle. In a 1000 px tall view, cy = min(500, 312) = 312.
        int size = mCircleWidth > 0 ? mCircleWidth : Math.min(getWidth(), getHeight());
        float half = size / 2f + mRingPaint.getStrokeWidth() / 2;
        float cx = getWidth() / 2f, cy = Math.min(getHeight() / 2f, half + mRingPaint.getStrokeWidth());
        mOval.set(cx - half, cy - half, cx + half, cy + half);
        mRingPaint.setColor(Color.LTGRAY);
        canvas.drawOval(mOval, mRingPaint);
        if (mAnimator != null) {
            mRingPaint.setColor(Color.parseColor("#2BB56C"));
            // The arc sweeps 90 degrees from mScanAngle - 90, so an angle of 0 starts it at the
            // top of the ring.
            canvas.drawArc(mOval, mScanAngle - 90, 90, false, mRingPaint);
        }
        // The baseline sits two text sizes below the ring; in the example above, 312 + 304 + 64 =
        // 680.
        canvas.drawText(mTipsText, cx, cy + half + mTextPaint.getTextSize() * 2, mTextPaint);
    }
}
