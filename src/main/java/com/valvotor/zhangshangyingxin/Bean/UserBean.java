/*
 * Write-only holder: it has setters but no getters, so values set here can be read only by
 * reflection, for example when serialized.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class UserBean {
    private String userName;
    private String userType;
    private String xm;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setXM(String xm) {
        this.xm = xm;
    }
}
