/*
 * Builds the load-more footer row for the BRVAH list adapter. getRootView creates a 44dp frame
 * holding four stacked text views, all hidden at first, each tagged with its own text. The four
 * state getters find their view inside the holder's item view by that tag, and the adapter makes
 * the right one visible.
 */
package com.elvavex.zrlpa.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The lists' load-more row: one line of grey text per state (loading, loaded, nothing more,
 * failed - tap to retry), of which the adapter shows the current one.
 */
public class CustomerLoadMoreView extends BaseLoadMoreView {

    private static final String LOADING = "正在加载...";
    private static final String COMPLETE = "加载完成";
    private static final String END = "没有更多了";
    private static final String FAIL = "加载失败，点击重试";

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        // Density converts 44dp to pixels; at density 3 the row is 132 px tall.
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (String text : new String[]{LOADING, COMPLETE, END, FAIL}) {
            TextView tv = new TextView(parent.getContext());
            // The tag is the text itself, so the getters below find each view through the same
            // constant. Changing a constant changes the text and the lookup together.
            tv.setTag(text);
            tv.setText(text);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setVisibility(View.GONE);
            root.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // findViewWithTag compares tags with equals, so it returns the child whose tag is this
        // same string.
        return holder.itemView.findViewWithTag(LOADING);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(COMPLETE);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(END);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag(FAIL);
    }
}
