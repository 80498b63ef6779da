/*
 * Shows the user's account balance and links to the recharge record screen. At start initData
 * sends one GET for the balance. The reply's code decides whether the amount is shown, the login
 * screen opens, or the server message is shown as a toast. The request handle is kept so onStop
 * can cancel it when the activity is finishing.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.MyAccountRequestEntity;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends MyActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    private int lastPosition;
    /*要展示的价格集合*/
    private List<MyAccountRequestEntity> mPriceList;

    /**
     * Handle of the balance request; onStop cancels it when the activity is finishing.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        queryUserBalance();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only on a real finish, not when the screen just moves to the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                // Opens the record screen, then logs the analytics event for the tap.
                startActivity(MyAccountDetailActivity.class);
                UmengEventHelper.Builder(getActivity(), "Mine_AccountBalance_RechargeRecord", true, false).sendEvent();
                break;
        }
    }

    /**
     * 查询账户余额
     */
    private void queryUserBalance() {
        mDisposable = RxHttpConfig.get("/app/user/balance", new RxHttpListener() {
            @Override
            public void onSuccess(String t) {
                // An empty body or a reply that cannot be parsed leaves the balance text as the
                // layout set it.
                if (TextUtils.isEmpty(t)) {
                    return;
                }
                UserBalanceResponseEntity responseEntity = GsonHelper.toBean(t, UserBalanceResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                switch (responseEntity.code) {
                    // Code 1 puts balanceAmount into tvPrice as a string; 14004 opens the login
                    // screen; any other code shows the server's message.
                    case 1:
                        tvPrice.setText(String.valueOf(responseEntity.data.balanceAmount));
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(responseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void configData() {
        mPriceList = new ArrayList<>();
        mPriceList.add(new MyAccountRequestEntity("288元", true, 288));
        mPriceList.add(new MyAccountRequestEntity("388元", false, 388));
        mPriceList.add(new MyAccountRequestEntity("488元", false, 488));
        mPriceList.add(new MyAccountRequestEntity("588元", false, 588));
        mPriceList.add(new MyAccountRequestEntity("698元", false, 698));
        mPriceList.add(new MyAccountRequestEntity("798元", false, 798));
        mPriceList.add(new MyAccountRequestEntity("898元", false, 898));
        mPriceList.add(new MyAccountRequestEntity("998元", false, 998));
        mPriceList.add(new MyAccountRequestEntity("1298元", false, 1298));
        mPriceList.add(new MyAccountRequestEntity("1498元", false, 1498));
        mPriceList.add(new MyAccountRequestEntity("1598元", false, 1598));
        mPriceList.add(new MyAccountRequestEntity("1998元", false, 1998));
        mPriceList.add(new MyAccountRequestEntity("2998元", false, 2998));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        boolean success = event.isSuccess;
    }
}
