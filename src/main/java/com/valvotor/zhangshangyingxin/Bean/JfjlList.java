/*
 * Groups four status strings with a list of JfjlBean rows, set and read only through accessors.
 * There is no explicit constructor, so every field, including resultSet, starts null.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class JfjlList {

    private String flag;
    private String msg;
    private String tocken;
    private String xxdm;

    /**
     * Stored and returned by reference, never copied, so changes made through the caller's list
     * and through getResultSet are shared.
     */
    private List<JfjlBean> resultSet;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<JfjlBean> getResultSet() {
        return resultSet;
    }

    public void setResultSet(List<JfjlBean> resultSet) {
        this.resultSet = resultSet;
    }
}
