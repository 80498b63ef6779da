/*
 * Carries the registration form as a data holder with one getter and one setter per field. It has
 * no checks of its own, so each value is sent as it was set, and any string left unset stays null.
 */
package com.elvavex.zrlpa.bean.request;

/**
 * JSON body of /app/user/register: identity, student type, phone with its SMS code and the id of
 * the image code shown.
 */
public class RegisterBean {
    /**
     * The account type as an integer; left unset it stays 0.
     */
    private int userType;
    private String phone;
    private String password;
    /**
     * Kept next to password as the user entered it; nothing in this class compares the two.
     */
    private String repeatPassword;
    private String fullName;
    private String idCardNumber;
    private String certificateNo;
    private String verifyCode;
    /**
     * Pairs verifyCode with the image code it answers, using the codeId that /common/captcha
     * returned.
     */
    private String verifyCodeId;

    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getRepeatPassword() { return repeatPassword; }
    public void setRepeatPassword(String repeatPassword) { this.repeatPassword = repeatPassword; }
    public String getFullName() { return fullName; }
    public void setFullName(String fullName) { this.fullName = fullName; }
    public String getIdCardNumber() { return idCardNumber; }
    public void setIdCardNumber(String idCardNumber) { this.idCardNumber = idCardNumber; }
    public String getCertificateNo() { return certificateNo; }
    public void setCertificateNo(String certificateNo) { this.certificateNo = certificateNo; }
    public String getVerifyCode() { return verifyCode; }
    public void setVerifyCode(String verifyCode) { this.verifyCode = verifyCode; }
    public String getVerifyCodeId() { return verifyCodeId; }
    public void setVerifyCodeId(String verifyCodeId) { this.verifyCodeId = verifyCodeId; }
}
