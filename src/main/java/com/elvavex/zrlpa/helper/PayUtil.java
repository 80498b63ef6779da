/*
 * Starts Alipay and WeChat payments and turns the Alipay outcome into app events. aliPay runs the
 * blocking Alipay SDK call on a new thread and hands its result map, tagged with the trade record
 * id, to a shared static Handler. On status "9000" the handler asks the server through
 * checkAliPayResult, which posts a PayResultEvent on EventBus according to the server's answer.
 * Any other status posts a failed event and a toast at once. wxPay only builds and sends the
 * WeChat request, and no result handling for it appears here.
 */
package com.elvavex.zrlpa.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.WxPayRespEntity;
import com.elvavex.zrlpa.entity.third.AliPayAuthResult;
import com.elvavex.zrlpa.entity.third.AliPayResult;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtil {
  /**
   * Message.what values that tell handleMessage whether msg.obj holds a payment result or an
   * authorization result.
   */
  private static final int SDK_PAY_FLAG = 1;
  private static final int SDK_AUTH_FLAG = 2;

  /**
   * Created when the class is first initialized, so it runs messages on that thread's Looper;
   * toasts and events are posted from there rather than from the payment worker thread.
   */
  private static Handler mHandler = new Handler() {
    @Override
    @SuppressWarnings("unused")
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          // msg.obj is the map returned by payV2 and msg.arg1 is the trade record id set in
          // aliPay; the cast is unchecked because Message.obj is typed Object.
          @SuppressWarnings("unchecked")
          AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
          /**
           * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
           */
          String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // 向服务端查询支付结果
            checkAliPayResult(msg.arg1);
          } else {
            // 发送事件，通知直播间修改播放状态
            EventBus.getDefault().post(new PayResultEvent(false));
            // 该笔订单支付失败，toast提示
            ToastUtils.show("支付失败~");
          }
          break;
        }
        case SDK_AUTH_FLAG: {
          @SuppressWarnings("unchecked")
          AliPayAuthResult authResult = new AliPayAuthResult((Map<String, String>) msg.obj, true);
          String resultStatus = authResult.getResultStatus();

          // 判断resultStatus 为“9000”且result_code
          // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
          if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

          } else {

          }
          break;
        }
        default:
          break;
      }
    }
  };

  /**
   * Every request field is copied unchanged from the server response; the request is registered
   * and sent, and its outcome is not handled in this method.
   */
  public static void wxPay(Context context, WxPayRespEntity wxPayRespEntity){
      Log.d("yxm","------------wxPay---------");
      PayReq request = new PayReq();
      request.appId = wxPayRespEntity.getAppid();
      request.partnerId = wxPayRespEntity.getPartnerid();
      request.prepayId = wxPayRespEntity.getPrepayid();
      request.packageValue = wxPayRespEntity.getPackageValue();
      request.nonceStr = wxPayRespEntity.getNoncestr();
      request.timeStamp = wxPayRespEntity.getTimestamp();
      request.sign = wxPayRespEntity.getSign();
      // The API is created without an app id, and the id is registered right after, before
      // sendReq.
      IWXAPI api = WXAPIFactory.createWXAPI(context, null);
      api.registerApp("YOUR_WECHAT_APP_ID");
      api.sendReq(request);
  }

  public static void aliPay(Activity activity, String payInfo, int recordId) {
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(activity);
      // Blocks this worker thread until the user leaves the Alipay flow; the second argument asks
      // the SDK to show its loading view.
      Map<String, String> result = alipay.payV2(payInfo, true);
      Message msg = new Message();
      msg.what = SDK_PAY_FLAG;
      msg.obj = result;
      // Carries the trade record id so the handler can query the server for this order; e.g.
      // recordId 57 leads to a GET on /common/pay/ali/result/57.
      msg.arg1 = recordId;
      mHandler.sendMessage(msg);
    };
    // 必须异步调用
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  /**
   * Asks the server for the result of a trade record and reports it. An empty response, or one
   * Gson can't turn into an envelope, posts no event and no toast.
   */
  public static void checkAliPayResult(int tradeRecordId) {
    RxHttpConfig.get(
        "/common/pay/ali/result/" + tradeRecordId,
        new RxHttpListener() {
          @Override
          public void onSuccess(String response) {
            if (!TextUtils.isEmpty(response)) {
              CommonResponseEntity<Boolean> result =
                  GsonHelper.toBean(response, CommonResponseEntity.class);
              if (result != null) {
                // With code 1, data true posts success and data false posts failure with a toast.
                // Code 14004 posts failure without a toast, and any other code shows the server's
                // msg and posts failure.
                switch (result.code) {
                  case 1:
                    if (result.data) {
                      // 支付成功
                      // 通知直播界面 更新视频播放状态
                      EventBus.getDefault().post(new PayResultEvent(true));
                    } else {
                      ToastUtils.show("支付失败");
                      EventBus.getDefault().post(new PayResultEvent(false));
                    }
                    break;
                  case 14004:
                    // 错误码14004：不提示，只通知直播界面更新视频播放状态
                    EventBus.getDefault().post(new PayResultEvent(false));
                    break;
                  default:
                    ToastUtils.show(result.msg);
                    EventBus.getDefault().post(new PayResultEvent(false));
                    break;
                }
              }
            }
          }

          @Override
          public void onError(Throwable throwable) {}
        });
  }
}
