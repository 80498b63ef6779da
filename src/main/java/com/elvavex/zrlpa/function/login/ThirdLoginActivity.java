/*
 * Completes an account registration by pairing a phone number and a six-digit SMS code with a
 * request entity passed in through the intent extra "bean", then decides where the user goes next.
 * Tapping the countdown label posts the phone to the SMS endpoint and starts a 60-second countdown
 * when the server accepts it. Tapping confirm validates both fields and posts the filled entity to
 * the register endpoint. A successful register caches the returned profile and keeps token and
 * userId in fields. It then either opens MainActivity or, when no school is bound, looks up
 * schools using the last sticky location event. That lookup forwards to
 * RegisterInformationActivity, or sends school code "0" and opens MainActivity; one loading dialog
 * spans register and the school calls, and each request's Disposable is kept for cancelling when
 * the screen finishes.
 */
package com.elvavex.zrlpa.function.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.RegisterInformationRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdLoginSmsRequestEntity;
import com.elvavex.zrlpa.entity.request.ThirdRegisterRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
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
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

public class ThirdLoginActivity extends MyActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Received from the intent in initData and reused for both the SMS request (its thirdType) and
     * the register request (phone and smsCode are written into it), so it must be non-null before
     * either button does network work.
     */
    private ThirdRegisterRequestEntity mThirdRegisterRequestEntity;

    /**
     * Each request stores its Disposable here so onStop can cancel it; starting the same request
     * again overwrites the field, leaving only the latest call cancellable.
     */
    private Disposable mSmsDisposable;
    private Disposable mRegisterDisposable;
    private BaseDialog mLoadingDialog;
    private Disposable mGetUserSchoolInfoDisposable;
    private Disposable mUpdateUserSchoolInfoDisposable;
    /**
     * Copied from the register response before any school call, because getUserSchoolInfo forwards
     * both values and updateUserSchoolInfo puts token into its URL.
     */
    private String token;
    private int userId;


    /**
     * Dims or brightens the confirm button; its alpha doubles as the enabled flag that
     * onViewClicked checks.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only etPhone has this watcher, so typing a phone alone makes confirm look active;
            // the SMS field is checked later in checkEditText.
            if (s.length() <= 0) {
                tvConfirm.setAlpha(0.4F);
            } else {
                tvConfirm.setAlpha(1.0F);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registration here means a sticky LocationChangeEvent already posted is delivered right
        // away, so aMapLocation can be set before the user ever taps confirm.
        EventBus.getDefault().register(this);
        etPhone.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // If the intent carries no "bean" extra, the field stays null and later requests
            // dereference it.
            mThirdRegisterRequestEntity = (ThirdRegisterRequestEntity) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing, so a screen merely sent
        // to the background still gets its responses.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mRegisterDisposable);
            RxHttpConfig.cancel(mGetUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer holds the label, so cancelling it here stops further ticks after the view is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (etPhone != null) {
            etPhone.removeTextChangedListener(mTextWatcher);
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Exact float comparison works because the watcher sets this same 0.4F literal;
                // any other dim value would slip past this check.
                if (tvConfirm.getAlpha() == 0.4F) {
                    return;
                }
                if (!checkEditText()) {
                    return;
                }
                thirdRegister();
                break;
            case R.id.tv_count_down:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请先输入手机号");
                    return;
                }
                getSMSVerification();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty phone, empty code,
     * phone rejected by RegexHelper.isMobileNO, then code length not exactly 6 (e.g. "12345"
     * fails, "123456" passes).
     */
    private boolean checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String etSmsStr = etSms.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        } else if (TextUtils.isEmpty(etSmsStr)) {
            toast("请输入验证码");
            return false;
        } else if (!RegexHelper.isMobileNO(phone)) {
            toast("手机号码格式不正确");
            return false;
        } else if (etSmsStr.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        return true;
    }


    /**
     * Kept as a field so a new countdown can cancel the old one and onDestroy can stop it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 开始倒计时
     */
    private void setCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs for 60000 ms and ticks every 1000 ms; cancelling any earlier timer first keeps two
        // timers from writing to the same label.
        mCountDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long l) {
                if (tvCountDown == null) {
                    return;
                }
                // Remaining milliseconds become whole seconds by integer division, e.g. l = 45200
                // shows "45s".
                tvCountDown.setText((l / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                }
            }
        }.start();
    }


    /**
     * 获取短信验证码
     */
    private void getSMSVerification() {
        //手机号码
        String phone = etPhone.getText().toString().trim();
        ThirdLoginSmsRequestEntity entity = new ThirdLoginSmsRequestEntity();
        // The actionType and verifyType values are sent as given; the response handling below does
        // not depend on them.
        entity.actionType = 1;
        entity.phone = phone;
        entity.verifyType = 15;
        ThirdLoginSmsRequestEntity.CheckDataBean checkDataBean = new ThirdLoginSmsRequestEntity.CheckDataBean();
        // Passing the third-party type lets the server check the phone against that login type,
        // which is where code 14029 can come from.
        checkDataBean.thirdType = mThirdRegisterRequestEntity.thirdType;
        entity.checkData = checkDataBean;
        String json = new Gson().toJson(entity);
        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify/").addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) {
                        return;
                    }
                    // The countdown starts only on a parsed success code; an empty body, an
                    // unparsable body or a thrown error leaves the label unchanged and shows
                    // nothing.
                    CommonResponseEntity bean = GsonHelper.toBean(response, CommonResponseEntity.class);
                    if (bean != null) {
                        if (bean.code == Constants.REQUEST_SUCCESS) {
                            setCountDown();
                        } else if (bean.code == 14029) {
                            toast("当前账号已绑定其它第三方账号，请重新输入其它手机号码");
                        } else {
                            toast(bean.msg);
                        }
                    }
                }, throwable -> {

                });
    }


    /**
     * 第三方登录，注册
     */
    private void thirdRegister() {
        // Writes the trimmed inputs into the shared entity, so a later retry sends the newest
        // phone and code.
        mThirdRegisterRequestEntity.phone = etPhone.getText().toString().trim();
        mThirdRegisterRequestEntity.smsCode = etSms.getText().toString().trim();
        String json = new Gson().toJson(mThirdRegisterRequestEntity);
        mRegisterDisposable = RxHttp.postJson("/app/user/third/register").addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The dialog is created lazily once and reused by the school calls, which
                    // dismiss it when they finish.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                    }
                    // Skipping show on a finishing activity prevents showing a dialog on a window
                    // that is going away.
                    if (!isFinishing()) {
                        mLoadingDialog.show();
                    }
                })
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        return;
                    }
                    ThirdLoginResponseEntity bean = GsonHelper.toBean(response, ThirdLoginResponseEntity.class);
                    // Each exit path dismisses the dialog itself except the no-school path, where
                    // searchUserSchool's request dismisses it later.
                    if (bean == null && mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    if (bean != null) {
                        if (bean.code == Constants.REQUEST_SUCCESS) {
                            cacheUserInfo(bean.data);
                            // These must be set before searchUserSchool runs, since both school
                            // requests read them.
                            token = bean.data.token;
                            userId = bean.data.userId;
                            // When bindSchoolFlag is false the dialog stays visible while the
                            // school lookup runs; otherwise the screen closes and MainActivity
                            // opens.
                            if (!bean.data.bindSchoolFlag) {
                                // 用户还没有绑定学校
                                searchUserSchool();
                            } else {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                                finish();
                                startActivity(MainActivity.class);
                            }
                        } else {
                            toast(bean.msg);
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
                }, throwable -> {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                });
    }


    /**
     * 获取用户学校列表
     */
    private void getUserSchoolInfo(Integer ad, String city) {
        // The city argument is not sent; the request carries only the ad code, which is null when
        // no usable location exists.
        RegisterInformationRequestEntity entity = new RegisterInformationRequestEntity();
        entity.city = ad;
        mGetUserSchoolInfoDisposable = RxHttpConfig.post(entity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                RegisterInformationResponseEntity bean = GsonHelper.toBean(response, RegisterInformationResponseEntity.class);
                if (bean != null) {
                    // Code 1 is handled here as success, not Constants.REQUEST_SUCCESS, matching
                    // how updateUserSchoolInfo reads its response.
                    switch (bean.code) {
                        case 1:
                            // A non-empty school list opens RegisterInformationActivity with the
                            // response, city name, userId and token; this activity is left open on
                            // that path.
                            if (bean.data != null && bean.data.size() != 0) {
                                RegisterInformationActivity.toThis(getActivity(), bean, city, userId, token);
                            } else {
                                // An empty or missing list falls through to binding school code
                                // "0" without asking the user.
                                updateUserSchoolInfo();
                            }
                            break;
                        // Code 14004 sends the user to goToLogin instead of continuing the flow.
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(bean.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * 绑定用户学校
     */
    private void updateUserSchoolInfo() {
        String collegeCode = "0";
        // Authenticates by appending the token from the register response as the x-access-token
        // query parameter.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/" + collegeCode + "?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity bean = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (bean != null) {
                    switch (bean.code) {
                        // On code 1, success is announced again and the flow ends in MainActivity,
                        // closing this screen first.
                        case 1:
                            EventBus.getDefault().post(new LoginSuccessEvent(true));
                            refreshMainByUserState();
                            finish();
                            startActivity(MainActivity.class);
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(bean.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * 缓存用户信息
     *
     * @param data data
     */
    private void cacheUserInfo(ThirdLoginResponseEntity.DataBean data) {
        // Each value is stored under its UserInfoEnum constant's name, so readers elsewhere must
        // use the same enum names as keys.
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);
        //设置别名
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();
    }

    /**
     * Holds the newest location from the sticky event; stays null until one is posted.
     */
    private AMapLocation aMapLocation;

    /**
     * 接收定位数据
     *
     * @param locationChangeEvent 定位类
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void switchViewPager(LocationChangeEvent locationChangeEvent) {
        // Runs on the main thread, so searchUserSchool reads this field on the same thread without
        // syncing.
        aMapLocation = locationChangeEvent.location;
    }

    /**
     * 用户还没有绑定学校时，按定位城市查询学校
     */
    public void searchUserSchool() {
        // A location is used only when it exists and its error code is 0; otherwise the lookup is
        // still made, but with null city and ad code.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
                Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
                String city = aMapLocation.getCity();
                // Integer division then multiply clears the last two digits, e.g. "330106" gives
                // 3301 * 100 = 330100; a non-numeric ad code would throw NumberFormatException
                // here.
                int ad = Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100;
                getUserSchoolInfo(ad, city);
                return;
            }
        }

        // Falling back to nulls still queries schools, so a user without location can move on
        // through the same path.
        getUserSchoolInfo(null, null);
    }
}
