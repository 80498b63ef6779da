/*
 * Lets the user drag a floating container around its parent and, on release, snaps it sideways to
 * the nearer side. onInterceptTouchEvent and onTouchEvent share the down and last raw positions
 * and the dragging flag. A gesture counts as a drag only after it leaves the system touch slop.
 * Moves are applied as translation clamped to the parent, and only an ACTION_UP that ends a drag
 * skips the normal click handling.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating container that the user can drag inside its parent; on release it slides to the nearer
 * left or right edge. A touch that does not move is a click.
 */
public class AttachButton extends FrameLayout {

    private float mDownRawX, mDownRawY, mLastRawX, mLastRawY;
    private boolean mDragging;
    private final int mTouchSlop;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled touch slop is the system distance, in pixels, that a finger may wander before a
        // touch counts as movement.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes this view consume the down event, so it receives the rest of the
        // gesture even when no child takes it.
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep their taps; a drag is taken over by this view.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownRawX = mLastRawX = ev.getRawX();
            mDownRawY = mLastRawY = ev.getRawY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && movedPastSlop(ev)) {
            mDragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = mLastRawX = ev.getRawX();
                mDownRawY = mLastRawY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && movedPastSlop(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Raw screen coordinates are used because getX and getY are measured relative
                    // to this view, which itself moves as it is translated.
                    moveBy(ev.getRawX() - mLastRawX, ev.getRawY() - mLastRawY);
                }
                mLastRawX = ev.getRawX();
                mLastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    attachToEdge();
                    mDragging = false;
                    // Clearing the pressed state and returning early keeps the superclass from
                    // treating the end of a drag as a click.
                    setPressed(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean movedPastSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop;
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // Translation is clamped so the view's edges stay inside the parent. For example, with
        // left 100 and right 300 in a parent 1080 wide, translationX may run from -100 to 780.
        float x = Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), getTranslationX() + dx));
        float y = Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), getTranslationY() + dy));
        setTranslationX(x);
        setTranslationY(y);
    }

    private void attachToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        // The view's centre decides which half it is in: the left half moves its left edge to the
        // parent's left, the right half moves its right edge to the parent's right. Only X is
        // animated, so Y stays where it was dropped.
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }
}
