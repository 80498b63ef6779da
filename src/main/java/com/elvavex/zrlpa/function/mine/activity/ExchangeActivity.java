/*
 * Redeems an exchange code. Submit checks that the trimmed code is not empty, then sends a GET to
 * /app/exchange/fetch/ followed by the code, showing a loading dialog while the request runs. The
 * JSON reply is parsed into ExchangeResponseEntity: code 1 opens ExchangeSuccessActivity with the
 * product details and logs an analytics event, 14004 sends the user to login, and any other code
 * shows its msg as a toast. The request's Disposable is kept so the call can be cancelled when the
 * screen stops while finishing.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.dialog.ExchangeRuleBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.entity.response.ExchangeResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExchangeActivity extends MyActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Holds only the latest request; each submit replaces it, so onStop can cancel only that one.
     */
    private Disposable mDisposable;
    /**
     * Built on the first request start and reused for later ones.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is finishing; a stop caused by opening
        // ExchangeSuccessActivity leaves the request running.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange_rule, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange_rule:
                new ExchangeRuleBottomDialogBuilder(this).build().show();
                //---------------友盟---------------------
                UmengEventHelper.Builder(getActivity(), "Mine_ExchangeCourse_Rules"
                        , true, false).sendEvent();
                break;
            case R.id.tv_submit:
                // Whitespace-only input counts as empty: a value of two spaces trims to nothing,
                // and only the toast appears.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.show("请填写兑换码！");
                } else {
                    getData();
                }
                break;
        }
    }

    /**
     * 获取兑换码兑换的课程
     */
    private void getData() {
        // The trimmed code becomes the last path segment, so " AB12 " requests
        // /app/exchange/fetch/AB12.
        mDisposable = RxHttpConfig.get("/app/exchange/fetch/" + et_code.getText().toString().trim(), new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or a null entity ends handling here without any message to the
                // user.
                if (!TextUtils.isEmpty(result)) {
                    ExchangeResponseEntity entity = GsonHelper.toBean(result, ExchangeResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Product details go to the success screen as extras, and the same
                                // values are logged, with the numbers turned into strings.
                                Intent intent = new Intent(getActivity(), ExchangeSuccessActivity.class);
                                intent.putExtra("expireDate",entity.data.expireDate);
                                intent.putExtra("productId",entity.data.productId);
                                intent.putExtra("productName",entity.data.productName);
                                intent.putExtra("productType",entity.data.productType);
                                startActivity(intent);
                                //---------------友盟---------------------
                                UmengEventHelper.Builder(getActivity(), "Mine_ExchangeCourse_Confirm"
                                        , true, false)
                                        .flowPutData("productType", entity.data.productType + "")
                                        .flowPutData("productName", entity.data.productName)
                                        .flowPutData("productId", entity.data.productId + "")
                                        .sendEvent();
                                break;
                            // 14004 routes to login instead of showing msg.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                // Skipped while finishing, so no dialog opens on a closing window.
                if (!isFinishing()) mLoadingDialog.show();
            }

            @Override
            public void onEnd() {
                // Dismisses only a dialog that exists and is showing, so onEnd is harmless when
                // onStart never showed one.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

}
