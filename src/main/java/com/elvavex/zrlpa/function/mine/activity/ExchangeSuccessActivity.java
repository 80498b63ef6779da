/*
 * Confirms a finished exchange: the product name and expiry date come from the launching intent,
 * and productType is kept for the study button. Tapping study posts two EventBus events that carry
 * the same page index, worked out from productType, and then opens MainActivity.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换成功
 */

public class ExchangeSuccessActivity extends MyActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_study)
    TextView tvStudy;

    private int productId;
    private int productType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Missing int extras default to 0, which the study button treats like any product type
            // other than 6 or 7.
            productId = getIntent().getIntExtra("productId", 0);
            productType = getIntent().getIntExtra("productType", 0);
            String expireDate = getIntent().getStringExtra("expireDate");
            String productName = getIntent().getStringExtra("productName");
            tvTime.setText("有效期至：" + expireDate);
            tvName.setText(productName);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_study:
                int resultType;
                // 产品类型为6或7时切换到第二个页面，其余切换到第一个页面
                if (productType == 7 || productType == 6) {
                    resultType = 2;
                } else {
                    resultType = 1;
                }
                // Both events are posted before MainActivity is started, with the same index. For
                // example, productType 6 posts 2, and productType 3 posts 1.
                EventBus.getDefault().post(new MainSwitchEvent(resultType));
                EventBus.getDefault().post(new StudyRefreshEvent(resultType));
                startActivity(MainActivity.class);
                break;
        }
    }
}
