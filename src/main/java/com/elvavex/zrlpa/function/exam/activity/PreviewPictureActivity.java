/*
 * Shows one image full screen: initData loads the "image" extra into a zoomable PhotoView with
 * Glide, and a tap on the image closes the screen.
 */
package com.elvavex.zrlpa.function.exam.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

public class PreviewPictureActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_picture;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        // Without an intent, only a toast is shown and nothing is loaded.
        if (getIntent() == null) {
            toast("加载图片失败");
            return;
        }
        PhotoView imageView = findViewById(R.id.iv_image);
        String image = getIntent().getStringExtra("image");
        Glide.with(this).load(image).into(imageView);
        imageView.setOnClickListener(v -> finish());
    }
}
