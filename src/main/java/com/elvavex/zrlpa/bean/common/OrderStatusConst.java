/*
 * Order status codes: 10 unpaid, 50 paid, 0 closed. getType maps each code to its display name and
 * returns an empty string for any other code, so a missing status and an unknown one look the same
 * to callers.
 */
package com.elvavex.zrlpa.bean.common;

public class OrderStatusConst {
    //未付款（10）、已付款（50）、交易关闭（0）
    public static final int ORDER_STATUS_WAIT_PAY = 10;
    public static final int ORDER_STATUS_COMPLETE = 50;
    public static final int ORDER_STATUS_CLOSE = 0;

    public static String getType(int type){
        String name = "";
        switch (type){
            case ORDER_STATUS_CLOSE:
                name = "交易关闭";
                break;
            case ORDER_STATUS_WAIT_PAY:
                name = "待支付";
                break;
            case ORDER_STATUS_COMPLETE:
                name = "已支付";
                break;
        }
        return name;
    }
}
