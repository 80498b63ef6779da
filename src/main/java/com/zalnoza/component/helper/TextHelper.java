/*
 * Applies a font scale read from SPHelper under CURRENT_TEXT_SIZE_PERCENT (default 1), either to
 * an activity's resources or to given TextViews, and can also make TextViews bold.
 */
package com.zalnoza.component.helper;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.elvavex.zrlpa.helper.SPHelper;

/**
 * 字体大小助手类
 */
public class TextHelper {

    /**
     * 设置app字体
     */
    public static void setAppTextSize(Activity context){
        Configuration configuration=context.getResources().getConfiguration();
        configuration.fontScale= SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT",1f);
        DisplayMetrics metrics=new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // sp values are converted with scaledDensity; for example, density 3 and a stored 1.2 give
        // 3.6, so 10sp becomes 36px.
        metrics.scaledDensity=configuration.fontScale*metrics.density;
        context.getResources().updateConfiguration(configuration,metrics);


    }


    public static void resizeText(TextView... textViews){
        float percent=SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT",1f);
        for (TextView textView : textViews) {
           // Multiplies the current pixel size, so 14px at 1.2 becomes 16.8px, and each further
           // call scales the text again.
           textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * percent);
        }
    }

    public static void setTextBold(TextView... textViews){
        for (TextView textView : textViews) {
           // Fake bold thickens the drawn strokes without needing a bold typeface.
           textView.getPaint().setFakeBoldText(true);
        }
    }

}
