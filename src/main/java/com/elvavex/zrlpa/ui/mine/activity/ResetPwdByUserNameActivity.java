/*
 * Resets a password from the name, ID card number and certificate entered on screen. checkEditText
 * stores the three trimmed or raw values in fields, and only if the name and ID card are non-empty
 * does confirm show a loading dialog and pass those fields to the presenter.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvavex.zrlpa.R;

public class ResetPwdByUserNameActivity extends UserView {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_id_certificate)
    EditText etIdCertificate;
    /**
     * Written by checkEditText and read by the presenter call right after it returns true.
     */
    String username, idCard, idCertificate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd_by_user_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // This is the only call, and it passes true, so the name and ID card checks both
                // run.
                if (checkEditText(true)) {
                    showLoadingDialog();
                    mPresenter.resetPwdByUserName(username, idCard, idCertificate);
                }
                break;
        }
    }

    private boolean checkEditText(boolean flag) {
        username = etUsername.getText().toString().trim();
        idCard = etIdCard.getText().toString().trim();
        // The certificate is not trimmed and not checked, so it may be sent empty or with
        // surrounding spaces.
        idCertificate = etIdCertificate.getText().toString();
        if (TextUtils.isEmpty(username)) {
            toast("请先填写姓名");
            return false;
        }
        if (!flag) {
            return true;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast("请填写身份证号");
            return false;
        }
        return true;
    }
}
