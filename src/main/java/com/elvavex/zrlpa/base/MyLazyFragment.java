/*
 * Base fragment on top of BaseLazyFragment that adds ButterKnife binding, app text sizing and
 * shared helpers: toasts, status bar setup, a scroll listener that posts direction events on the
 * EventBus, a debounced loading dialog and a return-to-login routine. ButterKnife binds to the
 * view the parent inflates and unbinds in onDestroy. The loading dialog is built on first show and
 * set to null on dismiss, so the next show builds a new one. goToLogin wipes stored user fields
 * and posts logout events before starting the login screen.
 */
package com.elvavex.zrlpa.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.TextHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.MainScrollViewEvent;
import com.elvavex.zrlpa.event.MajorChooseEvent;
import com.elvavex.zrlpa.function.login.LoginActivity;
import com.elvavex.zrlpa.helper.SPHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class MyLazyFragment <A extends MyActivity, P extends BasePresenter> extends BaseLazyFragment<A, P>{
    /** Dialog 对话框 */
    protected BaseDialog mLoadingDialog;

    private Unbinder mButterKnife;

    MessageDialog.Builder loginDialog;
    /**
     * Millisecond time of the last showLoadingDialog call that got past the activity checks; it
     * starts at 0, so the first call always passes the 500 ms check.
     */
    long lastShowTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // Binding happens only when the parent produced a view, so without a layout there is
            // no binder to release later.
            mButterKnife = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected void initFragment() {
        // The text size is applied to the attached activity before the parent's initialisation
        // runs.
        TextHelper.setAppTextSize(getAttachActivity());
        super.initFragment();
    }
    /**
     * 初始化沉浸式
     */
    protected void initStatusBarConfig() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //使用该属性,必须指定状态栏颜色，不指定默认透明色。
                .statusBarColor(R.color.white)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }

    /**
     * 短暂显示Toast提示（来自String）
     */
    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * 短暂显示Toast提示（来自R.string）
     */
    public void toast(int id) {
        ToastUtils.show(id);
    }

    /**
     * 短暂显示Toast提示（来自Object）
     */
    public void toast(Object object) {
        ToastUtils.show(object);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //===================首页主界面悬浮按钮动画===========================
    protected void setupMainActivityFloatViewAnim(NestedScrollView nestedScrollView) {
        // The cast selects the NestedScrollView listener type for the lambda.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            MainScrollViewEvent event = new MainScrollViewEvent();
            // Example: from scrollY 100 to 140, mdis is 40 and a SCROLL_UP event with distance 40
            // is posted. From 140 to 100 a SCROLL_DOWN event is posted. A change of -1 to 1 posts
            // nothing.
            int mdis = scrollY - oldScrollY;
            event.scrollYDistance = Math.abs(mdis);
            event.scrollDirection = event.SCROLL_UP;
            if (mdis > 1) {
                event.scrollDirection = event.SCROLL_UP;
                // up
                EventBus.getDefault().post(event);
            } else if (oldScrollY - scrollY > 1) {
                event.scrollDirection = event.SCROLL_DOWN;
                // down
                EventBus.getDefault().post(event);

            }
        });
    }
    //===================公用方法===========================
    /**
     * 去登录
     */
    public void goToLogin() {
        // Stored user data is cleared and logout events are posted before the login screen starts.
        clearCache();
        startActivity(LoginActivity.class);
    }

    public void showLoadingDialog() {

        // The no-argument form always asks for a cancelable dialog.
        showLoadingDialog(true);

    }

    public void showLoadingDialog(boolean cancelable) {
        // Returns when the attached activity, cast to MyActivity, is finishing or destroyed, and
        // lastShowTime is left unchanged.
        if (((MyActivity)getAttachActivity()).isFinishing()) return;
        if (((MyActivity)getAttachActivity()).isDestroyed()) return;


        long nowTime = System.currentTimeMillis();// 获取当前时间
        // A skipped call still moves lastShowTime. Example: a show at 1000 ms, then calls at 1300
        // and 1700, skips both calls, because each comes within 500 ms of the call before it.
        if (nowTime - lastShowTime < 500)// 连续点击按钮,第二次点击时间小于连续点击间隔，不加载弹窗
        {
            lastShowTime = nowTime;
            return;
        }
        lastShowTime = nowTime;

        // The cancelable flag takes effect only here; if a dialog already exists, it keeps the
        // flag it was built with.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                    .setCancelable(cancelable)
                    .create();
        }
        // An existing dialog that is already showing is not shown again.
        if (!mLoadingDialog.isShowing() && !((MyActivity)getAttachActivity()).isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog(){
        try {
            if (mLoadingDialog != null) {
                // Setting the field to null makes the next show build a fresh dialog. If dismiss
                // throws, the exception is printed and the field stays set.
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Profile strings are reset to empty, gender and user id to 0, and the token to null.
     * LoginSuccessEvent(false) is posted, followed by a MajorChooseEvent built from the saved
     * major preferences, which fall back to the default course name and id 0.
     */
    private void clearCache() {
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), "");
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), "");
        SPHelper.putInt(UserInfoEnum.GENDER.name(), 0);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), "");
        SPHelper.putString(UserInfoEnum.PHONE.name(), "");

        SPHelper.putString(UserInfoEnum.TOKEN.name(), null);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), 0);

        EventBus.getDefault().post(new LoginSuccessEvent(false));

        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getString("pref_selectmajor_coursename", "选择专业");
        majorChooseEvent.majorId = SPHelper.getInt("pref_select_major_id", 0);
        EventBus.getDefault().post(majorChooseEvent);
    }
}
