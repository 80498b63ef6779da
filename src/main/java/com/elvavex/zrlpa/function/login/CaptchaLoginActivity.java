/*
 * Signs a user in by phone number and SMS code, or through QQ or WeChat authorization, then routes
 * the user into a school-binding step when the account has no school yet. A successful login
 * response from either path is written to SharedPreferences by cacheUserInfo. Its token and userId
 * are also kept in fields, because the follow-up chain of searchUserSchool, getUserSchoolInfo and
 * updateUserSchoolInfo reads them from there. The location used to pick schools arrives through a
 * sticky EventBus subscription registered in initView, so the school lookup uses whatever location
 * was last delivered. One loading dialog is shared by the login requests and the school chain, and
 * the requests are held as Disposables so onStop can cancel them when the activity is finishing.
 */
package com.elvavex.zrlpa.function.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.GenderConst;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.LoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.request.RegisterInformationRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdRegisterRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.LoginResponseEntity;
import com.elvavex.zrlpa.entity.response.RegisterInformationResponseEntity;
import com.elvavex.zrlpa.entity.response.ThirdLoginResponseEntity;
import com.elvavex.zrlpa.event.LocationChangeEvent;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.function.register.RegisterInformationActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.RegexHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.RegisterActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Overrides getLayoutId, initData and initView from MyActivity; helpers such as toast, goToLogin,
 * startActivityFinish and refreshMainByUserState are inherited and not defined here.
 */
