/*
 * Shows one course order fetched from the server by the id in the launching intent, and offers the
 * actions that fit its current state. initData calls getData, and getData's success path hands the
 * order to configData. configData picks one branch from the orderStage/orderStatus pair, sets the
 * header image, description text and buttons, and may start a countdown to the payment deadline.
 * The pay, cancel, refund and undo-refund handlers each send a request; on success they call
 * getData again and set the refresh result code, so the screen redraws from fresh server data.
 * Payment success arrives separately as an EventBus event, which also reloads the order.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.Constants;
import com.elvavex.zrlpa.dialog.LoadingDialogBuilder;
import com.elvavex.zrlpa.dialog.MessageDialog;
import com.elvavex.zrlpa.dialog.RefundDialog;
import com.elvavex.zrlpa.dialog.base.BaseDialog;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.request.CancelOrderRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.CourseOrderDetailResponseEntity;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound from activity_course_order_detail; the numbered textView fields are labels whose
 * visibility follows the value rows they stand beside.
 */
public class CourseOrderDetailActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_upgrade)
    ImageView ivUpgrade;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Shown and hidden together with tvRefundReason in every refund branch of configData.
     */
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    /**
     * Shown and hidden together with tvRefundTime, in the same loops that fill the refund time.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    /**
     * Made visible together with tvRefundPrice only in the refund-succeeded branch.
     */
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    /**
     * tvCoupon and tvCouponValue are made visible only when couponPrice is nonzero; otherwise
     * configData leaves their visibility as the layout or an earlier load set it.
     */
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    
    // 支付金额
    private double mPayment;
    /**
     * Kept in a field so the end callback of refund can dismiss the refund dialog that started the
     * request; it is replaced each time the refund button is tapped.
     */
    private RefundDialog.Builder refundDialogBuilder;
    /**
     * Confirmation shown when the user backs out of the pay-type sheet; held in a field so its own
     * listener can dismiss it.
     */
    BaseDialog cancelDialog;
    /**
     * One loading dialog shared by the balance, cancel, refund and undo-refund requests; it is
     * created on the first request start and reused afterwards.
     */
    private BaseDialog mLoadingDialog;

    /**
     * Read from the "orderId" intent extra in initData, then used in every request path and in
     * every analytics event this screen sends.
     */
    String mOrderId;
    /**
     * Counts down to payEndTime in the two awaiting-payment branches; configData cancels any
     * earlier timer before a reload starts a new one.
     */
    private CountDownTimer mCountDownTimer;
    
    /**
     * Set once a timer has been started, so onDestroy only calls cancel on a timer that exists.
     */
    private boolean isCountDownStart;

    /**
     * Pay-type sheet built from the balance response; kept so that choosing to give up payment can
     * dismiss it.
     */
    private BaseBottomSheetDialog payDialog;
    /**
     * Handles of in-flight requests, kept so onStop can cancel them when the activity is
     * finishing.
     */
    private Disposable mCancelRefundDisposable;
    private Disposable mCancelOrderDisposable;
    private Disposable mRefundDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mQueryBalanceDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_detail;
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // Paired with the unregister call in onDestroy; while registered, paymentResult receives
        // PayResultEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // With no intent nothing is requested, and the screen keeps its layout defaults.
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("orderId");
            getData();
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound here; the pay and cancel buttons get their listeners in
        // configData, depending on the order state.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really going away, so a request that is
        // still running while the screen is merely hidden can finish and update it.
        if (isFinishing()) {
            RxHttpConfig.cancel(mCancelRefundDisposable);
            RxHttpConfig.cancel(mCancelOrderDisposable);
            RxHttpConfig.cancel(mRefundDisposable);
            RxHttpConfig.cancel(mGetDataDisposable);
            RxHttpConfig.cancel(mQueryBalanceDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops payment events from reaching this instance once it is being destroyed.
        EventBus.getDefault().unregister(this);
        
        // The flag stops cancel from being called on a timer that was never created.
        if (isCountDownStart) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the order from "/app/order/{id}" and dispatches on the response code: 1 with a
     * non-null body goes to configData, 14004 sends the user to login, and any other code shows
     * the server message. An empty body, JSON that does not parse and a network error all leave
     * the screen as it was. Every successful action and every payment success calls this again to
     * redraw.
     */
    private void getData() {
        mGetDataDisposable = RxHttpConfig.get("/app/order/" + mOrderId, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CourseOrderDetailResponseEntity responseEntity = GsonHelper.toBean(data, CourseOrderDetailResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                if (responseEntity.data != null) {
                                    configData(responseEntity.data);
                                }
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
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Redraws the whole screen for one order. Common fields are set first; then exactly one branch
     * of the if-else chain is chosen by orderStage and orderStatus together, and the first match
     * wins, so order matters. For example, an order with status 20 whose first operate entry has
     * type 34 takes the rejected-refund branch, even if its stage is 20 and would also match the
     * paid branch further down.
     */
    private void configData(CourseOrderDetailResponseEntity.DataBean data) {
        // 重新加载时停止上一次的倒计时，避免覆盖新的状态文字
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        
        if (data.couponPrice != 0) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCouponValue.setVisibility(View.VISIBLE);
            tvCouponValue.setText("-" + getString(R.string.rmb) + data.couponPrice);
        }
        
        // The title comes from orderStatus alone through parseOrderStatus, e.g. 10 gives the
        // awaiting-payment label and 0 the closed label; an unknown code gives an empty title.
        tvTitle.setText(parseOrderStatus(data.orderStatus));
        
        // Refund rows and the pay button are hidden first, so that a reload does not keep rows
        // from the previous state; each branch below turns on only what it needs.
        textView5.setVisibility(View.GONE);
        tvRefundTime.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        tvRefundReason.setVisibility(View.GONE);
        tvPay.setVisibility(View.GONE);
        
        // The cover image is chosen from orderType; any type outside 1 to 8 keeps whatever image
        // the view already shows.
        switch (data.orderType) {
            case 1:
            case 2:
                ivCourseCover.setImageResource(R.drawable.ic_17);
                break;
            case 3:
            case 5:
                ivCourseCover.setImageResource(R.drawable.ic_91);
                break;
            case 4:
                ivCourseCover.setImageResource(R.drawable.ic_92);
                break;
            case 6:
            case 7:
            case 8:
                ivCourseCover.setImageResource(R.drawable.ic_18);
                break;
            default:
                break;
        }
        
        // Name, description and price all come from the first entry of itemList only.
        tvCourseName.setText(data.itemList.get(0).goodsName);
        
        tvCourseDesc.setText(data.itemList.get(0).goodsDesc);
        
        // mPayment is later handed to the pay-type sheet, so paying depends on configData having
        // run first. A value of 99.5 is shown as "¥99.50".
        mPayment = data.itemList.get(0).actualTotalSalePrice;
        tvPrice.setText("¥" + String.format("%.2f", mPayment));
        
        tvOrderNumber.setText(data.orderId);
        
        tvPayMode.setText(parsePayType(data.paymentType));
        
        tvPayTime.setText(data.createTime);

        // The upgrade badge shows when orderStage is 93, or else when orderTransactionType is 2;
        // it is hidden in every other case.
        if (data.orderStage == 93) {
            ivUpgrade.setVisibility(View.VISIBLE);
        } else {
            if (data.orderTransactionType == 2) {
                ivUpgrade.setVisibility(View.VISIBLE);
            } else {
                ivUpgrade.setVisibility(View.GONE);
            }
        }
        
        if (data.orderStage == 10 && data.orderStatus == 10) {
            ivHeaderBg.setImageResource(R.drawable.ic_order_dzf);
            // The remaining time is payEndTime minus the current device time. If payEndTime does
            // not parse, transformTime gives 0, diff is negative, and parseTime prints "00:00:00".
            long payEndTime = transformTime(data.payEndTime);
            long now = System.currentTimeMillis();
            long diff = payEndTime - now;
            
            tvDesc.setText("剩余" + parseTime(diff) + "自动关闭");

            // Ticks once a second, and onFinish replaces the text with the closed message. The
            // null checks stop a late tick from touching a view field that is null.
            mCountDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long l) {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("剩余" + parseTime(l) + "自动关闭");
                }

                @Override
                public void onFinish() {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("该订单已关闭, 请重新刷新页面");
                }
            }.start();
            // Lets onDestroy know that this timer has to be cancelled.
            isCountDownStart = true;
            
            tvPay.setVisibility(View.VISIBLE);

            // For buyChannelType 2 or 21, both buttons are hidden, so the order can be neither
            // paid nor cancelled here; every other channel gets pay and cancel listeners.
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            } else {
                tvPay.setOnClickListener(view -> {
                    // Pay first queries the balance; the pay-type sheet opens only after that
                    // request succeeds.
                    queryUserBalance();

                    UmengEventHelper.Builder(getActivity(), "Mine_Order_Pay", true, false)
                            .flowPutData("orderId", mOrderId)
                            .sendEvent();
                });
                // Cancel asks for confirmation first; only the confirm button calls cancelOrder
                // and sends the cancel event.
                tvCancel.setOnClickListener(view -> new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认取消订单吗?")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                cancelOrder();

                                UmengEventHelper.Builder(getActivity(), "Mine_Order_Cancel", true, false)
                                        .flowPutData("orderId", mOrderId)
                                        .sendEvent();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {}
                        })
                        .show());
            }
        } else if (data.orderStage == 15 && data.orderStatus == 10) {
            // Stage 15 with status 10 counts down to the same payEndTime as the awaiting-payment
            // branch, with a receipt-pending prefix, but it offers neither pay nor cancel.
            ivHeaderBg.setImageResource(R.drawable.ic_order_dzf);
            long payEndTime = transformTime(data.payEndTime);
            long now = System.currentTimeMillis();
            long diff = payEndTime - now;

            tvDesc.setText("待确认收款 "+"剩余" + parseTime(diff) + "自动关闭");

            mCountDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long l) {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("待确认收款 "+"剩余" + parseTime(l) + "自动关闭");
                }

                @Override
                public void onFinish() {
                    if (tvDesc == null) {
                        return;
                    }
                    tvDesc.setText("该订单已关闭, 请重新刷新页面");
                }
            }.start();
            isCountDownStart = true;

            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else if (data.orderStatus == 0 && data.orderStage == 91) {
            // Cancelled order (status 0, stage 91): closed header and no action button.
            ivHeaderBg.setImageResource(R.drawable.ic_order_close);
            tvDesc.setText("已取消");
            tvCancel.setVisibility(View.GONE);

        } else if (data.orderStatus == 20 && data.orderStage == 50) {
            // Refund under review (status 20, stage 50): the cancel button is relabelled and
            // becomes the undo-refund action.
            ivHeaderBg.setImageResource(R.drawable.ic_order_dtk);
            tvDesc.setText("退款审核中");
            tvCancel.setText("撤销退款");
            
            // Reason and time come from the first operate entry whose type is 30 or 31; if none
            // matches, those rows stay hidden from the reset above.
            for (int i = 0; i < data.operateList.size(); i++) {
                if (data.operateList.get(i).operateType == 30 || data.operateList.get(i).operateType == 31) {
                    tvRefundReason.setText(data.operateList.get(i).extraData);
                    tvRefundTime.setText(data.operateList.get(i).createTime);
                    
                    textView5.setVisibility(View.VISIBLE);
                    tvRefundTime.setVisibility(View.VISIBLE);
                    
                    textView2.setVisibility(View.VISIBLE);
                    tvRefundReason.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Channels 2 and 21 cannot undo the refund from this screen; other channels get a
            // confirmation that calls cancelRefund.
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setOnClickListener(view -> new MessageDialog.Builder(getActivity())
                        .setTitle("撤销申请")
                        .setMessage("是否撤销退款申请?")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                cancelRefund();

                                UmengEventHelper.Builder(getActivity(), "Mine_Order_CancelRefund", true, false)
                                        .flowPutData("orderId", mOrderId)
                                        .sendEvent();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {}
                        })
                        .show());
            }
        } else if (data.orderStatus == 0 && data.orderStage == 92) {
            // Refund completed (status 0, stage 92): the amount row is shown as well as the reason
            // and time.
            ivHeaderBg.setImageResource(R.drawable.ic_order_close);
            tvDesc.setText("退款成功");
            tvCancel.setVisibility(View.GONE);

            tvRefundPrice.setVisibility(View.VISIBLE);
            textView6.setVisibility(View.VISIBLE);
            
            // 退款原因、退款时间，退款金额
            for (int i = 0; i < data.operateList.size(); i++) {
                if (data.operateList.get(i).operateType == 30 || data.operateList.get(i).operateType == 31) {
                    tvRefundReason.setText(data.operateList.get(i).extraData);
                    tvRefundTime.setText(data.operateList.get(i).createTime);
                    
                    textView5.setVisibility(View.VISIBLE);
                    tvRefundTime.setVisibility(View.VISIBLE);
                    
                    textView2.setVisibility(View.VISIBLE);
                    tvRefundReason.setVisibility(View.VISIBLE);
                    break;
                }
            }
            
            // Two decimals, e.g. an actualRefundAmount of 12.3 is shown as "¥12.30".
            tvRefundPrice.setText("¥" + String.format("%.2f", data.actualRefundAmount));
            
        } else if (data.orderStatus == 60 && data.orderStage == 93) {
            // Status 60 with stage 93: paid header, exchanged-course text and no action button.
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("课程已换课");
            tvCancel.setVisibility(View.GONE);
            
        } else if (data.orderStatus == 20 && (data.orderStage == 51 || data.orderStage == 60)) {
            // Refund approved (status 20, stage 51 or 60): reason and time are shown, but there is
            // no action button.
            ivHeaderBg.setImageResource(R.drawable.ic_order_dtk);
            tvDesc.setText("退款审核已通过，请耐心等待退款");
            tvCancel.setVisibility(View.GONE);

            for (int i = 0; i < data.operateList.size(); i++) {
                if (data.operateList.get(i).operateType == 30 || data.operateList.get(i).operateType == 31) {
                    tvRefundReason.setText(data.operateList.get(i).extraData);
                    tvRefundTime.setText(data.operateList.get(i).createTime);
                    
                    textView5.setVisibility(View.VISIBLE);
                    tvRefundTime.setVisibility(View.VISIBLE);
                    
                    textView2.setVisibility(View.VISIBLE);
                    tvRefundReason.setVisibility(View.VISIBLE);
                    
                    break;
                }
            }

        } else if (data.orderStatus == 20 && !data.operateList.isEmpty() && data.operateList.get(0).operateType == 34) {
            // Rejected refund: this branch is chosen when the first operate entry has type 34, and
            // that entry's extraData is appended as the rejection reason when it is not empty.
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            
            String extraData = data.operateList.get(0).extraData;
            
            if (TextUtils.isEmpty(extraData)) {
                tvDesc.setText("退款审核被驳回");
            } else {
                tvDesc.setText("退款审核被驳回，驳回原因：" + extraData);
            }
            
            // The button is relabelled so that the user can apply for a refund again.
            tvCancel.setText("退款");

            for (int i = 0; i < data.operateList.size(); i++) {
                if (data.operateList.get(i).operateType == 30 || data.operateList.get(i).operateType == 31) {
                    tvRefundReason.setText(data.operateList.get(i).extraData);
                    tvRefundTime.setText(data.operateList.get(i).createTime);

                    textView5.setVisibility(View.VISIBLE);
                    tvRefundTime.setVisibility(View.VISIBLE);

                    textView2.setVisibility(View.VISIBLE);
                    tvRefundReason.setVisibility(View.VISIBLE);
                    break;
                }
            }
            
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                // The refund dialog's callback toasts if the reason is empty; otherwise it calls
                // refund only while the current time is not later than applyRefundEndTime. A
                // deadline that fails to parse becomes 0, so the check fails and the deadline
                // toast is shown.
                tvCancel.setOnClickListener(view -> (refundDialogBuilder = new RefundDialog.Builder(getActivity())
                        .setOnClickListener(new RefundDialog.OnClickListener() {
                            @Override
                            public void onRefund(String msg) {
                                if (TextUtils.isEmpty(msg)) {
                                    toast("请输入退款原因");
                                } else {
                                    if (System.currentTimeMillis() <= transformTime(data.applyRefundEndTime)) {
                                        refund(msg);

                                        UmengEventHelper.Builder(getActivity(), "Mine_Order_ApplyRefund", true, false)
                                                .flowPutData("orderId", mOrderId)
                                                .sendEvent();
                                    } else {
                                        toast("已超过可申请退款的截止时间");
                                    }
                                }
                            }
                        })).show());
            }
        } else if (data.orderStage == 20 && data.orderStatus == 20) {
            // Paid order (stage 20, status 20): the description is cleared, and channels other
            // than 2 and 21 get the same refund dialog with the same deadline check as the
            // rejected-refund branch.
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("");
            if (data.buyChannelType == 2 || data.buyChannelType == 21) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setText("退款");


                tvCancel.setOnClickListener(view -> (refundDialogBuilder = new RefundDialog.Builder(getActivity())
                        .setOnClickListener(msg -> {
                            if (TextUtils.isEmpty(msg)) {
                                toast("请输入退款原因");
                            } else {
                                if (System.currentTimeMillis() <= transformTime(data.applyRefundEndTime)) {
                                    refund(msg);

                                    UmengEventHelper.Builder(getActivity(), "Mine_Order_ApplyRefund", true, false)
                                            .flowPutData("orderId", mOrderId)
                                            .sendEvent();
                                } else {
                                    toast("已超过可申请退款的截止时间");
                                }
                            }
                        })).show());
            }
        } else if (data.orderStage == 94 && data.orderStatus == 60) {
            // Stage 94 with status 60: the finished-course text and no action button.
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("已结课");
            tvCancel.setVisibility(View.GONE);

        } else if (data.orderStage == 90 && data.orderStatus == 60) {
            // Stage 90 with status 60: paid header, empty description and no action button.
            ivHeaderBg.setImageResource(R.drawable.ic_order_yzf);
            tvDesc.setText("");
            tvCancel.setVisibility(View.GONE);

        } else {
            // Any other combination clears the description and hides the cancel button; the header
            // image is left as it was.
            tvCancel.setVisibility(View.GONE);
            tvDesc.setText("");
        }
        
    }
    
    /**
     * Formats milliseconds as zero-padded hours, minutes and seconds, dropping the part below one
     * second. For example, 3,725,999 becomes 3725 s, then hour 1 with 125 left, then minute 2 with
     * 5 left, which gives "01:02:05". Hours are not capped at 24, and a value of 100 hours or more
     * prints without padding.
     */
    private String parseTime(long millis) {
        // A negative input leaves temp negative, so none of the three branches below assigns
        // anything and the result is "00:00:00".
        int temp = (int) (millis / 1000);
        int hour = 0;
        if (3600 <= temp) {
            hour = temp / 3600;
            temp = temp - hour * 3600;
        }
        int minute = 0;
        if (60 <= temp) {
            minute = temp / 60;
            temp = temp - minute * 60;
        }
        int second = 0;
        // Only a negative remainder fails this test, and in that case seconds stay at 0.
        if (0 <= temp) {
            second = temp;
        }
        StringBuilder sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0").append(hour).append(":");
        } else {
            sb.append(hour).append(":");
        }
        if (minute < 10) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append(minute).append(":");
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        
        return sb.toString();
    }
    
    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. Any
     * failure, including a null input, prints the stack trace and returns 0, which callers then
     * treat as a time long past.
     */
    final long transformTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Runs on the main thread via EventBus. Only a successful payment reloads the order, marks the
     * order list for refresh and opens the payment result screen; a failed payment is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent event) {
        if (event.isSuccess) {
            getData();

            // Tells the launching screen to refresh its order list when this one closes.
            setResult(Constants.REFRESH_ORDER_LIST_RESULT_CODE);
            
            startActivity(PaymentResultActivity.class);
        }
    }

    /**
     * 查询用户余额
     */
    private void queryUserBalance() {
        // The balance is fetched first because the pay-type sheet is built from it together with
        // mOrderId and mPayment. Code 14004 goes to login, and any other code shows the server
        // message.
        mQueryBalanceDisposable = RxHttpConfig.get("/app/user/balance", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    UserBalanceResponseEntity responseEntity = GsonHelper.toBean(data, UserBalanceResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                SelectPayTypeDialogBuilder builder = new SelectPayTypeDialogBuilder(getActivity(),
                                        mOrderId, mPayment, responseEntity.data.balanceAmount);
                                // Backing out of the pay sheet asks for confirmation: "continue
                                // paying" closes only the prompt, while "give up paying" closes
                                // both the prompt and the pay sheet.
                                builder.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        cancelDialog = new MessageDialog.Builder(getActivity())
                                                .setMessage("是否放弃支付")
                                                .setCancel("放弃支付")
                                                .setConfirm("继续支付")
                                                .setListener(new MessageDialog.OnListener() {
                                                    @Override
                                                    public void onConfirm(BaseDialog dialog) {
                                                        cancelDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onCancel(BaseDialog dialog) {
                                                        cancelDialog.dismiss();
                                                        payDialog.dismiss();
                                                    }
                                                })
                                                .create();
                                        cancelDialog.show();
                                    }
                                });
                                payDialog = builder.build();
                                payDialog.show();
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
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The shared loading dialog is created on first use and is not shown once the
                // activity is finishing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismissed only if it is actually showing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Posts the order id to "/app/order/cancel". On code 1 it toasts, reloads the order and sets
     * the refresh result; 14004 goes to login, and any other code shows the server message.
     */
    final void cancelOrder() {
        CancelOrderRequestEntity requestEntity = new CancelOrderRequestEntity();
        requestEntity.orderId = mOrderId;

        mCancelOrderDisposable = RxHttpConfig.post(requestEntity, "/app/order/cancel", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                toast("取消成功");

                                getData();

                                setResult(Constants.REFRESH_ORDER_LIST_RESULT_CODE);

                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(commonResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // Same loading-dialog handling as the balance request.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the order id, with the user's reason as remark, to "/app/order/refund/apply". The
     * response codes are handled the same way as in cancelOrder.
     */
    final void refund(String remark) {
        CancelOrderRequestEntity requestEntity = new CancelOrderRequestEntity();
        requestEntity.orderId = mOrderId;
        requestEntity.remark = remark;

        mRefundDisposable = RxHttpConfig.post(requestEntity, "/app/order/refund/apply", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CommonResponseEntity responseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                toast("申请成功");

                                getData();

                                setResult(Constants.REFRESH_ORDER_LIST_RESULT_CODE);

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
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The refund dialog is closed here in the end callback, together with the loading
                // dialog, not only when the response succeeds.
                if (refundDialogBuilder != null && refundDialogBuilder.isShowing()) {
                    refundDialogBuilder.dismiss();
                }
            }
        });
    }

    /**
     * Posts the order id to "/app/order/refund/cancel" to withdraw a pending refund request. On
     * code 1 it reloads the order and sets the refresh result, following the same code handling as
     * cancelOrder.
     */
    final void cancelRefund() {
        CancelOrderRequestEntity requestEntity = new CancelOrderRequestEntity();
        requestEntity.orderId = mOrderId;

        mCancelRefundDisposable = RxHttpConfig.post(requestEntity, "/app/order/refund/cancel", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CommonResponseEntity commonResponseEntity = GsonHelper.toBean(data, CommonResponseEntity.class);
                    if (commonResponseEntity != null) {
                        switch (commonResponseEntity.code) {
                            case 1:
                                toast("撤销退款成功");

                                getData();

                                setResult(Constants.REFRESH_ORDER_LIST_RESULT_CODE);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(commonResponseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // Same loading-dialog handling as the other requests.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
    
    /**
     * Maps an orderStage code to its display label, e.g. 50 gives the refund-under-review text and
     * 51 or 60 the refund-approved text; any unknown stage gives an empty string.
     */
    private String parseOrderStage(int stage) {
        String str = "";
        switch (stage) {
            case 10:
                str = "待支付";
                break;
            case 15:
                str = "待确认收款";
                break;
            case 20:
                str = "已支付";
                break;
            case 30:
                str = "待发货";
                break;
            case 40:
                str = "待收货";
                break;
            case 50:
                str = "退款审核中";
                break;
            case 51:
            case 60:
                str = "退款审核已通过，请耐心等待退款";
                break;
            case 80:
                str = "待评价";
                break;
            case 90:
                str = "已完成";
                break;
            case 91:
                str = "已取消";
                break;
            case 92:
                str = "退款成功";
                break;
            case 93:
                str = "课程已换课";
                break;
            default:
                break;
        }
        
        return str;
    }
    
    /**
     * Maps an orderStatus code to the label that configData uses as the title; codes 0, 10, 20,
     * 30, 40, 50 and 60 have labels, and anything else gives an empty string.
     */
    private String parseOrderStatus(int status) {
        String str = "";
        switch (status) {
            case 0:
                str = "交易关闭";
                break;
            case 10:
                str = "待支付";
                break;
            case 20:
                str = "已支付";
                break;
            case 30:
                str = "待发货";
                break;
            case 40:
                str = "待收货";
                break;
            case 50:
                str = "待评价";
                break;
            case 60:
                str = "已完成";
                break;
            default:
                break;
        }
        
        return str;
    }
    
    /**
     * Maps orderType codes 1 to 8 to product-kind labels, the same codes that choose the cover
     * image in configData; other codes give an empty string.
     */
    private String parseOrderType(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "视频课";
                break;
            case 2:
                str = "直播课";
                break;
            case 3:
                str = "课程班";
                break;
            case 4:
                str = "面授班";
                break;
            case 5:
                str = "课程计划";
                break;
            case 6:
                str = "试卷";
                break;
            case 7:
                str = "题库";
                break;
            case 8:
                str = "图书";
                break;
            default:
                break;
        }
        
        return str;
    }
    
    /**
     * Maps paymentType to the label shown in the pay-mode row: 0 gives the unpaid label, and any
     * code not listed gives an empty row.
     */
    private String parsePayType(int payType) {
        String str = "";
        switch (payType) {
            case 0:
                str = "未支付";
                break;
            case 5:
                str = "积分支付";
                break;
            case 8:
                str = "余额支付";
                break;
            case 10:
                str = "微信支付";
                break;
            case 15:
                str = "支付宝";
                break;
            case 20:
                str = "线下支付";
                break;
            case 21:
                str = "其它支付";
                break;
            default:
                break;
        }
        
        return str;
    }
    
}
