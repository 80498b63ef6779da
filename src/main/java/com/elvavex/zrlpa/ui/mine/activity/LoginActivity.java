/*
 * Signs the user in through one of two modes, toggled by the switch text: account and password, or
 * phone and SMS code. initView finds the views directly, wires the buttons and starts in password
 * mode. The send-code button asks the presenter to text a login code to the number typed in the
 * username box. login checks the fields of the current mode, shows a loading dialog and hands the
 * request to the presenter.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.bean.common.SendMsgTypeConst;

/**
 * 登录页: signs in with account and password, or with phone and SMS code, through LoginPresenter.
 * On success the presenter caches the user and closes this screen.
 */
public class LoginActivity extends UserView {

    /**
     * Assigned with findViewById in initView, so they stay null until initView has run.
     */
    EditText etUsername;
    EditText etPassword;
    EditText etSms;
    View groupPassword;
    View groupSms;
    TextView tvSwitch;
    /**
     * false: account and password; true: phone and SMS code.
     */
    boolean smsLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etSms = findViewById(R.id.et_sms);
        groupPassword = findViewById(R.id.ll_password);
        groupSms = findViewById(R.id.ll_sms);
        tvSwitch = findViewById(R.id.tv_verification_code_login);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSwitch.setOnClickListener(v -> switchLoginType(!smsLogin));
        findViewById(R.id.tv_count_down).setOnClickListener(v -> {
            // The username box doubles as the phone field; a code is requested only when it is
            // non-empty after trimming.
            String phone = etUsername.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请先填写手机号");
                return;
            }
            mPresenter.sendMsg(phone, SendMsgTypeConst.MSG_CODE_LOGIN_VERIFY);
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_create_account).setOnClickListener(v -> startActivity(RegisterActivity.class));
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> startActivity(ResetPwdActivity.class));
        // Sets the starting mode explicitly so that both groups' visibility and the switch text
        // match smsLogin from the start.
        switchLoginType(false);
    }

    @Override
    protected void initData() {
    }

    private void switchLoginType(boolean sms) {
        smsLogin = sms;
        groupPassword.setVisibility(sms ? View.GONE : View.VISIBLE);
        groupSms.setVisibility(sms ? View.VISIBLE : View.GONE);
        tvSwitch.setText(sms ? "密码登录" : "验证码登录");
    }

    private void login() {
        String account = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            // The same box is checked in both modes; only the hint text differs.
            toast(smsLogin ? "请先填写手机号" : "请先填写用户名");
            return;
        }
        if (smsLogin) {
            String sms = etSms.getText().toString().trim();
            if (TextUtils.isEmpty(sms)) {
                toast("请输入验证码");
                return;
            }
            showLoadingDialog();
            mPresenter.loginByCode(account, sms);
        } else {
            // Unlike the account and the code, the password is not trimmed, so spaces typed in it
            // are sent as they are and a spaces-only password passes the check.
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            showLoadingDialog();
            mPresenter.loginByAccount(account, password);
        }
    }
}
