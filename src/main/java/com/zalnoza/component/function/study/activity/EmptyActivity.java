/*
 * Shows a fixed placeholder screen telling the user there are no downloadable courses, with a back
 * icon that closes it.
 */
package com.zalnoza.component.function.study.activity;

import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

/**
 * name：无资源的界面
 */
public class EmptyActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_tips;
    }

    @Override
    protected void initView() {
        // The status bar is styled before the views are filled, and the back icon just finishes
        // the activity.
        initStatusBarConfig();
        TextView tvText = findViewById(R.id.tv_text);
        tvText.setText(" 暂无可下载的课程");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
