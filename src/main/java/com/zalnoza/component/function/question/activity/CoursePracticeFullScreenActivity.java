/*
 * Full-screen variant of the practice screen. After the parent's initData, it reapplies the status
 * bar setup and zeroes rootView's top margin so content reaches the top of the screen. It also
 * switches to the black back icon and shows the large title in place of the small one.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elvavex.zrlpa.R;

//全屏浏览界面
public class CoursePracticeFullScreenActivity extends CoursePracticeActivity {

    @Override
    protected void initData() {
        super.initData();
        initStatusBarConfig();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        rootView.setLayoutParams(layoutParams);
        ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        titleBig.setVisibility(View.VISIBLE);
        titleSmall.setVisibility(View.GONE);
    }
}
