/*
 * Sends the account requests of the login, registration and password screens and reports the
 * results to a UserView. Most requests go through RxHttpConfig.post or get with a listener, while
 * register builds its own RxHttp chain with a 5-second timeout. Each handler parses the JSON
 * string with GsonHelper and returns silently on an empty body or failed parse. It then branches
 * on Constants.REQUEST_SUCCESS: success caches the user, finishes the screen or starts the
 * countdown, and failure usually shows the server's message. The latest Disposable of each kind is
 * stored so cancelDisposable, called from UserView.onStop, can stop it.
 */
package com.elvavex.zrlpa.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.LoginBean;
import com.elvavex.zrlpa.bean.request.ResetPwdBean;
import com.elvavex.zrlpa.bean.request.UpdatePwdBean;
import com.elvavex.zrlpa.bean.response.BaseResponse;
import com.elvavex.zrlpa.bean.response.ImageCodeBean;
import com.elvavex.zrlpa.bean.response.UserResponseBean;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.function.mine.activity.UserCenterActivity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.OutlineYearHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.mine.activity.UserView;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class LoginPresenter extends BasePresenter<UserView> {

    /**
     * Each field holds only the most recent request of its kind; calling the same method again
     * replaces the stored handle.
     */
    private Disposable mLoginDisposable;
    private Disposable mResetPwdDisposable;
    private Disposable mUpdatePwdDisposable;
    private Disposable mRegisterDisposable;
    private Disposable mSmsDisposable;
    private Disposable mImgDisposable;
    private Disposable mOutlineYearDisposable;

    //账号密码登录
    public void loginByAccount(String account, String password){
        LoginBean bean = new LoginBean();
        bean.setAccount(account);
        bean.setPassword(password);
        // Both callbacks dismiss the loading dialog before any early return, so it closes even
        // when the body is empty or cannot be parsed.
        mLoginDisposable = RxHttpConfig.post(bean, "/app/user/login", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                UserResponseBean userRespose = GsonHelper.toBean(result, UserResponseBean.class);
                if (userRespose == null){
                    return;
                }
                // On success the user data is cached, course class options are loaded with the
                // view passed as Context, and the outline-year step runs before the screen
                // finishes.
                if (userRespose.getCode() == Constants.REQUEST_SUCCESS){
                    UserUtils.cacheUserInfo(userRespose.getData());
                    OutlineYearHelper.getCourseClassesSelect((Context) mView);
                    ToastUtils.show("登录成功~");
                    getSystemOutLineYear();
                    mView.finish();
                }else{
                    // Any non-success code shows the server's own message and keeps the login
                    // screen open.
                    mView.toast(userRespose.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    //验证码登录
    public void loginByCode(String account, String code){
        LoginBean bean = new LoginBean();
        bean.setPhone(account);
        bean.setSmsCode(code);
        // Same flow as loginByAccount, but phone and SMS code go to the SMS login path; both
        // methods share mLoginDisposable.
        mLoginDisposable = RxHttpConfig.post(bean, "/app/user/login/sms", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                UserResponseBean userRespose = GsonHelper.toBean(result, UserResponseBean.class);
                if (userRespose == null){
                    return;
                }
                if (userRespose.getCode() == Constants.REQUEST_SUCCESS){
                    UserUtils.cacheUserInfo(userRespose.getData());
                    OutlineYearHelper.getCourseClassesSelect((Context) mView);
                    ToastUtils.show("登录成功~");
                    getSystemOutLineYear();
                    mView.finish();
                }else{
                    mView.toast(userRespose.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    //重置密码-用户名找回
    public void resetPwdByUserName(String userName, String idCard, String idCertificate){
        // Identity-based reset that sends full name, ID card number and certificate number, and
        // reports the outcome in a dialog rather than a toast.
        ResetPwdBean bean = new ResetPwdBean();
        bean.setFullName(userName);
        bean.setCertificateNo(idCertificate);
        bean.setIdCardNumber(idCard);
        mResetPwdDisposable = RxHttpConfig.post(bean, "/app/user/reset/password/info", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                BaseResponse baseResponse = GsonHelper.toBean(result, BaseResponse.class);
                if (baseResponse == null){
                    return;
                }
                // Any non-success code opens the fixed failure dialog; the server's message is not
                // shown in this case.
                if (baseResponse.getCode() == Constants.REQUEST_SUCCESS){
                    showChangeSuccessDialog();
                }else{
                    showChangeFailDialog();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    //重置密码-手机号重置
    public void resetPwd(String phone, String code, String pwd){
        // Phone-based reset reuses LoginBean with phone, new password and SMS code, and posts to
        // the same path as resetPwdByUserName while sharing mResetPwdDisposable.
        LoginBean bean = new LoginBean();
        bean.setPhone(phone);
        bean.setPassword(pwd);
        bean.setSmsCode(code);
        mResetPwdDisposable = RxHttpConfig.post(bean, "/app/user/reset/password/info", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                BaseResponse baseResponse = GsonHelper.toBean(result, BaseResponse.class);
                if (baseResponse == null){
                    return;
                }
                if (baseResponse.getCode() == Constants.REQUEST_SUCCESS){
                    ToastUtils.show("修改成功~");
                    mView.finish();
                }else{
                    mView.toast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    //修改密码
    public void updatePwd(String originPwd, String pwd){
        UpdatePwdBean bean = new UpdatePwdBean();
        bean.setNewPwd(pwd);
        bean.setOriginPwd(originPwd);
        // Sends the current and new password; success finishes the screen and failure shows the
        // server's message.
        mUpdatePwdDisposable = RxHttpConfig.post(bean, "/app/user/update/pwd", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)){
                    return;
                }
                BaseResponse baseResponse = GsonHelper.toBean(result, BaseResponse.class);
                if (baseResponse == null){
                    return;
                }
                if (baseResponse.getCode() == Constants.REQUEST_SUCCESS){
                    ToastUtils.show("修改成功~");
                    mView.finish();
                }else{
                    mView.toast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    //获取图形验证码
    public void getImgCode(){

        // No loading dialog is dismissed here and network errors are ignored, so a failed fetch
        // leaves the view as it was.
        mImgDisposable = RxHttpConfig.get("/common/captcha", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }
                ImageCodeBean baseResponse = GsonHelper.toBean(result, ImageCodeBean.class);
                if (baseResponse == null){
                    return;
                }
                if (baseResponse.getCode() == Constants.REQUEST_SUCCESS){
                   // Hands the captcha data to the view; UserView's own showImageCode ignores it
                   // unless a subclass overrides it.
                   mView.showImageCode(baseResponse.getData());
                }else{
                    mView.toast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //获取验证码
    public void sendMsg(String phone, int type){

        // Phone and type are placed in the path, so phone 123 with type 1 requests
        // /common/sms/send/verify/123/1.
        mSmsDisposable = RxHttpConfig.get("/common/sms/send/verify/"+phone+"/"+type, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)){
                    return;
                }
                BaseResponse baseResponse = GsonHelper.toBean(result, BaseResponse.class);
                if (baseResponse == null){
                    return;
                }
                if (baseResponse.getCode() == Constants.REQUEST_SUCCESS){
                    // The countdown starts only after the server confirms the send, so a rejected
                    // request leaves the code button enabled.
                    mView.setCountDown();
                    ToastUtils.show("短信已发送~");
                }else{
                    mView.toast(baseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //注册
    public void register(String params){

        // params is added whole as the JSON body; results are observed on the Android main thread
        // so the callbacks can update views.
        mRegisterDisposable = RxHttp.postJson("/app/user/register")
                .addAll(params)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Shows the loading dialog when the subscription starts; both subscribe
                    // callbacks dismiss it.
                    mView.showLoadingDialog();
                })
                .subscribe(s -> {
                    mView.dismissLoadingDialog();
                    if (TextUtils.isEmpty(s)){
                        return;
                    }
                    UserResponseBean userRespose = GsonHelper.toBean(s, UserResponseBean.class);
                    if (userRespose == null){
                        return;
                    }
                    // On success the user is cached, the user center is opened and the register
                    // screen is finished, and then the outline-year step runs.
                    if (userRespose.getCode() == Constants.REQUEST_SUCCESS){
                        UserUtils.cacheUserInfo(userRespose.getData());
                        ToastUtils.show("注册成功~");
                        mView.startActivity(UserCenterActivity.class);
                        mView.finish();
                        getSystemOutLineYear();
                    }else{
                        mView.toast(userRespose.getMsg());
                        // After a failed registration a new image code is fetched, and its data
                        // reaches the view through showImageCode.
                        getImgCode();
                    }

                }, e -> {
                    // The error is logged and the dialog is closed, but the user sees no message.
                    Logger.e(e,e.toString());
                    mView.dismissLoadingDialog();
                });
    }

    /**
     * Empty body, so the calls to it after login and registration currently have no effect.
     */
    public void getSystemOutLineYear(){
    }

    /**
     * These builders keep the current success and failure dialogs so that a repeated result can
     * dismiss a showing dialog before a new one is built; the listeners null them once the dialog
     * closes.
     */
    MessageDialog.Builder messageDialog;
    MessageDialog.Builder messageDialogFail;
    private void showChangeSuccessDialog() {
        try {
            // A builder that is not showing is not dismissed; it is simply replaced below.
            if (messageDialog != null) {
                if (messageDialog.isShowing()) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
            }

            messageDialog = new MessageDialog.Builder(mView);
            messageDialog.setTitle("提示");
            messageDialog.setMessage("登录密码已重置，默认为身份证后6位，请返回登录页面进行重新登录");
            // With auto-dismiss off, cancel hidden and both cancel paths disabled, only the
            // confirm button closes the dialog, and confirm also finishes the screen.
            messageDialog.setAutoDismiss(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setCancelGone();
            messageDialog.setConfirm("确定");
            messageDialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    messageDialog = null;
                    mView.finish();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    messageDialog = null;
                    dialog.dismiss();
                }
            });

            // The dialog is shown only while the activity is not finishing, so no window is
            // attached to a screen that is going away.
            if (!messageDialog.isShowing() && !mView.isFinishing()) {
                messageDialog.show();
            }
        } catch (Exception e) {
            // Any exception while building or showing is printed and swallowed, so the screen
            // stays up with no dialog.
            e.printStackTrace();
        }
    }

    /**
     * Built the same way as the success dialog, but confirm only closes it and leaves the screen
     * open for another try.
     */
    private void showChangeFailDialog() {
        try {
            if (messageDialogFail != null) {
                if (messageDialogFail.isShowing()) {
                    messageDialogFail.dismiss();
                    messageDialogFail = null;
                }
            }

            messageDialogFail = new MessageDialog.Builder(mView);
            messageDialogFail.setTitle("提示");
            messageDialogFail.setMessage("密码重置失败。请重试，或联系客服处理，联系电话400-555-0100");
            messageDialogFail.setAutoDismiss(false);
            messageDialogFail.setCanceledOnTouchOutside(false);
            messageDialogFail.setCancelable(false);
            messageDialogFail.setCancelGone();
            messageDialogFail.setConfirm("确定");
            messageDialogFail.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    dialog.dismiss();
                    messageDialogFail = null;
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    messageDialogFail = null;
                    dialog.dismiss();
                }
            });

            if (!messageDialogFail.isShowing() && !mView.isFinishing()) {
                messageDialogFail.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes every stored request handle to RxHttpConfig.cancel; the field of any request never
     * made is still null when passed.
     */
    public void cancelDisposable(){
        RxHttpConfig.cancel(mLoginDisposable);
        RxHttpConfig.cancel(mResetPwdDisposable);
        RxHttpConfig.cancel(mUpdatePwdDisposable);
        RxHttpConfig.cancel(mRegisterDisposable);
        RxHttpConfig.cancel(mSmsDisposable);
        RxHttpConfig.cancel(mImgDisposable);
    }

}
