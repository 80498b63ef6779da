/*
 * Shows whether the signed-in account is linked to WeChat and QQ, lets the user link or unlink
 * each one, and opens the password-reset and phone-change screens. On every resume both rows are
 * reset to unbound, and requestData fetches the linked types from the server; its reply drives
 * refreshUI. Tapping an unbound row starts a Umeng platform authorization in getThirdInfo, whose
 * result map goes to thirdLogin to post a bind request. Tapping a bound row asks for confirmation
 * and then calls unBind. The flags isBingWx and isBingQq decide which branch a tap takes, and
 * every path that changes a row's icon or text also sets them.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.BindAccountReqEntity;
import com.elvavex.zrlpa.entity.response.BindAccountRespEntity;
import com.elvavex.zrlpa.entity.response.BindStatusRespEntity;
import com.elvavex.zrlpa.event.WxBindSuccessEvent;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingAccountActivity extends MyActivity {

    public static final String WX_RESULT_CODE = "wx_result_code";

    @BindView(R.id.iv_wx_isBinding)
    ImageView iv_wx_isBinding;

    @BindView(R.id.tv_wx_bind_status)
    TextView tv_wx_bind_status;

    @BindView(R.id.iv_qq_isBinding)
    ImageView iv_qq_isBinding;

    @BindView(R.id.tv_qq_bind_status)
    TextView tv_qq_bind_status;

    @BindView(R.id.tv_phone_bind_status)
    TextView tv_phone_bind_status;

    public static final String cancelTag = "SettingAccountActivity";

    /**
     * These mirror the bound state shown in each row, and onViewClicked reads them to choose
     * between the unbind dialog and a new authorization, so they must change together with the
     * icon and text.
     */
    boolean isBingWx = false, isBingQq = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_account;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled here only when the activity is finishing, so their callbacks stop
        // once the user leaves; a stop without finishing, such as going to the background, leaves
        // them running.
        if (isFinishing()) {
            RxHttpConfig.cancel(thirdLogin);
            RxHttpConfig.cancel(requestData);
            RxHttpConfig.cancel(unBind);
        }
    }

    @Override
    protected void initView() {
        // This pairs with the unregister in onDestroy, and without it onMessageEvent would never
        // receive WxBindSuccessEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.grey_200)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 初始化之前用户已绑定的-默认都是未绑定的状态
        isBingWx = isBingQq = false;
        // The reset has to come before requestData, because refreshUI only ever marks rows as
        // bound and a type unlinked elsewhere would otherwise stay shown as bound.
        iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
        iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
        tv_qq_bind_status.setText("未绑定");
        tv_wx_bind_status.setText("未绑定");

        // 根据用户绑定的第三方账号展示绑定-未绑定
        requestData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling again here covers a destroy that follows a stop in which isFinishing was
        // false, so those requests are not left running.
        RxHttpConfig.cancel(thirdLogin);
        RxHttpConfig.cancel(requestData);
        RxHttpConfig.cancel(unBind);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxBindSuccessEvent event) {
        // The event is delivered on the main thread because it updates views, and the null checks
        // skip the update when the view fields have already been cleared by unbind.
        if (event != null && event.success) {
            if (iv_wx_isBinding != null && tv_wx_bind_status != null) {
                isBingWx = true;
                iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                tv_wx_bind_status.setText("已绑定");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_wx_bind, R.id.rl_qq_bind, R.id.rl_pwd_bind, R.id.rl_phone_bind})
    public void onViewClicked(View view) {
        // For the two third-party rows, a bound row opens a confirm dialog and an unbound row
        // starts authorization, then records an analytics event tagged with the account type.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_wx_bind:
                if (isBingWx) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否要解除账号与微信的关联，解除后将无法使用微信登录此账号");
                    // With auto-dismiss off, each listener dismisses the dialog itself, and
                    // onConfirm does so before the unbind request starts.
                    builder.setAutoDismiss(false);
                    builder.setCancel("取消");
                    builder.setConfirm("确定解除");
                    builder.setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            unBind(Constants.BIND_WEIXIN);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    getThirdInfo(SHARE_MEDIA.WEIXIN);
                    // The analytics event is sent as soon as authorization starts, whatever its
                    // outcome.
                    UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                            .flowPutData("accountType","微信")
                            .sendEvent();
                }
                break;
            case R.id.rl_qq_bind:
                if (isBingQq) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("是否要解除账号与QQ的关联，解除后将无法使用QQ登录此账号");
                    builder.setAutoDismiss(false);
                    builder.setCancel("取消");
                    builder.setConfirm("确定解除");
                    builder.setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            unBind(Constants.BIND_QQ);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    getThirdInfo(SHARE_MEDIA.QQ);
                    UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                            .flowPutData("accountType","QQ")
                            .sendEvent();
                }
                break;
            case R.id.rl_pwd_bind:
                startActivity(ReSetPasswordActivity.class);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                        .flowPutData("accountType","重置密码")
                        .sendEvent();
                break;
            case R.id.rl_phone_bind:
                startActivity(UpdatePhoneActivity.class);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                        .flowPutData("accountType","手机号")
                        .sendEvent();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK needs this result to complete authorizations started by getThirdInfo and
        // to call back its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取第三方信息
     */
    private void getThirdInfo(SHARE_MEDIA platform_type) {
        // getPlatformInfo hands the user's platform data to onComplete as a map, which routes QQ
        // and WEIXIN to thirdLogin with the matching bind constant; other platforms are ignored.
        UMShareAPI.get(this).getPlatformInfo(this, platform_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i(share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Logger.i(map.keySet().toString());
                Log.e("AuthDebug", map.keySet().toString());
                switch (platform) {
                    case QQ: /*QQ*/
                        thirdLogin(Constants.BIND_QQ, map);
                        break;
                    case WEIXIN: /*微信*/
                        thirdLogin(Constants.BIND_WEIXIN, map);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.e(throwable, throwable.toString());
                // A message containing 错误码：2008 gets a per-platform hint that the app is not
                // installed. Any other error, including one with a null message, is reported as
                // refused authorization.
                if (throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {/*微信*/
                        toast("当前未安装微信, 请使用手机号登录");
                    } else if (share_media == SHARE_MEDIA.QQ) {/*QQ*/
                        toast("当前未安装QQ, 请使用手机号登录");
                    }
                } else {
                    toast("拒绝授权登录");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                toast("取消登录");
            }
        });
    }

    /**
     * Holds the latest bind request so onStop and onDestroy can cancel it; each new bind replaces
     * the reference.
     */
    Disposable thirdLogin;

    /**
     * 绑定第三方账号
     */
    private void thirdLogin(int thirdtype, Map<String, String> map) {
        BindAccountReqEntity reqEntity = new BindAccountReqEntity();
        // The request carries the accessToken and unionid entries of the authorization map, and a
        // key that is missing from the map gives null.
        reqEntity.setAccessToken(map.get("accessToken"));
        reqEntity.setUnionId(map.get("unionid"));
        reqEntity.setThirdType(thirdtype);
        thirdLogin = RxHttpConfig.post(reqEntity, "/app/user/third/bind", new RxHttpListener() {
            @Override
            public void onSuccess(String resultJsonStr) {
                if (TextUtils.isEmpty(resultJsonStr)) {
                    return;
                }
                BindAccountRespEntity repEntity = new Gson().fromJson(resultJsonStr, BindAccountRespEntity.class);
                if (repEntity == null) {
                    return;
                }
                // Code 1 saves the returned account info and marks the requested platform as
                // bound. Code 14004 sends the user to login and closes this screen. Any other code
                // shows the server message, and an empty or unparsable reply changes nothing.
                switch (repEntity.getCode()) {
                    case 1: {
                        repEntity.saveAccountInfo("YOUR_WECHAT_APP_ID");
                        if (thirdtype == Constants.BIND_QQ) {
                            isBingQq = true;
                            iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                            tv_qq_bind_status.setText("已绑定");
                        }
                        if (thirdtype == Constants.BIND_WEIXIN) {
                            isBingWx = true;
                            iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                            tv_wx_bind_status.setText("已绑定");
                            UmengEventHelper.Builder(getActivity(), "Mine_WeChat_LearningReminder", true, false).sendEvent();
                        }
                        break;
                    }
                    case 14004:
                        toLogin();
                        finish();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }

    Disposable requestData;

    /**
     * Shared reply field: requestData stores the status reply here for refreshUI to read, and
     * unBind also overwrites it with its own reply.
     */
    BindStatusRespEntity repEntity;

    private void requestData() {
        // The reply's data is a list of linked type codes. Only code 1 applies it, so on any
        // failure both rows stay at the unbound state set in onResume.
        requestData = RxHttpConfig.get("/app/user/third/bind/status", new RxHttpListener() {

            @Override
            public void onSuccess(String resultJsonStr) {
                if (TextUtils.isEmpty(resultJsonStr)) {
                    return;
                }
                repEntity = new Gson().fromJson(resultJsonStr, BindStatusRespEntity.class);
                if (repEntity == null) {
                    return;
                }
                // Unlike thirdLogin, code 14004 here calls goToLogin and leaves this activity
                // open.
                switch (repEntity.getCode()) {
                    case 1: {
                        refreshUI();
                        break;
                    }
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }

    /**
     * Walks the list of linked type codes and marks each matching row as bound; a 0 entry stops
     * the walk, and unknown codes are skipped. For example, [0] leaves both rows unbound,
     * [BIND_QQ, BIND_WEIXIN] marks both, and [BIND_QQ, 0, BIND_WEIXIN] marks only QQ. Null data
     * leaves the reset state from onResume.
     */
    private void refreshUI() {
        List<Integer> list = repEntity.getData();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int type = list.get(i);
            //0、都未设置
            if (type == 0) {
                break;
            } else {
                if (type == Constants.BIND_QQ) {
                    isBingQq = true;
                    iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                    tv_qq_bind_status.setText("已绑定");
                }
                if (type == Constants.BIND_WEIXIN) {
                    isBingWx = true;
                    iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                    tv_wx_bind_status.setText("已绑定");
                }
            }
        }
    }

    Disposable unBind;

    /**
     * 解绑第三方登录账号
     */
    private void unBind(final int type) {
        // The platform code goes into the URL path, and on code 1 only that platform's flag and
        // row are reset to unbound; the other row is left as it was.
        unBind = RxHttpConfig.get("/app/user/third/unbind/" + type, new RxHttpListener() {

            @Override
            public void onSuccess(String resultJsonStr) {
                if (TextUtils.isEmpty(resultJsonStr)) {
                    return;
                }
                repEntity = new Gson().fromJson(resultJsonStr, BindStatusRespEntity.class);
                switch (repEntity.getCode()) {
                    case 1: {
                        if (type == Constants.BIND_QQ) {//qq
                            isBingQq = false;
                            iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
                            tv_qq_bind_status.setText("未绑定");
                        }
                        if (type == Constants.BIND_WEIXIN) {//wx
                            isBingWx = false;
                            iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
                            tv_wx_bind_status.setText("未绑定");
                        }
                        break;
                    }
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {}
        });
    }
}
