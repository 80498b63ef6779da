/*
 * Reports whether study reminders can reach the user. Each resume asks the server which
 * third-party account types are bound. The reply sets the status text and decides whether the
 * confirm button, which opens SettingAccountActivity, is shown. The pending request is held in
 * statusDisposable so onStop can cancel it once the activity is finishing.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.response.BindStatusRespEntity;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 学习提醒: study reminders reach the user through the bound WeChat account. The screen shows
 * whether WeChat is bound and leads to the account settings to bind it.
 */
public class WxStudyNotifyActivity extends MyActivity {

    /** thirdType of WeChat in /app/user/third/bind/status */
    private static final int THIRD_WECHAT = 2;

    private TextView tvStatus;
    private TextView tvConfirm;
    /**
     * Each onResume replaces this, and onStop cancels whichever request it holds at that moment.
     */
    private Disposable statusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_study_notify;
    }

    @Override
    protected void initView() {
        setTitle("学习提醒");
        tvStatus = findViewById(R.id.tv_status);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> startActivity(SettingAccountActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the status is refreshed when the user comes back from
        // the settings screen.
        statusDisposable = RxHttpConfig.get("/app/user/third/bind/status", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one that Gson maps to null, leaves the layout's initial text
                // and button untouched.
                if (TextUtils.isEmpty(result)) return;
                BindStatusRespEntity entity = new Gson().fromJson(result, BindStatusRespEntity.class);
                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        // Example: data [1, 2] contains THIRD_WECHAT, so bound is true; data [1]
                        // or null data gives false.
                        boolean bound = entity.getData() != null && entity.getData().contains(THIRD_WECHAT);
                        tvStatus.setText(bound ? "已开启微信学习提醒，直播开课、学习计划等提醒将通过微信推送"
                                : "未绑定微信，绑定后可通过微信接收学习提醒");
                        tvConfirm.setVisibility(bound ? View.GONE : View.VISIBLE);
                        break;
                    // Code 14004 sends the user to login, and any code other than this and 1 shows
                    // the server's msg as a toast.
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        toast(entity.getMsg());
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
        // Only a finishing activity cancels the request, so a request still running when the
        // screen merely goes to the background still delivers its result.
        if (isFinishing()) RxHttpConfig.cancel(statusDisposable);
    }
}
