/*
 * Carries a reply whose data field is a list of PtjfBean rows, next to the flag, msg, tocken and
 * xxdm strings; each accessor only stores or returns its field.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ReturnPtjf {
    private String flag;
    /**
     * Null until set; once filled, each PtjfBean inside defaults its own fields to empty strings,
     * unlike the null defaults here.
     */
    private List<PtjfBean> data;
    private String msg;
    private String tocken;
    private String xxdm;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<PtjfBean> getData() {
        return data;
    }

    public void setData(List<PtjfBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }
}
