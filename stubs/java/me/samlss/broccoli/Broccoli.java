// Stand-in for me.samlss.broccoli.Broccoli (not served): show() covers each registered view with
// its placeholder drawable (text and image hidden, animation started); removing the placeholders
// puts every view back as it was.
package me.samlss.broccoli;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Broccoli {

    private static final int DEFAULT_COLOR = Color.parseColor("#DDDDDD");

    private final List<PlaceholderParameter> mParameters = new ArrayList<>();
    private final List<Saved> mShown = new ArrayList<>();

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.getView() != null) {
            mParameters.add(parameter);
        }
        return this;
    }

    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        if (parameters != null) {
            for (PlaceholderParameter parameter : parameters) {
                addPlaceholder(parameter);
            }
        }
        return this;
    }

    public Broccoli addPlaceholders(Activity activity, int... viewIds) {
        if (activity == null || viewIds == null) {
            return this;
        }
        for (int id : viewIds) {
            View view = activity.findViewById(id);
            if (view != null) {
                addPlaceholder(new PlaceholderParameter.Builder()
                        .setView(view).setDrawable(new ColorDrawable(DEFAULT_COLOR)).build());
            }
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter parameter : mParameters) {
            if (isShown(parameter.getView())) {
                continue;
            }
            View view = parameter.getView();
            Saved saved = new Saved(view);
            mShown.add(saved);
            Drawable drawable = parameter.getDrawable();
            view.setBackground(drawable != null ? drawable : new ColorDrawable(DEFAULT_COLOR));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.TRANSPARENT);
                ((TextView) view).setHintTextColor(Color.TRANSPARENT);
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            }
            if (parameter.getAnimation() != null) {
                view.startAnimation(parameter.getAnimation());
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Saved saved : mShown) {
            saved.restore();
        }
        mShown.clear();
        mParameters.clear();
    }

    public void clearAllPlaceholders() {
        removeAllPlaceholders();
    }

    private boolean isShown(View view) {
        for (Saved saved : mShown) {
            if (saved.view == view) {
                return true;
            }
        }
        return false;
    }

    /** What show() changed on one view. */
    private static class Saved {
        final View view;
        final Drawable background;
        ColorStateList textColors;
        ColorStateList hintColors;
        Drawable image;

        Saved(View view) {
            this.view = view;
            this.background = view.getBackground();
            if (view instanceof TextView) {
                textColors = ((TextView) view).getTextColors();
                hintColors = ((TextView) view).getHintTextColors();
            }
            if (view instanceof ImageView) {
                image = ((ImageView) view).getDrawable();
            }
        }

        void restore() {
            view.clearAnimation();
            view.setBackground(background);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(textColors);
                ((TextView) view).setHintTextColor(hintColors);
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
                ((ImageView) view).setImageDrawable(image);
            }
        }
    }
}
