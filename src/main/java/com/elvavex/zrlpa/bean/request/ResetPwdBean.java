package com.elvavex.zrlpa.bean.request;

/**
 * Body of /app/user/reset/password/info when the password is reset by identity (name, ID number,
 * certificate number).
 */
public class ResetPwdBean {
    private String fullName;
    private String idCardNumber;
    private String certificateNo;

    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getIdCardNumber() { return idCardNumber; }
    public void setIdCardNumber(String idCardNumber) { this.idCardNumber = idCardNumber; }
    public String getCertificateNo() { return certificateNo; }
    public void setCertificateNo(String certificateNo) { this.certificateNo = certificateNo; }
}
