/*
 * Codes 0 to 4 marking where major selection was opened from: first entry, home, exercises,
 * max-select and coupon.
 */
package com.elvavex.zrlpa.common;

public class SelectedMajorConst {

    /**
     * 主页进入的
     */
    public static final int FROM_WHERE_FIRST = 0;
    public static final int FROM_WHERE_HOME = 1;
    public static final int FROM_WHERE_EXERCISES = 2;
    public static final int FROM_WHERE_MAXSELECT = 3;
    public static final int FROM_WHERE_COUPON = 4;

}
