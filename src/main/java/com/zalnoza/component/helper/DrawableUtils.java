package com.zalnoza.component.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Solid shapes used as placeholders while content loads.
 */
public class DrawableUtils {

    /**
     * A rectangle of the colour with corners of the given radius in px.
     */
    public static GradientDrawable createRectangleDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * The same rectangle from a colour text such as "#F7F7F7".
     */
    public static GradientDrawable createShapeDrawable(String color, float radius) {
        return createRectangleDrawable(Color.parseColor(color), radius);
    }

    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
