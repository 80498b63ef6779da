/*
 * Lets a user reset a password by phone. A tap on the countdown text checks the phone number and
 * posts an SMS-code request. A success reply starts a 60-second timer that disables that text
 * until the timer ends. The confirm tap runs every field check in checkEditText and, only if all
 * pass, posts phone, code and new password through RxHttpConfig. A loading dialog is shown between
 * the request's start and end callbacks, and the screen closes on a success reply. Both requests
 * are kept as disposables so onStop can cancel them when the activity is finishing, and onDestroy
 * stops the timer.
 */
package com.elvavex.zrlpa.function.forget_password;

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

import com.google.gson.Gson;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.ForgetPasswordRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ForgetPasswordResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class ForgetPasswordActivity extends MyActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * A new timer is created by each successful SMS request. Any running timer is cancelled first,
     * so only one timer ever updates the label.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Handle of the reset request. It is cancelled in onStop only when the activity is finishing,
     * so a stop caused by another screen covering this one leaves it running.
     */
    private Disposable mDisposable;
    private Disposable mSmsDisposable;
    /**
     * Built on the first reset request and reused by later ones.
     */
    private BaseDialog mLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests are dropped only when the screen is leaving for good. A stop that is
        // not finishing keeps both requests alive.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(mSmsDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel the timer would keep calling onTick after the activity is gone. Its
        // callbacks also guard against tvCountDown being null.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_count_down, R.id.tv_confirm, R.id.iv_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The SMS tap checks only the phone field, with the same emptiness and format checks
            // checkEditText uses. A code can therefore be requested before the code and password
            // fields are filled.
            case R.id.tv_count_down:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请先填写手机号");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)) {
                    toast("手机号码格式不正确");
                    return;
                }
                getSMSVerification();
                break;
            case R.id.tv_confirm:
                if (checkEditText())
                    forgetPassword();
                break;
            case R.id.iv_password_visible:
                // The current transformation method decides the toggle. Visible text switches to
                // masked, and any other state, including the initial one, switches to visible with
                // the matching icon.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // After the switch the cursor is put at the end of the text. setSelection is
                // skipped when the field is empty.
                if (!TextUtils.isEmpty(etPassword.getText()))
                    etPassword.setSelection(etPassword.getText().length());
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. First
     * come emptiness of phone, code and password, then phone format, a code length of exactly 6,
     * and the password rule. For example, an empty code with a malformed phone reports the empty
     * code, not the phone format.
     */
    private boolean checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        String newPassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            toast("请输入新密码");
            return false;
        }
        if (!RegexHelper.isMobileNO(phone)) {
            toast("手机号码格式不正确");
            return false;
        }
        // Only the length is checked here; whether the code matches is left to the reset request,
        // which sends it to the server.
        if (sms.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        if (!RegexHelper.checkPassword(newPassword)) {
            toast("请输入6-16位字母、数字、下划线或小数点的密码");
            return false;
        }
        return true;
    }

    /**
     * An earlier timer is cancelled first, so a second successful request restarts the count from
     * 60 instead of running two timers on one label.
     */
    private void setCountDown() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        tvCountDown.setEnabled(false);
        // The timer runs 60000 ms with 1000 ms ticks. l / 1000 is integer division, so a tick with
        // 59400 ms left shows "59s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                if (tvCountDown == null) return;
                tvCountDown.setText(l / 1000 + "s");

            }

            @Override
            public void onFinish() {
                // When the count ends, the label text is restored and the view is enabled again so
                // another code can be requested.
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                    tvCountDown.setEnabled(true);
                }
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Asks the server to send an SMS code. Only reply code 1 starts the countdown. Failures and
     * timeouts after 5 s show a message.
     */
    private void getSMSVerification() {
        String phone = etPhone.getText().toString().trim();
        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        requestEntity.actionType = 3;
        requestEntity.phone = phone;
        requestEntity.verifyType = 10;
        String json = new Gson().toJson(requestEntity);
        // Unlike forgetPassword, this call uses RxHttp directly. Results are moved to the main
        // thread because the callbacks show toasts and start the timer on UI views.
        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify/")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // An empty body, or one that toBean maps to null, is dropped without any
                        // message.
                        if (TextUtils.isEmpty(s)) return;
                        CommonResponseEntity responseEntity = GsonHelper.toBean(s, CommonResponseEntity.class);
                        if (responseEntity != null) {
                            if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                                setCountDown();
                            } else if (responseEntity.code == 14029) {
                                toast("该账号已绑定了其他第三方账号, 请用手机号或者其他账号登录");
                            } else {
                                toast(responseEntity.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast("验证码发送失败，请重试");
                    }
                });
    }

    /**
     * The fields are read and trimmed again the same way checkEditText trimmed them, so the values
     * sent match the values that were validated.
     */
    private void forgetPassword() {
        ForgetPasswordRequestEntity requestEntity = new ForgetPasswordRequestEntity();
        requestEntity.password = etPassword.getText().toString().trim();
        requestEntity.phone = etPhone.getText().toString().trim();
        requestEntity.smsCode = etSms.getText().toString().trim();
        mDisposable = RxHttpConfig.post(requestEntity, "/app/user/reset/password/info", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                ForgetPasswordResponseEntity responseEntity = GsonHelper.toBean(s, ForgetPasswordResponseEntity.class);
                if (responseEntity != null) {
                    // On success the activity finishes right after the toast. A failure code keeps
                    // the screen open and shows the server's msg.
                    if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                        toast("找回密码成功");
                        finish();
                    } else {
                        toast(responseEntity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null)
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                            .create();
                // Showing is skipped once the activity is finishing, so no dialog is opened on a
                // closing window.
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Only a showing dialog is dismissed, so onEnd does nothing harmful if onStart
                // never showed it.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
