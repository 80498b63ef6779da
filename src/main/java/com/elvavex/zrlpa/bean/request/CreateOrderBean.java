/*
 * Request body for creating an order, holding a buyer remark, a goods id and a terminal type as
 * plain get/set properties.
 */
package com.elvavex.zrlpa.bean.request;

public class CreateOrderBean {

    /**
     * buyerRemark :
     * goodsId : 0
     * terminalType : 1
     */

    private String buyerRemark;
    private int goodsId;
    /**
     * Starts at 1, so a caller that sets only the goods id and remark still sends terminal type 1;
     * goodsId defaults to 0 and buyerRemark to null.
     */
    private int terminalType = 1;

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }
}