public class CaptchaLoginActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;

    /**
     * Only one countdown runs at a time: setCountDown cancels the previous timer before creating a
     * new one, and onDestroy cancels and clears it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Created on the first SMS or third-party login and reused afterwards; later steps in the
     * school chain dismiss this same instance, which is why they check it for null.
     */
    private BaseDialog mLoadingDialog;
    /**
     * Last location delivered by the sticky LocationChangeEvent; while it is null,
     * searchUserSchool queries without a city and third-party registration goes without
     * coordinates.
     */
    private AMapLocation aMapLocation;
    /**
     * Each field keeps the subscription of the latest request of its kind, so a repeated tap
     * replaces the reference; onStop cancels all five only when the activity is finishing.
     */
    private Disposable mSmsDisposable, mLoginDisposable, mGetSchoolInfoDisposable, mUpdateUserSchoolInfoDisposable, mThirdLoginDisposable;
    /**
     * Set from the login response before the school chain starts; updateUserSchoolInfo appends it
     * to its URL, and getUserSchoolInfo passes it with userId to RegisterInformationActivity.
     */
    private String token;
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captchat_login;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registering here also delivers any sticky LocationChangeEvent already posted, so
        // aMapLocation can be filled before the user taps login.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing keeps requests alive across a plain stop, so their
        // results are still handled if the user comes back.
        if (isFinishing()) {
            RxHttpConfig.cancel(mLoginDisposable);
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mGetSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mThirdLoginDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous timer holds a reference to this activity; cancelling it stops further
        // ticks once the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Pairs with the registration in initView; release is the counterpart of the
        // UMShareAPI.get(this) calls in getThirdInfo and onActivityResult.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * One handler for all seven clickable views. The countdown label doubles as the send-code
     * button, and the password-login link replaces this screen instead of stacking on it.
     */
    @OnClick({R.id.iv_back, R.id.ll_qq_login, R.id.ll_wx_login, R.id.tv_countdown, R.id.tv_create_account, R.id.tv_login, R.id.tv_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_wx_login:
                getThirdInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_qq_login:
                getThirdInfo(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_countdown:

                // Validates the phone before requesting a code: empty input, or a number rejected
                // by RegexHelper.isMobileNO, each shows a toast and sends nothing.
                String et_phone = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(et_phone)) {
                    toast("请先填写手机号");
                } else {
                    if (!RegexHelper.isMobileNO(et_phone)) {
                        toast("手机号码格式不正确");
                        return;
                    }
                    getSMSVerification();
                }
                break;
            case R.id.tv_create_account:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login:
                // checkEditText shows its own toast on failure, so nothing more is needed here
                // when it returns false.
                if (checkEditText()) {
                    login();
                }
                break;
            case R.id.tv_password_login:

                startActivityFinish(LoginActivity.class);
                break;
        }
    }


    /**
     * Sends phone and code as JSON to the SMS login endpoint. On a success code it caches the
     * user, then either finishes or hands off to searchUserSchool, depending on bindSchoolFlag. In
     * the hand-off case the dialog shown here stays up and the school chain dismisses it.
     */
    private void login() {
        LoginSmsRequestEntity entity = new LoginSmsRequestEntity();
        entity.userTerminalType = 1;
        entity.phone = etUsername.getText().toString().trim();

        entity.smsCode = etSms.getText().toString().trim();
        String json = new Gson().toJson(entity);
        // Dismissing a showing dialog before showing it again lets a repeated tap reuse the same
        // instance; showing is skipped when the activity is already finishing.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        if (mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
        if (!isFinishing())
            mLoadingDialog.show();

        // The 5-second timeout turns a slow server into an error, which reaches the error handler
        // below. Results are observed on the main thread because both handlers touch views and the
        // dialog.
        mLoginDisposable = RxHttp.postJson("/app/user/login/sms")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    LoginResponseEntity responseEntity = GsonHelper.toBean(s, LoginResponseEntity.class);
                    if (responseEntity != null) {
                        if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                            // Persists the profile, sets the push alias and posts
                            // LoginSuccessEvent. The token and userId are then copied into fields
                            // because getUserSchoolInfo and updateUserSchoolInfo read them there.
                            cacheUserInfo(responseEntity.data);
                            token = responseEntity.data.token;
                            userId = responseEntity.data.userId;
                            toast("登录成功");

                            // False means the account has no school yet: the dialog stays shown
                            // and searchUserSchool continues the chain. True means login is
                            // complete and the screen closes.
                            if (!responseEntity.data.bindSchoolFlag) {
                                searchUserSchool();
                            } else {
                                if (mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                finish();
                            }
                        } else {
                            // A non-success code shows the server's message and leaves the user on
                            // this screen to retry; a body that does not parse to an entity takes
                            // neither branch.
                            toast(responseEntity.msg);
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }

                        }
                    }
                }, e -> {
                    // Any transport failure, including the timeout, is reported with the same
                    // network toast.
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                });


    }

    /**
     * 获取验证码
     */
    private void getSMSVerification() {
        // Requests an SMS code for the number in etUsername; the click handler has already checked
        // that it is non-empty and well-formed. actionType and verifyType are fixed values sent
        // with every request, and checkData goes out as null.
        String et_phone = etUsername.getText().toString().trim();


        ThirdLoginSmsRequestEntity entity = new ThirdLoginSmsRequestEntity();
        entity.actionType = 2;
        entity.phone = et_phone;
        entity.verifyType = 20;
        entity.checkData = null;


        String json = new Gson().toJson(entity);

        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify/")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // An empty body is ignored. Only a success code starts the 60-second
                    // countdown; other codes show the server's message.
                    if (!TextUtils.isEmpty(s)) {
                        CommonResponseEntity responseEntity = GsonHelper.toBean(s, CommonResponseEntity.class);
                        if (responseEntity != null) {
                            if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                                setCountDown();
                            } else {
                                toast(responseEntity.msg);
                            }
                        }
                    }
                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                });

    }


    /**
     * 根据城市code获取学校信息
     *
     * @param city 城市ID
     */
    private void getUserSchoolInfo(final Integer city, final String cityName) {
        // Fetches schools for a city, where city is null when no usable location is known. On code
        // 1, a missing or empty list lets updateUserSchoolInfo finish the login. Otherwise
        // RegisterInformationActivity opens with the list, city name, userId and token, and this
        // screen stays open. Code 14004 goes to goToLogin, and any other code shows the server
        // message.
        RegisterInformationRequestEntity entity = new RegisterInformationRequestEntity();
        entity.city = city;
        mGetSchoolInfoDisposable = RxHttpConfig.post(entity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    RegisterInformationResponseEntity responseEntity = GsonHelper.toBean(s, RegisterInformationResponseEntity.class);

                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                // Returning here leaves the loading dialog up, because
                                // updateUserSchoolInfo dismisses it when its own response arrives.
                                if (responseEntity.data == null || responseEntity.data.size() == 0) {
                                    updateUserSchoolInfo();

                                    return;
                                }
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                RegisterInformationActivity.toThis(getActivity(), responseEntity, cityName, userId, token);

                                break;
                            case 14004:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                goToLogin();

                                break;
                            default:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                toast(responseEntity.msg);
                                break;

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * 更新用户学校信息
     */
    private void updateUserSchoolInfo() {
        // Sends the stored token as the x-access-token query parameter. On code 1 it posts
        // LoginSuccessEvent, refreshes the main screen state, closes this screen and opens
        // MainActivity. Code 14004 goes to goToLogin and other codes show the server message; each
        // handled code hides the dialog first.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/0?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    CommonResponseEntity responseEntity = GsonHelper.toBean(s, CommonResponseEntity.class);

                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                refreshMainByUserState();
                                finish();
                                startActivity(MainActivity.class);
                                break;
                            case 14004:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                goToLogin();

                                break;
                            default:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                toast(responseEntity.msg);

                                break;

                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }


    /**
     * Writes each profile field from the SMS login response under the name of its UserInfoEnum key
     * and sets the JPush alias to the user id as text, so userId 42 gives the alias "42". It then
     * posts LoginSuccessEvent and calls refreshMainByUserState, so the rest of the app sees the
     * logged-in state before this screen decides where to go next.
     */
    private void cacheUserInfo(LoginResponseEntity.DataBean bean) {

        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), bean.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), bean.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), bean.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), bean.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), bean.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), bean.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), bean.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), bean.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), bean.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(bean.userId));

        EventBus.getDefault().post(new LoginSuccessEvent(true));

        refreshMainByUserState();
    }

    /**
     * Runs the same steps as the overload above, for the third-party response type; the two
     * DataBean classes are distinct types, so each needs its own overload.
     */
    private void cacheUserInfo(ThirdLoginResponseEntity.DataBean bean) {

        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), bean.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), bean.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), bean.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), bean.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), bean.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), bean.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), bean.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), bean.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), bean.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(bean.userId));

        EventBus.getDefault().post(new LoginSuccessEvent(true));

        refreshMainByUserState();
    }

    /**
     * Counts down 60 seconds in 1-second ticks, writing the remaining whole seconds to the label,
     * so 42300 ms left shows "42s". When time is up, the label returns to the send-code text, and
     * both callbacks skip the write if the bound view is null.
     */
    private void setCountDown() {
        // Cancelling the previous timer keeps two timers from writing to the same label when a
        // code is requested again before the countdown ends.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountdown == null)
                    return;
                tvCountdown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountdown != null)
                    tvCountdown.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Checks in a fixed order and stops at the first failure with its own toast: empty phone,
     * empty code, phone format, then code length. The code must be exactly 6 characters after
     * trimming, so "123456" passes while "12345" or "1234567" fail; the characters are not checked
     * to be digits.
     */
    private boolean checkEditText() {
        String phone = etUsername.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        if (!RegexHelper.isMobileNO(phone)) {
            toast("手机号码格式不正确");
            return false;
        }
        if (sms.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }

        return true;
    }


    /**
     * 第三方登录
     */
    private void getThirdInfo(SHARE_MEDIA share_media) {
        // Starts QQ or WeChat authorization through the share SDK and receives the user info map
        // in the listener. onActivityResult below forwards activity results to the SDK for this
        // flow. Errors and cancellation end with a toast and send no request.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

                Logger.i(share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // only the keys are logged, the map carries access tokens
                Logger.i(map.keySet().toString());
                Log.e("ThirdLogin", map.keySet().toString());
                // The platform decides thirdType: QQ sends 1 and WeChat sends 2, while any other
                // platform sends nothing.
                switch (share_media) {
                    case QQ:
                        thirdLogin(1, map);
                        break;
                    case WEIXIN:
                        thirdLogin(2, map);
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.e(throwable, throwable.toString());
                toast("拒绝授权登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                toast("取消登录");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so the authorization started in getThirdInfo
        // can report back to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the platform's accessToken and unionid together with the stored device token; type
     * comes from getThirdInfo. Code 1 follows the same path as SMS login, code 14018 opens
     * ThirdLoginActivity to complete registration, and other codes show the server message.
     */
    private void thirdLogin(int type, Map<String, String> map) {
        ThirdLoginRequestEntity entity = new ThirdLoginRequestEntity();
        entity.accessToken = map.get("accessToken");
        entity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
        entity.thirdType = type;
        entity.unionId = map.get("unionid");
        entity.userTerminalType = 1;

        String json = new Gson().toJson(entity);
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        if (mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
        if (!isFinishing())
            mLoadingDialog.show();

        mThirdLoginDisposable = RxHttp.postJson("/app/user/third/login")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        ThirdLoginResponseEntity responseEntity = GsonHelper.toBean(s, ThirdLoginResponseEntity.class);

                        if (responseEntity != null) {
                            switch (responseEntity.code) {
                                case 1:
                                    // Unlike SMS login, the success toast comes before caching.
                                    // The rest of the branch matches login, including leaving the
                                    // dialog up while searchUserSchool runs.
                                    toast("登录成功");
                                    cacheUserInfo(responseEntity.data);
                                    token = responseEntity.data.token;
                                    userId = responseEntity.data.userId;
                                    if (!responseEntity.data.bindSchoolFlag) {
                                        searchUserSchool();
                                    } else {
                                        if (mLoadingDialog.isShowing()) {
                                            mLoadingDialog.dismiss();
                                        }
                                        finish();
                                    }

                                    break;

                                // Builds a registration request from the authorization map,
                                // leaving phone and smsCode empty and password and email null. It
                                // passes the request to ThirdLoginActivity under the "bean" extra,
                                // and this screen stays open underneath.
                                case 14018:
                                    Intent intent = new Intent(this, ThirdLoginActivity.class);
                                    ThirdRegisterRequestEntity thirdRegisterRequestEntity = new ThirdRegisterRequestEntity();
                                    thirdRegisterRequestEntity.accessToken = map.get("accessToken");
                                    thirdRegisterRequestEntity.avatar = map.get("iconurl");
                                    thirdRegisterRequestEntity.email = null;
                                    // The platform reports gender as text: "男" maps to
                                    // GenderConst.MAN, "女" to GenderConst.WOMEN, and anything else
                                    // to UN_KNOW.
                                    if (map.get("gender").equals("男")) {
                                        thirdRegisterRequestEntity.gender = GenderConst.MAN;
                                    } else if (map.get("gender").equals("女")) {
                                        thirdRegisterRequestEntity.gender = GenderConst.WOMEN;
                                    } else {
                                        thirdRegisterRequestEntity.gender = GenderConst.UN_KNOW;
                                    }
                                    thirdRegisterRequestEntity.nickName = map.get("name");
                                    thirdRegisterRequestEntity.password = null;
                                    thirdRegisterRequestEntity.phone = "";
                                    thirdRegisterRequestEntity.smsCode = "";
                                    thirdRegisterRequestEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
                                    thirdRegisterRequestEntity.thirdType = type;
                                    thirdRegisterRequestEntity.unionId = map.get("unionid");
                                    thirdRegisterRequestEntity.userTerminalType = 1;

                                    thirdRegisterRequestEntity.registerDeviceType = 1;
                                    // Coordinates are added whenever a location has been
                                    // delivered, without the error-code check that
                                    // searchUserSchool applies; otherwise latitude and longitude
                                    // are left unset.
                                    if (aMapLocation != null) {
                                        thirdRegisterRequestEntity.latitude = aMapLocation.getLatitude();
                                        thirdRegisterRequestEntity.longitude = aMapLocation.getLongitude();
                                    }

                                    intent.putExtra("bean", thirdRegisterRequestEntity);
                                    startActivity(intent);
                                    if (mLoadingDialog != null) {
                                        mLoadingDialog.dismiss();
                                    }
                                    break;
                                default:
                                    toast(responseEntity.msg);
                                    if (mLoadingDialog != null) {
                                        mLoadingDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }
                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                });

    }

    /**
     * Sticky delivery on the main thread hands over the latest location at registration, and each
     * later event overwrites it; only aMapLocation is updated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void switchViewPager(LocationChangeEvent event) {

        aMapLocation = event.location;

    }


    /**
     * 查询用户学校信息
     */
    public void searchUserSchool() {
        // A location is used only when its error code is 0. Otherwise the lookup proceeds with a
        // null city and a null name.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
            String cityName = aMapLocation.getCity();
            // The area code is parsed as an integer and its last two digits are zeroed by integer
            // division, so "110105" becomes 1101 and then 110100. A non-numeric code makes
            // parseInt throw.
            getUserSchoolInfo(Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100, cityName);

        } else {
            getUserSchoolInfo(null, null);

        }
    }
}
