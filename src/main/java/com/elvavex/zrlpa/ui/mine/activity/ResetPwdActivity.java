/*
 * Handles password reset by phone. One validator serves two buttons: checkEditText(false) checks
 * only the phone before an SMS code is requested, and checkEditText(true) checks password and code
 * as well before the reset request. The validator stores the field values in phone, sms and
 * password, which the presenter calls then read. It must therefore run right before each request.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;

public class ResetPwdActivity extends UserView {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    /**
     * Written by every checkEditText call, even a failing one, and read by the presenter calls
     * that follow a successful check.
     */
    String phone;
    String password;
    String sms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @OnClick({R.id.iv_back, R.id.tv_count_down, R.id.iv_password_visible, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //获取短信验证码
            case R.id.tv_count_down:
                // With flag false only an empty phone is rejected; no format check is made before
                // requesting the code.
                if (checkEditText(false)) {
                    mPresenter.sendMsg(phone, 10);
                }
                break;
            case R.id.iv_password_visible:
                // Same masked and plain-text toggle as on the sign-up screen, with the icon
                // following the mode.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            //提交密码重置
            case R.id.tv_confirm:
                if (checkEditText(true)) {
                    // The loading dialog appears only once every check has passed.
                    showLoadingDialog();
                    mPresenter.resetPwd(phone, sms, password);
                }
                break;
        }
    }

    private boolean checkEditText(boolean flag) {
        phone = etUsername.getText().toString().trim();
        sms = etSms.getText().toString().trim();
        // The password is kept untrimmed, so spaces count toward the length: "abc12 " is six
        // characters and passes.
        password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        }
        // The SMS-request path returns here, so an empty password or code does not block
        // requesting a code.
        if (!flag) {
            return true;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
            return false;
        }
        if (password.length() < 6) {
            toast("密码至少六位~");
            return false;
        }
        // The code is checked last, so an empty code is reported only once the password is valid.
        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        return true;
    }
}
