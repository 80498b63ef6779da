/*
 * Password-change request holding the new and the original password as plain strings.
 */
package com.elvavex.zrlpa.bean.request;

public class UpdatePwdBean {
    /**
     * newPwd :
     * originPwd :
     */

    private String newPwd;
    /**
     * Null until set; no format check or comparison with newPwd happens here.
     */
    private String originPwd;

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getOriginPwd() {
        return originPwd;
    }

    public void setOriginPwd(String originPwd) {
        this.originPwd = originPwd;
    }
}
