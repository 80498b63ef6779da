/*
 * Static conversions between letters and numbers, plus a formatter that turns a size into text;
 * the methods share no state.
 */
package com.elvavex.zrlpa.helper;

import android.text.TextUtils;

import java.util.List;

public class ConvertUtils {


    /**
     * Replaces each letter with its alphabet position minus number (a = 1) and keeps other
     * characters, then parses the joined text: "b1" with number 0 becomes "21", giving 21. Empty
     * input, or a result that does not parse, gives -1.
     */
    public static int letterToNum(String letter, int number) {
        if (TextUtils.isEmpty(letter)) {
            return -1;
        }
        int numVal;
        StringBuffer strBuff = new StringBuffer();
        int alphaStart = 96; // 小写a:97; 大写A:65;
        char[] cs = letter.toLowerCase().toCharArray();
        for (int m = 0, n = cs.length; m < n; m++) {
            int i = (int) cs[m];
            if (String.valueOf((char) i).matches("[a-zA-Z]")) {
                strBuff.append(i - alphaStart - number);
            } else {
                strBuff.append((char) i);
            }
        }
        try {
            numVal = Integer.parseInt(strBuff.toString());
        } catch (Exception e) {
            e.printStackTrace();
            numVal = -1;
        }
        return numVal;
    }

    /**
     * Maps 0..25 to uppercase A..Z; any other value gives "".
     */
    public static String numToLetter(int num) {
        if (num >= 0 && num <= 25) {
            return String.valueOf((char) (num + 65));
        } else {
            return "";
        }
    }

    /**
     * Appends each letter followed by a tab, so [0, 2] gives "A\tC\t"; a single out-of-range value
     * makes the whole result "".
     */
    public static String numToLetter(List<Integer> num) {
        if (num != null && num.size() > 0) {
            StringBuilder letter = new StringBuilder();
            for (Integer i : num) {
                if (i >= 0 && i <= 25) {
                    letter.append((char) (i + 65));
                    letter.append("\t");
                } else {
                    return "";
                }
            }
            return letter.toString();
        } else {
            return "";
        }
    }

    /**
     * Treats the input as megabytes, switching to G above 1024 and rounding to two decimals: 1536
     * gives 1.5, printed "1.5G", while exactly 1024 stays "1024.0M".
     */
    public static String formatVolume(double i) {
        if (i > 1024) {
            float v = (float) (Math.round((i / 1024) * 100)) / 100;
            return v + "G";
        } else {
            float v = (float) (Math.round(i * 100)) / 100;
            return v + "M";
        }
    }
}
