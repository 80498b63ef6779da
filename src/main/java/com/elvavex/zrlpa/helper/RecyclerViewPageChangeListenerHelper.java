/*
 * Reports page changes for a RecyclerView paged by a SnapHelper, in the manner of ViewPager.
 * Whenever the scroll state changes, it asks the SnapHelper for the snapped view. Once scrolling
 * is idle, it calls the listener if that view's position differs from the last one reported.
 */
package com.elvavex.zrlpa.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** 用 RecyclerView 实现 ViewPager 的翻页监听 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
  private SnapHelper mSnapHelper;
  /**
   * Starts at -1 so the first idle state reports any position, including 0.
   */
  private int oldPosition = -1;

  private OnPageChangeListener onPageChangeListener;

  public RecyclerViewPageChangeListenerHelper(
      SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
    this.onPageChangeListener = onPageChangeListener;
    mSnapHelper = snapHelper;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    View view = mSnapHelper.findSnapView(layoutManager);
    // With no snapped view, the position falls back to 0.
    int position = 0;
    if (view != null) {
      position = layoutManager.getPosition(view);
    }

    if (onPageChangeListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
      if (oldPosition != position) {
        oldPosition = position;
        onPageChangeListener.onPageSelected(position);
      }
    }
  }

  public interface OnPageChangeListener {
    void onPageSelected(int position);
  }
}
