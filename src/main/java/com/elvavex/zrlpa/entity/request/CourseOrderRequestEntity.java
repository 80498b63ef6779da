package com.elvavex.zrlpa.entity.request;

/**
 * 订单列表，-1表示全部的时候，入参不传
 * 结束时间 ,orderStatus ==5 加这两个字段
 * 开始时间
 * orderTransactionType ==5 加这个字段
 * 交易类型（1 购课，2 退课，3 交易关系变更）
 * 订单搜索关键字
 * 页码
 * 订单阶段（-1 全部，1 进行中，2 已结束）
 * 订单id ，orderId ==6 加这个字段
 * 每页条数
 * 支付方式（1 苹果支付，2 微信支付，3 支付宝支付，4 余额支付）
 * 订单类型（1 购买，2 转旁听）
 * 订单状态（-1 全部，0 待支付，1 已支付，2 已经转旁听，3 支付失败，4 待退款，5 已退款，6 已关闭，7 已使用）
 */
public class CourseOrderRequestEntity {

    /**
     * 支付方式（-1 全部，1 苹果支付，2 微信支付，3 支付宝支付，4 余额支付，5 手动上单，6退费，7小程序微信支付）
     */
    public Integer paymentType;

    /**
     * 每页条数
     */
    public int pageSize;

    /**
     * 交易类型（-1 全部，1 购课，2 退课，3 交易关系变更）
     */
    public Integer orderTransactionType;

    /**
     * 订单类型（-1 全部，1 购买，2 转旁听）
     */
    public Integer orderType;

    /**
     * 页码
     */
    public int pageNum;

    /**
     * 订单阶段（-1 全部，1 进行中，2 已结束）
     */
    public Integer orderStage;

    /**
     * 订单状态（-1 全部，0 待支付，1 已支付，2 已经转旁听，3 支付失败，4 待退款，5 已退款，6 已关闭，7 已使用,8-超出20级，9-已视为未转旁听）
     */
    public Integer orderStatus;

    /**
     * 订单搜索关键字
     */
    public String searchWord;

    //订单id，orderStatus ==6 加这个字段
    public String orderId;

    //开始时间，orderTransactionType ==5 加这个字段
    public String startDate;

    //结束时间 ,orderStatus ==5 加这两个字段
    public String endDate;

}
