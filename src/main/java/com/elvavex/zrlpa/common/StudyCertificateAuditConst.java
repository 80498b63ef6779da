/*
 * Audit status codes for a study certificate: 1 under review, 2 passed, 3 rejected.
 */
package com.elvavex.zrlpa.common;

public class StudyCertificateAuditConst {
    /**
     * 审核状态：1=审核中 2=通过 3=不通过
     */
    public static final int AUDIT_ING = 1;
    public static final int AUDIT_PASS = 2;
    public static final int AUDIT_FAILED = 3;

}
