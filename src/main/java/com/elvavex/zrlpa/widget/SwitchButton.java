/*
 * A switch drawn as a rounded track with a white knob; its state lives in mOpened. A click passes
 * the decision to the listener when one is set, and otherwise flips the state itself. setOpened
 * and toggleSwitch only change the state and redraw, and neither calls the listener, so a listener
 * that sets the state does not loop back.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvavex.zrlpa.R;

/**
 * On/off switch. A tap asks the OnStateChangedListener (toggleToOn from off, toggleToOff from on),
 * which decides by calling toggleSwitch; with no listener the tap toggles it directly.
 */
public class SwitchButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;
    private OnStateChangedListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            // With no listener a tap changes the state at once; with one, nothing changes until
            // the listener calls toggleSwitch or setOpened.
            if (mListener == null) {
                toggleSwitch(!mOpened);
            } else if (mOpened) {
                mListener.toggleToOff(this);
            } else {
                mListener.toggleToOn(this);
            }
        });
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp, within the parent's limits.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the rounded rectangle is a pill with fully round ends.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        mPaint.setColor(mOpened ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.LTGRAY);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob's centre sits r in from the end that matches the state; its radius is 3 px
        // smaller than r, so a rim of track shows around it.
        canvas.drawCircle(mOpened ? w - r : r, r, r - 3, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }
}
