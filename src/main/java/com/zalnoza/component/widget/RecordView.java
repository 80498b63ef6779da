/*
 * Draws a circular gauge with three layers: a pale background arc of 260 degrees with a gap at the
 * bottom, a progress arc over the same path, and nine short tick marks. The progress arc's length
 * is the sweep times a fraction from 0 to 1, and its stroke is shaded by a two-colour sweep
 * gradient. The arc rectangle is rebuilt whenever the size changes, and each draw works in a
 * canvas moved to the view centre and turned 90 degrees. Both setProgress methods store the
 * fraction and request a redraw; the fraction starts at 0.5.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;

public class RecordView extends View {

    private RectF mRect;
    private Paint mProgressPaint;
    private Paint mPaint;
    /**
     * In the turned canvas angle 0 points down, so a start of 50 and a sweep of 260 run the arc
     * from 50 degrees on one side of the bottom, over the top, to 50 degrees on the other side,
     * leaving a 100-degree gap at the bottom.
     */
    private float mStartAngle;
    private float mSweepAngle;
    /**
     * Share of the sweep that is filled, from 0 to 1.
     */
    private float mProgress;
    private Paint mMarkPaint;
    private float mMarkLength;
    private float mMarkMargin;

    public RecordView(Context context) {
        super(context);
        mMarkLength = getResources().getDimension(R.dimen.dp_px_8);
        mMarkMargin = getResources().getDimension(R.dimen.dp_px_15);
        mProgress = 0.5f;
        initPaint();
        mStartAngle = 50;
        mSweepAngle = 260;
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkLength = getResources().getDimension(R.dimen.dp_px_8);
        mMarkMargin = getResources().getDimension(R.dimen.dp_px_15);
        mProgress = 0.5f;
        initPaint();
        mStartAngle = 50;
        mSweepAngle = 260;
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarkLength = getResources().getDimension(R.dimen.dp_px_8);
        mMarkMargin = getResources().getDimension(R.dimen.dp_px_15);
        mProgress = 0.5f;
        initPaint();
        mStartAngle = 50;
        mSweepAngle = 260;
    }

    private void initPaint() {
        mProgressPaint = new Paint();
        // Centred at (0,0) because drawing happens after the canvas is moved to the view centre,
        // so the gradient sweeps around the gauge and turns with the canvas.
        SweepGradient sweepGradient = new SweepGradient(0, 0, ContextCompat.getColor(getContext(), R.color.main_gradients_heavy), ContextCompat.getColor(getContext(), R.color.main_gradients_light));
        mProgressPaint.setShader(sweepGradient);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setAntiAlias(true);
        //设置笔触的形状为圆角
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_14));

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#E5FBF3"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_14));

        mMarkPaint = new Paint();
        mMarkPaint.setColor(Color.parseColor("#CCF7E7"));
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setAntiAlias(true);
        mMarkPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_px_2));

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRect();
    }

    private void initRect() {
        // The rectangle is centred on the origin and inset by the 14dp stroke width on each side.
        // Example: a 300 by 300 px view with a 42 px stroke gives (-108, -108, 108, 108).
        float left = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14));
        float top = -(getHeight() / 2f - getResources().getDimension(R.dimen.dp_px_14));
        float right = getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14);
        float bottom = getHeight() / 2f - getResources().getDimension(R.dimen.dp_px_14);
        mRect = new RectF(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(90);
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaint);
        // Drawn over the background arc from the same start. Example: progress 0.5 fills 130 of
        // the 260 degrees.
        canvas.drawArc(mRect, mStartAngle, mSweepAngle * mProgress, false, mProgressPaint);

        // Each tick lies on the current negative y axis, starting mMarkMargin inside the inset
        // radius and running mMarkLength further toward the centre.
        float startY = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14) - mMarkMargin);
        float stopY = -(getWidth() / 2f - getResources().getDimension(R.dimen.dp_px_14) - mMarkMargin - mMarkLength);
        // With the 90-degree turn already applied, this first tick points to the right of the
        // view. Each rotation below adds to the last, so the ticks sit at net turns of 90, 120,
        // 60, 30, 0, -30, -60, -90 and -120 degrees: nine marks 30 degrees apart, symmetric about
        // the top.
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-60);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);

        canvas.rotate(-30);
        canvas.drawLine(0, startY, 0, stopY, mMarkPaint);
    }

    public void setProgress(float progress) {
        // Takes a percentage. Values outside 0 to 100 are ignored and the gauge stays as it was;
        // 75 becomes 0.75.
        if (progress < 0 || progress > 100) {
            return;
        }
        mProgress = progress / 100;
        invalidate();
    }

    public void setProgress(int progress, int maxProgress) {
        // A zero maximum is logged and ignored instead of being divided by.
        if (maxProgress == 0) {
            Logger.e("总长度必须不能为0");
            return;
        }
        // The ratio is capped at 1, so 120 of 100 fills the whole arc, and 3 of 4 gives 0.75.
        this.mProgress = Math.min(1f, (float) progress / maxProgress);
        invalidate();
    }
}
