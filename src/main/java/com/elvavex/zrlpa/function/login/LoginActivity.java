/*
 * Runs the login screen: it first opens the JVerification one-tap phone login page, and falls back
 * to the hidden username/password form with Weixin and QQ sign-in when that SDK is unavailable,
 * reports another result code, or the user picks another number. Each login path posts JSON
 * through RxHttp with a five-second timeout. A successful reply is cached into SPHelper, used as
 * the JPush alias and announced with LoginSuccessEvent. The token and userId it keeps then drive
 * searchUserSchool when the account has no bound school (bindSchoolFlag false), which either opens
 * RegisterInformationActivity or binds school 0 and opens MainActivity. EventBus registration in
 * initData is paired with unregistration in onDestroy.
 */
package com.elvavex.zrlpa.function.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.helper.LoginDialogHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.GenderConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.LoginRequestEntity;
import com.elvavex.zrlpa.entity.request.RegisterInformationRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdRegisterRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.LoginResponseEntity;
import com.elvavex.zrlpa.entity.response.RegisterInformationResponseEntity;
import com.elvavex.zrlpa.entity.response.ThirdLoginResponseEntity;
import com.elvavex.zrlpa.event.LocationChangeEvent;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.forget_password.ForgetPasswordActivity;
import com.elvavex.zrlpa.function.register.RegisterInformationActivity;
import com.elvavex.zrlpa.helper.DensityHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.RegisterActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 登录页
 */
