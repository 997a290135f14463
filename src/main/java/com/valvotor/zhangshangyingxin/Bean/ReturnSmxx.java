/*
 * Carries a reply whose data is a single ReturnSmxxInfo object instead of a list, alongside flag,
 * msg, tocken and xxdm strings; accessors only store and return fields.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class ReturnSmxx {
    private String flag;
    /**
     * getData returns null until setData has run, so a caller must check it before reading from
     * it.
     */
    private ReturnSmxxInfo data;
    private String msg;
    private String tocken;
    private String xxdm;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ReturnSmxxInfo getData() {
        return data;
    }

    public void setData(ReturnSmxxInfo data) {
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
