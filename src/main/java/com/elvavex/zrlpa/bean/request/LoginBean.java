package com.elvavex.zrlpa.bean.request;

/**
 * Body of /app/user/login (account, password), /app/user/login/sms (phone, smsCode) and
 * /app/user/reset/password/info by phone (phone, smsCode, password).
 */
public class LoginBean {
    private String account;
    private String password;
    private String phone;
    private String smsCode;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getSmsCode() { return smsCode; }
    public void setSmsCode(String smsCode) { this.smsCode = smsCode; }
}
