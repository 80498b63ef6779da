/*
 * Holds goods type codes 1–8 and result codes 101–103 in one numbering space, and maps codes to
 * display labels. Because the two groups share one int space, a goods type must never be given a
 * value in the 101–103 range.
 */
package com.zalnoza.component.common;

public class GoodsTypeConst {
    public static final int VIDEO = 1;
    public static final int LIVE = 2;
    public static final int COURSE_CLASS = 3;
    public static final int OFFLINE_CLASS = 4;
    public static final int COURSE_PLAN = 5;
    public static final int EXAMINATION = 6;
    public static final int QUESTION = 7;
    public static final int MALL_GOODS = 8;
    //以下成功失败信息返回，并非某一种属性
    public static final int WARNING =101;
    public static final int SUCCESS=102;
    public static final int ERROR=103;



    /**
     * VIDEO and LIVE map to the same label. OFFLINE_CLASS, MALL_GOODS, the three result codes and
     * any unknown value all leave the label as the empty string.
     */
    public static String getType(int goodsType){
        String goodsTypeString = "";
        switch (goodsType) {
            case VIDEO:
                goodsTypeString="专项课";
                break;
            case LIVE:
                goodsTypeString="专项课";
                break;
            case COURSE_CLASS:
                goodsTypeString="精品班";
                break;
            case COURSE_PLAN:
                goodsTypeString="旗舰班";
                break;
            case EXAMINATION:
                goodsTypeString="试卷模拟";
                break;
            case QUESTION:
                goodsTypeString="精品题库";
                break;
            // These explicit cases do the same as default: they leave goodsTypeString empty.
            case OFFLINE_CLASS:
                break;
            case MALL_GOODS:
                break;
            case SUCCESS:
                break;
            case WARNING:
                break;
            case ERROR:
                break;
            default:
                break;
        }
        return goodsTypeString;
    }
}