@Deprecated
public class LoginActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    /**
     * Lazily created by login and thirdLogin and reused for every later request. The phone one-tap
     * path never creates it, so the null checks in the school callbacks skip it there. When a
     * login leads into searchUserSchool it stays visible until the school request answers.
     */
    private BaseDialog mLoginLoadingDialog;
    /**
     * mLoginDisposable：登录
     * mGetSchoolInfoDisposable：获取学校信息（推荐列表）
     * mUpdateUserSchoolInfoDisposable：更新用户学校信息（学校推荐列表为空时使用）
     * mThirdLoginDisposable：第三方登录
     */
    private Disposable mLoginDisposable,
            mGetSchoolInfoDisposable,
            mUpdateUserSchoolInfoDisposable,
            mThirdLoginDisposable;

    //当前登录用户
    private String token;
    /**
     * Set together with token from a successful login reply and read later by getUserSchoolInfo
     * and updateUserSchoolInfo. It must therefore be assigned before searchUserSchool runs, and it
     * stays 0 until a login succeeds.
     */
    private int userId;

    @BindView(R.id.ll_main)
    NestedScrollView llMain;
    /**
     * Holds the content string of a 6000 result from loginAuth, which loginPhone sends to the
     * server as "token".
     */
    String loginPhoneToken = "";

    /**
     * Passed straight to JVerificationInterface.loginAuth as its auto-finish argument.
     */
    private boolean autoFinish = true;
    /**
     * Set when the custom "other number" view on the one-tap page is clicked. The next 6002 result
     * then only clears it instead of calling quit, so closing the one-tap page leaves the normal
     * form open rather than finishing the activity.
     */
    private boolean showNormalLogin = false;//是否显示其他登录方式
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;

    /**
     * Null until a LocationChangeEvent arrives. While null, loginPhone and the third-party
     * registration request omit latitude and longitude, and searchUserSchool asks for schools with
     * no city.
     */
    private AMapLocation aMapLocation;


    /**
     * 布局
     */
    @Override
    protected int getLayoutId() {
        // Provides the layout that holds llMain, the normal login form, which stays hidden until
        // showLogin makes it visible.
        return R.layout.activity_login;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        //沉浸式标题栏（虚拟键占位）
        setTransparentBar(true);

    }

    /**
     * Dismisses any login dialog first so it does not stack on this page. It shows the base
     * loading dialog while the one-tap page is prepared; cancelling that dialog finishes the
     * activity. EventBus is registered before showLoginPage so the sticky location event is
     * already delivered to aMapLocation by the time a login reply needs it.
     */
    @Override
    protected void initData() {
        //先取消登录弹窗
        LoginDialogHelper.getInstance().dismissLoginDialog(true);
        // The argument passed to showLoadingDialog is handled by MyActivity; this dialog is the
        // one that showLogin and quit later dismiss.
        showLoadingDialog(true);
        mLoadingDialog.addOnCancelListener(dialog -> {
            finish();
        });
        // Sticky registration delivers the last LocationChangeEvent immediately, not just future
        // ones.
        EventBus.getDefault().register(this);
        //弹出一键登录页
        showLoginPage();
    }


    /**
     * 接受定位成功的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void switchViewPager(LocationChangeEvent event) {
        // Only stores the location; readers check for null and, in searchUserSchool, for error
        // code 0 before using it.
        this.aMapLocation = event.location;
    }

    /**
     * 显示登录页
     */
    public void showLoginPage() {
        // An SDK that has not finished initialising cannot show the one-tap page, so the normal
        // form is shown instead.
        if (!JVerificationInterface.isInitSuccess()) {
            showLogin();
            return;
        }

        // checkVerifyEnable reports whether one-tap verification can be used on this device right
        // now; when it cannot, the normal form is used.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            showLogin();
            return;
        }

        loginAuth();

    }

    /**
     * Calling reset() first stops settings from the other mode carrying over. The true branch is
     * used while the SDK page is on top and the false branch when showLogin reveals the form on a
     * white, system-window-fitting bar.
     */
    private void setTransparentBar(boolean isTransparent) {
        //沉浸式标题栏（虚拟键占位）
        if (isTransparent) {//是否透明
            ImmersionBar.with(this)
                    .reset()
                    .transparentBar()//透明状态栏，不写默认透明色
                    .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)//沉浸式（与transparentBar互斥）
                    .statusBarColor(R.color.white)//状态栏颜色
                    .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                    .init();
        }
    }

    /**
     * Finishing is posted on llMain with a 100 ms delay from the UI thread, because the SDK result
     * may arrive off the main thread. The isFinishing check stops a second finish if the activity
     * is already closing. A null llMain means the view was never bound, and the method then does
     * nothing.
     */
    private void quit() {
        runOnUiThread(() -> {
            if (llMain == null) {
                return;
            }
            llMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    //隐藏加载框并关闭页面
                    dismissLoadingDialog();
                    finish();
                }
            }, 100);
        });
    }

    /**
     * 验证
     */
    private void loginAuth() {

        /**
         * 设置所有需要自定义的界面内容
         */
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig());

        // The result codes drive the whole flow: 6000 carries the phone token into loginPhone,
        // 6002 is the page closing, and every other code falls back to the normal form.
        JVerificationInterface.loginAuth(this, autoFinish, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                Logger.d("onResult:Login", "[" + code + "]message=" + content + ", operator=" + operator);
                switch (code) {
                    case 6000://成功
                        // The content of a successful result is kept in a field because loginPhone
                        // reads it rather than taking a parameter.
                        loginPhoneToken = content;
                        loginPhone();

                        break;
                    case 6002://关闭当前页
                        if (showNormalLogin) {
                            showNormalLogin = false;
                        } else {
                            quit();
                        }
                        break;
                    // Any failure or unsupported result lands here, so the user always ends up on
                    // a usable form rather than a blank page.
                    default://其他登录方式
                        showLogin();
                        break;
                }
            }
        }, new AuthPageEventListener() {

            // Authorization page events are only logged; no state changes here.
            @Override
            public void onEvent(int cmd, String msg) {
                Logger.d("onEvent:Login", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }

    /**
     * 自定义UI
     */
    private JVerifyUIConfig getPortraitConfig() {

        // Builds the one-tap page layout. Custom views use RelativeLayout params in dp converted
        // by DensityHelper, while the builder offsets and sizes are plain numbers taken by the
        // SDK.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        //自定义账号密码登录按钮
        TextView otherLogin = new TextView(this);
        otherLogin.setText("其他手机号登录");
        otherLogin.setTextColor(0xFF6A6F6E);//颜色
        otherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);//大小
        otherLogin.setGravity(Gravity.CENTER);//居中
        otherLogin.setBackgroundResource(R.drawable.bg_rectangle_radius64_white);//背景
        // A 288 by 50 dp button placed 324 dp from the top. The tip below starts at 394 dp, that
        // is 324 + 50 + 20, leaving a 20 dp gap under this button.
        RelativeLayout.LayoutParams lpO = new RelativeLayout.LayoutParams(DensityHelper.dip2px(this, 288f), DensityHelper.dip2px(this, 50f));
        lpO.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lpO.setMargins(0, DensityHelper.dip2px(this, 324f), 0, 0);//上边距
        otherLogin.setLayoutParams(lpO);

        //标题栏返回键美化
        ImageButton imageButton = new ImageButton(getApplicationContext());
        imageButton.setImageResource(R.drawable.ic_back_black);
        imageButton.setBackgroundResource(0);
        RelativeLayout.LayoutParams lpB = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so unlike the other custom views these 16 and 15 are not scaled
        // by screen density.
        lpB.setMargins(16, 15, 0, 0);//左边距16、上边距15
        imageButton.setLayoutParams(lpB);//布局

        TextView tipTv = new TextView(this);
        tipTv.setText("未注册手机号登录后将自动注册");
        tipTv.setTextColor(0xFFCCCCCC);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvpar.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tvpar.setMargins(0, DensityHelper.dip2px(this, 394f), 0, 0);
        tipTv.setLayoutParams(tvpar);

        //上述创建好相应属性后设置进jVerifyUIConfigBuilder
        builder.setAuthBGImgPath("white")//主界面背景设置
                .setStatusBarColorWithNav(true)//顶部状态栏和导航栏背景是否改变为和授权页导航栏一致的颜色
                .setStatusBarDarkMode(true)//设置是否需要修改状态栏文字颜色为深色字体
                .setNavColor(0xFFFFFFFF)//顶部标题栏背景色
                .setNavText("")//顶部标题
                .setNavTextColor(0xff000000)//顶部标题字体颜色
                .setNavReturnImgPath("ic_back_black")//顶部标题返回图标
                .setLogoWidth(70)//logo宽(dp)
                .setLogoHeight(70)//logo高(dp)
                .setLogoHidden(false)//是否隐藏LOGO
                .setLogoImgPath("ic_launcher")//logo图片
                .setNumberSize(18)//  手机号码字体的大小
                .setNumberColor(0xFF363A37)//手机号码字体颜色
                .setLogBtnText("本机号码一键登录")//登录按钮文字
                .setLogBtnTextColor(0xffFFFFFF)//登录按钮文字颜色
                .setLogBtnImgPath("select_login_btn")//登录按钮图片
                .setLogBtnWidth(288)//登录按钮的宽(dp)
                .setLogBtnTextSize(15)//登录按钮文字字体大小
                .setLogBtnHeight(50)//登录按钮的高(dp)
                .setAppPrivacyOne("用户服务协议", "https://app.example/agreement/user-agreement-ZHI_YE?h5Flag=true")// 隐私条款1
                .setAppPrivacyTwo("隐私条款", "https://app.example/agreement/privacy-policy-ZHI_YE?h5Flag=true")// 隐私条款2
                .setAppPrivacyColor(0xFFA2A5A3, 0xFF363A37)// 隐私条款字体颜色
                .setPrivacyTextSize(12)//隐私条款字体大小
                .setUncheckedImgPath("ic_ck_rectangle_n")// 未选择图标
                .setCheckedImgPath("ic_ck_rectangle_p")// 选择图标
                .setPrivacyCheckboxSize(13)//勾选框大小
                .setPrivacyNavColor(0xffFFFFFF)
                .setPrivacyNavTitleTextColor(0xff000000)
                .setPrivacyNavTitleTextSize(18)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyNavReturnBtn(imageButton)
                .setPrivacyState(true)
                .setSloganHidden(true)
                .setSloganTextColor(0xff999999)
                .setLoadingView(null, null)
                .setLogoOffsetY(50)
                .setNumFieldOffsetY(190)//手机号码下方距顶部的间距偏移
                .setSloganOffsetY(220)//slogan下方距顶部的间距偏移
                .setLogBtnOffsetY(254)//登录按钮距顶部的间距偏移
                .setNavTransparent(false)//权限页和隐私协议页标题栏是否透明 默认状态栏即悬浮于acvtivity之上
                .setPrivacyOffsetY(35);

        //其他登录方式
        builder.addCustomView(otherLogin, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                showNormalLogin = true;
                showLogin();

            }
        });

        //提示信息
        builder.addCustomView(tipTv, false, null);

        return builder.build();
    }

    /**
     * Builds the request as a raw map: the SDK token plus terminal and device type 1, with
     * coordinates only when a location is known. On a non-1 code or a network error it toasts and
     * finishes. An empty or unparsable reply only dismisses the loading dialog. On success, token
     * and userId are stored before searchUserSchool, which needs them.
     */
    private void loginPhone() {
        HashMap map = new HashMap<>();
        map.put("token", loginPhoneToken);
        map.put("registerDeviceType", 1);
        map.put("userTerminalType", 1);
        if (aMapLocation != null) {
            map.put("latitude", aMapLocation.getLatitude());
            map.put("longitude", aMapLocation.getLongitude());
        }
        // Serialised with a fresh Gson; the map's integer and double values become JSON numbers.
        String json = new Gson().toJson(map);

        mLoginDisposable = RxHttp.postJson("/app/user/login/phone")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissLoadingDialog();
                    if (!TextUtils.isEmpty(response)) {
                        LoginResponseEntity loginResponse = GsonHelper.toBean(response, LoginResponseEntity.class);
                        if (loginResponse != null) {
                            if (loginResponse.code != 1) {
                                toast(loginResponse.msg);
                                finish();
                            } else {
                                cacheUserInfo(loginResponse.data);
                                toast("登录成功");
                                token = loginResponse.data.token;
                                userId = loginResponse.data.userId;
                                // Only accounts without a bound school go on to the school lookup;
                                // bound accounts simply close this page.
                                if (!loginResponse.data.bindSchoolFlag) {//未绑定学校
                                    searchUserSchool();
                                } else {//已绑定学校
                                    finish();
                                }
                            }
                        }
                    }

                }, e -> {
                    dismissLoadingDialog();
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    finish();
                });
    }

    /**
     * Reveals the normal form and switches the bar to the opaque white style. It returns early
     * while finishing or before views are bound, so late SDK callbacks do nothing then.
     */
    public void showLogin() {
        if (isFinishing()) {
            return;
        }
        if (llMain == null) {
            return;
        }
        dismissLoadingDialog();
        setTransparentBar(false);
        llMain.setVisibility(View.VISIBLE);
    }


    /**
     * 停止网络访问
     */
    @Override
    protected void onStop() {
        // Requests are cancelled only when the activity is really finishing. A plain stop, such as
        // the one-tap page or an authorization screen covering it, must not drop a login in
        // flight.
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mLoginDisposable);
            RxHttpConfig.cancel(mGetSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mThirdLoginDisposable);

        }

    }

    /**
     * Clears the login-page marker in LoginDialogHelper and releases UMShareAPI. Unregistering
     * here matches the registration in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginDialogHelper.getInstance().setAtLoginPage(false);
        EventBus.getDefault().unregister(this);

        UMShareAPI.get(this).release();

    }

    /**
     * Every bound click lands here. The create-account and verification-code entries use
     * startActivityFinish, so this page closes, while forget-password keeps it underneath for the
     * user to return.
     */
    @OnClick({R.id.iv_back, R.id.tv_create_account, R.id.tv_forget_password, R.id.tv_login,
            R.id.iv_password_visible, R.id.tv_verification_code_login, R.id.ll_wx_login, R.id.ll_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_create_account:
                startActivityFinish(RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login:
                // The login request is only sent after local validation passes; checkEditText has
                // already shown the reason otherwise.
                if (checkEditText()) {
                    login();
                }
                break;
            case R.id.tv_verification_code_login:
                startActivityFinish(CaptchaLoginActivity.class);
                break;
            case R.id.ll_qq_login:
                getThirdInfo(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_wx_login:
                getThirdInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_password_visible:
                // The current state is read by comparing against the shared
                // HideReturnsTransformationMethod instance, so the first tap on a default masked
                // field switches to visible text.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }

                // Changing the transformation method moves the cursor, so it is put back at the
                // end of any typed text.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查输入框
     */
    private boolean checkEditText() {
        // The username is trimmed but the password is checked exactly as typed. The checks run in
        // order empty username, empty password, then RegexHelper.checkPassword, and the first
        // failure's toast is the only one shown.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            toast("请先填写用户名");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return false;

        }
        if (!RegexHelper.checkPassword(password)) {
            toast("请输入6-16位字母、数字、下划线或小数点的密码");
            return false;
        }
        return true;
    }

    /**
     * 请求登录
     */
    private void login() {
        // Sends phone and password with terminal type 1. The dialog is dismissed and reshown so a
        // repeated tap restarts it cleanly, and it is not shown while finishing. On success the
        // early return skips the final dismiss, leaving the dialog up while the school lookup
        // runs; empty or unparsable replies fall through to that dismiss.
        LoginRequestEntity entity = new LoginRequestEntity();
        entity.userTerminalType = 1;
        entity.phone = etUsername.getText().toString().trim();
        entity.password = etPassword.getText().toString().trim();
        String json = new Gson().toJson(entity);
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        }
        if (mLoginLoadingDialog.isShowing()) {
            mLoginLoadingDialog.dismiss();
        }
        if (!isFinishing()) {
            mLoginLoadingDialog.show();
        }
        mLoginDisposable = RxHttp.postJson("/app/user/login")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!TextUtils.isEmpty(response)) {
                        LoginResponseEntity loginResponse = GsonHelper.toBean(response, LoginResponseEntity.class);
                        if (loginResponse != null) {
                            // Server failures keep the user on the form with the message shown,
                            // unlike loginPhone, which finishes on the same code.
                            if (loginResponse.code != 1) {
                                toast(loginResponse.msg);
                                if (mLoginLoadingDialog != null) {
                                    mLoginLoadingDialog.dismiss();
                                }
                            } else {
                                cacheUserInfo(loginResponse.data);
                                toast("登录成功");
                                token = loginResponse.data.token;
                                userId = loginResponse.data.userId;
                                if (!loginResponse.data.bindSchoolFlag) {//未绑定学校
                                    searchUserSchool();
                                } else {//已绑定学校
                                    if (mLoginLoadingDialog != null) {
                                        mLoginLoadingDialog.dismiss();
                                    }
                                    finish();
                                }
                            }
                            return;
                        }
                    }
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }

                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }
                });

    }

    /**
     * 获取学校信息
     */
    private void getUserSchoolInfo(Integer cityCode, String cityName) {
        // Posts the city code to the drainage endpoint; a null city code is sent when no usable
        // location exists. A non-empty list opens RegisterInformationActivity with the reply, city
        // name, userId and token, and leaves this activity open. An empty or null list binds
        // school 0 through updateUserSchoolInfo instead.
        RegisterInformationRequestEntity entity = new RegisterInformationRequestEntity();
        entity.city = cityCode;
        mGetSchoolInfoDisposable = RxHttpConfig.post(entity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(response)) {
                    RegisterInformationResponseEntity registerInformationResponse = GsonHelper.toBean(response, RegisterInformationResponseEntity.class);
                    if (registerInformationResponse != null) {
                        switch (registerInformationResponse.code) {
                            case 1:
                                if (registerInformationResponse.data != null && registerInformationResponse.data.size() != 0) {//跳转选择页面
                                    RegisterInformationActivity.toThis(getActivity(), registerInformationResponse, cityName, userId, token);
                                } else {//调接口后进入main
                                    updateUserSchoolInfo();
                                }
                                break;
                            // 14004 is handled by goToLogin from the base activity.
                            case 14004://token过期
                                goToLogin();
                                break;
                            default:
                                toast(registerInformationResponse.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * 更新用户绑定的学校信息（No：学校列表推荐list为空时调用）
     */
    private void updateUserSchoolInfo() {
        // Calls the update endpoint with school 0 and the cached token in the query string. On
        // code 1 it posts LoginSuccessEvent and refreshes the main screen a second time, since
        // cacheUserInfo already did both, then finishes and opens MainActivity.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/0?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CommonResponseEntity loginResponse = GsonHelper.toBean(response, CommonResponseEntity.class);
                    if (loginResponse != null) {
                        switch (loginResponse.code) {
                            case 1://成功
                                if (mLoginLoadingDialog != null) {
                                    mLoginLoadingDialog.dismiss();
                                }
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                refreshMainByUserState();
                                finish();
                                startActivity(MainActivity.class);
                                break;
                            case 14004://token过期
                                goToLogin();
                                break;
                            default:
                                toast(loginResponse.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 缓存用户信息
     */
    private void cacheUserInfo(LoginResponseEntity.DataBean data) {
        // Writes each profile field under its UserInfoEnum name, sets the push alias to the user
        // id (for example 42 becomes "42") with sequence 0, then announces the login. Both
        // overloads store the same keys from their own DataBean type.
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();
    }

    /**
     * 缓存用户信息
     */
    private void cacheUserInfo(ThirdLoginResponseEntity.DataBean data) {
        // Identical to the phone-login overload, kept separate because
        // ThirdLoginResponseEntity.DataBean is a different type.
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();

    }

    /**
     * Asks UMShareAPI for the platform profile. Only WEIXIN and QQ lead to thirdLogin, with
     * thirdType 2 and 1 respectively; other platforms do nothing.
     */
    private void getThirdInfo(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(this).getPlatformInfo(this, shareMedia, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
                Logger.i(platform.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //只记录字段名，避免令牌写入日志
                Logger.i(data.keySet().toString());
                Log.e("LoginActivity", data.keySet().toString());

                switch (platform) {
                    case WEIXIN://微信
                        thirdLogin(2, data);
                        break;
                    case QQ://qq
                        thirdLogin(1, data);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //授权失败、错误的回调
                Logger.e(t, t.toString());
                // When the failure message contains error code 2008 the toast tells the user the
                // platform app is not installed; every other failure is shown as a refused
                // authorization.
                if (t.getMessage() != null && t.getMessage().contains("错误码：2008")) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        toast("当前未安装微信, 请使用手机号登录");
                    } else if (platform == SHARE_MEDIA.QQ) {
                        toast("当前未安装QQ, 请使用手机号登录");
                    }
                } else {
                    toast("拒绝授权登录");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //取消
                toast("取消登录");
            }
        });
    }

    /**
     * The result is forwarded so UMShareAPI can complete an authorization that returned to this
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logs in with the platform accessToken and unionid plus the stored device token, which
     * defaults to an empty string. On code 1 it caches the user and either searches schools or
     * finishes. On 14018 it opens ThirdLoginActivity with a prefilled ThirdRegisterRequestEntity
     * and keeps this page. Other codes toast the message.
     */
    private void thirdLogin(int thirdType, Map<String, String> data) {
        ThirdLoginRequestEntity thirdLoginRequestEntity = new ThirdLoginRequestEntity();
        thirdLoginRequestEntity.accessToken = data.get("accessToken");
        thirdLoginRequestEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
        thirdLoginRequestEntity.thirdType = thirdType;
        thirdLoginRequestEntity.unionId = data.get("unionid");
        thirdLoginRequestEntity.userTerminalType = 1;
        String json = new Gson().toJson(thirdLoginRequestEntity);

        // Unlike login, an already showing dialog is not dismissed first; show is skipped while
        // finishing.
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        }
        if (!isFinishing()) {
            mLoginLoadingDialog.show();
        }
        mThirdLoginDisposable = RxHttp.postJson("/app/user/third/login")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    if (!TextUtils.isEmpty(s)) {
                        ThirdLoginResponseEntity loginResponse = GsonHelper.toBean(s, ThirdLoginResponseEntity.class);
                        if (loginResponse != null) {
                            switch (loginResponse.code) {
                                case 1://成功
                                    toast("登录成功");
                                    // Token and userId are set before cacheUserInfo here; either
                                    // order works as long as both precede searchUserSchool.
                                    token = loginResponse.data.token;
                                    userId = loginResponse.data.userId;
                                    cacheUserInfo(loginResponse.data);
                                    if (!loginResponse.data.bindSchoolFlag) {//未绑定学校
                                        searchUserSchool();
                                    } else {//已绑定学校
                                        if (mLoginLoadingDialog != null) {
                                            mLoginLoadingDialog.dismiss();
                                        }
                                        finish();
                                    }
                                    break;
                                case 14018:
                                    Intent intent = new Intent(LoginActivity.this, ThirdLoginActivity.class);
                                    ThirdRegisterRequestEntity registerRequest = new ThirdRegisterRequestEntity();
                                    registerRequest.accessToken = data.get("accessToken");
                                    registerRequest.avatar = data.get("iconurl");
                                    registerRequest.email = null;
                                    // The profile gender string maps to GenderConst: "男" gives
                                    // MAN, "女" gives WOMEN, and anything else gives UN_KNOW.
                                    if (data.get("gender").equals("男")) {
                                        registerRequest.gender = GenderConst.MAN;
                                    } else if (data.get("gender").equals("女")) {
                                        registerRequest.gender = GenderConst.WOMEN;
                                    } else {
                                        registerRequest.gender = GenderConst.UN_KNOW;
                                    }
                                    registerRequest.nickName = data.get("name");
                                    registerRequest.password = null;
                                    // Phone and SMS code are empty and email and password null, so
                                    // ThirdLoginActivity starts with only profile, platform and
                                    // device data filled in.
                                    registerRequest.phone = "";
                                    registerRequest.smsCode = "";
                                    registerRequest.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
                                    registerRequest.thirdType = thirdType;
                                    registerRequest.unionId = data.get("unionid");
                                    registerRequest.userTerminalType = 1;
                                    registerRequest.registerDeviceType = 1;
                                    if (aMapLocation != null) {
                                        registerRequest.latitude = aMapLocation.getLatitude();
                                        registerRequest.longitude = aMapLocation.getLongitude();
                                    }

                                    // Passed under the key "bean", so the receiving activity reads
                                    // it back under that same key.
                                    intent.putExtra("bean", registerRequest);
                                    startActivity(intent);
                                    if (mLoginLoadingDialog != null) {
                                        mLoginLoadingDialog.dismiss();
                                    }
                                    break;
                                default:
                                    toast(loginResponse.msg);
                                    if (mLoginLoadingDialog != null) {
                                        mLoginLoadingDialog.dismiss();
                                    }
                                    break;
                            }
                            return;
                        }

                    }
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }

                }, throwable -> {
                    Logger.e(throwable, throwable.toString());
                    toast("网络不可用");
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }

                });

    }

    /*
    查询当前用户的推荐学校
     */
    public void searchUserSchool() {
        // Error code 0 marks a usable fix; anything else, like a null location, falls back to a
        // lookup with no city. The ad code is parsed and rounded down to hundreds, so "440305"
        // becomes 440305 / 100 * 100 = 440300, which is sent as the city code.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======"
                    + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
            String cityName = aMapLocation.getCity();
            getUserSchoolInfo(Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100, cityName);
        } else {
            getUserSchoolInfo(null, null);
        }

    }

}
