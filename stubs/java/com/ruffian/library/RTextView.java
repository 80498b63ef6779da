// Stand-in for com.ruffian.library.RTextView (RWidgetHelper, not served): a TextView whose normal
// look is set in code: a background of fill colour, border and corner radius drawn as one shape,
// a text colour, and an icon of a given size on a chosen side of the text.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {

    public static final int ICON_DIR_LEFT = 1;
    public static final int ICON_DIR_TOP = 2;
    public static final int ICON_DIR_RIGHT = 3;
    public static final int ICON_DIR_BOTTOM = 4;

    private Integer mBackgroundColorNormal;
    private Integer mBorderColorNormal;
    private int mBorderWidthNormal;
    private float mCornerRadius;
    private Drawable mIconNormal;
    private int mIconDirection = ICON_DIR_LEFT;
    private int mIconWidth;
    private int mIconHeight;

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTextView setBackgroundColorNormal(int color) {
        mBackgroundColorNormal = color;
        updateBackground();
        return this;
    }

    public RTextView setBorderColorNormal(int color) {
        mBorderColorNormal = color;
        updateBackground();
        return this;
    }

    public RTextView setBorderWidthNormal(int width) {
        mBorderWidthNormal = width;
        updateBackground();
        return this;
    }

    public RTextView setCornerRadius(float radius) {
        mCornerRadius = radius;
        updateBackground();
        return this;
    }

    /**
     * This builds one shape for the normal state only, whereas RWidgetHelper's RTextView combines
     * its normal, pressed, unable and selected looks into a state list.
     */
    private void updateBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(mCornerRadius);
        if (mBackgroundColorNormal != null) {
            shape.setColor(mBackgroundColorNormal);
        } else if (getBackground() instanceof GradientDrawable
                && ((GradientDrawable) getBackground()).getColor() != null) {
            shape.setColor(((GradientDrawable) getBackground()).getColor());
        }
        if (mBorderColorNormal != null && mBorderWidthNormal > 0) {
            shape.setStroke(mBorderWidthNormal, mBorderColorNormal);
        } else if (mBorderColorNormal != null) {
            shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)),
                    mBorderColorNormal);
        }
        setBackground(shape);
    }

    public RTextView setTextColorNormal(int color) {
        // The colour is set for every state here, unlike the library, which keeps the normal text
        // colour apart from its pressed, unable and selected colours.
        setTextColor(color);
        return this;
    }

    public RTextView setIconNormal(Drawable icon) {
        mIconNormal = icon;
        updateIcon();
        return this;
    }

    public Drawable getIconNormal() {
        return mIconNormal;
    }

    /** ICON_DIR_LEFT, ICON_DIR_TOP, ICON_DIR_RIGHT or ICON_DIR_BOTTOM. */
    public RTextView setIconDirection(int direction) {
        mIconDirection = direction;
        updateIcon();
        return this;
    }

    public RTextView setIconWidth(int width) {
        mIconWidth = width;
        updateIcon();
        return this;
    }

    public RTextView setIconHeight(int height) {
        mIconHeight = height;
        updateIcon();
        return this;
    }

    private void updateIcon() {
        Drawable icon = mIconNormal;
        if (icon != null) {
            int width = mIconWidth > 0 ? mIconWidth : icon.getIntrinsicWidth();
            int height = mIconHeight > 0 ? mIconHeight : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        setCompoundDrawables(
                mIconDirection == ICON_DIR_LEFT ? icon : null,
                mIconDirection == ICON_DIR_TOP ? icon : null,
                mIconDirection == ICON_DIR_RIGHT ? icon : null,
                mIconDirection == ICON_DIR_BOTTOM ? icon : null);
    }
}
