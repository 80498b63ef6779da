package com.elvavex.zrlpa.common;

/**
 * 类型
 * 1免费2付费3免费领取
 */
public class QuestionSellType {
    /**
     * 免费
     */
    public final static int FREE = 1;
    /**
     * 付费
     */
    public final static int CHARGE = 2;
    /**
     * 免费领取
     */
    public final static int FETCH = 3;

}
