/*
 * Student type codes, two parallel arrays of the selectable types, and a method giving each code a
 * name.
 */
package com.elvavex.zrlpa.common;

public class StudentTypeConst {
    public static final int ZHI_YE_YAO_SHI = 1;//执业药师
    public static final int YAO_SHI_XIE_LI = 2;//药师协理
    public static final int YAO_XUE_FEI_LIN_CHUANG = 3;//药学(非临床)
    public static final int CONG_YE_YAO_SHI = 5;//从业药师
    /**
     * OTHER is 4 while CONG_YE_YAO_SHI is 5, so declaration order does not follow numeric order.
     */
    public static final int OTHER = 4;//其他
    /**
     * Index 0 pairs 1 with "执业药师" and index 1 pairs 5 with "药学技术人员", matching getTypeName. Both
     * arrays are public and not final, so any caller can replace them.
     */
    public static int[] studentType = { 1,5};
    public static String[] studentTypeStr = {"执业药师","药学技术人员"};

    /**
     * Only codes 1 and 5 give a non-empty name; 2, 3, 4 and any other value return an empty
     * string.
     */
    public static String getTypeName(int studentType) {
        switch (studentType) {
            case ZHI_YE_YAO_SHI:
                return "执业药师";
            case YAO_SHI_XIE_LI:
                return "";
            case CONG_YE_YAO_SHI:
                return "药学技术人员";
            case YAO_XUE_FEI_LIN_CHUANG:
            default:
                return "";
        }
    }
}
