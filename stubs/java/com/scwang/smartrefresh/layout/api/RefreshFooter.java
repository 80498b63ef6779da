// Stand-in for SmartRefreshLayout: the view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshFooter {
    @NonNull
    View getView();

    /** The pull moved: offset of height pixels shown (percent = offset / height), still dragging or not. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Loading has started. */
    default void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Loading has ended; returns how many milliseconds to keep the footer shown. */
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    /** There is nothing more to load (or there is again); returns whether the footer shows it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
