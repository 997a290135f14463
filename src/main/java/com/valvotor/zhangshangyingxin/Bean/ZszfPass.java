/*
 * Holds a result made of seven string fields, among them flag, msg, tocken, payway and url, all
 * null until their setters run. No constructor or toString is declared, so only the implicit
 * no-argument constructor exists.
 */
package com.valvotor.zhangshangyingxin.Bean;

public class ZszfPass {
    /**
     * Stored as text; the class does not check or convert it.
     */
    private String flag;
    private String msg;
    private String info;
    private String tocken;
    private String xxdm;
    private String payway;
    /**
     * Stored as given, with no format check.
     */
    private String url;



    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getXxdm() {
        return xxdm;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }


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

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
