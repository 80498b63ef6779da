/*
 * Shows and handles the settings screen: initView reads the stored user id, cache size, version
 * and font-size choice into the bound views, and one click handler routes every tapped row by view
 * id. Login state and the font scale live in SPHelper under the keys USER_ID and
 * CURRENT_TEXT_SIZE_PERCENT. configFontSize reads the scale to highlight a choice, the click
 * handler compares against it, and showFontResizeDialog writes it and restarts the process so the
 * new value takes effect. initView must run before clicks or results arrive, because it creates
 * updatePresenter and the popup helper that checkVersion, onActivityResult and the logout row use.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.taobao.sophix.SophixManager;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.common.ResizeConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.helper.ApiHelper;
import com.elvavex.zrlpa.helper.CacheHelper;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.PopWindowUtil;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;

public class SettingActivity extends MyActivity {

    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.tv_font_size_normal)
    TextView tvFontSizeNormal;
    @BindView(R.id.tv_font_size_big)
    TextView tvFontSizeBig;
    @BindView(R.id.tv_font_size_large)
    TextView tvFontSizeLarge;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    /**
     * Popup helper for the logout confirmation. It is created once in initView and reused, so its
     * isShowing state lets a second tap on the logout row close the popup instead of opening
     * another.
     */
    PopWindowUtil utils;

    /**
     * Shared by checkVersion and onActivityResult, and null until initView runs.
     */
    UpdatePresenter updatePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        updatePresenter = UpdatePresenter.getInstance(SettingActivity.this);
        utils = new PopWindowUtil();
        // A positive stored user id counts as logged in and shows the logout row. The default 0,
        // used when nothing is stored, hides it.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(),0)> 0){
            tv_login_out.setVisibility(View.VISIBLE);
        }else {
            tv_login_out.setVisibility(View.GONE);
        }
        // The same size string is read again on the clear-cache row, where the exact text 0KB
        // means there is nothing to clear.
        tv_cache_size.setText(CacheHelper.creatInstence(this).getAllCacheSize());
        String version;
        // Debug builds append the version code, so name N and code C are shown as N-C. Release
        // builds show the name only.
        if (Constants.isDebug){
            version = ApiHelper.getPathVersionName()+"-"+ApiHelper.getVersionCode(SettingActivity.this);
        }else {
            version = ApiHelper.getPathVersionName();
        }
        tv_version.setText("当前版本"+version);
        configFontSize();
    }

    @Override
    protected void initData() {

    }

    /**
     * Single handler for every clickable view bound on this screen, dispatched by view id. Several
     * cases also send a tracking event through UmengEventHelper after their work.
     */
    @OnClick({R.id.icon, R.id.iv_back, R.id.rl_clear_cache,
            R.id.tv_login_out, R.id.tv_exchange, R.id.rl_set_url, R.id.rl_update_version,
            R.id.rl_account_setting, R.id.rl_video_setting, R.id.rl_message_setting,
            R.id.rl_privacy_clause, R.id.tv_font_size_normal, R.id.tv_font_size_big, R.id.tv_font_size_large
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_font_size_normal:
                // Exact float comparison relies on the stored value being one of the same
                // ResizeConst values (1.0f, 1.14f, 1.28f) written by showFontResizeDialog.
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1.0f) != ResizeConst.TEXT_SIZE_PERCENT_NORMAL) {
                    showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_NORMAL);
                } else {
                    // Picking the size already stored exits here, skipping both the dialog and the
                    // event below.
                    return;
                }
                // Sent as soon as the dialog opens, not when the user confirms, so a change the
                // user then cancels is still recorded.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "标准")
                        .sendEvent();
                break;
            case R.id.tv_font_size_big:
                // Same pattern as the normal case, using the big scale.
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1.0f) != ResizeConst.TEXT_SIZE_PERCENT_BIG) {
                    showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_BIG);
                } else {
                    return;
                }
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "大号")
                        .sendEvent();
                break;
            case R.id.tv_font_size_large:
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1.0f) != ResizeConst.TEXT_SIZE_PERCENT_LARGE) {
                    showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_LARGE);
                } else {
                    return;
                }
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "特大")
                        .sendEvent();
                break;
            case R.id.icon:
                // Asks the patch manager to check for and load a newer patch. Tapping the icon is
                // the only trigger for this on the screen.
                SophixManager.getInstance().queryAndLoadNewPatch();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                ToastUtils.show("兑换");
                break;
            case R.id.rl_account_setting: {
                // A stored user id of 0, the default, means not logged in. In that case this and
                // the two sub-settings below send the user to login instead of opening their
                // screen.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(),0)== 0) {
                    toLogin();
                } else {
                    startActivity(SettingAccountActivity.class);
                }
                break;

            }
            case R.id.rl_video_setting: {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(),0)== 0) {
                    toLogin();
                } else {
                    startActivity(SettingVideoActivity.class);
                }
                break;

            }

            case R.id.rl_message_setting: {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(),0)== 0) {
                    toLogin();
                } else {
                    startActivity(SettingMessageActivity.class);
                }
                break;

            }

            case R.id.rl_clear_cache:
                // The row's clickable flag doubles as a busy marker. It is cleared before the work
                // and restored on both the nothing-to-clear path and the success path.
                if (!rl_clear_cache.isClickable()) {
                    ToastUtils.show("正在清理请稍等~");
                    return;
                }
                rl_clear_cache.setClickable(false);
                //清除本地缓存
                String cache_size = CacheHelper.creatInstence(this).getAllCacheSize();
                // Only a size reported exactly as 0KB is treated as empty. The size is read before
                // clearing so the toast can report how much was freed.
                if ("0KB".equals(cache_size)) {
                    ToastUtils.show("您的手机缓存很干净，请勿重复清理。");
                    rl_clear_cache.setClickable(true);
                    return;
                }
                CacheHelper.creatInstence(this).clearAppCache();
                ToastUtils.show("清除了" + cache_size + "缓存");
                // The label is set directly rather than measured again after clearing.
                tv_cache_size.setText("0KB");
                rl_clear_cache.setClickable(true);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_ClearCache", true, false).sendEvent();
                break;
            case R.id.rl_update_version:
                checkVersion();
                UmengEventHelper.Builder(getActivity(), "Mine_Set_CurrentVersion", true, false).sendEvent();
                break;
            case R.id.rl_set_url:
                startActivity(new Intent(SettingActivity.this, SetBaseUrlActivity.class));
                break;
            case R.id.rl_privacy_clause:
                HtmlActivity.toThis(SettingActivity.this,"https://docs.example/agreement/privacy-policy-ZHI_YE?h5Flag=true","隐私条款");
                UmengEventHelper.Builder(getActivity(), "Mine_Set_PrivacyPolicy", true, false).sendEvent();
                break;
            case R.id.tv_login_out: {
                // Tapping the logout row while the popup is open closes it. Otherwise a full-width
                // popup 240dp tall is built over rootView and its three buttons are wired.
                if (utils.isShowing()) {
                    utils.dismiss();
                } else {
                    View popView = utils.initPop(this, rootView, DensityHelper.getDisplayWidth(this), DensityHelper.dip2px(this, 240), R.layout.layout_login_out);
                    TextView tv_cancel = popView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = popView.findViewById(R.id.tv_confirm);
                    ImageView iv_cancel = popView.findViewById(R.id.iv_cancel);
                    tv_cancel.setOnClickListener(v -> utils.dismiss());
                    // Confirm sends the logout request, runs clearCache and closes this screen.
                    // The request gets no listener, so its result is not awaited.
                    tv_confirm.setOnClickListener(v -> {
                        logout();
                        clearCache();
                        finish();
                        utils.dismiss();
                    });
                    iv_cancel.setOnClickListener(v -> utils.dismiss());
                }
                // Sent on every tap of the row, whether the popup was opened or dismissed.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Exit", true, false).sendEvent();
                break;
            }

        }
    }

    /**
     * Passes true to the presenter's version check; what the flag selects is decided inside
     * UpdatePresenter.
     */
    private void checkVersion() {
        updatePresenter.checkVersion(true);
    }

    /**
     * Highlights one of the three size labels with main_color and greys the other two. Any stored
     * value other than the big or large scale, including the default 1.0f, highlights normal.
     */
    private void configFontSize() {
        float config_font = SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1.0f);
        if (config_font == ResizeConst.TEXT_SIZE_PERCENT_BIG){
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }else if (config_font == ResizeConst.TEXT_SIZE_PERCENT_LARGE){
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.text_color_ccc));

        }else {
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
    }

    /**
     * Asks for confirmation before a font change because the new scale only applies after the app
     * restarts. Confirm stores the scale; cancel does nothing.
     */
    private void showFontResizeDialog(float size) {
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("修改字体要重启app, 是否这样做吗?")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Written before the restart so the relaunched process reads the new
                        // scale.
                        SPHelper.putFloat("CURRENT_TEXT_SIZE_PERCENT", size);
                        // The restart runs 500 ms after confirm, posted on this activity, rather
                        // than inside the click callback.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The relaunch schedules the app's own launcher intent on
                                // AlarmManager and then kills the current process. The alarm is
                                // held by the system, outlives the process and starts a fresh one.
                                Intent intent = getPackageManager().getLaunchIntentForPackage(
                                        getApplication().getPackageName());
                                PendingIntent restartIntent = PendingIntent.getActivity(
                                        getApplicationContext(), 0, intent, 0);
                                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100毫秒后重启应用
                                Process.killProcess(Process.myPid());
                            }
                        }, 500);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).create();
        // A finishing activity cannot host a new dialog window, so in that case the dialog is
        // built but not shown.
        if (isFinishing()) {
            return;
        } else {
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls the presenter's installApp only when the screen started with request code 8887
        // returns RESULT_OK. The code must match the one used when that screen was started for a
        // result.
        if (requestCode == 8887 && resultCode == RESULT_OK){
            updatePresenter.installApp();
        }
    }

    /**
     * Sends the server logout call with no listener, so neither success nor failure is handled
     * here.
     */
    private void logout(){
        RxHttpConfig.get("/app/user/logout",null);
    }
}
