/*
 * Resets the account password with an SMS code sent to the phone number cached in SPHelper.
 * Tapping the count-down text requests a code; only a successful send starts a 60-second timer,
 * and while that timer exists further taps are ignored. Confirm first validates the code and new
 * password locally, then posts phone, code and password; on success the cache is cleared and
 * MainActivity is started. Both requests are cancelled when the activity finishes, and the timer
 * is cancelled in onDestroy.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.ForgetPasswordRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ForgetPasswordResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Describe：忘记密码页面
 */
public class ReSetPasswordActivity extends MyActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Non-null only while a count-down runs; getSMSVerification uses it as its resend guard and
     * onFinish sets it back to null.
     */
    private CountDownTimer mCountDownTimer;
    private Disposable mSmsDisposable;
    private Disposable mForgetPasswordDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        //从缓存获取手机号
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(),"");
        // The number is only displayed; both requests read it again from the cache rather than
        // from this view.
        tv_phone.setText(phone);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mForgetPasswordDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps its callbacks from touching views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_count_down, R.id.iv_password_visible, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_count_down:
                getSMSVerification();
                break;
            case R.id.tv_confirm:
                if (checkEditText()) {
                    forgetPassword();
                }
                break;
            case R.id.iv_password_visible:
                // The identity comparison works because both transformation methods are shared
                // singletons; any other state, including the layout's initial one, switches to
                // visible.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查输入框中的内容是否符合要求
     *
     * @return 填入的内容是否符合要求
     */
    private boolean checkEditText() {
        String smsCode = etSms.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in this order, so an empty field is reported before code length or password
        // format; both values are trimmed, so spaces alone count as empty.
        if (TextUtils.isEmpty(smsCode)) {
            toast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
            return false;
        }
        // Only the length is checked here, so a 5-digit entry is rejected locally; whether the
        // code is correct is decided by the server.
        if (smsCode.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        // Format validation is delegated to RegexHelper; on failure the toast tells the user the
        // expected 6-16 character format.
        if (!RegexHelper.checkPassword(password)) {
            toast("请输入6-16位字母、数字、下划线或小数点的密码");
            return false;
        }
        return true;
    }

    /**
     * 设置倒计时
     */
    private void setCountDown() {
        // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left, so 42500 ms
        // remaining becomes "42s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown == null) {
                    return;
                }
                tvCountDown.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before the label is reset so the next tap can request a new code.
                mCountDownTimer = null;
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                }
            }
        }.start();
    }

    /**
     * 获取短信验证码
     */
    private void getSMSVerification() {
        // While a count-down runs the tap does nothing, which allows one send per 60 seconds after
        // a successful one.
        if (mCountDownTimer != null) {
            return;
        }
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(),"");
        ThirdLoginSmsRequestEntity entity = new ThirdLoginSmsRequestEntity();
        entity.actionType = 3;
        entity.phone = phone;
        entity.verifyType = 10;
        // 创建RxJava对象并进行订阅
        mSmsDisposable = RxHttpConfig.post(entity, "/common/sms/send/verify/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // The timer starts only after the server accepts the send; 14029 gets a fixed
                // message and other codes show the server's message.
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    setCountDown();
                } else if (entity.code == 14029) {
                    toast("该账号已绑定了其他第三方账号, 请用手机号或者其他账号登录");
                } else {
                    toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        ForgetPasswordRequestEntity entity = new ForgetPasswordRequestEntity();
        // Uses the same cached phone as getSMSVerification, so the code request and the reset
        // refer to one number.
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(),"");
        // Values are trimmed the same way as in checkEditText, so what is sent matches what was
        // validated.
        entity.password = etPassword.getText().toString().trim();
        entity.phone = phone;
        entity.smsCode = etSms.getText().toString().trim();
        // 创建RxJava对象并进行订阅
        mForgetPasswordDisposable = RxHttpConfig.post(entity, "/app/user/reset/password/info", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ForgetPasswordResponseEntity entity = GsonHelper.toBean(result, ForgetPasswordResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Only a success code clears the cache and moves to MainActivity; any other code
                // keeps the form filled for another try.
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    toast("密码重置成功，请重新登录");
                    clearCache();
                    startActivity(MainActivity.class);
                } else {
                    toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
