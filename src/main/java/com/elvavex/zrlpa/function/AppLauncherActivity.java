/*
 * Launch screen that decides, from stored preferences, whether the user agreement dialog appears
 * before the main screen opens. initData reads the stored user id and the protocol flag. When the
 * flag is set, a dialog that cannot be dismissed offers two choices: close finishes this activity,
 * and continue runs startMainActivity. startMainActivity clears the flag, initialises the
 * third-party libraries and opens MainActivity after a short delay. The back key is swallowed
 * throughout.
 */
package com.elvavex.zrlpa.function;

import android.content.Intent;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.dialog.UserProtocolHintDialog;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.app.ZalnoZaApplication;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.helper.OutlineYearHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.ThirdInitHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

public class AppLauncherActivity extends MyActivity {
  int userId;
  boolean isShowProtocol;

  @Override
  protected void initView() {
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_applauncher;
  }

  @Override
  protected void initData() {
    OutlineYearHelper.getCourseClassesSelect(this);
    userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
    // Defaults to true, so a fresh install with nothing stored shows the dialog.
    isShowProtocol = SPHelper.getBoolean("show_protocol_dialog", true);
    // The first launch asks for consent to the user agreement before anything starts.
    if (isShowProtocol) {
      showWaringProtocol();
    } else {
      startMainActivity();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //禁用返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Returning true consumes the back key, so it cannot leave the launcher while the delayed
      // start is pending; other keys get the default handling.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void startMainActivity() {
    // Cleared first, so accepting once means later launches go straight to startMainActivity.
    SPHelper.putBoolean("show_protocol_dialog", false);
    ThirdInitHelper.init(ZalnoZaApplication.getInstance());
    // The 1500 ms delay keeps the launch screen on view before MainActivity replaces it and this
    // activity finishes.
    getWindow().getDecorView().postDelayed(() -> {
      startActivityFinish(new Intent(this, MainActivity.class));
    }, 1500);
  }

  //用户协议提示弹框
  private void showWaringProtocol() {
    UserProtocolHintDialog.Builder builder = new UserProtocolHintDialog.Builder(this);
    builder.setOnClickListener(new UserProtocolHintDialog.OnClickListener() {
      @Override
      public void close() {
        // Declining the agreement just finishes the launcher, so nothing else starts.
        finish();
      }

      @Override
      public void continueView() {
        startMainActivity();
      }
    });
    builder.show();
    builder.setCancelable(false);//控制点击back按钮是否响应事件 true响应，false不响应
    builder.setCanceledOnTouchOutside(false);//控制点击空白区域是否可以响应事件 true响应，false不响应
  }
}
