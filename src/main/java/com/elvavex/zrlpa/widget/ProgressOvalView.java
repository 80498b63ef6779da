/*
 * Draws three concentric arcs centered in the view, all in one color: a thin outer track, a
 * thicker arc over it whose sweep follows the progress value, and a thin inner arc. The arc
 * rectangles are rebuilt in onSizeChanged from the view size. onDraw draws around the view center,
 * and setProgress stores a fraction and requests a redraw.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elvavex.zrlpa.helper.DensityHelper;

public class ProgressOvalView extends View {

    private Paint mProgressPaint;

    private Paint mOutsidePaint;

    private Paint mInsidePaint;

    /**
     * Fraction of the 210-degree track to fill: 0 draws no progress arc and 1 covers the whole
     * track. For example, 0.5 sweeps 105 degrees, from 165 up to 270, the top of the oval.
     */
    private float mProgress = 0;

    private RectF mOutsideRect;

    private RectF mInsideRect;

    public ProgressOvalView(Context context) {
        super(context);
        initPaint();
    }

    public ProgressOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressOvalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.parseColor("#B08982"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(DensityHelper.dip2px(getContext(),6));

        mOutsidePaint = new Paint();
        mOutsidePaint.setColor(Color.parseColor("#B08982"));
        mOutsidePaint.setStyle(Paint.Style.STROKE);
        mOutsidePaint.setStrokeWidth(DensityHelper.dip2px(getContext(),1.5f));

        mInsidePaint = new Paint();
        mInsidePaint.setColor(Color.parseColor("#B08982"));
        mInsidePaint.setStyle(Paint.Style.STROKE);
        mInsidePaint.setStrokeWidth(DensityHelper.dip2px(getContext(),1));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw depends on these rectangles, which are only created here once the view has a
        // size.
        initRect();
    }

    private void initRect() {
        // Coordinates are relative to the center because onDraw translates the canvas there. Each
        // side is pulled in by dip2px of 6, the same amount as the progress stroke width. For
        // example, width 300 px with an 18 px inset gives left -132 and right 132.
        float outsideLeft = -(getWidth() / 2f - DensityHelper.dip2px(getContext(),6));
        float outsideTop = -(getHeight() / 2f - DensityHelper.dip2px(getContext(),6));
        float outsideRight = getWidth() / 2f - DensityHelper.dip2px(getContext(),6);
        float outsideBottom = getHeight() / 2f - DensityHelper.dip2px(getContext(),6);
        mOutsideRect = new RectF(outsideLeft, outsideTop, outsideRight, outsideBottom);

        // Same construction with the larger inset of dip2px of 23, so the inner arc sits inside
        // the outer one.
        float insideLeft = -(getWidth() / 2f - DensityHelper.dip2px(getContext(),23));
        float insideTop = -(getHeight() / 2f - DensityHelper.dip2px(getContext(),23));
        float insideRight = getWidth() / 2f - DensityHelper.dip2px(getContext(),23);
        float insideBottom = getHeight() / 2f - DensityHelper.dip2px(getContext(),23);
        mInsideRect = new RectF(insideLeft, insideTop, insideRight, insideBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2f, getHeight() / 2f); // 移动坐标系到中心
        // Angles run clockwise from the 3 o'clock direction, so starting at 165 and sweeping 210
        // ends at 375 (15 degrees), giving an arc symmetric about the top. The inner arc, 162 plus
        // 216, is centered on the top the same way.
        canvas.drawArc(mOutsideRect, 165, 210, false, mOutsidePaint);
        // Drawn after the track from the same start angle, so the thick progress stroke covers it.
        canvas.drawArc(mOutsideRect, 165, mProgress * 210, false, mProgressPaint);
        canvas.drawArc(mInsideRect, 162, 216, false, mInsidePaint);
    }

    public void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }
}
