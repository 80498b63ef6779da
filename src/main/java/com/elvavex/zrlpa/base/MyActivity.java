/*
 * Activity layer that adds ButterKnife view binding, registration with ActivityStackManager, slide
 * animations on launch and finish, toasts, the login redirect, an HTML wrapper and a weighted
 * character counter for text fields. It sits between BaseActivity and BaseDataBindingActivity.
 * useDataBinding picks how initLayout sets up the views, and lifecycle overrides call the parent
 * first and then do their own work.
 */
package com.elvavex.zrlpa.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.TextHelper;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.helper.ActivityStackManager;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：MVC+MVP+ButterKnife
 */
public abstract class MyActivity<P extends BasePresenter> extends BaseActivity<P> {

    //butterknife
    private Unbinder mButterKnife;

    @Override
    protected void initActivity() {
        // The activity is registered with the stack manager only after the parent setup finishes.
        super.initActivity();
        ActivityStackManager.getInstance().onCreated(this);
    }

    /**
     * 动态设置 Activity 布局
     */
    @Override
    protected void initLayout() {
        // ButterKnife.bind must follow setContentView so the annotated views exist; with data
        // binding on both are skipped, and only the text size runs.
        if (!useDataBinding()) {
            super.initLayout();
            mButterKnife = ButterKnife.bind(this);
        }
        TextHelper.setAppTextSize(this);

    }

    /**
     * 状态栏沉浸
     */
    protected void initStatusBarConfig() {
        // Called from both setTitle methods, so only screens with the toolbar get the white status
        // bar with dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)   //解决软件盘状态栏重叠等bug
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)            // 是否支持深色字体图标
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "-onPause--------isfinishing------------: " + isFinishing() + "-----------------------" + getClass().getName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("TAG", "-onStop--------isfinishing------------: " + isFinishing() + "-----------------------" + getClass().getName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "-onDestroy--------isfinishing------------: " + isFinishing() + "-----------------------" + getClass().getName());
        // The unbinder exists only when ButterKnife ran in initLayout; data-binding screens skip
        // this step.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        ActivityStackManager.getInstance().onDestroyed(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The transition is applied after the parent call, and BaseActivity's repeat check and
        // keyboard hiding run first.
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);

    }

    @Override
    public void finish() {
        // BaseActivity's finish hides the keyboard first, then the slide-out animation is set.
        super.finish();
        //滑动退出
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);


    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(int id) {
        ToastUtils.show(id);
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    /**
     * 某些特殊的 mx5 rednote z00a
     *
     * @return
     */
    protected boolean isStrangePhone() {
        // Matches Build.DEVICE against a fixed list; because && binds tighter than ||, the last
        // two devices also need a matching manufacturer.
        boolean isStrange = "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE) || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        Logger.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }


    /**
     * 去登录
     */
    public void goToLogin() {
        // Same as toLogin; this activity stays open under the login screen.
        toLogin();
    }


    public void clearCache() {
        UserUtils.clearCache();

    }


    /**
     * 登录状态改变,更新主页
     */
    public void refreshMainByUserState() {
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        // Reads the saved major choice, with defaults of 选择专业 and 0, and posts it on the default
        // EventBus so subscribers can refresh the main screen.
        majorChooseEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        majorChooseEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorChooseEvent);
    }

    public void toLogin() {
        // The cache is cleared before the login screen opens, so it starts with no stored user
        // data.
        UserUtils.clearCache();
        startActivity(LoginActivity.class);
    }

    public String getHtmlData(String bodyHTML) {
        // Wraps the HTML fragment in a full page with a device-width viewport, no default padding
        // or margin, and images capped at the container width.
        String head = "<!DocType html>  <html><head><meta name=\"viewport\" content=\"width=device-width, " + "initial-scale=1.0, user-scalable=no\"> <style>*{padding:0;margin:0;}img{max-width: 100%;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }


    public void editTextMaxLengthListener(EditText et, TextView textNum) {
        et.addTextChangedListener(new TextWatcher() {
            // Limit in weighted units from calculateLength, not in characters.
            private int maxLen = 200;
            private int editStart = 0;
            private int editEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et.getSelectionStart();
                editEnd = et.getSelectionEnd();
                // While over the limit, removes the character just before the cursor and moves the
                // cursor back, so the newest typed characters are removed first.
                while (calculateLength(s.toString()) > maxLen) {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                }
                // Puts the cursor back where the trimming stopped before updating the counter.
                et.setSelection(editStart);
                configCount(et, textNum, maxLen);
            }
        });
    }


    private long calculateLength(CharSequence c) {
        double len = 0;
        // ASCII codes 1 to 126 count as half a unit and every other char as one, so a text of 401
        // ASCII letters is 200.5, which rounds to 201 and is trimmed.
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        // Math.round rounds halves up, so 399 ASCII letters (199.5) already count as 200.
        return Math.round(len);
    }

    private void configCount(EditText et, TextView textNum, int maxLen) {
        long currentInput = calculateLength(et.getText().toString());
        long remainInput = maxLen - currentInput;
        // Shows the remaining units over the limit, for example 150/200 after 50 units; the toast
        // appears only when exactly 0 are left.
        textNum.setText((maxLen - currentInput) + "/" + maxLen);
        if (remainInput == 0) {
            ToastUtils.show("最多输入" + maxLen + "个字符");
        }
    }

    /**
     * 自定义title
     *
     * @param title
     */
    public void setTitle(String title) {
        //添加Toolbar标题
        if (findViewById(R.id.fl_container) != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
            View view = findViewById(R.id.iv_back);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> finish());
            initStatusBarConfig();
        }
    }

    /**
     * 关闭dataBinding
     *
     * @return true开启，反之
     */
    protected boolean useDataBinding() {
        // Returns false so initLayout uses setContentView and ButterKnife; BaseDataBindingActivity
        // returns true to use its binding.
        return false;
    }

}
