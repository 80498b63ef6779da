/*
 * Shows the image list from the intent extra "imageList" in a ViewPager2 and opens at the page
 * given by "position", which defaults to 0. A tap on any item or on any of its child views closes
 * the screen.
 */
package com.zalnoza.component.function.study.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.function.study.adapter.PreviewImageAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.ArrayList;

/**
 * @Description: 图片预览
 */
public class PreviewImageActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView() {
        // Sets a dark translucent status bar with light icons over the images.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_alpha_80)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {
        if (getIntent() == null) {
            return;
        }
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("imageList");
        int position = getIntent().getIntExtra("position", 0);
        ViewPager2 vpImage = findViewById(R.id.vp_image);
        PreviewImageAdapter adapter = new PreviewImageAdapter(R.layout.item_preview_image, imageList);
        vpImage.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation; for example,
        // position 2 opens the third image.
        vpImage.setCurrentItem(position, false);
        adapter.setOnItemClickListener((adapter1, view, p) -> {
            finish();
        });
        adapter.setOnItemChildClickListener((adapter1, view, position1) -> {
            finish();
        });
    }


}
