/*
 * Shows the bound phone number and sends the entered password to the server for checking. Only a
 * success code opens the confirm screen with the password attached and closes this one. Code 14004
 * goes to the login flow, and any other code shows the server's message.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.VerifyPasswordRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 更换手机号: shows the bound phone and checks the login password before the new phone is entered
 * (UpdatePhoneConfirmActivity, which gets the password as "pwd").
 */
public class UpdatePhoneActivity extends MyActivity {

    private EditText etPassword;
    /**
     * Holds the latest password request so onStop can cancel it; each tap on next overwrites it
     * with the newer request.
     */
    private Disposable checkDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        setTitle("更换手机号");
        etPassword = findViewById(R.id.et_password);
        // Falls back to an empty string when no user is stored or the stored phone is null, so the
        // label then shows only its prefix.
        String phone = UserUtils.getUserBean() == null ? "" : UserUtils.getUserBean().getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText("当前绑定手机号：" + (phone == null ? "" : phone));
        findViewById(R.id.tv_next).setOnClickListener(v -> checkPassword());
    }

    @Override
    protected void initData() {
    }

    private void checkPassword() {
        String pwd = etPassword.getText().toString();
        // Empty input is rejected on the device and no request is sent.
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        VerifyPasswordRequestEntity entity = new VerifyPasswordRequestEntity();
        entity.password = pwd;
        checkDisposable = RxHttpConfig.post(entity, "/app/user/checkPassword", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one that yields no response object, ends here with no message
                // to the user.
                if (TextUtils.isEmpty(result)) return;
                CommonResponseEntity<?> response = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (response == null) return;
                // Code 1 opens the confirm screen; 14004 calls goToLogin; every other code shows
                // response.msg as a toast.
                switch (response.code) {
                    case 1:
                        Intent intent = new Intent(UpdatePhoneActivity.this, UpdatePhoneConfirmActivity.class);
                        intent.putExtra("pwd", pwd);
                        startActivity(intent);
                        finish();
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(response.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is really closing, so a request still running while the
        // app is merely in the background can finish.
        if (isFinishing()) RxHttpConfig.cancel(checkDisposable);
    }
}
