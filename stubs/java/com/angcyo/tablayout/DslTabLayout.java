// Stand-in for com.angcyo.tablayout.DslTabLayout (DslTablayout, not served): a horizontal strip
// of its child views. Tapping a child selects it (selected state, optional scale, an indicator
// line under it) and tells the tied pager; badges are drawn on the tabs they were set for.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DslTabLayout extends LinearLayout {

    private final DslTabLayoutConfig mConfig = new DslTabLayoutConfig();
    private final SparseArray<TabBadgeConfig> mBadgeConfigs = new SparseArray<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentIndex;
    private boolean mDrawBadge;
    private DslTabBadge mTabBadge = new DslTabBadge();
    private ViewPagerDelegate mPagerDelegate;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return mConfig;
    }

    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> config) {
        config.invoke(mConfig);
        updateTabStates();
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        mPagerDelegate = delegate;
        if (delegate != null) {
            setCurrentItem(delegate.onGetCurrentItem(), false, false);
        }
    }

    public int getCurrentItemIndex() {
        return mCurrentIndex;
    }

    /**
     * Selects the tab at index. notify passes the change on to the tied pager; fromUser tells it
     * whether the change came from a tap (it then scrolls smoothly).
     */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        int from = mCurrentIndex;
        mCurrentIndex = index;
        updateTabStates();
        if (notify && mPagerDelegate != null && index >= 0) {
            mPagerDelegate.onSetCurrentItem(from, index, fromUser);
        }
    }

    public void setDrawBadge(boolean drawBadge) {
        mDrawBadge = drawBadge;
        invalidate();
    }

    public void setTabBadge(DslTabBadge tabBadge) {
        mTabBadge = tabBadge == null ? new DslTabBadge() : tabBadge;
        invalidate();
    }

    public void updateTabBadge(int index, Function1<TabBadgeConfig, Unit> config) {
        TabBadgeConfig badgeConfig = mBadgeConfigs.get(index);
        if (badgeConfig == null) {
            badgeConfig = new TabBadgeConfig();
            mBadgeConfigs.put(index, badgeConfig);
        }
        config.invoke(badgeConfig);
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (index >= 0) {
                setCurrentItem(index, true, true);
            }
        });
        updateTabStates();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        updateTabStates();
    }

    private void updateTabStates() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == mCurrentIndex;
            child.setSelected(selected);
            float scale = 1f;
            if (mConfig.getTabEnableGradientScale()) {
                scale = selected ? mConfig.getTabMaxScale() : mConfig.getTabMinScale();
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = getChildAt(mCurrentIndex);
        if (selected != null && selected.getVisibility() == VISIBLE) {
            float density = getResources().getDisplayMetrics().density;
            mIndicatorPaint.setColor(selected instanceof TextView
                    ? ((TextView) selected).getCurrentTextColor() : 0xFF333333);
            float center = (selected.getLeft() + selected.getRight()) / 2f;
            float half = Math.min(selected.getWidth() / 2f, 10 * density);
            canvas.drawRoundRect(new RectF(center - half, getHeight() - 3 * density,
                    center + half, getHeight()), 1.5f * density, 1.5f * density, mIndicatorPaint);
        }
        if (mDrawBadge) {
            for (int i = 0; i < mBadgeConfigs.size(); i++) {
                drawBadge(canvas, mBadgeConfigs.keyAt(i), mBadgeConfigs.valueAt(i));
            }
        }
    }

    private void drawBadge(Canvas canvas, int index, TabBadgeConfig config) {
        View tab = getChildAt(index);
        String text = config.getBadgeText();
        if (tab == null || tab.getVisibility() != VISIBLE || text == null) {
            return;
        }
        mBadgeTextPaint.setTextSize(config.getBadgeTextSize());
        mBadgeTextPaint.setColor(config.getBadgeTextColor());
        Paint.FontMetrics fm = mBadgeTextPaint.getFontMetrics();
        float height = (fm.descent - fm.ascent) * 1.2f;
        float width = Math.max(height, mBadgeTextPaint.measureText(text) + height / 2);
        int gravity = config.getBadgeGravity();
        float left = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                ? tab.getLeft() : tab.getRight() - width;
        float top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? tab.getBottom() - height : tab.getTop();
        left += config.getBadgeOffsetX();
        top += config.getBadgeOffsetY();
        RectF rect = new RectF(left, top, left + width, top + height);
        int[] colors = mTabBadge.getGradientColors();
        Shader shader = mTabBadge.getGradientType() == 0
                ? new LinearGradient(rect.left, 0, rect.right, 0, colors, null, Shader.TileMode.CLAMP)
                : new RadialGradient(rect.centerX(), rect.centerY(), Math.max(width, height) / 2,
                colors, null, Shader.TileMode.CLAMP);
        mBadgePaint.setShader(shader);
        canvas.drawRoundRect(rect, height / 2, height / 2, mBadgePaint);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2,
                mBadgeTextPaint);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
