/*
 * Activity that shows the activity_check_network layout and, during view setup, looks up its
 * tv_text view into a field.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

public class CheckNetworkActivity extends MyActivity {

    private TextView tvText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_network;
    }

    @Override
    protected void initView() {
        tvText=findViewById(R.id.tv_text);
    }

    @Override
    protected void initData() {
        Runtime.getRuntime(); // 获取运行时环境
    }


}
