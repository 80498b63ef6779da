/*
 * RecyclerView for use inside a ViewPager2 that decides, for each gesture, whether the parent
 * pager may take over the touch stream. On touch down it records the start point and blocks parent
 * interception at once. On the first move it classes the gesture as horizontal or vertical. After
 * that the parent may intercept only when a horizontal drag has reached the list's edge in its
 * direction, or a vertical drag has moved more than 30 px. A scroll listener also marks the
 * gesture horizontal as soon as the list scrolls sideways.
 */
package com.zalnoza.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持横向和竖向滑动控制的ViewPager + RecyclerView
 */

public class RecyclerViewInViewPager2 extends RecyclerView {

    /**
     * scrollOrientation is 0 while undecided, 1 for horizontal and 2 for vertical; startX and
     * startY hold the down position in pixels.
     */
    private int startX, startY, scrollOrientation;

    public RecyclerViewInViewPager2(Context context) {
        this(context, null);
    }

    public RecyclerViewInViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewInViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /*
          监听RecyclerView滑动状态，记录我们手指滑动方向
         */
        addOnScrollListener(onScrollListener);
    }

    /**
     * Field initialisers run after super and before the rest of the constructor body, so this
     * listener already exists when the constructor registers it.
     */
    private OnScrollListener onScrollListener=new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (Math.abs(dx) > 0) {
                // Any sideways scroll of the list forces horizontal handling, even if the first
                // move was classed as vertical.
                scrollOrientation = 1;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Distances are measured from the down point, not from the previous move. A tie,
                // such as 10 px on both axes, is classed as vertical.
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                // 当前滑动取向未确定
                if (scrollOrientation == 0) {
                    // 如果X轴大于Y轴，属于横向滑动
                    if (disX > disY) {
                        scrollOrientation = 1;
                    } else {
                        // 纵向滑动什么都不用做
                        scrollOrientation = 2;
                    }
                } else if (scrollOrientation == 1) {
                    // 如果手指向右滑动
                    if (startX - endX < 0) {
                        // 未滑到最左端时不由父容器拦截事件
                        getParent().requestDisallowInterceptTouchEvent(this.computeHorizontalScrollOffset() != 0);
                    } else {
                        // 未滑到最右端时不由父容器拦截事件
                        int offset = this.computeHorizontalScrollOffset();
                        // The list is at its right end when offset equals range minus extent.
                        // Example: with range 1000 and extent 400 the end is offset 600, and only
                        // there may the parent page.
                        int extent = this.computeHorizontalScrollExtent();
                        int range = this.computeHorizontalScrollRange();
                        getParent().requestDisallowInterceptTouchEvent(offset != range - extent);
                    }
                }  else {
                    // 否则 scrollOrientation == 2，为纵向滑动
                    if (disY > 30) {
                        // This only releases the parent; a vertical move of 30 px or less keeps
                        // the block set on touch down.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // 滑动取向未确定
                scrollOrientation = 0;
                /*
                 获取手指按下的X轴坐标
                */
                startX = (int) ev.getX();
                /*
                 获取手指按下的Y轴坐标
                  */
                startY = (int) ev.getY();
                // 进行滑动事件拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // 抬起手时让父容器能够拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                // 取消时让父容器能够拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event still goes through normal dispatch; only the parent's right to intercept
        // changes.
        return super.dispatchTouchEvent(ev);
    }
}
