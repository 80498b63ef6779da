/*
 * Gender codes 0 to 2, with one conversion in each direction between code and Chinese label.
 */
package com.elvavex.zrlpa.common;

public class GenderConst {
    //未知
    public static final int UN_KNOW = 0;
    //男
    public static final int MAN = 1;
    //女
    public static final int WOMEN = 2;

    /**
     * Only 1 and 2 get a specific label; 0 and any other value yield "保密".
     */
    public static String getGenderDesc(int gender) {
        String genderStr = "保密";
        if (gender == WOMEN)
            genderStr = "女";
        else if (gender == MAN)
            genderStr = "男";
        return genderStr;
    }

    /**
     * Recognises only "男" and "女"; any other string, including "保密", gives UN_KNOW. A switch on a
     * null String throws NullPointerException.
     */
    public static int getGenderValue(String genderStr) {
        switch (genderStr) {
            case "男":
                return MAN;
            case "女":
                return WOMEN;
            default:
                return UN_KNOW;
        }
    }
}
