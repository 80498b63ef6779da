/*
 * Creates an order for a goods id and, depending on the order status returned, either starts
 * payment or reports that the purchase is complete. If the status is 10, pay passes the order id
 * to PayHelper.wxPay for payType 1 or to aliPay for payType 2, using the topmost activity. Every
 * path ends by dismissing the view's loading dialog, whether on a reply, an error, a cancelled
 * payment listener, or right after payment starts.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.CreateOrderBean;
import com.elvavex.zrlpa.bean.response.CreateOrderResponseBean;
import com.elvavex.zrlpa.helper.ActivityStackManager;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.PayHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.PaymentActivity;

import io.reactivex.rxjava3.disposables.Disposable;

public class PayPresenter extends BasePresenter<PaymentActivity> {
    Disposable createOrder;

    /**
     * payType is not sent with the order. It is used only afterwards, to choose the payment
     * helper.
     */
    public void createOrder(int goodsId, int payType) {

        CreateOrderBean bean = new CreateOrderBean();
        bean.setGoodsId(goodsId);
        createOrder = RxHttpConfig.post(bean, "/app/order/create", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Empty and unparseable replies are both reported as a failed payment.
                if (TextUtils.isEmpty(json)) {
                    mView.dismissLoadingDialog();
                    ToastUtils.show("支付失败");
                    return;
                }
                CreateOrderResponseBean response = GsonHelper.toBean(json, CreateOrderResponseBean.class);
                if (response ==null) {
                    mView.dismissLoadingDialog();
                    ToastUtils.show("支付失败");
                    return;
                }
                switch (response.getCode()) {
                    case 1:
                        CreateOrderResponseBean.DataBean data = response.getData();
                        // A status of 10 starts payment. Any other status is reported as a
                        // completed purchase without any payment call.
                        if (data.getOrderStatus() == 10) {
                            pay(payType, data.getOrderId());
                        }else {
                            mView.dismissLoadingDialog();
                            ToastUtils.show("购买完成~");
                        }
                        break;
                    case 14004:
                        mView.dismissLoadingDialog();
                        UserUtils.login(mView);
                        break;
                    default:
                        mView.dismissLoadingDialog();
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Passed to both payment helpers. All it does is dismiss the view's loading dialog.
     */
    PayHelper.OnCancelPayListener onCancelPayListener = () -> mView.dismissLoadingDialog();

    /**
     * A payType other than 1 or 2 starts no payment, but the loading dialog is still dismissed.
     */
    public void pay(int payType, String orderId) {
        switch (payType) {
            case 1:
                PayHelper.wxPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
            case 2:
                PayHelper.aliPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
        }
        // The dialog is dismissed as soon as the helper has been called, without waiting for the
        // payment result.
        mView.dismissLoadingDialog();
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(createOrder);
    }
}
