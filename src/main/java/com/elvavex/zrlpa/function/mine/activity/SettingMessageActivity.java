/*
 * Shows one switch for the msg_learn_secretary notification setting and keeps it in step with both
 * a local preference and the server. initView shows the stored value, default true, at once.
 * initData then queries the server, and any returned entry of type 1 overwrites both the switch
 * and the preference. Each toggle writes the preference and posts the new state as type 1. Both
 * requests keep their disposables in fields so onStop can cancel them when the screen finishes.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.SettingReqEntity;
import com.elvavex.zrlpa.entity.response.SettingSearchRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.widget.SwitchButton;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SettingMessageActivity extends MyActivity {
    @BindView(R.id.switch_btn1)
    SwitchButton switch_btn1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_message;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.grey_200).statusBarDarkFont(true).init();
        switch_btn1.setOpened(SPHelper.getBoolean("msg_learn_secretary", true));
        switch_btn1.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(com.elvavex.zrlpa.widget.SwitchButton view) {
                // The listener flips the switch itself through toggleSwitch before saving, so the
                // visible state, the preference and the request all follow the same value.
                view.toggleSwitch(true);
                SPHelper.putBoolean("msg_learn_secretary", true);
                settingRequest(1, true);
                // Only switching on is recorded as an event; the off path sends none.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Notice", true, false)
                        .flowPutData("setNoticeType", "开启学习小秘书通知")
                        .sendEvent();
            }

            @Override
            public void toggleToOff(com.elvavex.zrlpa.widget.SwitchButton view) {
                view.toggleSwitch(false);
                SPHelper.putBoolean("msg_learn_secretary", false);
                settingRequest(1, false);

            }
        });

    }

    @Override
    protected void initData() {
        settingSearchRequest(2);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Holds only the latest update request. A second toggle replaces it, so onStop can cancel only
     * the most recent one.
     */
    Disposable settingRequest;

    private void settingRequest(int type, boolean isOpened) {
        SettingReqEntity data = new SettingReqEntity();
        data.setSwitchFlag(isOpened);
        data.setType(type);
        // Success and failure only show a toast. The switch and preference are not rolled back on
        // failure.
        settingRequest = RxHttpConfig.post(data, "/app/appSetting/setting", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.show("修改成功");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("修改失败");
            }
        });
    }

    Disposable settingSearchRequest;

    private void settingSearchRequest(int type) {
        // Reads the settings of the given type. initData asks for type 2, and the loop below
        // applies only entries whose type is 1.
        settingSearchRequest = RxHttpConfig.get("/app/appSetting/query/" + type, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                } else {
                    SettingSearchRespEntity entity = GsonHelper.toBean(response, SettingSearchRespEntity.class);
                    if (entity == null) {
                        return;
                    }
                    // Code 1 carries the setting list. Any code other than 1 and 14004 is ignored.
                    switch (entity.getCode()) {
                        case 1: {
                            List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                            // A null or empty list leaves the switch and the preference as they
                            // were.
                            if (data == null || data.size() == 0) {
                                return;
                            } else {
                                for (int i = 0; i < data.size(); i++) {
                                    SettingSearchRespEntity.DataEntity dataEntity = data.get(i);
                                    if (dataEntity.getType() == 1) {
                                        switch_btn1.setOpened(dataEntity.isSwitchFlag());
                                        SPHelper.putBoolean("msg_learn_secretary", dataEntity.isSwitchFlag());
                                    }
                                }
                            }
                            break;
                        }
                        // 未登录
                        case 14004: {
                            goToLogin();
                            break;

                        }
                    }
                }
            }

            // Network errors are ignored, so the locally stored value stays on screen.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is finishing, so a screen that is merely hidden keeps its
        // requests running.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(settingSearchRequest);
            RxHttpConfig.cancel(settingRequest);
        }
    }
}
