/*
 * Text scale factors 1, 1.14 and 1.28 for normal, big and large text; the last is computed as a
 * double and narrowed to float.
 */
package com.elvavex.zrlpa.common;

public class ResizeConst {
    /**
     * 正常文字大小
     */
    public final static float TEXT_SIZE_PERCENT_NORMAL = 1;
    /**
     * 大号文字大小
     */
    public static final float TEXT_SIZE_PERCENT_BIG = 1.14F;
    /**
     * 超大号文字大小
     */
    public static final float TEXT_SIZE_PERCENT_LARGE = (float) (1.28/1);
}
