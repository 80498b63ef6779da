/*
 * Dialog that slides in from the right as a drawer anchored bottom-right, and slides back out
 * before it truly closes. The Builder creates the dialog in build() and sets the content view at a
 * fixed size. Each setContentView override records the view so the enter and exit animations can
 * run on it. show() skips unusable contexts and a dialog that is already showing, then starts the
 * enter animation. dismiss() runs the exit animation and calls the real dismiss only after that
 * animation ends.
 */
package com.elvavex.zrlpa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;

import java.util.Objects;

public class RightSlideDrawerDialog extends Dialog {

    private View mContentView;
    /**
     * True only while the exit animation is running; dismiss() checks it so repeated calls do not
     * restart the exit.
     */
    private boolean mIsAnimating = false;

    public RightSlideDrawerDialog(Context context) {
        super(context, R.style.RightSlideDrawerDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the decor padding and using wrap_content with right-bottom gravity makes the
        // window exactly the content's size, flush with the right and bottom edges.
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(mContentView, params);
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(mContentView);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The content starts shifted right by its own full width and fully transparent. It then moves
     * into place while fading in over 200 ms, and fillAfter keeps that final state.
     */
    private void animateStart() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(ta);
        as.addAnimation(aa);
        as.setInterpolator(new DecelerateInterpolator());
        as.setDuration(200);
        as.setFillAfter(true);
        mContentView.startAnimation(as);
    }

    private void animateEnd() {
        if (mContentView == null) {
            return;
        }
        // Mirror of the enter animation: the content moves right by its own width while fading
        // out, and fillAfter keeps it hidden until the window is removed.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(ta);
        as.addAnimation(aa);
        as.setInterpolator(new DecelerateInterpolator());
        as.setDuration(200);
        as.setFillAfter(true);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posting delays the real dismiss until the animation callback has returned.
                // Calling super.dismiss skips the overridden dismiss, which would start another
                // exit animation.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the real dismiss is logged rather than passed on.
                        try {
                            RightSlideDrawerDialog.super.dismiss();
                        } catch (Exception e) {
                            Logger.e(e, e.toString());
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(as);
    }

    @Override
    public void show() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A finishing activity is not given a new window, so showing is skipped.
        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return;
            }
        }
        if (isShowing()) {
            return;
        }
        // A BadTokenException from super.show is swallowed, which leaves the dialog unshown and
        // skips the enter animation.
        try {
            super.show();
            animateStart();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    @Override
    public void dismiss() {
        // Only the exit animation sets mIsAnimating, so a dismiss during the enter animation still
        // starts the exit.
        if (mIsAnimating) {
            return;
        }
        animateEnd();
    }

    public static class Builder {
        private RightSlideDrawerDialog mDialog;
        private Context mContext;
        private View mRootView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(View contentView) {
            mRootView = contentView;
            return this;
        }

        /**
         * mDialog is created only in build(), so this and setCancelable act on the dialog only
         * when called after build().
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            mDialog.setCancelable(cancel);
            return this;
        }

        /**
         * Each call creates a new dialog and sizes its content from fixed dimension resources. A
         * missing content view fails with a NullPointerException carrying "root view is null".
         */
        public RightSlideDrawerDialog build() {
            mDialog = new RightSlideDrawerDialog(mContext);
            Objects.requireNonNull(mRootView, "root view is null");
            int width = (int) mContext.getResources().getDimension(R.dimen.dp_171);
            int height = (int) mContext.getResources().getDimension(R.dimen.dp_603);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            mDialog.setContentView(mRootView, params);
            return mDialog;
        }
    }
}
