/*
 * A touch listener that passes each touch event it receives to a gesture detector. A single tap
 * reports through onClick and a long press through onLongClick. Both callbacks receive the
 * RecyclerView given to the constructor, not the touched view.
 */
package com.zalnoza.component.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerClickListener implements View.OnTouchListener {

    private GestureDetectorCompat gestureDetector;

    private RecyclerView recyclerView;

    public OnRecyclerClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector takes the RecyclerView's context. Its callbacks report through this
        // object's abstract methods.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the detector has seen it.
        return false;
    }

    public abstract void onClick(RecyclerView recyclerView);//| 定义接口，用于实现点击监听功能

    public abstract void onLongClick(RecyclerView recyclerView);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClick(recyclerView);
            // Returning true tells the detector the tap was handled after onClick has run.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongClick(recyclerView);
        }
    }
}
