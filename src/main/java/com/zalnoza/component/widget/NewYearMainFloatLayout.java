/*
 * Float layout variant that, when opened, slides the float panel from its folded position into
 * view by animating its left edge, maximum width and horizontal translation together on each
 * frame. The panel, its width, the fold width and the close controls come from MainFloatLayout and
 * are read on every animation frame, so they must be set before the animation runs.
 */
package com.zalnoza.component.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;

import butterknife.ButterKnife;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.DensityHelper;

public class NewYearMainFloatLayout extends MainFloatLayout {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures every child with the same specs this layout was given, after the parent class
        // has set its own size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public NewYearMainFloatLayout(Context context) {
        super(context);
    }

    public NewYearMainFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewYearMainFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Children are inflated into this layout first, because binding can only find views that
        // already exist and the float setup relies on the bound views.
        LayoutInflater.from(mContext).inflate(R.layout.layout_main_float_new_year, this);
        ButterKnife.bind(this);
        initFloatLayout();
    }

    private void setFloatAnimationOpen() {
        // Runs from the folded offset down to 15dp over 300 ms, speeding up. Example with
        // floatLayoutWidth 300 px, foldWidth 100 px and 15dp = 45 px: the first frame gives left
        // -100, max width 145 and translation 155; the last gives left -255, max width 300 and
        // translation 0.
        floatBtnAnimatorOpen = ValueAnimator.ofInt(floatLayoutWidth - foldWidth, DensityHelper.dip2px(mContext, 15));
        floatBtnAnimatorOpen.setInterpolator(new AccelerateInterpolator());
        floatBtnAnimatorOpen.setDuration(300);
        floatBtnAnimatorOpen.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The close controls are shown only once the slide has ended.
                imCloseBtn.setVisibility(VISIBLE);
                ivClose.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        floatBtnAnimatorOpen.addUpdateListener(animation -> {
            distance = (int) animation.getAnimatedValue();
            Log.d("yxm", "setFloatAnimationOpen:------------------- distance  =  " + distance);
            Log.d("yxm", "setFloatAnimationOpen:------------------- floatLayoutWidth  =  " + floatLayoutWidth);
            // Skips frames until the panel exists and its width is known, so a zero width is never
            // used to place it.
            if (floatLayoutWidth != 0 && floatLayout != null) {
                floatLayout.layout(distance - floatLayoutWidth, floatLayout.getTop(), floatLayout.getRight(), floatLayout.getBottom());
                floatLayout.setMaxWidth(floatLayoutWidth - distance + DensityHelper.dip2px(mContext, 15));
                floatLayout.setTranslationX(distance - DensityHelper.dip2px(mContext, 15));
            }
        });
    }
}
