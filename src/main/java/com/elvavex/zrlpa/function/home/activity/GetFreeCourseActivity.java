/*
 * Shows a WeChat contact for a product and lets the user redeem an exchange code. Callers start it
 * through toThis or one of the toThisForResult variants, which put productId and productType in
 * the intent. initData reads them back, with -1 when absent, and queries the contact, writing it
 * into tvWx on success. The copy button puts that text on the clipboard. The confirm button sends
 * the trimmed code, and a successful redemption sets result 10002, asks the main page to refresh
 * and closes. Both requests keep their disposables so onStop can cancel them once the activity is
 * finishing.
 */
package com.elvavex.zrlpa.function.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.BaseLazyFragment;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.request.GetFreeCourseRequestEntity;
import com.elvavex.zrlpa.entity.response.ExchangeResponseEntity;
import com.elvavex.zrlpa.entity.response.GetFreeCourseResponseEntity;
import com.elvavex.zrlpa.helper.ClipboardHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 免费课程页面
 */

public class GetFreeCourseActivity extends MyActivity {

    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.et_exchange_code)
    EditText etExchangeCode;

    /**
     * Created on the first exchange request and reused for later ones.
     */
    private BaseDialog loadingDialog;
    /**
     * Set by exchangeCourse and cancelled in onStop when finishing.
     */
    private Disposable mExchangeCourseDisposable;
    /**
     * Set by getTeacherWx and cancelled in onStop when finishing.
     */
    private Disposable mGetWXDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_free_courst;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        // 获取老师微信
        if (getIntent() != null) {
            // Both extras fall back to -1 when missing, and the query is still sent with that
            // value.
            int productId = getIntent().getIntExtra("productId", -1);
            int productType = getIntent().getIntExtra("productType", -1);
            getTeacherWx(productId, productType);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only on finish lets both requests keep running while the screen is merely in
        // the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mExchangeCourseDisposable);
            RxHttpConfig.cancel(mGetWXDisposable);
        }
    }

    /**
     * Starts the screen without waiting for a result; the two overloads below register a callback
     * for the result instead.
     */
    public static void toThis(BaseActivity activity, int productId, int productType) {
        Intent intent = new Intent(activity, GetFreeCourseActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        activity.startActivity(intent);
    }

    /**
     * Uses the fragment's host activity as the intent context but starts through the fragment,
     * which receives the callback.
     */
    public static void toThisForResult(BaseLazyFragment baseLazyFragment, int productId, int productType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(baseLazyFragment.getAttachActivity(), GetFreeCourseActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        baseLazyFragment.startActivityForResult(intent, callback);
    }

    public static void toThisForResult(BaseActivity activity, int productId, int productType, BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, GetFreeCourseActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        activity.startActivityForResult(intent, callback);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_copy, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The code is trimmed, so an empty or whitespace-only entry shows a prompt and
                // sends no request.
                String code = etExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入兑换码");
                    return;
                }
                exchangeCourse(code);
                break;
            // Share has no action on this screen.
            case R.id.iv_share:
                break;
            case R.id.tv_copy:
                // Nothing is copied while tvWx is empty, e.g. before the contact query succeeds or
                // when it returned no contact.
                String copy = tvWx.getText().toString().trim();
                if (TextUtils.isEmpty(copy)) {
                    return;
                }
                ClipboardHelper.copyText(this, copy);
                toast("已复制老师微信到剪贴板");
                break;
        }
    }

    /**
     * 获取老师微信
     */
    private void getTeacherWx(int productId, int productType) {
        GetFreeCourseRequestEntity entity = new GetFreeCourseRequestEntity();
        entity.productId = productId;
        entity.productType = productType;
        // The analytics event below is sent right after this call is made, without waiting for the
        // reply or depending on it.
        mGetWXDisposable = RxHttpConfig.post(entity, "/app/exchange/product/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                GetFreeCourseResponseEntity responseEntity = GsonHelper.toBean(result, GetFreeCourseResponseEntity.class);
                if (responseEntity != null) {
                    // Code 1 is success, 14004 sends the user to login, and any other code shows
                    // the server's msg.
                    switch (responseEntity.code) {
                        case 1:
                            // Missing data or an empty contact leaves tvWx unchanged.
                            if (responseEntity.data == null || TextUtils.isEmpty(responseEntity.data.saleWeChat)) {
                                return;
                            }
                            tvWx.setText(responseEntity.data.saleWeChat);
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(responseEntity.msg);
                            break;
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // 友盟统计
        UmengEventHelper.Builder(this, "HomePage_Detail_JoinStudy")
                .flowPutData("courseid", String.valueOf(productId))
                .flowPutData("buyType", "领取")
                .sendEvent(true, false);
    }

    /**
     * 兑换课程
     */
    private void exchangeCourse(String code) {
        // The code is concatenated into the path of a GET request; the second listener shows a
        // loading dialog from start to end of the call.
        mExchangeCourseDisposable = RxHttpConfig.get("/app/exchange/fetch/" + code, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExchangeResponseEntity responseEntity = GsonHelper.toBean(result, ExchangeResponseEntity.class);
                if (responseEntity != null) {
                    switch (responseEntity.code) {
                        case 1:
                            // Sets result code 10002 for a caller that started this screen for a
                            // result, before the main page is told to refresh and the screen
                            // closes.
                            setResult(10002);
                            toast("兑换成功");
                            refreshMainByUserState();// 告诉首页刷新状态
                            finish();
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(responseEntity.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                // The dialog is shown only while the activity is not finishing, because showing a
                // dialog on a closing window can fail.
                if (!isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismissed only if it is showing, so onEnd does nothing when onStart skipped
                // showing it.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

}
