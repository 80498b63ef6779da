// Stand-in for me.samlss.broccoli.PlaceholderParameter (not served): which view gets a
// placeholder, its drawable and an optional animation.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

public class PlaceholderParameter {

    private View mView;
    private Drawable mDrawable;
    private Animation mAnimation;

    private PlaceholderParameter() {
    }

    public View getView() {
        return mView;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public Animation getAnimation() {
        return mAnimation;
    }

    public static class Builder {
        private final PlaceholderParameter mParameter = new PlaceholderParameter();

        public Builder setView(View view) {
            mParameter.mView = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            mParameter.mDrawable = drawable;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            mParameter.mAnimation = animation;
            return this;
        }

        public PlaceholderParameter build() {
            return mParameter;
        }
    }
}
