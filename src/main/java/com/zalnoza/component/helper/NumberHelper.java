/*
 * Formats numbers for display: counts of 10000 or more are shortened to one truncated decimal plus
 * 万, and prices go through DecimalFormat.
 */
package com.zalnoza.component.helper;

import java.text.DecimalFormat;

public class NumberHelper {

    public static String getCountString(int count) {
        StringBuilder builder = new StringBuilder();
        // For example, 123456 gives w 12 and q 3, so "12.3万"; digits below the thousands are
        // dropped, not rounded, and 9999 stays "9999".
        int w = count / 10000;
        if (w == 0) {
            builder.append(count);
        } else {
            builder.append(w + "");
            int q = (count % 10000) / 1000;
            builder.append(".");
            builder.append(q);
            builder.append("万");
        }
        return builder.toString();
    }

    public static String getPriceString(double price) {
        // At most two decimals with trailing zeros dropped, e.g. 12.50 → "12.5", 10.0 → "10",
        // 0.5 → "0.5".
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(price);
    }
}
