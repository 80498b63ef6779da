/*
 * A frame layout that lets the user drag a child with id move_live around inside its bounds using
 * ViewDragHelper. Touch events reach the helper through both onInterceptTouchEvent and
 * onTouchEvent. The helper's callback clamps that child within the padded area, records its last
 * position in mLeft and mTop, and forwards each move to an optional location listener. onLayout
 * reapplies the recorded position after the normal frame layout, so a later layout pass keeps the
 * dragged spot.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.elvavex.zrlpa.R;

public class MoveViewGroup extends FrameLayout {

    private ViewDragHelper mDragHelper;

    private FrameLayout mMoveView;

    Context mContext;

    OnViewLocationListener mLocationListener;

    private boolean isDrag;
    private boolean isRestoration;

    int mLeft;
    int mTop;

    public MoveViewGroup(Context context) {
        super(context);
        initConfig(context);
    }

    public MoveViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public MoveViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up here because children declared in XML are not yet attached while the
        // constructor runs. If no such child exists, mMoveView stays null and the clamping below
        // falls back to the default callback.
        FrameLayout moveView = (FrameLayout) findViewById(R.id.move_live);
        if(moveView != null) {
            mMoveView = moveView;
        }
    }

    private void initConfig(Context context){
        mContext = context;
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(View view, int i) {
                // Captures by id rather than by reference, so any child carrying move_live can be
                // grabbed, while clamping and position tracking apply only to mMoveView.
                return view.getId() == R.id.move_live;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                if (child == mMoveView) {
                    final int topBound = getPaddingTop();
                    // The top padding is reused as the bottom margin: with height 1000, child
                    // height 200 and paddingTop 20, top is clamped to the range 20 to 780.
                    final int bottomBound = getHeight() - child.getHeight() - topBound;
                    return Math.min(Math.max(top, topBound), bottomBound);
                }
                return super.clampViewPositionVertical(child, top, dy);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child == mMoveView) {
                    final int leftBound = getPaddingLeft();
                    final int rightBound = getWidth() - child.getWidth() - leftBound;
                    return Math.min(Math.max(left, leftBound), rightBound);
                }
                return super.clampViewPositionHorizontal(child, left, dx);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper start a drag even when the touch begins on a
                // clickable child.
                return child == mMoveView ? mMoveView.getWidth() : 0;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                if (changedView == mMoveView) {
                    isDrag = true;
                    mLeft = left;
                    mTop = top;
                }
                // Fires for any view the helper moves, not only mMoveView, with the new left and
                // top in this layout's coordinates.
                if(mLocationListener != null) {
                    mLocationListener.onChange(left, top);
                }
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                if (child == mMoveView) {
                    return mMoveView.getHeight();
                }
                return 0;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true claims the gesture from the down event onward, so the helper receives the
        // move and up events that follow.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Without this step, a layout pass after a drag would put the child back at the position
        // the FrameLayout layout assigns it.
        if(isDrag && !isRestoration){
            mMoveView.layout(mLeft, mTop,  mLeft + mMoveView.getWidth(), mTop + mMoveView.getHeight());
        }
    }

    public void setOnViewLoactionListener(OnViewLocationListener onViewLocationListener) {
        this.mLocationListener =  onViewLocationListener;
    }

    public interface OnViewLocationListener{
        void onChange(int left, int top);
    }
}
