/*
 * Lets the user bind a new phone number to the account. The code button checks the typed number
 * and requests an SMS code. The confirm button checks the number and a six-character code, then
 * posts both with the "pwd" intent extra to the phone-update endpoint. A successful SMS request
 * starts a 60-second countdown, and while it runs, further code requests are ignored. Both
 * requests are held as disposables and cancelled in onStop only when the activity is finishing.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.ThirdLoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.request.UpdatePhoneRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.UpdatePhoneResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 更改手机号确认绑定
 */
public class UpdatePhoneConfirmActivity extends MyActivity {

    /**
     * Created on the first SMS request and reused afterwards; shown in the request's onStart and
     * dismissed in onEnd.
     */
    private BaseDialog mLoadingDialog;
    /**
     * Handles of the SMS and update requests, kept so onStop can pass them to RxHttpConfig.cancel.
     */
    private Disposable mSmsDisposable;
    private Disposable mUpdateDataDisposable;
    /**
     * Non-null exactly while a countdown runs; the code button checks it to block repeat requests,
     * and it is reset to null in onFinish and onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.divider_light)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_confirm;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so a screen that merely goes
        // to the background keeps its pending request.
        if (isFinishing()){
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mUpdateDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from firing after the activity is gone and drops the reference.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_confirm,R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // A running countdown means a code was sent less than 60 s ago, so the tap is
                // ignored without a message.
                if (mCountDownTimer != null){
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    toast("请先填写手机号");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)){
                    toast("手机号码格式不正确");
                    return;
                }
                // The countdown is not started here; it starts only after the server reports
                // success.
                getSMSVerification();
                break;
            case R.id.tv_confirm:
                // Each failed check has already shown its own toast, so nothing more is needed on
                // false.
                if (checkEditText()){
                    updateData();
                }
                break;
        }
    }

    /**
     * 发起更换手机号码
     */
    private void updateData() {
        UpdatePhoneRequestEntity requestEntity = new UpdatePhoneRequestEntity();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The password is supplied by the launching screen as the "pwd" extra; if that extra is
        // absent, the field stays null.
        String pwd = getIntent().getStringExtra("pwd");

        requestEntity.phone = phone;
        requestEntity.password = pwd;
        requestEntity.smsCode = code;

        mUpdateDataDisposable = RxHttpConfig.post(requestEntity, "/app/user/update/phone", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))return;
                UpdatePhoneResponseEntity responseEntity = GsonHelper.toBean(result, UpdatePhoneResponseEntity.class);
                if (responseEntity == null)return;
                // Code 1 means success, 14004 routes to goToLogin, and any other code shows the
                // server's message.
                switch (responseEntity.code){
                    case 1:
                        toast("更换手机号成功，请重新登录");
                        // Clears the cache and then opens MainActivity, matching the toast that
                        // asks the user to log in again.
                        clearCache();
                        startActivity(MainActivity.class);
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
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 检查输入数据是否正确
     */
    private boolean checkEditText(){
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Both fields are checked for emptiness before the number format. For example, phone "123"
        // with an empty code reports the missing code first.
        if (TextUtils.isEmpty(phone)){
            toast("请先填写手机号");
            return false;
        }

        if (TextUtils.isEmpty(code)){
            toast("请输入验证码");
            return false;
        }

        if (!RegexHelper.isMobileNO(phone)){
            toast("手机号码格式不正确");
            return false;
        }

        // Only the length is checked. "12345" fails here, while "abcdef" passes and is left to the
        // server to judge.
        if (code.length() != 6){
            toast("验证码错误，请重新输入");
            return false;
        }

        return true;
    }

    private void setCountDown(){
        // Cancelling any previous timer keeps two timers from writing to the same label.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        // The timer runs for 60 000 ms with 1000 ms ticks. The label shows whole seconds by
        // integer division, so 59 400 ms left shows "59s".
        mCountDownTimer = new CountDownTimer(60*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive when the view reference is null, so the label update is
                // skipped then.
                if (tvCode == null){
                    return;
                }
                tvCode.setText(millisUntilFinished/1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field re-enables the code button through the null check in
                // onViewClicked.
                mCountDownTimer = null;
                if (tvCode != null){
                    tvCode.setText("获取验证码");
                }
            }

        }.start();
    }

    private void getSMSVerification(){
        String phone = etPhone.getText().toString().trim();

        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        requestEntity.actionType = 5;
        requestEntity.phone = phone;
        requestEntity.verifyType = 15;
        requestEntity.checkData = null;
        mSmsDisposable = RxHttpConfig.post(requestEntity, "/common/sms/send/verify/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null)return;
                // The countdown starts only when the code equals Constants.REQUEST_SUCCESS; any
                // other code shows the server's message.
                if (responseEntity.code == Constants.REQUEST_SUCCESS){
                    setCountDown();
                }else {
                    toast(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                            .create();
                }
                // The dialog is not shown while the activity is finishing.
                if (!isFinishing())mLoadingDialog.show();
            }

            @Override
            public void onEnd() {
                // Dismisses only a dialog that exists and is showing, so onEnd is harmless if
                // onStart never showed it.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
