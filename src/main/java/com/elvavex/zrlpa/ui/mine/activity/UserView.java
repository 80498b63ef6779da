/*
 * Abstract base for screens driven by LoginPresenter. It creates the presenter, cancels its
 * pending requests whenever the screen stops, and runs a 60-second resend countdown on a
 * tv_count_down view when the layout has one. The presenter calls setCountDown after an SMS code
 * is sent, and it calls showImageCode after fetching an image code. showImageCode does nothing
 * here, so a subclass has to override it to use the data.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.response.ImageCodeBean;
import com.elvavex.zrlpa.ui.mine.presenter.LoginPresenter;

public abstract class UserView extends MyActivity<LoginPresenter> {

    private CountDownTimer mCountDownTimer;
    TextView tvCountDown;

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the presenter's requests on every stop, not just on destroy, so a response that
        // arrives later never reaches a hidden screen.
        mPresenter.cancelDisposable();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no further tick writes to the label of
        // a destroyed screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    public void setCountDown(){
        tvCountDown = findViewById(R.id.tv_count_down);
        // no second code while this one counts down
        if (tvCountDown != null) tvCountDown.setEnabled(false);
        // A running timer is cancelled first; otherwise two timers would write to the same label
        // after a second send.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms; integer division turns for example 59900 ms
        // remaining into the label 59s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown == null){
                    return;
                }
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the request-code label and re-enables the view that setCountDown
                // disabled.
                if (tvCountDown != null){
                    tvCountDown.setText("获取验证码");
                    tvCountDown.setEnabled(true);
                }
            }
        };

        mCountDownTimer.start();
    }

    public void showImageCode(ImageCodeBean.DataBean data){
    }
}
