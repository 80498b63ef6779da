/*
 * Checkout screen for one goods item. initData reads the goods id and type from the intent, hands
 * them to PayPresenter and starts the order, coupon and balance queries, while getOrderData,
 * getCouponList and getBalance fill the page and feed the pay-type dialog. The chosen coupon list
 * is shared by the coupon dialog, the price labels and the pay-type dialog, and each coupon change
 * recomputes the payable price through the presenter. The payment outcome arrives as a
 * PayResultEvent on the EventBus, registered in initView and unregistered in onDestroy.
 */
package com.zalnoza.component.function.payment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zalnoza.component.dialog.PaySelectCouponDialogBuilder;
import com.zalnoza.component.dialog.SelectPayTypeDialogBuilder;
import com.zalnoza.component.function.payment.presenter.PayPresenter;
import com.zalnoza.component.helper.NumberHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.databinding.ActivityBalanceNewBinding;
import com.elvavex.zrlpa.dialog.CourseAgreementBottomDialogBuilder;
import com.elvavex.zrlpa.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.elvavex.zrlpa.entity.response.BalanceResponseEntity;
import com.elvavex.zrlpa.entity.response.CreateOrderCouponResponseEntity;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.event.PayResultEvent;
import com.elvavex.zrlpa.function.mine.activity.CourseOrderActivity;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentPlatformActivity extends BaseDataBindingActivity<ActivityBalanceNewBinding, PayPresenter> {
    private SelectPayTypeDialogBuilder selectPayTypeDialogBuilder;
    private PaySelectCouponDialogBuilder paySelectCouponDialogBuilder;

    BaseBottomSheetDialog bottomPayDialog;
    BaseBottomSheetDialog bottomSheetDialog;

    /**
     * Coupons currently chosen: getOrderData resets it to an empty list, the coupon dialog
     * listener replaces it, and submit passes it to the pay-type dialog.
     */
    private List<CreateOrderCouponResponseEntity.AvailableListBean> selectCouponList;
    private int goodsId;
    private int goodsType;

    private String goodsName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_new;
    }

    @Override
    protected PayPresenter bindPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        EventBus.getDefault().register(this);
        RichText.initCacheDir(this);
        selectPayTypeDialogBuilder = new SelectPayTypeDialogBuilder(this);

        // The pay-type dialog is built once here and reused; later code only updates its price,
        // coupons, order data and balance.
        bottomPayDialog=selectPayTypeDialogBuilder.build();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paymentResult(PayResultEvent payResultEvent) {
        if (payResultEvent.isSuccess) {
            PaymentResultActivity.toThis(this, goodsType, goodsId);
        } else {
            mPresenter.addUserAction("结算台-取消支付", goodsName, "取消支付", goodsId);
            startActivityFinish(CourseOrderActivity.class);
        }
    }

    public void getOrderData(BalanceResponseEntity.DataBean orderData) {
        mPresenter.orderData = orderData;
        goodsName = orderData.goodsName;
        binding.tvTime.setText("至" + orderData.expireTime);
        binding.title.setText(orderData.goodsName);
        // Starts with no coupons, so the first payable price shown below has none applied.
        selectCouponList=new ArrayList<>();

        // getPriceString keeps up to two decimals and drops trailing zeros, e.g. 99.50 shows as
        // "99.5", 100.0 as "100" and 0.5 as "0.5".
        binding.tvProductPrice.setText(""+NumberHelper.getPriceString(orderData.productPrice));
        binding.tvAllPriceValue.setText(getString(R.string.rmb)+NumberHelper.getPriceString(orderData.productPrice));

        binding.tvRead2.setOnClickListener(v -> {
            // With no agreement HTML, a toast is shown instead of an empty dialog.
            if (TextUtils.isEmpty(orderData.contractHtml)) {
                toast("暂无购课协议,请联系客服");
                return;
            }

            new CourseAgreementBottomDialogBuilder(this, orderData.contractHtml)
                    .build().show();
        });

        int type = goodsType;
        binding.tvFinalPayPrice.setText(""+NumberHelper.getPriceString(mPresenter.getPayPrice(selectCouponList)));
        binding.tvPrice.setText(getString(R.string.rmb)+NumberHelper.getPriceString(mPresenter.getPayPrice(selectCouponList)));
        // Submitting logs the action, gives the current coupons to the pay-type dialog, attaches a
        // listener that logs the confirm step, and shows the dialog.
        binding.tvSubmitOrder.setOnClickListener(v -> {
            mPresenter.addUserAction("结算台-提交订单", orderData.goodsName, "提交订单", orderData.goodsId);
            selectPayTypeDialogBuilder.setSelectCouponList(selectCouponList);
            selectPayTypeDialogBuilder.setSubmitListener(v1 -> {
                mPresenter.addUserAction("结算台-确定支付", orderData.goodsName, "确定支付", orderData.goodsId);
            });
            bottomPayDialog.show();
            String s="";
            // Joins coupon ids with commas, then drops the last comma: ids 12 and 15 give "12,15,"
            // and then "12,15"; with no coupons both strings stay empty.
            for (int i = 0; i < selectCouponList.size(); i++) {
                s+=selectCouponList.get(i).getUserCouponId()+",";
            }
            String s1="";
            if (!TextUtils.isEmpty(s)){
                s1=s.substring(0,s.lastIndexOf(","));
            }

            //友盟统计
            UmengEventHelper.Builder(getActivity(), "Mine_Coupons_Settlement", true,
                    false)
                    .flowPutData("productType", this.goodsType + "")
                    .flowPutData("productId", goodsId + "")
                    .flowPutData("productName", orderData.goodsName)
                    .flowPutData("couponsId", s1)//已选优惠券ID
                    .sendEvent();
        });
        // Goods type 7 gets the question placeholder and every other type the specific one, used
        // both while loading and on error.
        int defaultImg=type == 7 ? R.drawable.ic_default_question : R.drawable.ic_default_specific;

        Glide.with(this)
                .load(orderData.posterKey)
                .placeholder(defaultImg)
                .error(defaultImg)
                .into(binding.ivIcon);

        // The dialog starts with the full product price; the coupon listener later replaces it
        // with the discounted price.
        selectPayTypeDialogBuilder.setPayPrice(orderData.productPrice);
        selectPayTypeDialogBuilder.setOrderData(goodsId, goodsType);

    }

    public void getCouponList(CreateOrderCouponResponseEntity couponData) {

        binding.tvCouponValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon dialog is created on the first tap only, so its couponData and
                // listener stay those of the first getCouponList call.
                if (bottomSheetDialog == null) {
                    paySelectCouponDialogBuilder = new PaySelectCouponDialogBuilder(PaymentPlatformActivity.this, couponData);
                    bottomSheetDialog = paySelectCouponDialogBuilder.build();
                    paySelectCouponDialogBuilder.setListener(list -> {
                        // On each selection change the payable price is recomputed and pushed to
                        // both labels and the pay-type dialog; the coupon label shows the discount
                        // when coupons are chosen, otherwise the available count.
                        selectCouponList = list;
                        double price = mPresenter.getPayPrice(selectCouponList);

                        selectPayTypeDialogBuilder.setPayPrice(price);
                        binding.tvFinalPayPrice.setText("" + NumberHelper.getPriceString(price));
                        binding.tvPrice.setText(getString(R.string.rmb) + NumberHelper.getPriceString(price));

                        if (selectCouponList.size() != 0) {
                            binding.tvSelectCouponNum.setVisibility(View.VISIBLE);
                            binding.tvSelectCouponNum.setText("已选" + selectCouponList.size() + "张优惠券");
                            binding.tvCouponValue.setText("-" + getString(R.string.rmb) + NumberHelper.getPriceString(mPresenter.getCouponPrice(selectCouponList)));
                        } else {
                            binding.tvSelectCouponNum.setVisibility(View.GONE);
                            binding.tvCouponValue.setText("可使用" + couponData.getAvailableList().size() + "张优惠券");
                        }
                    });
                }
                mPresenter.umengEvent(goodsType, "优惠券", goodsId);
                // Passes the current selection, so the dialog receives what is already chosen each
                // time it reopens.
                paySelectCouponDialogBuilder.show(selectCouponList);
            }
        });

        // A null or empty available list shows the no-coupon text, but the click listener above is
        // still attached.
        if (couponData.getAvailableList() != null && couponData.getAvailableList().size() != 0) {
            binding.tvCouponValue.setText("可使用" + couponData.getAvailableList().size() + "张优惠券");
        } else {
            binding.tvCouponValue.setText("暂无可用优惠券");
        }
    }

    @Override
    protected void initData() {
        // Missing extras leave both values at -1, and they are still set on the presenter before
        // the queries start.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        goodsType = getIntent().getIntExtra("goodsType", -1);
        mPresenter.goodsId = goodsId;
        mPresenter.goodsType = goodsType;
        mPresenter.queryOrderData();
        mPresenter.queryCouponList();
        mPresenter.queryUserBalance();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The RichText cache is released before the superclass teardown, and EventBus is
        // unregistered after it, pairing with the register in initView.
        RichText.recycle();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleString() {
        return "结算台";
    }

    /**
     * Argument order here is id then type, the reverse of PaymentResultActivity.toThis.
     */
    public static void toThis(BaseActivity mActivity, int goodsId, int goodsType) {
        Intent intent = new Intent(mActivity, PaymentPlatformActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsType", goodsType);
        mActivity.startActivity(intent);
    }

    public void getBalance(UserBalanceResponseEntity.DataBean data) {
        // Only the balance amount is used, forwarded to the pay-type dialog.
        selectPayTypeDialogBuilder.setBalance(data.balanceAmount);
    }
}
