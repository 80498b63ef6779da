/*
 * Loads the goods detail, the usable coupons and the user's balance over HTTP for the payment
 * screen. Each result goes to the attached view, and only while a view is attached. The class also
 * works out the amount to pay from the stored goods detail and a coupon list. Each request copies
 * goodsId and goodsType, so both must be set before any query runs. Both price methods can read
 * orderData.productPrice, so orderData must be set before they are used. It also reports analytics
 * events and user-action records that carry a goods id.
 */
package com.zalnoza.component.function.payment.presenter;

import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.BalanceRequestEntity;
import com.elvavex.zrlpa.entity.request.UseCouponListRequestEntity;
import com.elvavex.zrlpa.entity.response.BalanceResponseEntity;
import com.elvavex.zrlpa.entity.response.CreateOrderCouponResponseEntity;
import com.elvavex.zrlpa.entity.response.UserBalanceResponseEntity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;

import java.util.HashMap;
import java.util.List;

/**
 *  描述：获取订单信息中间层
 */

public class PayPresenter extends BasePresenter<PaymentPlatformActivity> {
    /**
     * The price methods read productPrice from this field. Nothing in this class assigns it, so a
     * caller must store the detail delivered by queryOrderData here.
     */
    public BalanceResponseEntity.DataBean orderData;
    /**
     * This and goodsType are copied into each request when it is built, so later changes do not
     * affect requests already sent.
     */
    public int goodsId;
    public int goodsType;
    /**
     * 获取订单信息
     */
    public  void queryOrderData(){
        BalanceRequestEntity entity = new BalanceRequestEntity();
        entity.goodsId = goodsId;
        entity.goodsType = goodsType;
        // The post takes the path, then the callback, then the body. A response that arrives after
        // the view has detached is dropped by the null check.
        RxHttpConfig.post("/app/course/goods/detail", new EntityConsumer<BalanceResponseEntity.DataBean>() {
            @Override
            public void success(BalanceResponseEntity.DataBean data) {
                if(mView !=null){
                    mView.getOrderData(data);
                }
            }
        },entity);
    }

    /**
     * 获取优惠券列表
     */
    public void queryCouponList(){
        UseCouponListRequestEntity entity = new UseCouponListRequestEntity();
        // The user id comes from shared preferences and is 0 when none is stored.
        entity.setUserId(SPHelper.getInt(UserInfoEnum.USER_ID.name(),0));
        entity.setGoodsId(goodsId);
        entity.setGoodsType(goodsType);
        RxHttpConfig.post("/app/coupon/user/goods/query", new EntityConsumer<CreateOrderCouponResponseEntity>() {
            @Override
            public void success(CreateOrderCouponResponseEntity data) {
                if(mView != null){
                    mView.getCouponList(data);
                }
            }
        },entity);
    }

    /**
     * 查询余额
     */
    public void queryUserBalance(){
        // Unlike the posts, this call takes the callback first and the path last, and it sends no
        // body.
        RxHttpConfig.get(new EntityConsumer<UserBalanceResponseEntity.DataBean>() {
            @Override
            public void success(UserBalanceResponseEntity.DataBean data) {
                if( mView != null){
                    mView.getBalance(data);
                }
            }
        },"/app/user/balance");
    }

    /**
     * 友盟事件上报
     * @param goodsType  商品类型
     * @param botiqueSettlementType   商品类型文字
     * @param questionId  精品库题目Id
     */
    public void umengEvent(int goodsType,String botiqueSettlementType,int questionId){
        // The goodsType parameter shadows the field, so the caller's value picks the event. Type 6
        // reports this presenter's goodsId as the library id, type 7 reports questionId instead,
        // and any other type sends nothing.
        switch (goodsType){
            case 6: /*试卷模拟*/
                UmengEventHelper.Builder(mView,"ExaminationLibrary_TestSimulation_Settlement")
                        .flowPutData("examinationLibraryId",String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType",botiqueSettlementType)
                        .sendEvent(true,false);
                return;
            case 7: /*精品库*/
                UmengEventHelper.Builder(mView,"ExaminationLibrary_Boutique_Settlement")
                        .flowPutData("examinationLibraryId",String.valueOf(questionId))
                        .flowPutData("botiqueSettlementType",botiqueSettlementType)
                        .sendEvent(true,false);
                return;
            default:
                return;
        }
    }

    /**
     * 获取支付价格
     * 原价-总共减价
     * @param availableListBeans 优惠券列表
     * @return
     */
    public double getPayPrice(List<CreateOrderCouponResponseEntity.AvailableListBean> availableListBeans){
        if(availableListBeans != null){
            // A single exchange coupon sets the price outright, whatever productPrice is. Any
            // other list, whether empty or holding an exchange coupon among several, is treated as
            // a set of reductions.
            if(availableListBeans.size() == 1 &&availableListBeans.get(0).getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value){
                return  availableListBeans.get(0).getExchangePrice();
            }else{
                double couponPrice = getCouponPrice(availableListBeans);
                // The result is clamped at zero. With productPrice 30 and reductions totalling 50
                // it returns 0, not -20; with reductions of 10 it returns 20.
                if(orderData.productPrice < couponPrice){
                    return 0;
                }else{
                    return orderData.productPrice - couponPrice;
                }
            }
        }else{
            // With no coupon list the full product price is paid.
            return orderData.productPrice;
        }
    }


    /**
     * 获取优惠券减价
     * @param availableListBeans 优惠卷
     * @return 减价
     */
    public double getCouponPrice(List<CreateOrderCouponResponseEntity.AvailableListBean> availableListBeans){
        double total = 0;
        if(availableListBeans != null){
            // This mirrors getPayPrice. For a lone exchange coupon the discount is the gap to the
            // exchange price, so productPrice 100 with exchange price 60 gives 40. Otherwise the
            // reduce prices are summed, and an empty list gives 0.
            if(availableListBeans.size() == 1 &&availableListBeans.get(0).getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value){
                return orderData.productPrice - availableListBeans.get(0).getExchangePrice();
            }else{
                for (CreateOrderCouponResponseEntity.AvailableListBean availableListBean:availableListBeans) {
                    // The sum is not capped here; clamping happens only in getPayPrice.
                    total +=availableListBean.getReducePrice();
                }
            }
        }
        return total;
    }
    /**
     * 用户行为上报
     * @param eventName 标题
     * @param courseName 课程名称
     * @param actionName 行为名称
     * @param goodsId 商品id
     */
    public void addUserAction(String eventName, String courseName, String actionName, int goodsId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(eventName);
        // The description is the action, a colon, then the course, for example "Pay:Algebra".
        String description = actionName + ":" + courseName;
        entity.setDesc(description);
        HashMap<String, Object> extData = new HashMap<>();
        // The goodsId parameter is stored here, not the field; postUserAction is inherited from
        // BasePresenter.
        extData.put("goodsId",goodsId);
        entity.setExtData(extData);
        postUserAction(entity);
    }


}
