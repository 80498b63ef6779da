/*
 * Company type codes 1 to 7 with a pair of lookups converting between a code and its Chinese
 * label; getTypeByDesc reverses getTypeDesc for every listed label.
 */
package com.elvavex.zrlpa.common;

public class CompanyTypeConst {

    /**
     * 零售企业
     */
    public static final int RETAIL_ENTERPRISES = 1;

    /**
     * 连锁企业
     */
    public static final int CHAIN_ENTERPRISES = 2;

    /**
     * 批发企业
     */
    public static final int WHOLESALE_ENTERPRISES = 3;

    /**
     * 生产企业
     */
    public static final int MANUFACTURING_ENTERPRISE = 4;

    /**
     * 医疗机构
     */
    public static final int MEDICAL_INSTITUTION = 5;

    /**
     * 互联网药品交易平台
     */
    public static final int INTERNET_DRUG_TRADE_PLATFORM = 6;

    /**
     * 其他
     */
    public static final int OTHER = 7;

    /**
     * Tests literals 1 to 7 that match the constants, e.g. 5 returns 医疗机构.
     */
    public static String getTypeDesc(int educationType) {
        if (educationType == 1) {
            return "零售企业";
        }
        if (educationType == 2) {
            return "连锁企业";
        }
        if (educationType == 3) {
            return "批发企业";
        }
        if (educationType == 4) {
            return "生产企业";
        }
        if (educationType == 5) {
            return "医疗机构";
        }
        if (educationType == 6) {
            return "互联网药品交易平台";
        }
        if (educationType == 7) {
            return "其他";
        }
        // Any code outside 1 to 7, including 0, yields the placeholder 请选择, which getTypeByDesc
        // maps back to 0.
        return "请选择";
    }

    /**
     * Exact, case-sensitive string match; desc must be non-null, since equals is called on it.
     */
    public static int getTypeByDesc(String desc) {
        if (desc.equals("零售企业")) {
            return RETAIL_ENTERPRISES;
        }
        if (desc.equals("连锁企业")) {
            return CHAIN_ENTERPRISES;
        }
        if (desc.equals("批发企业")) {
            return WHOLESALE_ENTERPRISES;
        }
        if (desc.equals("生产企业")) {
            return MANUFACTURING_ENTERPRISE;
        }
        if (desc.equals("医疗机构")) {
            return MEDICAL_INSTITUTION;
        }
        if (desc.equals("互联网药品交易平台")) {
            return INTERNET_DRUG_TRADE_PLATFORM;
        }
        if (desc.equals("其他")) {
            return OTHER;
        }
        // 0 matches no constant, so it signals an unrecognised label such as 请选择.
        return 0;
    }
}
