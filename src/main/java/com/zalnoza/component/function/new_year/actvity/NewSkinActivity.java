/*
 * Plays a short full-screen overlay on top of a picture of the previous screen. The picture is
 * read as Base64 text from preferences under "main_bitmap", decoded, and shown twice: sharp in one
 * view and blurred in another, with a firecracker GIF on top. In initView, alpha animations are
 * chained through their listeners, so the blurred layer fades first and the dialog layer fades
 * after it. A separate fixed-opacity animation on the firecracker works as a 2500 ms timer that
 * closes the activity. toThis and finish both pass 0 to overridePendingTransition, so the screen
 * opens and closes with no system transition.
 */
package com.zalnoza.component.function.new_year.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.BlurBitmap;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityNewSkinBinding;
import com.elvavex.zrlpa.helper.SPHelper;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class NewSkinActivity extends BaseDataBindingActivity<ActivityNewSkinBinding, BasePresenter> {

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_skin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // If the stored text cannot be decoded, stringToBitmap returns null, and the check below
        // closes the activity before any view is loaded.
        Bitmap bg = stringToBitmap(SPHelper.getString("main_bitmap", ""));
        Bitmap bg2 = BlurBitmap.blur(getActivity(), bg);

        if (bg == null) {
            finish();
            return;
        }

        Drawable icon = getDrawable(R.drawable.ic_firecracker);
        // Drawable.getLayoutDirection exists only from API 23, which is why the SDK check guards
        // this call.
        if (Build.VERSION.SDK_INT >= 23) {
            Logger.e(icon.getLayoutDirection() + "---");
        }
        Glide.with(this)
                .load(bg)
                .into(binding.bg);
        Glide.with(this)
                .load(bg2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(binding.bg2);

        // bgAnim (1500 ms) and bgDialogAnim (1000 ms) run one after the other and add up to 2500
        // ms. That is the same length as the firecracker animation, so both layers are faded out
        // by the time finish() runs.
        Animation bgAnim = new AlphaAnimation(1, 0);
        bgAnim.setDuration(1500);
        Animation bgDialogAnim = new AlphaAnimation(1, 0);
        bgDialogAnim.setDuration(1000);
        // Alpha stays at 1 throughout, so nothing visible changes. The animation is there for its
        // end callback, which finishes the activity after 2500 ms.
        Animation animator = new AlphaAnimation(1, 1);
        animator.setDuration(2500);

        bgDialogAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bgDialog.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.bg2.setAnimation(bgAnim);
        binding.icFirecracker.setAnimation(animator);
        // The dialog layer's fade is attached only when bg2's fade ends, which is what makes the
        // two fades run in sequence.
        bgAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.bg2.setVisibility(View.GONE);
                binding.bgDialog.setAnimation(bgDialogAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_firecracker)
                .into(binding.icFirecracker);
    }

    /**
     * Decodes Base64 text with default flags into a Bitmap. Malformed Base64 throws inside the
     * try, and bytes that are not an image make BitmapFactory return null, so any failure yields
     * null.
     */
    public Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public static void toThis(Activity activity) {
        Intent intent = new Intent(activity, NewSkinActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
