/*
 * Shows two switches for mobile-data video use and keeps each one in step with a stored boolean.
 */
package com.elvavex.zrlpa.function.mine.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.widget.SwitchButton;

/**
 * Video settings: whether videos may play, and be downloaded, over mobile data. The players and
 * the download screens read these two local flags.
 */
public class SettingVideoActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_video;
    }

    @Override
    protected void initView() {
        // Light status bar with dark icons, and content kept clear of the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.grey_200).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        bindSwitch(findViewById(R.id.switch_btn1), Constants.PREF_VIDEO_USE_ISP_VIEW);
        bindSwitch(findViewById(R.id.switch_btn2), Constants.PREF_VIDEO_USE_ISP_DOWNLOAD);
    }

    /**
     * Loads the switch from the stored flag, false when it was never saved, then writes every user
     * toggle back under the same key; the listener sets the switch state itself and then persists
     * it, so the display and the stored value change together.
     */
    private void bindSwitch(SwitchButton button, String key) {
        button.setOpened(SPHelper.getBoolean(key, false));
        button.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                view.toggleSwitch(true);
                SPHelper.putBoolean(key, true);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                view.toggleSwitch(false);
                SPHelper.putBoolean(key, false);
            }
        });
    }

    /**
     * Nothing to fetch here: both flags are read in initView.
     */
    @Override
    protected void initData() {
    }
}
