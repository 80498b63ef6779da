/*
 * Audit status codes 0 to 3 with a lookup that turns a code into its Chinese label.
 */
package com.elvavex.zrlpa.common;

public class AuditStatusConst {

    public static final int WAIT_SUBMIT = 0;
    public static final int AUDIT_ING = 1;
    public static final int AUDIT_PASS = 2;
    public static final int AUDIT_FAILED = 3;

    /**
     * Compares against literals 0 to 3 that mirror the constants; any other value, such as -1 or
     * 4, falls back to the same label as 0.
     */
    public static String getTypeDesc(int educationType) {
        if (educationType == 0) {
            return "未提交";
        }
        if (educationType == 1) {
            return "审核中";
        }
        if (educationType == 2) {
            return "审核通过";
        }
        if (educationType == 3) {
            return "审核未通过";
        }
        return "未提交";
    }
}
