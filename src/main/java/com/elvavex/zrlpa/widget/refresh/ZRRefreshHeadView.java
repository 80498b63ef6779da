/*
 * Shows the refresh header as a centered row: a spinner that starts hidden and a gray text line.
 * Its state changes only through the refresh layout's callbacks. While the finger drags, onMoving
 * picks the prompt by how far the pull has gone. onStartAnimator shows the spinner once refreshing
 * begins, and onFinish hides it again and shows the outcome. The two child views are created once
 * in the constructor and are the only state these callbacks share.
 */
package com.elvavex.zrlpa.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header (set for every SmartRefreshLayout by SmartRefreshInit): a
 * spinner and a line telling whether to pull further, release, or that it is refreshing or done.
 */
public class ZRRefreshHeadView extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ZRRefreshHeadView(Context context) {
        this(context, null);
    }

    public ZRRefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Padding is given in dp and turned into pixels with the screen density. At density 3, 14
        // dp becomes 42 px top and bottom, and the cast drops any fraction.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mProgress = new ProgressBar(context);
        // The spinner is 20 dp square and starts GONE, so only the text shows until a refresh
        // starts.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setTextSize(13);
        mTitle.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Half the vertical padding separates the text from the spinner; at density 3 that is 42 /
        // 2 = 21 px.
        lp.leftMargin = pad / 2;
        addView(mTitle, lp);
    }

    @NonNull
    @Override
    public View getView() {
        // The layout places whatever this returns as its header, so the header is this
        // LinearLayout itself.
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Calls with isDragging false leave both views untouched, so the text set by
        // onStartAnimator or onFinish stays while the header animates.
        if (isDragging) {
            mProgress.setVisibility(GONE);
            // percent is the pulled distance relative to the header height. At 0.8 the pull prompt
            // stays, and at 1.2 the release prompt shows. Hiding the spinner first means a new
            // drag after a finished refresh starts without it.
            mTitle.setText(percent >= 1f ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgress.setVisibility(VISIBLE);
        mTitle.setText("正在刷新...");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgress.setVisibility(GONE);
        mTitle.setText(success ? "刷新完成" : "刷新失败");
        // The layout waits this many milliseconds (300), with the result text showing, before it
        // closes the header.
        return 300;
    }
}
