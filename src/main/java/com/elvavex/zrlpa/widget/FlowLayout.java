/*
 * Arranges children in rows that wrap. onMeasure and onLayout walk the children by the same rule:
 * a child that would overrun the available width starts a new row unless it is first in its row,
 * each row is as tall as its tallest child including margins, and GONE children are skipped.
 * onLayout places children at their measured sizes, so measuring must come first. The layout-param
 * overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.elvavex.zrlpa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its children out left to right, wrapping to a new row when a child does not fit. Children's
 * margins are kept, plus the horizontal and vertical spacing set here. setAdapter fills it from a
 * list, one inflated item layout per entry.
 */
public class FlowLayout extends ViewGroup {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Spacing is in pixels and is added only between items in a row and between rows, not at the
     * edges.
     */
    public void setHorizontalSpacing(int px) {
        mHorizontalSpacing = px;
        requestLayout();
    }

    public void setVerticalSpacing(int px) {
        mVerticalSpacing = px;
        requestLayout();
    }

    /** Replaces the children with one view per item, inflated from layoutId and handed to itemView. */
    public <T> void setAdapter(List<T> list, int layoutId, ItemView<T> itemView) {
        // Old children are removed even when list is null, so a null list leaves the layout empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Passing this with attachToRoot false lets the item's layout_ attributes become this
            // layout's params without adding the view here.
            View convertView = inflater.inflate(layoutId, this, false);
            // The callback fills the view before it is added, and gets the item, its index, and
            // the view both bare and wrapped.
            itemView.getCover(list.get(i), new ViewHolder(convertView), convertView, i);
            addView(convertView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children go in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins takes the child's margins and this view's padding off the
            // spec, which is why the params must be MarginLayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test stops a child wider than maxWidth from leaving an empty row; it sits
            // alone in its row. Example: maxWidth 300, spacing 10, three children 120 wide. x
            // becomes 130, then 260, and 260 + 120 > 300, so the third child wraps.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + mVerticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mHorizontalSpacing;
            // widest leaves out the spacing added after a row's last child; in the example the
            // first row is 250 wide.
            widest = Math.max(widest, x - mHorizontalSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row's height is added here, since no wrap follows it.
        height += rowHeight;
        // resolveSize applies EXACTLY and AT_MOST limits to the content size, so an AT_MOST parent
        // caps it at its own size.
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows break by the final width; if that differs from the measured width, the wrapping can
        // differ from what onMeasure computed.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + mVerticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            // Each child keeps its measured size and is offset by padding, its row position, and
            // its own left and top margins.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + mHorizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are copied from MarginLayoutParams; any other params keep only their width and
        // height.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /** Fills one inflated item view from its data. */
    public interface ItemView<T> {
        void getCover(T data, ViewHolder viewHolder, View convertView, int position);
    }

    /** Holds an item's inflated view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
