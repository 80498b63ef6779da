/*
 * Converts between the integer certificate type codes 1 to 6 and their fixed Chinese labels in
 * both directions, so the two if-else chains and the constants must be edited together to keep
 * round trips exact.
 */
package com.elvavex.zrlpa.common;

public class UserCertificateTypeConst {
    /**
     * Codes start at 1, which leaves 0 free as the not-found result of getTypeByDesc.
     */
    public static final int XI_YAO_ZHI_YE_YAO_SHI = 1;
    public static final int ZHONG_YAO_ZHI_YE_YAO_SHI = 2;
    public static final int SHUANG_ZHENG_ZHI_YE_YAO_SHI = 3;
    public static final int CONG_YE_YAO_SHI = 4;
    public static final int YAO_SHI = 5;
    public static final int OTHER = 6;

    public static int getTypeByDesc(String type) {
        // Matching is exact and case-sensitive, and a null type throws NullPointerException here.
        if (type.equals("西药执业药师")) {
            return XI_YAO_ZHI_YE_YAO_SHI;
        } else if (type.equals("中药执业药师")) {
            return ZHONG_YAO_ZHI_YE_YAO_SHI;
        } else if (type.equals("双证执业药师")) {
            return SHUANG_ZHENG_ZHI_YE_YAO_SHI;
        } else if (type.equals("药学技术人员")) {
            return CONG_YE_YAO_SHI;
        } else if (type.equals("药师")) {
            return YAO_SHI;
        } else if (type.equals("其他")) {
            return OTHER;
        } else {
            return 0;
        }
    }

    /**
     * Any other int, including the 0 that getTypeByDesc returns for an unknown label, falls
     * through to the final placeholder label.
     */
    public static String getTypeDesc(int type) {
        if (type == XI_YAO_ZHI_YE_YAO_SHI) {
            return "西药执业药师";
        } else if (type == ZHONG_YAO_ZHI_YE_YAO_SHI) {
            return "中药执业药师";
        } else if (type == SHUANG_ZHENG_ZHI_YE_YAO_SHI) {
            return "双证执业药师";
        } else if (type == CONG_YE_YAO_SHI) {
            return "药学技术人员";
        } else if (type == YAO_SHI) {
            return "药师";
        } else if (type == OTHER) {
            return "其他";
        } else {
            return "请选择";
        }
    }
}
