/*
 * Lets the user pick one of three payment methods in a bottom sheet, then pays either an existing
 * order or one it creates first. With an orderId from the constructor the pay button goes straight
 * to pay(). Without one, setOrderData must supply goodsId and goodsType, so that createOrder can
 * post "/app/order/create" with a single item and any coupons from setSelectCouponList; pay() then
 * runs on the returned id. The chosen method is kept in type, where 0 means none, and one shared
 * listener keeps type and the three indicators in step.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.payment.activity.PaymentResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.databinding.DialogSelectPayTypeBinding;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.elvavex.zrlpa.entity.request.CreateOrderRequestEntity;
import com.elvavex.zrlpa.entity.response.CreateOrderCouponResponseEntity;
import com.elvavex.zrlpa.entity.response.CreateOrderResponseEntity;
import com.elvavex.zrlpa.helper.ActivityStackManager;
import com.elvavex.zrlpa.helper.PayHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectPayTypeDialogBuilder extends BaseBottomSheetBuilder {
    /**
     * Values stored in type and in the option views' tags; 0 is kept for "no selection".
     */
    public static final int TYPE_ALI = 1;
    public static final int TYPE_WX = 2;
    public static final int TYPE_BALANCE = 3;

    /**
     * Stays 0 until a valid option is clicked, and goes back to 0 when the balance option is
     * refused.
     */
    int type;
    private View.OnClickListener cancelListener;
    private View.OnClickListener submitListener;
    /**
     * Called through onCancelPayListener, both when order creation returns no id and when a
     * payment helper reports a cancel.
     */
    private View.OnClickListener orderCreateError;
    private double balanceAmount;
    DialogSelectPayTypeBinding bind;
    /**
     * Compared with balanceAmount at the moment the balance option is clicked, so a later
     * setPayPrice affects the next click.
     */
    double payPrice;
    /**
     * Empty means an order must be created on pay; it is filled in after creation so that pay()
     * can use it.
     */
    private String orderId;
    private int goodsId;
    private int goodsType;
    private List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponList;


    /**
     * 传入 orderId时选择支付方式后直接 调起支付不会创建订单
     *
     * @param orderId
     * @param context
     * @param payPrice
     */
    public SelectPayTypeDialogBuilder(Context context, String orderId, double payPrice, double balance) {
        super(context);
        this.orderId = orderId;
        this.payPrice = payPrice;
        this.balanceAmount = balance;
    }

    /**
     * 不传 orderId时选择支付方式后会创建订单Id 调起支付
     * 调用前请先  调用setOrderData 设置支付所需的 goodsId goodsType
     *
     * @param context
     */
    public SelectPayTypeDialogBuilder(Context context) {
        super(context);
    }

    public void setOrderData(int goodsId, int goodsType) {
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    @Override
    protected View buildView() {
        setHeight((int) mContext.getResources().getDimension(R.dimen.dp_540));
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        bind = DialogSelectPayTypeBinding.bind(layout);
        View.OnClickListener onClickListener = v -> {
            // Each of the six option views gets a TYPE_* tag below. Clicking the method that is
            // already chosen returns early.
            int integer = (Integer) v.getTag();
            if (integer == type) {
                return;
            }
            // All three indicators are cleared before one is set, so at most one shows as
            // selected.
            bind.cbWx.setSelected(false);
            bind.cbBalance.setSelected(false);
            bind.cbAli.setSelected(false);
            switch (integer) {
                case TYPE_WX:
                    bind.cbWx.setSelected(true);
                    break;
                case TYPE_ALI:
                    bind.cbAli.setSelected(true);
                    break;
                case TYPE_BALANCE:
                    // Refused when the price exceeds the balance: payPrice 50.0 with balance 30.0
                    // shows a toast and sets type to 0, leaving no indicator selected. Equal
                    // amounts are accepted.
                    if (payPrice > balanceAmount) {
                        ToastUtils.show("余额不足");
                        type = 0;
                        return;
                    }
                    bind.cbBalance.setSelected(true);
                    break;
            }
            type = integer;
        };

        bind.ivBalance.setTag(TYPE_BALANCE);
        bind.tvBalance.setTag(TYPE_BALANCE);
        bind.tvAli.setTag(TYPE_ALI);
        bind.ivAli.setTag(TYPE_ALI);
        bind.ivWx.setTag(TYPE_WX);
        bind.tvWx.setTag(TYPE_WX);
        bind.ivBalance.setOnClickListener(onClickListener);
        bind.tvBalance.setOnClickListener(onClickListener);
        bind.tvAli.setOnClickListener(onClickListener);
        bind.ivAli.setOnClickListener(onClickListener);
        bind.ivWx.setOnClickListener(onClickListener);
        bind.tvWx.setOnClickListener(onClickListener);
        // Plain double concatenation, so 12.0 shows as "12.0"; setBalance later formats it with
        // "#.##".
        bind.tvBalanceValue.setText(mContext.getString(R.string.rmb) + balanceAmount);
        // A cancelListener replaces the default dismissal instead of adding to it.
        bind.ivClose.setOnClickListener(v -> {
            if (cancelListener == null) {
                mDialog.dismiss();
            } else {
                cancelListener.onClick(v);
            }
        });
        bind.tvPay.setOnClickListener(v -> {
            if (type == 0) {
                ToastUtils.show("请选择支付方式");
                return;
            }
            // submitListener runs before createOrder and in addition to it.
            if (submitListener != null) {
                submitListener.onClick(v);
            }

            createOrder(selectCouponList, type);
        });

        return layout;
    }

    public void createOrder(List<CreateOrderCouponResponseEntity.AvailableListBean> coupon, int type) {
        CreateOrderRequestEntity createOrderRequestEntity = new CreateOrderRequestEntity();
        // Always a single item with count 1, built from the setOrderData values; coupon ids are
        // copied from each selected coupon, none when the list is null.
        createOrderRequestEntity.itemList = new ArrayList<>();
        CreateOrderRequestEntity.ItemListBean itemListBean = new CreateOrderRequestEntity.ItemListBean();
        itemListBean.goodsId = goodsId;
        itemListBean.goodsType = goodsType;
        itemListBean.count = 1;
        createOrderRequestEntity.itemList.add(itemListBean);
        createOrderRequestEntity.userCouponIdList = new ArrayList<>();
        if (coupon != null) {
            for (CreateOrderCouponResponseEntity.AvailableListBean availableListBean : coupon) {
                createOrderRequestEntity.userCouponIdList.add(availableListBean.getUserCouponId());
            }
        }
        // The create request is sent only when no orderId is known; otherwise pay() runs at once.
        if (TextUtils.isEmpty(orderId)) {
            // Analytics for goodsType 7 and 6 with a nonzero goodsId, tagged "提交订单" here and
            // "确认支付" after the order exists.
            if (goodsType == 7 && goodsId != 0) {
                UmengEventHelper.Builder(mContext, "ExaminationLibrary_Boutique_Settlement")
                        .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType", "提交订单")
                        .sendEvent(true, false);
            } else if (goodsType == 6 && goodsId != 0) {
                UmengEventHelper.Builder(mContext, "ExaminationLibrary_TestSimulation_Settlement")
                        .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType", "提交订单")
                        .sendEvent(true, false);
            }

            RxHttpConfig.post("/app/order/create", new EntityConsumer<CreateOrderResponseEntity.DataBean>() {
                @Override
                public void success(CreateOrderResponseEntity.DataBean orderId) {
                    // Stage 20 opens PaymentResultActivity on the top activity, makes no payment
                    // call and leaves the sheet open.
                    if (orderId.orderStage == 20) {
                        PaymentResultActivity.toThis((MyActivity) ActivityStackManager.getInstance().getTopActivity(), goodsType, goodsId);
                        return;
                    }
                    // No order id comes back: reported through onCancelPayListener, so
                    // orderCreateError runs.
                    if (TextUtils.isEmpty(orderId.orderId)) {
                        onCancelPayListener.cancelPay();
                        return;
                    }
                    // The callback parameter shadows the field, so the new id is written through
                    // the outer instance before pay() reads it.
                    SelectPayTypeDialogBuilder.this.orderId = orderId.orderId;
                    pay();
                    if (goodsType == 7 && goodsId != 0) {
                        UmengEventHelper.Builder(mContext, "ExaminationLibrary_Boutique_Settlement")
                                .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                                .flowPutData("botiqueSettlementType", "确认支付")
                                .sendEvent(true, false);
                    } else if (goodsType == 6 && goodsId != 0) {
                        UmengEventHelper.Builder(mContext, "ExaminationLibrary_TestSimulation_Settlement")
                                .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                                .flowPutData("botiqueSettlementType", "确认支付")
                                .sendEvent(true, false);
                    }
                }
            }, createOrderRequestEntity);
        } else {
            pay();
        }
    }

    public void pay() {
        // A type that matches no case starts no payment, but the dialog is still dismissed below.
        switch (type) {
            case TYPE_ALI:
                // The ali and wx helpers receive onCancelPayListener; the balance call does not.
                PayHelper.aliPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
            case TYPE_WX:
                PayHelper.wxPay(ActivityStackManager.getInstance().getTopActivity(), orderId, onCancelPayListener);
                break;
            case TYPE_BALANCE:
                PayHelper.balancePay(orderId);
                break;
        }
        mDialog.dismiss();
    }

    PayHelper.OnCancelPayListener onCancelPayListener = new PayHelper.OnCancelPayListener() {
        @Override
        public void cancelPay() {
            if (orderCreateError != null) {
                if (bind.tvPay != null) {
                    // Forwards tvPay as the clicked view to the pay-cancel callback.
                    orderCreateError.onClick(bind.tvPay);
                }
            }
        }
    };

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setCancelPayListener(View.OnClickListener listener) {
        this.orderCreateError = listener;
    }

    public void setBalance(double v) {
        balanceAmount = v;
        // Needs buildView to have run, because bind is used; 3.456 shows as 3.46 and 12.0 as 12.
        bind.tvBalanceValue.setText(mContext.getString(R.string.rmb) + new DecimalFormat("#.##").format(v));
    }

    public void setSelectCouponList(List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponList) {
        // Read when the pay button calls createOrder, so setting it at any time before that click
        // takes effect.
        this.selectCouponList = selectCouponList;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }
}
