/*
 * Starts payment of an order through WeChat, Alipay or account balance by posting the order id to
 * the server and acting on the returned code. For WeChat and Alipay, code 1 launches the matching
 * PayUtil call; for balance, it posts a successful PayResultEvent on EventBus. Other codes post a
 * failed PayResultEvent, except that Alipay code 14004 opens login instead. Each static method
 * takes its own OnCancelPayListener argument, called when a WeChat or Alipay request fails or its
 * response is empty or cannot be parsed.
 */
package com.elvavex.zrlpa.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.bean.request.WxPayBean;
import com.elvavex.zrlpa.bean.response.AliPayResponseBean;
import com.elvavex.zrlpa.bean.response.WxPayResponseBean;
import com.elvavex.zrlpa.entity.request.AliPayRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.WxPayRespEntity;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {
    private OnCancelPayListener cancelPayListener;
    public PayHelper() {

    }



    /**
     * cancelPayListener may be null, and every call to it is guarded.
     */
    public static void wxPay(Context context,String orderId,OnCancelPayListener cancelPayListener){
        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.setOrderId(orderId);
        Log.d("PayHelper","wxPay: -----------orderId---"+orderId);
        RxHttpConfig.post(wxPayBean,
                "/app/order/pay/wx", new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body, or one GsonHelper cannot parse, counts as a cancelled
                        // payment rather than a failed one, so no PayResultEvent is posted.
                        if (TextUtils.isEmpty(result)) {
                            if (cancelPayListener != null) {
                                cancelPayListener.cancelPay();
                            }
                            return;
                        }
                        WxPayResponseBean bean = GsonHelper.toBean(result, WxPayResponseBean.class);
                        if (null == bean) {
                            if (cancelPayListener != null) {
                                cancelPayListener.cancelPay();
                            }
                            return;
                        }
                        switch (bean.code) {
                            case 1:
                                // On code 1, bean.data.payData must be present. Its sign, nonce,
                                // package, partner id, prepay id and timestamp are copied
                                // unchanged into the WxPayRespEntity given to PayUtil.wxPay.
                                WxPayRespEntity payRespEntity = new WxPayRespEntity();
                                payRespEntity.setAppid("YOUR_WECHAT_APP_ID");
                                payRespEntity.setSign(bean.data.payData.sign);
                                payRespEntity.setNoncestr(bean.data.payData.noncestr);
                                payRespEntity.setPackageValue(bean.data.payData.packageX);
                                payRespEntity.setPartnerid(bean.data.payData.partnerid);
                                payRespEntity.setPrepayid(bean.data.payData.prepayid);
                                payRespEntity.setTimestamp(bean.data.payData.timestamp);
                                PayUtil.wxPay(context, payRespEntity);
                                break;
                            case 14004:
                                // For WeChat, code 14004 only reports a failed payment, while the
                                // Alipay flow opens login for the same code.
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                            default:
                                ToastUtils.show(bean.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (cancelPayListener != null) {
                            cancelPayListener.cancelPay();
                        }
                        // Both the listener and the toast run on error. If the throwable has no
                        // message, the toast reads the label followed by null.
                        ToastUtils.show("微信支付"+throwable.getMessage());
                    }
                });
    }

    public static void aliPay(Activity activity,String orderId,OnCancelPayListener cancelPayListener){
        AliPayRequestEntity aliPayRequestEntity = new AliPayRequestEntity();
        aliPayRequestEntity.orderId = orderId;
        aliPayRequestEntity.sceneType = "app";
        RxHttpConfig.post(aliPayRequestEntity,
                "/app/order/pay/ali", new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            if (cancelPayListener != null) {
                                cancelPayListener.cancelPay();
                            }
                            return;
                        }
                        AliPayResponseBean bean = GsonHelper.toBean(result, AliPayResponseBean.class);
                        if (null == bean) {
                            if (cancelPayListener != null) {
                                cancelPayListener.cancelPay();
                            }
                            return;
                        }
                        switch (bean.code) {
                            case 1:
                                // On code 1, the server's result and recordId are passed to
                                // PayUtil.aliPay, and no PayResultEvent is posted here.
                                PayUtil.aliPay(activity,bean.data.result,bean.data.recordId);
                                break;
                            case 14004:
                                // Code 14004 opens login and posts no PayResultEvent, unlike wxPay
                                // and balancePay.
                                UserUtils.login(activity);
                                break;
                            default:
                                ToastUtils.show(bean.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (cancelPayListener != null) {
                            cancelPayListener.cancelPay();
                        }
                        ToastUtils.show("支付宝支付"+throwable.getMessage());
                    }
                });
    }


    /**
     * Balance payment takes no cancel listener. An empty or unparseable response returns silently,
     * and a network error only shows a toast.
     */
    public static void balancePay(String orderId){
        RxHttpConfig.get("/app/order/pay/balance/" + orderId,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result))
                            return;
                        CommonResponseEntity bean = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (null == bean) {
                            return;
                        }
                        switch (bean.code) {
                            case 1:
                                // Only this flow reports success itself: code 1 posts
                                // PayResultEvent(true) with no client payment step.
                                EventBus.getDefault().post(new PayResultEvent(true));
                                break;
                            case 14004:
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                            default:
                                ToastUtils.show(bean.msg);
                                EventBus.getDefault().post(new PayResultEvent(false));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show("余额支付"+throwable.getMessage());
                    }
                });
    }
    public OnCancelPayListener getCancelPayListener() {
        return cancelPayListener;
    }

    public void setCancelPayListener(OnCancelPayListener cancelPayListener) {
        this.cancelPayListener = cancelPayListener;
    }

    /**
     * Callback for a WeChat or Alipay payment that could not start because the request failed or
     * returned nothing usable.
     */
    public interface OnCancelPayListener {
        void cancelPay();
    }
}
