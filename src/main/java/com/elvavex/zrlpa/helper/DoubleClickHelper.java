/*
 * Detects rapid repeated clicks across the whole app by remembering the uptimes of the last two
 * calls in one static array.
 */
package com.elvavex.zrlpa.helper;

import android.os.SystemClock;

public final class DoubleClickHelper {

    /**
     * 默认时间间隔
     */
    public static final int TIME_DEFAULT = 500;

    /**
     * 普通时间间隔
     */
    public static final int TIME_NORMAL = 300;

    /**
     * 较短时间间隔
     */
    public static final int TIME_SHORT = 200;

    /**
     * 上次点击时间
     */
    private static final long[] TIME_ARRAY = new long[2];

    /**
     * 判断是否在快速点击
     */
    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(TIME_DEFAULT);
    }

    /**
     * 判断是否在快速点击
     *
     * @param time 时间间隔（毫秒）
     */
    public static boolean isOnDoubleClick(int time) {
        // Every call shifts the previous click into slot 0 and records now, even when it returns
        // true. The result is true when that previous click lies within time ms: clicks at 1000
        // and 1300 with 500 give 1000 ≥ 800, so true.
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.length - 1);
        TIME_ARRAY[TIME_ARRAY.length - 1] = SystemClock.uptimeMillis();
        return TIME_ARRAY[0] >= (SystemClock.uptimeMillis() - time);
    }
}
