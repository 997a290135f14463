/*
 * Carries a reply whose data is a list of Cwinfo entries, the same element type SsxxInfo holds in
 * its cwinfo field, beside flag, msg, tocken and xxdm strings.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.List;

public class ReturnSsxxInfo {
    private String flag;
    private String msg;
    private String tocken;
    private String xxdm;

    /**
     * Kept by reference and null until set, so an unset field and an empty list are two different
     * states for a caller.
     */
    private List<Cwinfo> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public List<Cwinfo> getData() {
        return data;
    }

    public void setData(List<Cwinfo> data) {
        this.data = data;
    }
}
