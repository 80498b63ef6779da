/*
 * Sale type codes 1 to 3, with getTypeString giving a label only where one applies.
 */
package com.elvavex.zrlpa.common;

public class SaleTypeConst {
    public static final int COURSE_FRANCO = 1;
    public static final int COURSE_CHARGE = 2; //付费
    public static final int COURSE_RECEIVE = 3; //领取

    /**
     * Free (1) and receive (3) return labels, while charged (2) and any unknown code return null.
     * Callers must handle null before displaying the result.
     */
    public static String getTypeString(int saleType){
        switch (saleType){
            case COURSE_FRANCO:
                return "免费";
            case COURSE_CHARGE:
                return null;
            case COURSE_RECEIVE:
                return "免费领取";
        }
        return null;
    }




}
