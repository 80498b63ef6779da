/*
 * Preview screen for a text-size slider. Moving the FontSizeView recomputes a scale and applies it
 * to three sample TextViews. Slider position i maps to the scale 0.125 * i + 0.875, which
 * multiplies the sp_stander dimension after it is converted to dip. The slider starts at the
 * position that matches a fixed scale of 1.0, and isChange records whether the current position
 * differs from that start. getResources forces fontScale to 1, so the system font-size setting
 * does not also scale the preview.
 */
package com.elvavex.zrlpa.function;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.widget.FontSizeView;

public class FontSizeActivity extends MyActivity {
    @BindView(R.id.fsv_font_size)
    FontSizeView fsvFontSize;
    @BindView(R.id.tv_font_size1)
    TextView tv_font_size1;
    @BindView(R.id.tv_font_size2)
    TextView tv_font_size2;
    @BindView(R.id.tv_font_size3)
    TextView tv_font_size3;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_size;
    }

    @Override
    protected void initView() {

        fsvFontSize.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int i) {

                int tempInt =  getResources().getDimensionPixelSize(R.dimen.sp_stander);
                // Each step adds 0.125: i = 0 gives 0.875, i = 1 gives 1.0 and i = 3 gives 1.25.
                fontSizeScale=(float) ((float) i * 0.125 +0.875);
                // The product is truncated to an int; for example, 16 dip at scale 1.25 gives 20.
                tempInt = (int) (fontSizeScale*DensityHelper.px2dip(FontSizeActivity.this,tempInt));
                changeTextSize(tempInt);
                // Compares against the position the slider started at, not against the previous
                // position.
                isChange = !(i == defaultPos);
            }
        });

        // 默认字体缩放比例
        double appFontSize = 1.0f;
        if (appFontSize>0.5){
            // With appFontSize 1.0, (1.0 - 0.875) / 0.125 = 1, so the slider starts at position 1.
            // That is the inverse of the scale formula in the listener.
            defaultPos = (int)((appFontSize-0.875)/0.125);
        } else {
            defaultPos = 1;
        }


        fsvFontSize.setDefaultPosition(defaultPos);
    }

    @Override
    protected void initData() {

    }


    private float fontSizeScale;
    private int defaultPos;

    private boolean isChange;


    private void changeTextSize(int sp) {
        // setTextSize(float) uses sp units, so the value computed in the listener is applied as
        // sp.
        tv_font_size1.setTextSize(sp);
        tv_font_size2.setTextSize(sp);
        tv_font_size3.setTextSize(sp);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pinned on every call, so both the sp_stander lookup and the previews ignore the system
        // font scale.
        configuration.fontScale=1; //1 为默认字体大小
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
}
}
