/*
 * Change-password screen with three fields for the old, new and repeated password. Each field has
 * an eye icon that toggles whether its text is shown. A confirm tap runs checkEditText, which
 * reads the trimmed text of all three fields into the password fields and validates it, and only
 * then passes the old and new passwords to mPresenter.updatePwd.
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

public class UpdatePwdActivity extends UserView {
    @BindView(R.id.et_know_password)
    EditText etKnowPassword;
    @BindView(R.id.iv_know_password_visible)
    ImageView ivKnowPasswordVisible;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.et_re_password)
    EditText etRePassword;
    @BindView(R.id.iv_re_password_visible)
    ImageView ivRePasswordVisible;
    /**
     * Trimmed field values captured by checkEditText; confirm sends these, not the raw text.
     */
    String password = "";
    String rePassword = "";
    String passwordKnow = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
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
        if (!isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_password_visible, R.id.iv_re_password_visible, R.id.iv_know_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_visible:
                // The test compares against the shared HideReturnsTransformationMethod instance,
                // so any other method, including the layout's initial one, counts as hidden and a
                // tap makes the text visible.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // After the switch the cursor is moved to the end so typing continues after the
                // last character; an empty field is skipped.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            // Same visibility toggle as above, for the old-password field and its icon.
            case R.id.iv_know_password_visible:
                if (etKnowPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etKnowPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivKnowPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etKnowPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivKnowPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                if (!TextUtils.isEmpty(etKnowPassword.getText())) {
                    etKnowPassword.setSelection(etKnowPassword.getText().length());
                }
                break;
            // Same visibility toggle, for the repeat field and its icon.
            case R.id.iv_re_password_visible:
                if (etRePassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etRePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivRePasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etRePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivRePasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                if (!TextUtils.isEmpty(etRePassword.getText())) {
                    etRePassword.setSelection(etRePassword.getText().length());
                }
                break;
            case R.id.tv_confirm:
                if (checkEditText()) {
                    mPresenter.updatePwd(passwordKnow,password);
                }
                break;
        }
    }


    /**
     * Checks in order that the old, new and repeated passwords are non-empty, that the two new
     * ones match, and that the new one has at least six characters. It stops at the first failure
     * and shows one toast. All values are trimmed first, so a field holding only spaces counts as
     * empty.
     */
    private boolean checkEditText() {
        password = etPassword.getText().toString().trim();
        rePassword = etRePassword.getText().toString().trim();
        passwordKnow=etKnowPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passwordKnow)){
            toast("请输入原密码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(rePassword)) {
            toast("请确认新密码");
            return false;
        }
        // The match check runs before the length check, so "12345" typed twice fails only on
        // length, while two different short entries fail on the mismatch.
        if (!password.equals(rePassword)) {
            toast("两次密码输入不一致~");
            return false;
        }
        // The length is counted after trimming; " abcde " is 5 characters and is rejected.
        if(password.length()<6){
            toast("密码至少六位");
            return false;
        }
        return true;
    }

}
